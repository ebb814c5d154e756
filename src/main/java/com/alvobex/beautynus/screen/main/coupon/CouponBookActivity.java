/*
 * Loads a coupon book for the signed-in customer and shows it in two parts: banner coupons in a
 * looping pager with a dot indicator, and store coupons in a two-column grid. Each onResume calls
 * loadCouponBook, which fetches and parses JSON on a background thread into listObject, bannerList
 * and myStoreList; onPostExecute then reads those fields on the main thread to fill the views.
 * Tapping a coupon in the pager comes back through couponUpdateClick, which runs
 * requestCouponUpdate, reports the result code with a dialog or toast, and then reloads the book.
 * setFindById has to run before setClickEvent, because setClickEvent uses closeView.
 */
package com.alvobex.beautynus.screen.main.coupon;

import android.app.Activity;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.CouponBookPagerAdapter;
import com.alvobex.beautynus.adapter.MyStoreCouponRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.CouponBookList;
import com.alvobex.beautynus.api.CouponBookListObject;
import com.alvobex.beautynus.api.CouponBookUpdateObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.CircleAnimIndicator;
import com.alvobex.beautynus.utils.CustomNestedScrollView;
import com.alvobex.beautynus.utils.LoopViewPager;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

/**
 * Implements the pager adapter's CouponUpdateClick so coupon taps in the pager reach
 * requestCouponUpdate; this activity is also passed into the store grid adapter.
 */
public class CouponBookActivity extends BaseAppCompatActivity implements View.OnClickListener, CouponBookPagerAdapter.CouponUpdateClick
{
    //layout
    public LinearLayout topCouponLayout;
    public LoopViewPager couponPager;
    public CircleAnimIndicator dotIndicator;
    public LinearLayout myStoreLayout;
    public RecyclerView myStoreRecycler;
    public LinearLayout notExistLayout;

    public CustomNestedScrollView scrollView;

    public View closeView;
    public TextView titleView;

    //call object
    public CouponBookListObject listObject = null;
    public Context context;
    public String storeName;
    public TextView storeNameView;

    //pager list
    public ArrayList<CouponBookList> bannerList = new ArrayList<CouponBookList>();
    public CouponBookPagerAdapter pagerAdapter;

    //recycler
    public ArrayList<CouponBookList> myStoreList =  new ArrayList<CouponBookList>();

    //update
    public CouponBookUpdateObject updateObject = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Each lifecycle method wraps its work in startRender and endRender calls with the
        // matching stage constant, so the agent can time how long that stage takes.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponbook);

        TrackingHelper.logScreen("뷰티엔젤>쿠폰북", "coupon");

        //find view by id
        setFindById();

        //set listener
        setClickEvent();

        //set listener
        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();

        // The timer only runs when there is more than one banner. On first launch onStart comes
        // before onResume's load, so bannerList is still empty and the timer starts only on a
        // later start after a load has returned two or more banners.
        if(bannerList.size() > 1)
            couponPager.startTimer();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Uses the same size check as onStart, so a stop is only issued when a start would have
        // been issued for the same list.
        if(bannerList.size() > 1)
            couponPager.stopTimer();
    }

    @Override
    public void onResume()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // The load runs on every resume, not only on create, so returning from the login page or
        // the coupon list shows fresh data.
        loadCouponBook();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void setFindById()
    {
        super.setFindById();

        context = this;

        try
        {
            //store name
            storeName = getIntent().getExtras().getString("storeNM");
        }
        catch (Exception e){}

        topCouponLayout = (LinearLayout) findViewById(R.id.li_top_coupon);
        couponPager = (LoopViewPager) findViewById(R.id.lvp_couponbook);
        dotIndicator = (CircleAnimIndicator) findViewById(R.id.cai_couponbook);


        //my store coupon
        myStoreLayout = (LinearLayout) findViewById(R.id.ll_couponbook_mystore);
        myStoreRecycler = (RecyclerView) findViewById(R.id.rv_couponbook_mystore);

        scrollView = (CustomNestedScrollView) findViewById(R.id.nsv_couponbook);
        // The scroll is posted so it runs after the first layout pass, which leaves the nested
        // scroll view at the top when the screen opens.
        scrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.scrollTo(0, 0);
            }
        });

        closeView = findViewById(R.id.btn_back);

        //titleView
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.str_couponbook));

        //not exist
        notExistLayout = (LinearLayout) findViewById(R.id.li_couponbook_not_exist);

        storeNameView = (TextView)findViewById(R.id.tv_my_store_name);

        storeNameView.setText(storeName);
    }

    @Override
    public void setClickEvent()
    {
        super.setClickEvent();

        closeView.setOnClickListener(this);
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    public void onClick(View view)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/coupon/CouponBookActivity", "onClick");
        switch (view.getId())
        {
            case R.id.btn_back:  //close

                finishActivity();

                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/coupon/CouponBookActivity", "onClick");
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void finishActivity()
    {
        super.finishActivity();
    }

    //load couponbook
    public final void loadCouponBook()
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... voids)
            {
                try
                {
                    // The customer id, brand code and shop code are read from stored preferences
                    // and added to the URL as query parameters, so each request is scoped to the
                    // current user and shop.
                    String jsonData = ReadURL.getJsonData(Common.AppCouponBookList + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&brandCd=" + prefData.getBrandCd() + "&shopCd=" + prefData.getShopCd());

                    Gson gson = new GsonBuilder().create();
                    // This is called from the background thread. If the fetch or the parse throws,
                    // the empty catch leaves listObject, bannerList and myStoreList holding their
                    // previous values, which can be null on the first call.
                    listObject = gson.fromJson(jsonData, CouponBookListObject.class);

                    bannerList = listObject.getBanner();
                    myStoreList = listObject.getList();
                }
                catch (Exception e)
                {
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);

                try
                {
                    hideProgress();

                    // A null listObject makes this switch throw. The catch at the end of this
                    // block prints the stack trace, so no views change and no toast is shown.
                    switch (listObject.getResultCode())
                    {
                        case "200": //성공
                            //check login
                            checkLoginState();

                            //top banner
                            if (bannerList.size() > 0)
                            {
                                topCouponLayout.setVisibility(View.VISIBLE);

                                //set pager
                                initCouponPager(bannerList);


                                // A new listener is set on every load. It moves the highlighted
                                // dot to match the selected page, keeping the indicator in step
                                // with swipes and with timer-driven page changes.
                                couponPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
                                {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                                    {

                                    }

                                    @Override
                                    public void onPageSelected(int position)
                                    {
                                        dotIndicator.selectDot(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state)
                                    {

                                    }
                                });

                                // With exactly one banner, swiping is turned off. With two or
                                // more, setPagingEnabled is called with two true flags; the zero
                                // case never reaches here because of the outer size check.
                                if (bannerList.size() == 1)
                                {
                                    topCouponLayout.setVisibility(View.VISIBLE);
                                    couponPager.setPagingEnabled(false);
                                }
                                else if (bannerList.size() > 1)
                                {
                                    couponPager.setPagingEnabled(true, true);
                                }
                            }
                            else
                            {
                                topCouponLayout.setVisibility(View.GONE);
                            }

                            //bottom my store coupon
                            if (prefData.getPREF_LOGIN_STATE())
                            {
                                if (myStoreList.size() > 0)
                                {
                                    notExistLayout.setVisibility(View.GONE);

                                    //recycler
                                    initMyStoreCoupon(myStoreList);
                                }
                                else
                                {
                                    notExistLayout.setVisibility(View.VISIBLE);
                                }
                            }

                            break;
                        default:
                            // Any result code other than "200" shows a shared error string and
                            // leaves the current views as they are.
                            Toast.makeText(context, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPreExecute()
            {
                super.onPreExecute();

                showProgress();
            }
        }.execute();
    }

    //coupon update callback
    @Override
    public void couponUpdateClick(String cpPublishSeq, String myShopCd)
    {
        // Only the publish sequence and shop code from the adapter are passed on; customer and
        // brand come from preferences inside the request.
        requestCouponUpdate(cpPublishSeq, myShopCd);
    }

    //requestCouponUpdate
    public final void requestCouponUpdate(String publishSeq, String myShopCd)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            public Void doInBackground(Void... voids)
            {
                try
                {
                    String jsonData = "";

                    // A null shop code leaves the shopCd parameter out of the URL entirely,
                    // instead of sending an empty value.
                    if(myShopCd == null)
                        jsonData = ReadURL.getJsonData(Common.AppCouponBookUpdateList + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&cpPublishSeq=" + publishSeq + "&brandCd=" + prefData.getBrandCd());
                    else
                        jsonData = ReadURL.getJsonData(Common.AppCouponBookUpdateList + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&cpPublishSeq=" + publishSeq + "&brandCd=" + prefData.getBrandCd() + "&shopCd=" + myShopCd);

                    Gson gson = new GsonBuilder().create();
                    updateObject = gson.fromJson(jsonData, CouponBookUpdateObject.class);
                }
                catch (Exception e)
                {
                    updateObject = null;
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);

                try
                {
                    hideProgress();

                    // If the request failed, updateObject is null, and any exception here is
                    // silently swallowed. A code not listed below does
                    // nothing and does not reload.
                    switch (updateObject.getResultCode())
                    {
                        case "200": //성공

                            // The dialog cannot be cancelled, so the user must press a button. The
                            // positive button opens the coupon list for logged-in users and the
                            // login page otherwise; the negative button only dismisses the dialog.
                            new AlertDialog.Builder(context).setMessage("쿠폰이 발급되었습니다.\n'마이페이지 > 나의 쿠폰함' 에서\n확인할 수 있습니다.")
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.pop_my_coupon, new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            //go my coupon list
                                            if(prefData.getPREF_LOGIN_STATE() == true)
                                            {
                                               Intent intent = new Intent(context, MyCouponActivity.class);

                                                startActivity(intent);
                                                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                            }
                                            else
                                            {
                                                // The cast works because context was set to this
                                                // activity in setFindById.
                                                CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                                            }
                                        }

                                    }).setNegativeButton(R.string.pop_close, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            }).create().show();

                            //refresh
                            loadCouponBook();

                            break;
                        case "300": //max
                            Toast.makeText(context, "쿠폰이 모두 소진되었습니다.", Toast.LENGTH_SHORT).show();

                            //refresh
                            loadCouponBook();

                            break;
                        case "400": //dup
                            Toast.makeText(context, "이미 발급 받은 쿠폰입니다.", Toast.LENGTH_SHORT).show();

                            //refresh
                            loadCouponBook();

                            break;
                        case "500":
                            Toast.makeText(context, "쿠폰 발급이 불가능합니다.", Toast.LENGTH_SHORT).show();

                            //refresh
                            loadCouponBook();

                            break;
                        case "600":
                            Toast.makeText(context, "쿠폰이 존재하지 않습니다.", Toast.LENGTH_SHORT).show();

                            //refresh
                            loadCouponBook();

                            break;
                    }
                }
                catch (Exception e)
                {
                }
            }

            @Override
            public void onPreExecute()
            {
                super.onPreExecute();

                showProgress();
            }
        }.execute();
    }

    //init_coupon_pager
    public void initCouponPager(ArrayList<CouponBookList> cList)
    {
        // A new adapter is created on every successful load, so the pager always reflects the
        // latest banner list rather than adding to an old one.
        pagerAdapter = new CouponBookPagerAdapter(this, cList, this);
        couponPager.setAdapter(pagerAdapter);

        //make indicator
        initCouponDots(cList);
    }

    //init_coupon_dots
    public final void initCouponDots(ArrayList<CouponBookList> cList)
    {
        // The 5 dp gap is converted to pixels for the current screen density before it is passed
        // to the indicator.
        dotIndicator.setItemMargin(ScreenUtils.convertDpToPixel(context, 5));

        // The brand checks run in order and the first match picks the active-dot drawable. If none
        // of the four brand checks is true, no dot panel is created.
        if (prefData.isBrandSulwhasoo())
        {
            dotIndicator.createDotPanel(cList.size(), R.drawable.indicator_non, R.drawable.indicator_on_sulwhasoo);
        }
        else if (prefData.isBrandHera())
        {
            dotIndicator.createDotPanel(cList.size(), R.drawable.indicator_non, R.drawable.indicator_on_hera);
        }
        else if (prefData.isBrandAlvobex())
        {
            dotIndicator.createDotPanel(cList.size(), R.drawable.indicator_non, R.drawable.indicator_on_alvobex);
        }
        else if (prefData.isBrandPrimera())
        {
            dotIndicator.createDotPanel(cList.size(), R.drawable.indicator_non, R.drawable.indicator_on_primera);
        }
    }

    //check login state
    public final void checkLoginState()
    {
        // The store section is shown only when the user is logged in and at least one list has
        // items. For example, logged in with 0 store coupons and 2 banners, the section is still
        // shown, and notExistLayout is then made visible later in onPostExecute.
        if (prefData.getPREF_LOGIN_STATE() == true && (myStoreList.size() > 0 || bannerList.size() > 0))
        {
            myStoreLayout.setVisibility(View.VISIBLE);
            myStoreRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            myStoreLayout.setVisibility(View.GONE);
            myStoreRecycler.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // LayoutParams margins are in pixels, so this is 50 px, not 50 dp, and its visual size
            // depends on screen density.
            params.topMargin = 50;

            notExistLayout.setLayoutParams(params);
        }
    }

    //init_myStoreCoupon
    public void initMyStoreCoupon(ArrayList<CouponBookList> cList)
    {
        MyStoreCouponRecyclerAdapter mAdapter = new MyStoreCouponRecyclerAdapter(cList, this, this);

        myStoreRecycler.setAdapter(mAdapter);
        // A vertical staggered grid with a span count of 2 lays the store coupons out in two
        // columns that can have different item heights.
        myStoreRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // Turning off the grid's own nested scrolling lets the outer CustomNestedScrollView scroll
        // the whole page as one piece.
        myStoreRecycler.setNestedScrollingEnabled(false);
    }

}
