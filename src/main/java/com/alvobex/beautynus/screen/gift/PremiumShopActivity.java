/*
 * Shows the premium gift shop screen: a year label, the signed-in user's purchase amounts (a total
 * plus four brand lines), a note, and a product list filtered by a 300 or 500 tab. initParam loads
 * PrefData and logs the screen view. initData then styles the layout and selects the 300 tab,
 * which queues the list request, and queues the price and popup requests; each is added to
 * APICallRuller and followed by runNext. Login state is cached in isLoggedIn and compared with
 * preferences in onResume, so returning from the login page refreshes the amounts. Any "400"
 * result, exception while applying a response, or failed price or list request ends in one
 * confirmation dialog that leaves the screen.
 */
package com.alvobex.beautynus.screen.gift;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.PremiumRVAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.PopupNormalObject;
import com.alvobex.beautynus.api.PremiumListObject;
import com.alvobex.beautynus.api.PremiumPriceObject;
import com.alvobex.beautynus.api.PremiumTP;
import com.alvobex.beautynus.api.call.CallPopupData;
import com.alvobex.beautynus.api.call.CallPremiumListData;
import com.alvobex.beautynus.api.call.CallPremiumPriceData;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityPremiumShopBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.menu.mypage.ProductPurchaseListActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneAlertDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PremiumShopActivity extends BaseActivity<ActivityPremiumShopBinding, BaseViewModel> {

    /**
     * Created on the first non-empty list response and reused afterwards, so later tab changes
     * only swap its items.
     */
    private PremiumRVAdapter adapter;
    /**
     * Kept so that only one failure dialog is shown at a time, even when several requests fail.
     */
    private BtnOneAlertDialog alertDialog;

    /**
     * Either "300" or "500", set by selectTab; sent with the list request and handed to the
     * adapter.
     */
    private String selectedTabValue;
    /**
     * Login state as of initData or the last onResume; used by the arrow click and to detect a
     * login change in onResume.
     */
    private boolean isLoggedIn;

    /**
     * Assigned in initParam; initData and every callback read it, so initParam must run before
     * them.
     */
    private PrefData prefData;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_premium_shop;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();

        // Tablets get larger fixed dip sizes for the year, amount and tab labels; phones keep the
        // sizes from the layout.
        if (ScreenUtils.isTabletDevice(mContext)) {
            binding.tvYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            binding.tvMonthLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
            binding.tvShowPa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            binding.actvPaTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            binding.tvPaSul.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.tvPaHera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.tvPaAmore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.tvPaPri.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            binding.tvTabOver300Top.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            binding.tvTabOver500Top.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            binding.tvTabOver300Bottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            binding.tvTabOver500Bottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

        // The note alert starts hidden, which is also what lets the back key finish the screen.
        binding.clNoteAlert.setVisibility(View.GONE);
        isLoggedIn = prefData.getPREF_LOGIN_STATE();

        binding.ivBtnArrow.setOnClickListener(v -> {
            TrackingHelper.logEvent(
                    "뷰티엔젤>사은품샵",
                    "giftshop",
                    "MY PAGE",
                    "구매내역 보기",
                    "나의구매내역"
            );
            if (isLoggedIn) {
                onClickGoPurchaseList(binding.ivBtnArrow);
            } else {
                onClickLogin(binding.ivBtnArrow);
            }
        });

        // Before any network data arrives, the amount views follow the cached login state; the
        // price response sets them again from a fresh preference read.
        if (isLoggedIn) {
            binding.tvLoginGuide.setVisibility(View.INVISIBLE);
            binding.tvPaSul.setVisibility(View.VISIBLE);
            binding.tvPaHera.setVisibility(View.VISIBLE);
            binding.tvPaAmore.setVisibility(View.VISIBLE);
            binding.tvPaPri.setVisibility(View.VISIBLE);
        } else {
            binding.actvPaTotal.setVisibility(View.INVISIBLE);
            binding.tvPaSul.setVisibility(View.GONE);
            binding.tvPaHera.setVisibility(View.GONE);
            binding.tvPaAmore.setVisibility(View.GONE);
            binding.tvPaPri.setVisibility(View.GONE);
        }

        // 현재 일자 조회 & 셋팅
        Calendar c = Calendar.getInstance();
        // The year label shows the current year from the device calendar.
        binding.tvYear.setText(String.valueOf(c.get(Calendar.YEAR)));

        // Selecting the tab also queues the list request, so the list is requested before the
        // price and popup data.
        selectTab(binding.tvTabOver300.getId());

        requestPremiumPrice();

        // 팝업 데이터 요청
        requestPopup();
    }

    @Override
    public void initParam() {
        super.initParam();
        prefData = PrefData.getInstance(this);

        TrackingHelper.logScreen(
                "뷰티엔젤>사은품샵",
                "giftshop"
        );
    }

    @Override
    public void onBackPressed() {
        // The back key finishes the screen only while the note alert is hidden; while it is
        // visible the key does nothing, and the alert is closed through onClickNoteAlertClose.
        if (binding.clNoteAlert.getVisibility() == View.GONE || binding.clNoteAlert.getVisibility() == View.INVISIBLE) {

            finish();
        }
    }

    public void onClickShowNoteAlert(View v) {
        binding.clNoteAlert.setVisibility(View.VISIBLE);
    }

    public void onClickNoteAlertClose(View v) {
        binding.clNoteAlert.setVisibility(View.GONE);
    }

    /**
     * The sample and free-gift buttons open their screens without a transition animation and
     * finish this one, so the shop screens replace each other instead of stacking. The prime
     * button returns at once because this is already the prime screen.
     */
    public void onClickGiftMenu(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_menu_sample:
                TrackingHelper.logEvent(
                        "뷰티엔젤>사은품샵",
                        "giftshop",
                        "MY PAGE",
                        "사은품샵",
                        "샘플샵"
                );
                intent = new Intent(PremiumShopActivity.this, SampleShopActivity.class);
                break;
            case R.id.btn_menu_free:
                TrackingHelper.logEvent(
                        "뷰티엔젤>사은품샵",
                        "giftshop",
                        "MY PAGE",
                        "사은품샵",
                        "사은품샵"
                );
                intent = new Intent(PremiumShopActivity.this, GiftShopGateActivity.class);
                break;
            case R.id.btn_menu_prime:
                return;
            default:
                break;
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void onClickChangeTab(View v) {
        selectTab(v.getId());
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    public void onClickGoGiftOrderState(View v) {
        TrackingHelper.logEvent(
                "뷰티엔젤>사은품샵",
                "giftshop",
                "MY PAGE",
                "상단메뉴",
                "판촉주문현황"
        );

        // Reads the login state from preferences rather than the cached field, so a login made
        // elsewhere counts even before onResume runs.
        if (prefData.getPREF_LOGIN_STATE()) {
            startActivity(new Intent(PremiumShopActivity.this, GiftOrderStateActivity.class));
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        } else {
            // 로그인 유도
            CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }
    }

    /**
     * Both tabs are first reset to the plain, clickable style; the chosen one then gets its
     * rounded background and bold text and is disabled, so tapping it again does nothing. An id
     * that matches neither tab leaves both plain and keeps the previous selectedTabValue. The list
     * is requested again in every case.
     */
    private void selectTab(int vId) {
        updateTabStyle(0, binding.tvTabOver300, binding.tvTabOver300Top, binding.tvTabOver300Bottom, true);
        updateTabStyle(0, binding.tvTabOver500, binding.tvTabOver500Top, binding.tvTabOver500Bottom, true);

        switch (vId) {
            case R.id.tv_tab_over_300:
                updateTabStyle(R.drawable.shape_sample_tab_left, binding.tvTabOver300, binding.tvTabOver300Top, binding.tvTabOver300Bottom, false);
                selectedTabValue = "300";
                break;
            case R.id.tv_tab_over_500:
                updateTabStyle(R.drawable.shape_sample_tab_right, binding.tvTabOver500, binding.tvTabOver500Top, binding.tvTabOver500Bottom, false);
                selectedTabValue = "500";
                break;
            default:
                break;
        }

        requestPremiumList();
    }

    /**
     * A res of 0 means the unselected look: no background and normal weight. Any other value is a
     * drawable id applied with bold text. isClick becomes the tab's enabled state.
     */
    private void updateTabStyle(int res, View v, TextView tv1, TextView tv2, boolean isClick) {
        if (res == 0) {
            v.setBackground(null);
            tv1.setTypeface(null, Typeface.NORMAL);
            tv2.setTypeface(null, Typeface.NORMAL);
        } else {
            v.setBackground(getResources().getDrawable(res));
            tv1.setTypeface(null, Typeface.BOLD);
            tv2.setTypeface(null, Typeface.BOLD);
        }
        v.setEnabled(isClick);
    }

    private void showMembershipFailDialog() {
        dismissProgressDialog();
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated failures do not stack dialogs.
        if (null == alertDialog || !alertDialog.isShowing()) {
            alertDialog = null;
            View.OnClickListener cancelClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        // Confirming leaves the screen through onBackPressed, which finishes only
                        // if the note alert is hidden.
                        onBackPressed();
                    }
                }
            };
            alertDialog = new BtnOneAlertDialog(PremiumShopActivity.this, getString(R.string.str_membership_alert_fail), getString(R.string.str_confirm_alert), cancelClick);
            alertDialog.show();
        }
    }


    /* 프리미엄 금액 요청
     * - 구매금액 : 합계, 설화수, 헤라, 아모레, 프리메라
     * - 비고란 데이터
     */
    private void requestPremiumPrice() {
        // The call is queued and runNext is invoked right after, the same pattern the list and
        // popup requests follow.
        APICallRuller.getInstance().addCall(new CallPremiumPriceData(mContext, new ActionResponseListener<PremiumPriceObject>() {
            @Override
            public void onResponse(PremiumPriceObject object) {
                try {
                    // The progress dialog is dismissed for every result code; codes other than
                    // "200" and "400" leave the views unchanged.
                    dismissProgressDialog();

                    switch (object.getResultCode()) {
                        case "200":
                            PremiumTP totPrice = object.getTotPrice();
                            binding.tvNote1.setText(object.getNote());

                            // Login state is re-read here instead of taken from isLoggedIn, so the
                            // amounts appear only for a current session and the login guide
                            // replaces them otherwise.
                            if(prefData.getPREF_LOGIN_STATE()) {
                                binding.actvPaTotal.setVisibility(View.VISIBLE);
                                binding.tvPaSul.setVisibility(View.VISIBLE);
                                binding.tvPaHera.setVisibility(View.VISIBLE);
                                binding.tvPaAmore.setVisibility(View.VISIBLE);
                                binding.tvPaPri.setVisibility(View.VISIBLE);

                                binding.tvLoginGuide.setVisibility(View.INVISIBLE);

                                // All five amounts are formatted through the same str_gift_total
                                // string resource.
                                binding.actvPaTotal.setText(getString(R.string.str_gift_total, totPrice.getPriceTotal()));
                                binding.tvPaSul.setText(getString(R.string.str_gift_total, totPrice.getPriceSul()));
                                binding.tvPaHera.setText(getString(R.string.str_gift_total, totPrice.getPriceHera()));
                                binding.tvPaAmore.setText(getString(R.string.str_gift_total, totPrice.getPriceAP()));
                                binding.tvPaPri.setText(getString(R.string.str_gift_total, totPrice.getPricePri()));
                            } else {
                                binding.actvPaTotal.setVisibility(View.INVISIBLE);
                                binding.tvPaSul.setVisibility(View.GONE);
                                binding.tvPaHera.setVisibility(View.GONE);
                                binding.tvPaAmore.setVisibility(View.GONE);
                                binding.tvPaPri.setVisibility(View.GONE);

                                binding.tvLoginGuide.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "400":
                            showMembershipFailDialog();
                            break;
                    }
                } catch (Exception e) {
                    // An exception here, such as a null response object or a null totPrice, is
                    // logged and handled like a "400" result.
                    BALog.e(e.toString());
                    showMembershipFailDialog();
                }
            }

            @Override
            public void onFailure() {
                showMembershipFailDialog();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    /*
     * 프리미엄 리스트 요청
     */
    private void requestPremiumList() {
        // selectedTabValue is read when the call is built, so the request carries the tab chosen
        // in the selectTab call that triggered it.
        APICallRuller.getInstance().addCall(new CallPremiumListData(mContext, selectedTabValue, new ActionResponseListener<PremiumListObject>() {
            @Override
            public void onResponse(PremiumListObject premiumRes) {
                try {
                    // The progress dialog is shown once the response arrives and dismissed in the
                    // "200" branch and for unknown result codes; "400" goes through
                    // showMembershipFailDialog, which dismisses it as well.
                    showProgressDialog();

                    switch (premiumRes.getResultCode()) {
                        case "200": {
                            dismissProgressDialog();
                            // An empty or missing product list swaps the RecyclerView for the
                            // no-data layout.
                            if (CommonUtils.isListEmpty(premiumRes.getProductList())) {
                                binding.list.rvPrim.setVisibility(View.GONE);
                                binding.list.lyNoData.setVisibility(View.VISIBLE);
                            } else {
                                // 리스트 셋팅
                                binding.list.rvPrim.setVisibility(View.VISIBLE);
                                binding.list.lyNoData.setVisibility(View.GONE);

                                // The adapter, stable ids and vertical LinearLayoutManager are set
                                // up once; afterwards updateItemList replaces the items and tab
                                // value in place.
                                if (adapter == null) { // 신규 어답터
                                    adapter = new PremiumRVAdapter(mContext, premiumRes.getProductList(), selectedTabValue);

                                    adapter.setHasStableIds(true);
                                    binding.list.rvPrim.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                    binding.list.rvPrim.setAdapter(adapter);
                                } else { // 기존 사용되던 어답터
                                    adapter.updateItemList(premiumRes.getProductList(), selectedTabValue);
                                }
                            }
                            break;
                        }
                        case "400":
                            showMembershipFailDialog();
                            break;
                        // Unknown result codes only dismiss the progress dialog and keep whatever
                        // list is already shown.
                        default:
                            dismissProgressDialog();
                            break;
                    }
                } catch (Exception e) {
                    BALog.e(e.toString());
                    showMembershipFailDialog();
                }
            }

            @Override
            public void onFailure() {
                showMembershipFailDialog();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    private void requestPopup() {
        //안드로이드에서 보여줄 popup 번호 CD001009
        APICallRuller.getInstance().addCall(new CallPopupData(mContext, "CD001009", "N", new ActionResponseListener<PopupNormalObject>() {
            @Override
            public void onResponse(PopupNormalObject popupRes) {
                try {//오늘 보지 않기로 저장된 날짜가 지나지 않았으면 표시하지 않음
                    // A stored "do not show today" value suppresses the popup while
                    // PrefData.diffOfDate of today and that value is zero or more. An exception
                    // while reading or comparing it is printed, and the popup check continues.
                    if (!StringUtil.isEmpty(prefData.getString("pref.today.not.display.premium"))) {
                        long diff = PrefData.diffOfDate(PrefData.getToday(), prefData.getString("pref.today.not.display.premium"));
                        if (diff >= 0) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The popup opens only when the response says "Y" and carries at least one
                    // entry; a null list throws, and that exception is caught and printed.
                    if ("Y".equals(popupRes.getPopupYN())) {
                        //show popup
                        if (popupRes.getPopupList().size() > 0) {
                            // The dialog receives the same popup code that was sent with the
                            // request.
                            new NoticeDialog(PremiumShopActivity.this, popupRes.getPopupList(), "CD001009").show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {
                //do none
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    public void onClickLogin(View v) {
        // Opens the login page with REQUEST_RESULT_LOGIN_OK; after the return, onResume notices
        // the changed login state.
        CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    public void onClickGoPurchaseList(View v) {
        // Stores the customer id joined by "||" to the current time as twelve digits (year, month,
        // day, hour, minute) before opening the purchase list.
        prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||"+new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        Intent intent = new Intent(mContext, ProductPurchaseListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    public void onResume() {
        super.onResume();

        // Only a change in login state triggers a new price request, so the amounts and login
        // guide refresh after signing in or out; the product list is not requested again here.
        if (isLoggedIn != prefData.getPREF_LOGIN_STATE()) {
            requestPremiumPrice();
            isLoggedIn = prefData.getPREF_LOGIN_STATE();
        }
    }

}
