/*
 * Shows a gift shop screen built from two stacked full-height sections: the top one holds the
 * member's point totals, the purchase period and a horizontal recommendation row, and the lower
 * one holds a tabbed pager of gift lists by price band with a sort spinner. initData lays out the
 * views, then starts loadShopMain and requestPopup. When loadShopMain succeeds it fills shopData
 * and orderTypes and calls setupPagerAdapter, which leads through setupPageListener to
 * loadRegList; that result goes into the pager adapter. sortKey, currentPage and orderTypes are
 * shared by every price-list request, and orderTypes must come from a shop-main load before any
 * list can be requested. onResume reloads the main data when the login state has changed.
 */
package com.alvobex.beautynus.screen.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.FreeGiftRcmdRVAdapter;
import com.alvobex.beautynus.adapter.FreeGiftShopViewAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.GiftShopEcgList;
import com.alvobex.beautynus.api.GiftShopMemberInfo;
import com.alvobex.beautynus.api.GiftShopObject;
import com.alvobex.beautynus.api.GiftShopPromotionInfo;
import com.alvobex.beautynus.api.GiftShopRegList;
import com.alvobex.beautynus.api.GiftShopRegObject;
import com.alvobex.beautynus.api.PopupNormalObject;
import com.alvobex.beautynus.api.call.CallPopupData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityFreeGiftShopBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.menu.mypage.ProductPurchaseListActivity;
import com.alvobex.beautynus.screen.view.NoPageTransformer;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneAlertDialog;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.GravitySnapHelper;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FreeGiftShopActivity extends BaseActivity<ActivityFreeGiftShopBinding, BaseViewModel> {
    /**
     * Shared preference store, set in initParam before initData reads login state, feature flags
     * and the customer id from it.
     */
    public PrefData prefData;


    /**
     * The one membership-failure dialog. It is kept so that a second failure does not open another
     * dialog while this one is still showing.
     */
    public BtnOneAlertDialog alertDialog;

    /**
     * Parsed shop-main response, written by the background step of loadShopMain and read on the UI
     * thread in onPostExecute.
     */
    public GiftShopObject shopData;
    public FreeGiftShopViewAdapter pagerAdapter;
    public FreeGiftRcmdRVAdapter rcmdAdapter;
    /**
     * Parsed price-list response, written by each loadRegList background step and read in its
     * onPostExecute.
     */
    public GiftShopRegObject regData;
    public SnapHelper snapHelper;

    /**
     * Replaced with new empty lists on each successful shop-main load; setupDotPanel picks its dot
     * count from one of these lists.
     */
    public ArrayList<GiftShopEcgList> ecgList;
    public ArrayList<GiftShopRegList> regList;
    /**
     * Login state as of the last load. onResume compares it with the stored state to decide
     * whether the main data needs reloading.
     */
    public boolean loggedIn;
    /**
     * Index into orderTypes of the pager page last selected; setupPageListener uses it to reload
     * the visible page.
     */
    public int currentPage = 0;
    /**
     * Filter codes for the price bands, one per pager page, taken from the promotion info. It
     * stays null until the first successful shop-main load, and setupPageListener does nothing
     * until then.
     */
    public String[] orderTypes;
    /**
     * Sort order sent as orderType in each price-list request; the spinner switches it among
     * mdRecommendYn, viewCnt and starPoint.
     */
    public String sortKey = "mdRecommendYn";
    /**
     * Makes sure the page-change listener is added to the pager only once, however often
     * setupPageListener runs.
     */
    private boolean pageListenerAdded = false;


    @Override
    public void initParam() {
        super.initParam();
        prefData = PrefData.getInstance(this);
        // Records a screen view under this screen's tracking name as soon as the preferences are
        // ready.
        TrackingHelper.logScreen("뷰티엔젤>사은품샵", "giftshop");
    }

    @Override
    public void initData() {
        super.initData();

        // 테블릿 폰트 설정값
        if(ScreenUtils.isTabletDevice(mContext)) {
            binding.clFreeExchangeableArea.tvPaSul.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.clFreeExchangeableArea.tvPaHera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.clFreeExchangeableArea.tvPaAmore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.clFreeExchangeableArea.tvPaPri.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.clFreeExchangeableArea.tvUserCall.setTextSize(TypedValue.COMPLEX_UNIT_DIP,31);
            binding.clFreeExchangeableArea.tvExchangeableLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
            binding.clFreeExchangeableArea.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP,35);
            binding.clFreeExchangeableArea.actvPaTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP,35);
            binding.clFreeAllArea.clFreeAllHeaderArea.getLayoutParams().height = ScreenUtils.convertDpToPixel(mContext, 150);
            binding.clFreeAllArea.tvFreeAllMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
            binding.clFreeAllArea.tvFreeAllLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
            binding.clFreeExchangeableArea.tvShowPa.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
        }



        // The sample-shop menu shows only when the stored flag is exactly "Y". A missing value
        // hides it, unlike the premium flag below, which defaults to "Y".
        if("Y".equals(prefData.getString("PREFERENCE_KEY_ENABLE_SAMPLESHOP"))) {
            binding.clFreeExchangeableArea.ivMenuSample.setVisibility(View.VISIBLE);
            binding.clFreeExchangeableArea.tvMenuSample.setVisibility(View.VISIBLE);
        }else{
            binding.clFreeExchangeableArea.ivMenuSample.setVisibility(View.GONE);
            binding.clFreeExchangeableArea.tvMenuSample.setVisibility(View.GONE);
        }

        if("Y".equals(prefData.getString("PREFERENCE_KEY_ENABLE_PREMIUM_MSG","Y"))) {
            binding.clFreeExchangeableArea.ivMenuPrime.setVisibility(View.VISIBLE);
            binding.clFreeExchangeableArea.tvMenuPrime.setVisibility(View.VISIBLE);
        }else{
            binding.clFreeExchangeableArea.ivMenuPrime.setVisibility(View.GONE);
            binding.clFreeExchangeableArea.tvMenuPrime.setVisibility(View.GONE);
        }

        // Each section is set to the full display height minus 65dp, so that one section fills the
        // screen at a time and the arrow can scroll to the next.
        int realHeight = this.getApplicationContext().getResources().getDisplayMetrics().heightPixels - ScreenUtils.convertDpToPixel(mContext, 65);
        LinearLayout.LayoutParams layoutParams01 = (LinearLayout.LayoutParams) binding.clFreeExchangeableArea.clFree00.getLayoutParams();
        LinearLayout.LayoutParams layoutParams02 = (LinearLayout.LayoutParams) binding.clFreeAllArea.clFree01.getLayoutParams();
        layoutParams01.height = realHeight;
        layoutParams02.height = realHeight;
        binding.clFreeExchangeableArea.clFree00.setLayoutParams(layoutParams01);
        binding.clFreeAllArea.clFree01.setLayoutParams(layoutParams02);

        // Any running animation is cleared before the bouncing arrow starts, so that running
        // initData again does not leave a stale animation behind.
        binding.clFreeExchangeableArea.ivFreeArrowDown.clearAnimation();

        Animation animUpDown = AnimationUtils.loadAnimation(mContext, R.anim.anim_up_down);
        animUpDown.setRepeatMode(Animation.REVERSE);
        animUpDown.setRepeatCount(Animation.INFINITE);
        binding.clFreeExchangeableArea.ivFreeArrowDown.startAnimation(animUpDown);

        binding.clNoteAlert.setVisibility(View.GONE);

        // The greeting and label stay hidden until loadShopMain has text for them, so placeholder
        // text is never shown.
        binding.clFreeExchangeableArea.tvUserCall.setVisibility(View.INVISIBLE);
        binding.clFreeExchangeableArea.tvExchangeableLabel.setVisibility(View.INVISIBLE);

        if(prefData.getPREF_LOGIN_STATE()) {
            binding.clFreeExchangeableArea.tvLoginGuide.setVisibility(View.INVISIBLE);
            binding.clFreeExchangeableArea.tvPaSul.setVisibility(View.VISIBLE);
            binding.clFreeExchangeableArea.tvPaHera.setVisibility(View.VISIBLE);
            binding.clFreeExchangeableArea.tvPaAmore.setVisibility(View.VISIBLE);
            binding.clFreeExchangeableArea.tvPaPri.setVisibility(View.VISIBLE);
        }else{
            binding.clFreeExchangeableArea.actvPaTotal.setVisibility(View.INVISIBLE);
            binding.clFreeExchangeableArea.tvPaSul.setVisibility(View.GONE);
            binding.clFreeExchangeableArea.tvPaHera.setVisibility(View.GONE);
            binding.clFreeExchangeableArea.tvPaAmore.setVisibility(View.GONE);
            binding.clFreeExchangeableArea.tvPaPri.setVisibility(View.GONE);
        }
        // The login state is recorded here so that onResume can detect a login or logout made on
        // another screen.
        loggedIn = prefData.getPREF_LOGIN_STATE();

        binding.clFreeExchangeableArea.ivBtnArrow.setOnClickListener((View view)->onExchangeArrowClick(view));

        // The spinner entries come from a string array resource; their positions 0, 1 and 2 match
        // the cases in onItemSelected.
        String[] sortTypes = getResources().getStringArray(R.array.free_all_order_type);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_free_gift_spinner,sortTypes);
        arrayAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner);
        binding.clFreeAllArea.spnFilter.setAdapter(arrayAdapter);
        binding.clFreeAllArea.spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case reloads only when the key actually changes. The spinner reports its
                // starting selection, position 0, when the adapter is set; because sortKey is
                // already mdRecommendYn, that report does not send a duplicate request.
                switch(position) {
                    case 0: if(!"mdRecommendYn".equals(sortKey)) {
                        sortKey = "mdRecommendYn";
                        setupPageListener();
                    }break;
                    case 1: if(!"viewCnt".equals(sortKey)) {
                        sortKey = "viewCnt";
                        setupPageListener();
                    }break;
                    case 2: if(!"starPoint".equals(sortKey)) {
                        sortKey = "starPoint";
                        setupPageListener();
                    }break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // sortKey is set back to the default before the first load, so every fresh initData starts
        // with the default sort.
        sortKey = "mdRecommendYn";
        loadShopMain();
        requestPopup();
    }

    private void onExchangeArrowClick(View view) {
        TrackingHelper.logEvent("뷰티엔젤>사은품샵", "giftshop",  "MY PAGE", "구매내역 보기","나의구매내역");
        // A logged-in user goes to the purchase history. Anyone else goes to the login page, and
        // onResume reloads the screen once the login state changes.
        if(loggedIn) {
            onClickGoPurchaseList(binding.clFreeExchangeableArea.ivBtnArrow);
        }else{
            onClickLogin(binding.clFreeExchangeableArea.ivBtnArrow);
        }
    }

    /**
     * Shows a one-button alert with the membership-failure message. Its confirm action closes the
     * dialog and goes back through onBackPressed, so the screen closes unless the note overlay is
     * open.
     */
    public final void showMembershipFailDialog() {
        try {
            // A new dialog is built only when none exists or the old one is no longer showing. A
            // failed shop load followed by a failed list load therefore shows a single dialog.
            if (alertDialog == null || !alertDialog.isShowing()) {
                alertDialog = null;

                View.OnClickListener clickCloseListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/FreeGiftShopActivity$6", "onClick");
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            onBackPressed();
                        }
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/FreeGiftShopActivity$6", "onClick");
                    }
                };

                alertDialog = new BtnOneAlertDialog(this, getString(R.string.str_membership_alert_fail), getString(R.string.str_confirm_alert), clickCloseListener);

                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only while the note overlay is hidden. While it is visible, back
        // does nothing, and the overlay is closed through onClickNoteAlertClose.
        if (binding.clNoteAlert.getVisibility() == View.GONE || binding.clNoteAlert.getVisibility() == View.INVISIBLE) {
            finish();
        }
    }

    public void onClickArrowDown(View view) {
        // Scrolls down by exactly the height of the top section, which brings the lower section to
        // the top of the screen.
        binding.nsvFree.smoothScrollTo(0, binding.clFreeExchangeableArea.clFree00.getHeight());
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickGoGiftOrderState(View view) {

        TrackingHelper.logEvent("뷰티엔젤>사은품샵", "giftshop",  "MY PAGE", "상단메뉴","판촉주문현황");

        // Logged-in users open the promotional order status screen; anyone else is sent to login
        // with the same request code that the arrow button uses.
        if(prefData.getPREF_LOGIN_STATE()) {
            Intent intent = new Intent(FreeGiftShopActivity.this, GiftOrderStateActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }else {
            CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
    }


    public void onClickShowNoteAlert(View view) {
        binding.clNoteAlert.setVisibility(View.VISIBLE);
    }



    public void onClickNoteAlertClose(View view) {
        binding.clNoteAlert.setVisibility(View.GONE);
    }

    public void onClickGoPurchaseList(View view) {
        // Before opening the purchase history, stores the customer id and the current minute as
        // "id||yyyyMMddHHmm" under the navigation-time preference.
        prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        startActivity(new Intent(mContext, ProductPurchaseListActivity.class));
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void onClickLogin(View view) {
        CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    public void onClickGiftMenu(View view) {
        // The free menu returns at once because it is this screen. The sample and premium menus
        // each replace this screen: there is no transition animation, and finish removes this
        // screen from the back stack.
        Intent moveIntent = null;
        switch (view.getId()) {
            case R.id.btn_menu_free:
                return;
            case R.id.btn_menu_sample:
                TrackingHelper.logEvent("뷰티엔젤>사은품샵", "giftshop",  "MY PAGE", "사은품샵","샘플샵");
                moveIntent = new Intent(this, SampleShopActivity.class);
                break;
            case R.id.btn_menu_prime:
                TrackingHelper.logEvent("뷰티엔젤>사은품샵", "giftshop",  "MY PAGE", "사은품샵","프리미엄관");
                moveIntent = new Intent(this, PremiumShopActivity.class);
                break;
        }
        startActivity(moveIntent);
        overridePendingTransition(0, 0);
        finish();
    }


    @SuppressLint("StaticFieldLeak")
    public final void loadShopMain() {
        // Fetches and parses the shop-main JSON off the UI thread, then updates views in
        // onPostExecute. The progress dialog is shown in onPreExecute and dismissed at the start
        // of onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // The customer id is appended as the ucstmId query parameter; the server's
                    // answer depends on it.
                    String url = Common.AppGiftShopMain+"?ucstmId="+prefData.getPREF_UCSTMID();
                    String strJson = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    shopData = gson.fromJson(strJson, GiftShopObject.class);

                } catch (Exception ex) {
                    // On a fetch or parse error shopData keeps its earlier value. On a first load
                    // that value is null, so onPostExecute throws, and its catch shows the
                    // membership-failure dialog.
                    BALog.e(ex.toString());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                try {
                    dismissProgressDialog();

                    // Only results "200" and "400" change the screen. Any other code just removes
                    // the progress dialog.
                    switch (shopData.getResultCode()) {
                        case "200":
                            GiftShopMemberInfo memberInfo = shopData.getMemberInfo();
                            GiftShopPromotionInfo promotionInfo = shopData.getPromotionInfo();

                            // Login state is checked again here because it may have changed while
                            // the request was running. Each point total is formatted through the
                            // same str_gift_total string.
                            if(prefData.getPREF_LOGIN_STATE()) {
                                binding.clFreeExchangeableArea.actvPaTotal.setVisibility(View.VISIBLE);
                                binding.clFreeExchangeableArea.tvPaSul.setVisibility(View.VISIBLE);
                                binding.clFreeExchangeableArea.tvPaHera.setVisibility(View.VISIBLE);
                                binding.clFreeExchangeableArea.tvPaAmore.setVisibility(View.VISIBLE);
                                binding.clFreeExchangeableArea.tvPaPri.setVisibility(View.VISIBLE);
                                binding.clFreeExchangeableArea.tvLoginGuide.setVisibility(View.INVISIBLE);
                                binding.clFreeExchangeableArea.actvPaTotal.setText(getString(R.string.str_gift_total, memberInfo.getPriceTotal()));
                                binding.clFreeExchangeableArea.tvPaSul.setText(getString(R.string.str_gift_total, memberInfo.getPriceSul()));
                                binding.clFreeExchangeableArea.tvPaHera.setText(getString(R.string.str_gift_total, memberInfo.getPriceHera()));
                                binding.clFreeExchangeableArea.tvPaAmore.setText(getString(R.string.str_gift_total, memberInfo.getPriceAP()));
                                binding.clFreeExchangeableArea.tvPaPri.setText(getString(R.string.str_gift_total, memberInfo.getPricePri()));
                            }else{
                                binding.clFreeExchangeableArea.actvPaTotal.setVisibility(View.INVISIBLE);
                                binding.clFreeExchangeableArea.tvPaSul.setVisibility(View.GONE);
                                binding.clFreeExchangeableArea.tvPaHera.setVisibility(View.GONE);
                                binding.clFreeExchangeableArea.tvPaAmore.setVisibility(View.GONE);
                                binding.clFreeExchangeableArea.tvPaPri.setVisibility(View.GONE);
                                binding.clFreeExchangeableArea.tvLoginGuide.setVisibility(View.VISIBLE);
                            }

                            SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd");
                            SimpleDateFormat decoratedFrm = new SimpleDateFormat("MM월 dd");
                            SimpleDateFormat decoratedFrmEnd = new SimpleDateFormat("MM월 dd일");
                            Calendar sd = Calendar.getInstance();
                            Calendar ed = Calendar.getInstance();

                            // The period text is set only when both yyyyMMdd dates are present.
                            // Both are reformatted as "MM월 dd ~ MM월 dd일" and passed to
                            // highlightDateText.
                            if (!StringUtil.isEmpty(promotionInfo.getPurchaseSdate()) && !StringUtil.isEmpty(promotionInfo.getPurchaseEdate())) {
                                sd.setTime(ymd.parse(promotionInfo.getPurchaseSdate()));
                                ed.setTime(ymd.parse(promotionInfo.getPurchaseEdate()));
                                highlightDateText(binding.clFreeExchangeableArea.tvMonth, decoratedFrm.format(sd.getTime()) + " ~ " + decoratedFrmEnd.format(ed.getTime()));
                            }

                            // New empty lists replace any from an earlier load, so a reload after
                            // a login change starts from empty lists.
                            ecgList = new ArrayList<>();
                            regList = new ArrayList<>();

                            // ecgList has just been created empty, so this block runs on every
                            // successful load. It sets up the horizontal recommendation row with
                            // regList, using a stable-id adapter.
                            if (CommonUtils.isListEmpty(ecgList)) {
                                rcmdAdapter = new FreeGiftRcmdRVAdapter(FreeGiftShopActivity.this, regList);
                                rcmdAdapter.setHasStableIds(true);
                                binding.clFreeExchangeableArea.rvFreeExchangeable.setLayoutManager(new LinearLayoutManager(FreeGiftShopActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                binding.clFreeExchangeableArea.rvFreeExchangeable.setAdapter(rcmdAdapter);

                                if (prefData.getPREF_LOGIN_STATE()) {
                                    // Logged-in users are greeted by the name from memberInfo;
                                    // others get the fixed placeholder name in the same greeting
                                    // string.
                                    binding.clFreeExchangeableArea.tvUserCall.setText(getString(R.string.str_free_recommend_call, memberInfo.getUserNm()));
                                } else {
                                    binding.clFreeExchangeableArea.tvUserCall.setText(getString(R.string.str_free_recommend_call, "고객"));
                                }
                                binding.clFreeExchangeableArea.tvExchangeableLabel.setText(getString(R.string.str_free_recommend));
                                binding.clFreeExchangeableArea.tvExchangeableLabel.setVisibility(View.VISIBLE);
                            }
                            binding.clFreeExchangeableArea.tvUserCall.setVisibility(View.VISIBLE);

                            // Only one snap helper is attached, and it stays for the life of the
                            // activity. Reloads skip this step, since attaching a second helper to
                            // the same RecyclerView is not allowed.
                            if (snapHelper == null) {
                                snapHelper = new GravitySnapHelper(Gravity.START);
                                snapHelper.attachToRecyclerView(binding.clFreeExchangeableArea.rvFreeExchangeable);
                            }

                            setupDotPanel();

                            // The lower section's month title shows the current month, and only
                            // when the promotion has a purchase start date.
                            if (!StringUtil.isEmpty(shopData.getPromotionInfo().getPurchaseSdate())) {
                                binding.clFreeAllArea.tvFreeAllMonth.setText(getString(R.string.str_free_month, DateUtil.getCurrentMonth()));
                            }

                            // The pager is built last, a page for each of the promotion's price
                            // bands. setupPagerAdapter then calls setupPageListener, which starts
                            // the first price-list request.
                            orderTypes = promotionInfo.getPriceInfo();
                            setupPagerAdapter();
                            break;
                        // Code "400" means the member cannot use the shop; the dialog's confirm
                        // button closes the screen.
                        case "400":
                            showMembershipFailDialog();
                            break;
                    }
                } catch (Exception e) {
                    BALog.e(e.toString());
                    showMembershipFailDialog();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgressDialog();
            }
        }.execute();
    }

    public final void setupDotPanel() {
        // Indicator animation is turned off and the dots are spaced 5dp apart.
        binding.clFreeExchangeableArea.caiExchangeable.setIndicatorAnimation(false);
        binding.clFreeExchangeableArea.caiExchangeable.setItemMargin(ScreenUtils.convertDpToPixel(mContext, 5));

        // no dots when both lists are empty
        if(!((ecgList == null || ecgList.size() == 0) && (regList == null || regList.size() == 0))) {
            // The dot count comes from ecgList when it has items and the user is logged in;
            // otherwise it comes from regList.
            if(ecgList.size() > 0 && prefData.getPREF_LOGIN_STATE()) {
                binding.clFreeExchangeableArea.caiExchangeable.createDotPanel(ecgList.size(), R.drawable.shape_idc_gift_free_none, R.drawable.shape_idc_gift_free_sel);
            }else{
                binding.clFreeExchangeableArea.caiExchangeable.createDotPanel(regList.size(), R.drawable.shape_idc_gift_free_none, R.drawable.shape_idc_gift_free_sel);
            }
        }

        // Each time the row scrolls, the dot matching the first fully visible item is selected.
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and the
        // dot selection is then left as it was.
        binding.clFreeExchangeableArea.rvFreeExchangeable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    int completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (completelyVisiblePosition >= 0) {
                        binding.clFreeExchangeableArea.caiExchangeable.selectDot(completelyVisiblePosition);
                    }
                }
            }
        });
    }

    /**
     * Colors three characters black: the first 월, the last 월 and the first 일. With the fixed-width
     * text "MM월 dd ~ MM월 dd일" these fall at indexes 2, 11 and 15, each span one character long.
     */
    public final void highlightDateText(TextView target, String strTotal) {
        SpannableString ss = new SpannableString(strTotal);

        int index01 = strTotal.indexOf("월");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index01, index01 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index02 = strTotal.lastIndexOf("월");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index02, index02 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index03 = strTotal.indexOf("일");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index03, index03 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        target.setText(ss);
    }

    public final void requestPopup() {
        // Asks for popup data under the given code, with "N" as its second argument. The call is
        // queued with addCall, and runNext is then invoked so that the queue proceeds.
        APICallRuller.getInstance().addCall(new CallPopupData(mContext, "CD001008", "N", new ActionResponseListener<PopupNormalObject>() {
            @Override
            public void onResponse(PopupNormalObject response) {
                try {
                    // A stored "do not show today" date suppresses the popup when
                    // PrefData.diffOfDate of today against that date is zero or more. If that
                    // check throws, the code falls through and may still show the popup.
                    if(!StringUtil.isEmpty(prefData.getString("pref.today.not.display.freeg"))) {
                        String today = PrefData.getToday();
                        long diffDay = PrefData.diffOfDate(today, prefData.getString("pref.today.not.display.freeg"));
                        if(diffDay >= 0) {
                            return;
                        }
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // The notice dialog opens only when the response says "Y" and has at least one
                    // popup entry. Any exception, such as a missing list, is printed and no dialog
                    // is shown.
                    if("Y".equals(response.getPopupYN()) && response.getPopupList().size() > 0)
                    {
                        NoticeDialog dialog = new NoticeDialog(FreeGiftShopActivity.this, response.getPopupList(), "CD001008");
                        dialog.show();
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        }));
        APICallRuller.getInstance().runNext();
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadRegList(String filterCD) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // The request carries the customer id, the current sort key and the price band
                    // code as ucstmId, orderType and priceInfoG.
                    String url = Common.AppGiftShopSelectPriceList+"?ucstmId="+prefData.getPREF_UCSTMID()+"&orderType="+sortKey+"&priceInfoG="+filterCD;
                    String strJson = ReadURL.getJsonData(url);
                    Gson gson = new GsonBuilder().create();
                    regData = gson.fromJson(strJson, GiftShopRegObject.class);

                } catch (Exception ex) {
                    BALog.e(ex.toString());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                try {
                    dismissProgressDialog();

                    // On "200" the pager adapter gets the new list, and the total count label
                    // changes only when the server sent a count. On "400", and on any exception
                    // (including a null regData after a failed fetch), the adapter is cleared with
                    // null and the membership dialog is shown.
                    switch (regData.getResultCode()) {
                        case "200":
                            pagerAdapter.setData(regData.getRegList());

                            if (!StringUtil.isEmpty(regData.getTotalCnt())) {
                                binding.clFreeAllArea.tvFreeAllLabel.setText(getString(R.string.str_free_reg_list, regData.getTotalCnt()));
                            }

                            break;
                        case "400":
                            pagerAdapter.setData(null);
                            showMembershipFailDialog();
                            break;
                    }
                } catch (Exception e) {
                    BALog.e(e.toString());

                    pagerAdapter.setData(null);
                    showMembershipFailDialog();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgressDialog();
            }
        }.execute();
    }

    public final void setupPageListener() {
        // Before the first successful shop-main load there are no band codes, so sort changes made
        // that early send no request.
        if(orderTypes == null){
            return;
        }

        // The current page is reloaded at once. This is what makes a sort change, or a rebuilt
        // pager, refresh the list on screen.
        loadRegList(orderTypes[currentPage]);

        // The page listener is added only once. Selecting a page records it in
        // currentPage and loads that page's filter code.
        if (!pageListenerAdded) {
        pageListenerAdded = true;
        // Adding a listener on every call would stack listeners, and each page selection would
        // then send one request per listener.
        binding.clFreeAllArea.vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // orderTypes is read when a page is selected, so a later shop-main load that
                // replaces the array is picked up here.
                loadRegList(orderTypes[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
    }

    public final void setupPagerAdapter() {
        // A new adapter is built on every successful shop-main load, with one page per band code
        // in orderTypes.
        FreeGiftShopViewAdapter adapter = new FreeGiftShopViewAdapter(mContext, orderTypes);

        pagerAdapter = adapter;

        binding.clFreeAllArea.vpTest.setAdapter(pagerAdapter);
        binding.clFreeAllArea.vpTest.setClipToPadding(false);
        binding.clFreeAllArea.vpTest.setPageMargin(0);
        // Swiping between pages is turned off on this custom pager; the page transformer below is
        // applied inside a try so that a failure there does not stop the setup.
        binding.clFreeAllArea.vpTest.setPagingEnabled(false);

        try {
            binding.clFreeAllArea.vpTest.setPageTransformer(false, new NoPageTransformer());
        }catch(Exception ex) {
            ex.printStackTrace();
        }

        // The tab strip is bound to the pager before setupPageListener starts the first list
        // request.
        binding.clFreeAllArea.tabs.setViewPager(binding.clFreeAllArea.vpTest);

        setupPageListener();

    }


    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_free_gift_shop;
    }


    @Override
    public void onResume() {
        // The render-timing calls bracket super.onResume and the reload check, so the measured
        // time covers both.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // A login or logout made on another screen, such as the login page started from here,
        // changes the stored state. The main data is then reloaded and loggedIn updated so the
        // reload runs only once.
        if(loggedIn != prefData.getPREF_LOGIN_STATE()) {
            loadShopMain();
            loggedIn = prefData.getPREF_LOGIN_STATE();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The creation timing brackets super.onCreate, so the base activity's setup is included in
        // the measurement.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        // The start timing likewise covers only the base class's onStart work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }}
