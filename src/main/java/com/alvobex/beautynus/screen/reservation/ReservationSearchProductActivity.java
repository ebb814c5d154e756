/*
 * Lets a customer pick one product from three tabs built for a single brand code and send it to
 * the server as a visit reservation. setFindById reads the date, time and brand code from the
 * launching intent, builds the three tab fragments with that brand code and colors the tabs and
 * button. setClickEvent and setListener then wire the buttons and the pager, so onCreate must keep
 * that order. The search button takes the selected product code from the visible tab and passes it
 * to insertVisitAngelAyncTask, which calls the server off the main thread and closes the screens
 * on a 200 result. Back and close go through confirmExit, which asks before leaving if the visible
 * tab has a selection.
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

public class ReservationSearchProductActivity extends BaseAppCompatActivity implements View.OnClickListener {

    //UI 변수부
    public View closeButton;
    public TextView titleView;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public ButtonWrap searchButton;
    /**
     * Holds the three fragments in tab order 0, 1, 2; onClick and confirmExit rely on that order
     * when they map getCurrentItem to a fragment.
     */
    public PurchasePagerAdapter pagerAdapter;

    //Fragment 변수부
    public PurchaseRecommendFragment recommendFragment = null;
    public PurchaseSkinCareFragment skinCareFragment = null;
    public PurchaseMakeUpFragment makeUpFragment = null;

    //Objcet 변수부
    public AngelReservationObject angelReservation;

    //변수부
    public Context context;
    /**
     * These start empty, but setFindById overwrites them with the intent extras, which are null
     * when an extra is missing.
     */
    public String visitDate = "";//방문날짜
    public String visitTime = "";//방문시간
    public String brandCd = "";//브랜드코드

    /**
     *
     * 액티비티 종료
     *
     */
    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     *
     * 0 : 추천 상품(Fragment)
     * 1 : 스킨케어(Fragment)
     * 2 : 메이크업(Fragment)
     * ViewPager,SmartTabLayout 설정 메소드
     *
     */
    public void initTabLayout() {
        // The order of the addFragment calls sets each fragment's tab position. Each fragment is
        // created with brandCd, so setFindById must read the intent before calling this.
        pagerAdapter = new PurchasePagerAdapter(getSupportFragmentManager());
        recommendFragment = PurchaseRecommendFragment.createInstance(brandCd);
        skinCareFragment = PurchaseSkinCareFragment.createInstance(brandCd);
        makeUpFragment = PurchaseMakeUpFragment.createInstance(brandCd);
        pagerAdapter.addFragment(recommendFragment, getString(R.string.str_product_information_tab_1));
        pagerAdapter.addFragment(skinCareFragment, getString(R.string.str_product_information_tab_2));
        pagerAdapter.addFragment(makeUpFragment, getString(R.string.str_product_information_tab_3));
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 2 on either side of the current page keeps all three
        // pages loaded, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        // Applies the typeface change to the tab layout's first child, cast to a LinearLayout,
        // after setViewPager has filled in the tabs.
        changeTabsTitleTypeFace((LinearLayout) tabLayout.getChildAt(0));
    }

    /**
     *
     * 방문예약 신청 데이터 전송(AsyncTask)
     *
     * @param productCd 상품코드
     *
     */
    public void insertVisitAngelAyncTask(final String productCd) {
        // showProgress runs on the main thread, the request runs in the background, and the result
        // is handled back on the main thread; the angelReservation field carries the response
        // between the two.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();

                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {

                    String url = Common.AppInsertVisitAngel;
                    // The member's name is URL-encoded, so a space, '&' or '=' in it stays in the
                    // name; the codes are sent as they are. A null extra is sent as the text
                    // "null".
                    url += "?ucstmId=" + prefData.getPREF_UCSTMID() +
                            "&userNm=" + URLEncoder.encode(prefData.getPREF_NAME(), "UTF-8") +
                            "&brandCd=" + brandCd +
                            "&shopCd=" + prefData.getShopCd() +
                            "&visitGbn=" + "CD020001" +
                            "&visitDate=" + visitDate +
                            "&visitTime=" + visitTime +
                            "&vstPrdctCd=" + productCd;

                    // Blocks on the network; data is the raw JSON text that Gson maps onto
                    // AngelReservationObject.
                    String data = ReadURL.getJsonData(url);

                    Gson gson = new GsonBuilder().create();
                    // If the request or parsing throws, angelReservation is cleared and the
                    // exception is printed.
                    angelReservation = gson.fromJson(data, AngelReservationObject.class);

                } catch (Exception e) {
                    angelReservation = null;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                try {
                    hideProgress();

                    // A null angelReservation or result code throws here; the catch shows the
                    // generic error message, and the progress is already hidden.
                    String resultCode = angelReservation.getResultCode();

                    // Only the text "200" counts as success; any other code shows the generic
                    // error toast, and the screen stays open.
                    switch (resultCode) {
                        case "200" :
                            Toast.makeText(context, "전송되었습니다.", Toast.LENGTH_SHORT).show();
                            // finish closes this screen, and then finishAllActivity is called on
                            // the shared ActivityManager instance.
                            finish();
                            ActivityManager.getInstance().finishAllActivity();
                            break;
                        default :
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through confirmExit, so a pending selection on the visible tab is never
        // dropped without asking.
        confirmExit();
    }

    /**
     *
     * 각각 Button 클릭 이벤트
     *      - 닫기
     *      - 선택한 상품으로 구매예약 전송
     *
     * @param view 클릭 View Object
     *
     */
    @Override
    public void onClick(View view) {
        // Each startEvent is paired with exactly one endEvent: the early returns below call
        // endEvent themselves before they leave.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductActivity", "onClick");
        switch (view.getId()) {
            case R.id.bt_2depth_head_close :
                confirmExit();
                break;
            case R.id.bt_purchase_reservation_search :
                String productCd = "";
                // The visible tab decides which fragment supplies the product. A selectPosition of
                // -1 means nothing is selected there, and selections on other tabs are ignored;
                // for example, a pick on tab 1 reaches the request only while tab 1 is shown.
                if (viewPager.getCurrentItem() == 0) {
                    if (recommendFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductActivity", "onClick");
                        return;
                    }
                    productCd = recommendFragment.getProductCd();
                } else if (viewPager.getCurrentItem() == 1) {
                    if (skinCareFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductActivity", "onClick");
                        return;
                    }
                    productCd = skinCareFragment.getProductCd();
                } else if (viewPager.getCurrentItem() == 2) {
                    if (makeUpFragment.getSelectPosition() == -1) {
                        Toast.makeText(context, "선택된 상품이 없습니다.", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductActivity", "onClick");
                        return;
                    }
                    productCd = makeUpFragment.getProductCd();
                }
                insertVisitAngelAyncTask(productCd);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationSearchProductActivity", "onClick");
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_reservation_search);

        //Tracking
        TrackingHelper.logScreen("뷰티엔젤>구매예약 상품 찾기", "angeltalktalk");

        // setFindById creates the views and fragments that setClickEvent and setListener attach
        // to, so it has to run first.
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
        // The render markers bracket the super call, so only the framework's resume work falls
        // inside them.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    /**
     *
     * 클릭 리스너
     *
     */
    @Override
    public void setClickEvent() {
        super.setClickEvent();
        closeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // context is set here, before any toast or dialog can use it.
        context = this;

        // The catch guards only against exceptions while reading the intent; a missing extra does
        // not throw but yields null.
        try {
            Intent intent = getIntent();
            visitDate = intent.getStringExtra("date");
            visitTime = intent.getStringExtra("time");
            brandCd = intent.getStringExtra("brandCd");
        } catch (Exception e) {}

        closeButton = findViewById(R.id.bt_2depth_head_close);
        searchButton = findViewById(R.id.bt_purchase_reservation_search);

        titleView = findViewById(R.id.tv_2depth_head_title);
        titleView.setText(getString(R.string.str_purchase_reservation_search_title));

        /**
         *
         * ViewPager,SmartTabLayout 설정
         * 상단 탭 : 추천상품/스킨케어/메이크업
         * 하단 각 탭화면 : 여기선 Fragment 로 구성
         *
         */
        //ViewPager,SmartTabLayout 설정부
        tabLayout = findViewById(R.id.stl_purchase_reservation_search);
        viewPager = findViewById(R.id.vp_purchase_reservation_search);
        // Needs tabLayout, viewPager and brandCd to be set before it runs.
        initTabLayout();

        // Has to come after searchButton is found, because it colors that button.
        applyTabColors();
    }

    @Override
    public void setListener() {
        super.setListener();

        //탭 스크롤 이벤트
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change asks the adapter to refresh its pages.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void confirmExit() {
        // Applies the same per-tab check as onClick. No selection on the visible tab finishes at
        // once, a selection opens the confirm dialog, and a page index outside 0 to 2 also
        // finishes.
        if (viewPager.getCurrentItem() == 0) {
            if (recommendFragment.getSelectPosition() == -1) {
                finishActivity();
            } else {
                showCancelDialog();
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (skinCareFragment.getSelectPosition() == -1) {
                finishActivity();
            } else {
                showCancelDialog();
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (makeUpFragment.getSelectPosition() == -1) {
                finishActivity();
            } else {
                showCancelDialog();
            }
        } else {
            finishActivity();
        }
    }

    public final void applyTabColors() {
        // Each of four brand codes picks its own tab indicator and button colors, and the first
        // code uses the same color for both. Comparing from the literal side keeps a null brandCd
        // from throwing; it, like any other code, leaves the layout's default colors.
        if ("CD001001".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_sulwhasoo_bt));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_sulwhasoo_bt));
        }  else if ("CD001002".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_hera));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_hera_bt));
        }  else if ("CD001003".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_alvobex));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_alvobex_bt));
        }  else if ("CD001004".equals(brandCd)) {
            tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(), R.color.app_color_primera));
            searchButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.app_color_primera_bt));
        }
    }

    /**
     *  선택된 상품이 있는경우 알림
     */
    public final void showCancelDialog() {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("구매예약 중이던 상품이 있습니다. 취소하시겠습니까?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // OK closes the screen with finish() directly rather than finishActivity;
                        // Cancel does nothing beyond the dialog closing itself.
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create();
        dialog.show();
    }
}
