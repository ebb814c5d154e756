/*
 * Lets the user pick one product from three tabs and submit it as a visit reservation for the date
 * and time passed in the intent. Each tab is a fragment created with the same brand code. onCreate
 * reads the intent extras, binds views, builds the pager and applies brand colours, then wires
 * clicks and the page listener. The search button and back handling look only at the fragment on
 * the current page. A selection there is either sent by insertVisitAngelAyncTask or triggers a
 * confirmation before leaving, and a successful request closes this screen and calls
 * ActivityManager.finishAllActivity.
 */
package com.alvobex.beautynus.screen.reservation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.PurchasePagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.AngelReservationObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ActivityManager;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URLEncoder;

public class PurchaseReservationSearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /** Context Definition Variable */
    public Context context;

    /** Store Fragment Variable **/
    public PurchaseRecommendFragment recommendFragment = null;
    public PurchaseSkinCareFragment skinCareFragment = null;
    public PurchaseMakeUpFragment makeUpFragment = null;

    // Resource Definition Variable
    public PurchasePagerAdapter pagerAdapter;

    // Layout Definition Variable
    public View backButton;
    public TextView titleTextView;
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public ButtonWrap searchButton;

    // Data Definition Variable
    public AngelReservationObject reservationObject;

    // Intent parameters
    public String date = "";
    /**
     * date, time and brandCd come unchanged from the intent extras and go into the request without
     * encoding; each is null if its extra is missing.
     */
    public String time = "";
    public String brandCd = "";

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    public void initTabLayout() {
        // Set Pager Adapter
        pagerAdapter = new PurchasePagerAdapter(getSupportFragmentManager());

        // brandCd must already be read from the intent here; each fragment fetches its own list
        // for that brand.
        recommendFragment = PurchaseRecommendFragment.createInstance(brandCd);
        skinCareFragment = PurchaseSkinCareFragment.createInstance(brandCd);
        makeUpFragment = PurchaseMakeUpFragment.createInstance(brandCd);

        // The order of addFragment fixes page indices: 0 is recommendFragment, 1 is
        // skinCareFragment and 2 is makeUpFragment. handleBack and onClick rely on this mapping.
        pagerAdapter.addFragment(recommendFragment, getString(R.string.str_product_information_tab_1));
        pagerAdapter.addFragment(skinCareFragment, getString(R.string.str_product_information_tab_2));
        pagerAdapter.addFragment(makeUpFragment, getString(R.string.str_product_information_tab_3));

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // pages 1 and 2 are both within range. No fragment is torn down, so each keeps its adapter
        // and selection while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager);

        // Change Tabs Title TypeFace
        LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);
        changeTabsTitleTypeFace(vg);
    }

    /**
     * Sends the reservation as GET query parameters built by string concatenation; the member's
     * name is URL-encoded, the other values are appended exactly as stored.
     */
    public void insertVisitAngelAyncTask(final String productCd) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Cleared before each request so that a result from an earlier submission cannot
                // be read as this one's.
                reservationObject = null;
                try {
                    String rst = ReadURL.getJsonData(Common.AppInsertVisitAngel + "?" +
                            "ucstmId=" + prefData.getPREF_UCSTMID() + "&" +
                            "userNm=" + URLEncoder.encode(prefData.getPREF_NAME(), "UTF-8") + "&" +
                            "brandCd=" + brandCd + "&" +
                            "shopCd=" + prefData.getShopCd() + "&" +
                            "visitGbn=CD020001&" +
                            "visitDate=" + date + "&" +
                            "visitTime=" + time + "&" +
                            "vstPrdctCd=" + productCd);

                    // Parse Json to AngelReservationObject
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    // On any request or parse failure reservationObject stays null, and
                    // onPostExecute reports an error.
                    reservationObject = gson.fromJson(rst, AngelReservationObject.class);
                } catch (Exception e) {
                    // No Data into Response Error
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // hide loading progress
                    hideProgress();

                    // A null object maps to an empty code, which falls into the error branch
                    // instead of throwing.
                    String resultCd = reservationObject != null ? reservationObject.getResultCode() : "";
                    switch (resultCd) {
                        case "200": {
                            // success
                            Toast.makeText(context, "전송되었습니다.", Toast.LENGTH_SHORT).show();
                            // Closes this screen first, then asks ActivityManager to finish all
                            // the activities it tracks.
                            finish();
                            ActivityManager.getInstance().finishAllActivity();
                            break;
                        }
                        default: {
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // No Data into Response Error
                    e.printStackTrace();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // show loading progress
                showProgress();
            }
        }.execute();
    }

    public final void handleBack() {
        // Only the current page's fragment is checked, so a selection left on another tab does not
        // prompt; a page index outside 0 to 2 just closes.
        if (viewPager.getCurrentItem() == 0) {
            if (recommendFragment.getSelectPosition() != -1) {
                showCancelDialog();
            } else {
                finishActivity();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (skinCareFragment.getSelectPosition() != -1) {
                showCancelDialog();
            } else {
                finishActivity();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (makeUpFragment.getSelectPosition() != -1) {
                showCancelDialog();
            } else {
                finishActivity();
            }
        } else {
            finishActivity();
        }
    }

    /**
     * 브랜드에 따라 테마색상과 배경색을 변경한다.
     */
    public final void applyBrandTheme() {
        // Each brand sets the tab indicator and the search button. The button uses a separate
        // colour resource for every brand except the first, where both use the same resource. A
        // null or unknown code keeps the layout defaults.
        if ("CD001001".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_sulwhasoo_bt));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_sulwhasoo_bt));
        } else if ("CD001002".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_hera));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_hera_bt));
        } else if ("CD001003".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_alvobex));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_alvobex_bt));
        } else if ("CD001004".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_primera));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_primera_bt));
        }
    }

    public final void showCancelDialog() {
        // OK calls finish() directly rather than finishActivity; Cancel only dismisses the dialog
        // and keeps the selection.
        new AlertDialog.Builder(context).
                setMessage("구매예약 중이던 상품이 있습니다. 취소하시겠습니까?").
                setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }
                ).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).create().show();
    }

    @Override
    public void onBackPressed() {
        // The back key and the toolbar back button both go through handleBack, so they show the
        // same confirmation.
        handleBack();
    }

    @Override
    public void onClick(View view) {
        // Every return path must end the event started here, so each early exit below calls
        // endEvent itself.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/PurchaseReservationSearchActivity", "onClick");
        String productCd = "";
        switch (view.getId()) {
            case R.id.bt_purchase_reservation_search: {
                // The product code comes from the fragment on the current page; with no selection
                // there, a toast is shown and no request is sent.
                if (viewPager.getCurrentItem() == 0) {
                    if (recommendFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseReservationSearchActivity", "onClick");
                        return;
                    } else {
                        productCd = recommendFragment.getProductCd();
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    if (skinCareFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseReservationSearchActivity", "onClick");
                        return;
                    } else {
                        productCd = skinCareFragment.getProductCd();
                    }
                } else if (viewPager.getCurrentItem() == 2) {
                    if (makeUpFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseReservationSearchActivity", "onClick");
                        return;
                    } else {
                        productCd = makeUpFragment.getProductCd();
                    }
                }

                insertVisitAngelAyncTask(productCd);
                break;
            }
            case R.id.backButton: {
                handleBack();
                break;
            }
            default: {
                break;
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/PurchaseReservationSearchActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Render tracking wraps super.onCreate and the whole setup, so the measured span includes
        // layout inflation and view binding.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_reservation_search);

        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uad6c\ub9e4\uc608\uc57d \uc0c1\ud488 \ucc3e\uae30", "angeltalktalk");

        // setFindById must run first: it creates backButton, searchButton, viewPager and
        // pagerAdapter, which setClickEvent and setListener use.
        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;

        // getStringExtra returns null for a missing extra; the fragments then get a null brand
        // code and applyBrandTheme matches no branch.
        try {
            Intent intent = getIntent();
            date = intent.getStringExtra("date");
            time = intent.getStringExtra("time");
            brandCd = intent.getStringExtra("brandCd");
        } catch (Exception e) {
        }

        backButton = findViewById(R.id.backButton);
        searchButton = findViewById(R.id.bt_purchase_reservation_search);
        titleTextView = (TextView) findViewById(R.id.tvToolbarTitle);
        titleTextView.setText(getString(R.string.str_purchase_reservation_search_title));

        // Init Tab Layout
        tabLayout = findViewById(R.id.stl_purchase_reservation_search);
        viewPager = findViewById(R.id.vp_purchase_reservation_search);

        // Init TabLayout Component
        initTabLayout();
        // Runs after initTabLayout has bound the tabs to the pager, and needs searchButton already
        // bound.
        applyBrandTheme();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Add Page Listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change asks the adapter to refresh its pages.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onStart() {
        // Same start and end bracketing as onCreate, here around the start phase.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
