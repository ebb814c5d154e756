/*
 * Runs a sample-coupon shop screen where the user picks a brand and a single-item or set tab,
 * selects samples from a list, and downloads them as coupons. Loading runs as a chain: initData
 * starts loadPriceInfo, which fills the brand allowances and totals and then calls selectBrand,
 * which calls selectTab, which calls loadSampleList to build the list adapter. Selection changes
 * come back through an RxBus event that updates a running total kept in view tags and mirrored to
 * the "exchange_point" preference. Server failures and unparsable responses end in a shared
 * one-button dialog that closes the screen.
 */
package com.alvobex.beautynus.screen.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.garnolor.mvvm.bus.EventModel;
import com.garnolor.mvvm.bus.RxBus;
import com.garnolor.mvvm.bus.RxSubscriptions;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.SampleRVAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.GiftShopPromotionInfo;
import com.alvobex.beautynus.api.PopupNormalObject;
import com.alvobex.beautynus.api.SampleListObject;
import com.alvobex.beautynus.api.SamplePublishCouponObject;
import com.alvobex.beautynus.api.SampleShopPPObject;
import com.alvobex.beautynus.api.SampleShopTPObject;
import com.alvobex.beautynus.api.call.CallCouponDownData;
import com.alvobex.beautynus.api.call.CallPopupData;
import com.alvobex.beautynus.api.call.CallSampleShopData;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.api.model.PremLimitModel;
import com.alvobex.beautynus.api.model.SampleInfoModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivitySampleShopBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.menu.mypage.ProductPurchaseListActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneAlertDialog;
import com.alvobex.beautynus.utils.BtnTwoAlertDialog;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps server results and the current brand and tab in fields so later steps in the load chain
 * can reuse them. Layout click handlers call the public onClick and onclick methods, and the tag
 * objects on tvTotalCouponCnt and tvSelectCouponCnt hold the numbers the selection logic computes
 * with.
 */
public class SampleShopActivity extends BaseActivity<ActivitySampleShopBinding, BaseViewModel> {

    public PrefData prefData;

    /**
     * Remembered across reloads so that loadPriceInfo selects the same brand again after a
     * refresh; it starts on the first brand.
     */
    public int selectedBrandId = R.id.cl_brand_info_sul;

    /**
     * Login state cached at initData, which onResume compares with the stored preference to detect
     * a login or logout made on another screen.
     */
    public boolean loggedIn;

    /**
     * Per-brand price totals from loadPriceInfo, passed on to each new SampleRVAdapter.
     */
    public SampleShopTPObject sampleShopTpObject;

    public SampleInfoModel sampleInfo;

    public PremLimitModel premLimit;

    /**
     * Holds the tab label set by selectTab; the adapter filters its items by this value.
     */
    public String tabType;

    /**
     * Brand code string from resources, set by selectBrand and sent with the sample-list request.
     */
    public String brandCode;

    public SampleRVAdapter adapter;

    /**
     * Quantity shown in the count-receive overlay, kept between 1 and 8 by onClickCountReceiveBtn.
     */
    public Integer couponCount;

    /**
     * Set to null when the publish request or its parse fails, so onPostExecute falls through to
     * its catch.
     */
    public SamplePublishCouponObject publishCouponObject;

    public SampleShopPPObject priceInfo;

    /**
     * Null means the list must be fetched again; selectBrand clears it so that a brand change
     * always triggers loadSampleList.
     */
    public SampleListObject sampleList;

    /**
     * Shared by the success and fail dialogs, so a click handler dismisses whichever dialog was
     * created last.
     */
    public BtnOneAlertDialog oneButtonDialog;

    public BtnTwoAlertDialog twoButtonDialog;

    /**
     * Dismisses the confirm dialog before starting the download; nothing happens if the dialog was
     * never created.
     */
    private void onConfirmCouponDownload(View view) {
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
            SampleShopActivity.this.downloadCoupons();
        }
    }

    private void onCancelCouponDownload(View view) {
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }
    }

    /**
     * Sends a logged-in user to the purchase list and any other user to the login page, using
     * loggedIn as it was last cached.
     */
    private void onArrowClick(View view) {
        if (loggedIn) {
            onClickGoPurchaseList(binding.ivBtnArrow);
        } else {
            onClickLogin(binding.ivBtnArrow);
        }
    }

    private void onDownloadCouponClick(View view) {
        showCouponConfirmDialog();
    }

    /**
     * Handles only events whose id is "SampleShop_coupon_quantity"; model.pos holds the change, +1
     * or -1. With an allowance of 5 in tvTotalCouponCnt's tag and 2 already selected, a +1 event
     * gives total 3 and stores 5 - 3 = 2 as "exchange_point". The download button gets a click
     * listener only while the total is above zero, and the listener is removed at zero.
     */
    private void onCouponQuantityEvent(EventModel model) throws Exception {
        if ("SampleShop_coupon_quantity".equals(model.id)) {
            int plus = model.pos;
            // The tag is an Integer set by selectBrand or by earlier events; toString and parseInt
            // turn it back into a number.
            int total = Integer.parseInt(binding.tvSelectCouponCnt.getTag().toString()) + plus;
            binding.tvSelectCouponCnt.setTag(total);
            binding.tvSelectCouponCnt.setText("선택한 샘플 : " + total + "종");
            int balancePoint = Integer.parseInt(binding.tvTotalCouponCnt.getTag().toString()) - total;
            prefData.putInt("exchange_point", balancePoint);
            if (total > 0) {
                binding.ivDownloadCoupon.setImageAsset("coupon_download_activtion.svg");
                binding.ivDownloadCoupon.setOnClickListener(this::onDownloadCouponClick);
            } else {
                binding.ivDownloadCoupon.setOnClickListener(null);
                binding.ivDownloadCoupon.setImageAsset("coupon_download_no_activtion.svg");
            }
        }
    }

    /**
     * Asks the server to publish coupons for the current user off the main thread and shows an
     * alert overlay chosen by the result code. The progress dialog opens in onPreExecute and
     * closes in onPostExecute, before any alert appears.
     */
    @SuppressLint("StaticFieldLeak")
    public final void requestPublishCoupon() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    String targetUrl = Common.AppSampleShopPublishCoupon + "?ucstmId=" + prefData.getPREF_UCSTMID();
                    String resultJson = ReadURL.getJsonData(targetUrl);
                    // Runs on the background thread; the field is read later in onPostExecute on
                    // the main thread.
                    publishCouponObject = new GsonBuilder().create()
                            .fromJson(resultJson, SamplePublishCouponObject.class);
                } catch (Exception e) {
                    BALog.e(e.toString());
                    publishCouponObject = null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);

                try {
                    dismissProgressDialog();
                    // If the request or the parse failed, publishCouponObject is null, which
                    // throws here and shows the fail dialog instead.
                    switch (publishCouponObject.getResultCode()) {
                        // 200 means success, 400 to 402 show the sample-fail overlay, 403 the
                        // count-error overlay, and 404 and 405 the publish-fail overlay; any other
                        // code shows nothing.
                        case "200":
                            //성공했다~
                            showPublishSuccessAlert();
                            break;
                        case "400":
                        case "401":
                        case "402":
                            showSampleFailAlert();
                            break;
                        case "403":
                            showCountErrorAlert();
                            break;
                        case "404":
                        case "405":
                            showPublishFailAlert();
                            break;
                        default:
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


    /**
     * Colours the month and day characters black in a range built by loadPriceInfo. For "MM월 dd ~
     * MM월 dd일" with two-digit fields, the first month character sits at index 2, the last at index
     * 11 and the day character at index 15, and each one-character span covers only that index.
     * The text must contain both characters, because a missing one gives index -1 for setSpan.
     */
    public final void highlightDateText(TextView tv, String dateText) {
        SpannableString ssb = new SpannableString(dateText);
        int idx = dateText.indexOf("월");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), idx, idx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        idx = dateText.lastIndexOf("월");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), idx, idx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        idx = dateText.indexOf("일");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), idx, idx + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * Queues a request for the notice popups of code "CD001007" and shows them unless the user
     * chose to hide them for the day. runNext starts the queue after the call has been added.
     */
    public final void loadNoticePopup() {
        APICallRuller.getInstance().addCall(new CallPopupData(mContext, "CD001007", "N", new ActionResponseListener<PopupNormalObject>() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onResponse(PopupNormalObject model) {
                try {
                    if (!StringUtil.isEmpty(prefData.getString("pref.today.not.display.sample"))) {
                        // The hide-until value is stored under "pref.today.not.display.sample"; a
                        // diffOfDate result of zero or more skips the popup. A failure in this
                        // check is only printed, and the popup is still considered.
                        long diffDay = PrefData.diffOfDate(PrefData.getToday(), prefData.getString("pref.today.not.display.sample"));

                        if (diffDay >= 0) {
                            //오늘 하루 보지 않음을 선택한 경우 보여주지 않는다.
                            return;
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // Shows the dialog only when the server flags popups as enabled and sends at
                    // least one entry.
                    if ("Y".equals(model.getPopupYN())) {
                        if (model.getPopupList().size() > 0) {
                            NoticeDialog d  = new NoticeDialog(SampleShopActivity.this, model.getPopupList(), "CD001007");
                            d.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Sends the coupon list held by the adapter as one download request. It does nothing until
     * loadSampleList has created an adapter, so the download button has no effect before the list
     * loads.
     */
    public final void downloadCoupons() {
        if (adapter != null) {
            showProgressDialog();
            APICallRuller.getInstance().addCall(new CallCouponDownData(mContext, adapter.getCouponList(), new ActionResponseListener<BaseDataModel>() {
                @Override
                public void onFailure() {
                    showMembershipFailDialog();
                }

                @Override
                public void onResponse(BaseDataModel model) {
                    try {
                        dismissProgressDialog();
                        // The result code is read from this download response. A null response
                        // throws, and the catch shows the fail dialog.
                        switch (model.resultCode) {
                            case "200":
                                showMembershipSuccessDialog();
                                break;
                            case "400":
                                showMembershipFailDialog();
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        BALog.e(e.toString());
                        showMembershipFailDialog();
                    }
                }
            }));
            APICallRuller.getInstance().runNext();
        }
    }

    /**
     * Fetches the products for brandCode and, on code 200, builds a new adapter each time with the
     * current brandCode, premLimit, tabType and totals. It therefore depends on loadPriceInfo
     * having set premLimit and sampleShopTpObject beforehand.
     */
    public final void loadSampleList() {
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallSampleShopData(mContext, brandCode, "", new ActionResponseListener<SampleListObject>() {
            @Override
            public void onFailure() {
                showMembershipFailDialog();
            }

            @Override
            public void onResponse(SampleListObject model) {
                sampleList = model;
                try {
                    dismissProgressDialog();
                    switch (sampleList.getResultCode()) {
                        case "200":
                            adapter = new SampleRVAdapter(mContext, sampleList.getProductList(), brandCode, premLimit, tabType, sampleShopTpObject);
                            adapter.setHasStableIds(true);
                            binding.rvSampleShop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            binding.rvSampleShop.setAdapter(adapter);
                            // The empty area is tested against the full response list here, while
                            // selectTab tests the adapter's filtered count.
                            if (sampleList.getProductList().size() == 0) {
                                binding.clNoDataArea.setVisibility(View.VISIBLE);
                            }else {
                                binding.clNoDataArea.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case "400":
                            showMembershipFailDialog();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    BALog.e(e.toString());
                    showMembershipFailDialog();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }


    /**
     * Loads the price totals, the notes, the promotion window and the per-brand allowances, then
     * reselects the current brand, which rebuilds the list through selectBrand. A background
     * failure is only logged and leaves priceInfo as it was, so a failed reload after an earlier
     * success shows the earlier data again.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadPriceInfo() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    String targetUrl = Common.AppSampleShopPrice + "?ucstmId=" + prefData.getPREF_UCSTMID();
                    String resultJson = ReadURL.getJsonData(targetUrl);
                    priceInfo = new GsonBuilder().create()
                            .fromJson(resultJson, SampleShopPPObject.class);
                } catch (Exception e) {
                    BALog.e(e.toString());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void results) {
                super.onPostExecute(results);
                try {
                    dismissProgressDialog();
                    // A null priceInfo, a missing promotion block or an unparsable date throws
                    // here and shows the fail dialog, so selectBrand is skipped for that load.
                    switch (priceInfo.getResultCode()) {
                        case "200":
                            binding.tvNote1.setText(priceInfo.getNote());
                            sampleShopTpObject = priceInfo.getTotPrice();
                            GiftShopPromotionInfo promotionInfo = priceInfo.getPromotionInfo();
                            sampleInfo = promotionInfo.getSampleInfo();
                            premLimit = promotionInfo.getPremLimit();
                            // Purchase dates come as yyyyMMdd strings and are shown as the start
                            // month and day, then the end month and day with the day character,
                            // which is the shape highlightDateText expects.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Calendar sdfStartDate = Calendar.getInstance();
                            Calendar sdfEndDate = Calendar.getInstance();
                            sdfStartDate.setTime(sdf.parse(promotionInfo.getPurchaseSdate()));
                            sdfEndDate.setTime(sdf.parse(promotionInfo.getPurchaseEdate()));
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM월 dd");
                            SimpleDateFormat sdf3 = new SimpleDateFormat("MM월 dd일");
                            highlightDateText(binding.tvMonth, sdf2.format(sdfStartDate.getTime()) + " ~ " + sdf3.format(sdfEndDate.getTime()));
                            //로그인 상태
                            if (prefData.getPREF_LOGIN_STATE()) {
                                binding.actvPaTotal.setVisibility(View.VISIBLE);
                                binding.tvPaSul.setVisibility(View.VISIBLE);
                                binding.tvPaHera.setVisibility(View.VISIBLE);
                                binding.tvPaAmore.setVisibility(View.VISIBLE);
                                binding.tvPaPri.setVisibility(View.VISIBLE);

                                binding.tvLoginGuide.setVisibility(View.INVISIBLE);


                                binding.actvPaTotal.setText(getString(R.string.str_gift_total, sampleShopTpObject.getPriceTotal()));
                                binding.tvPaSul.setText(getString(R.string.str_gift_total, sampleShopTpObject.getPriceSul()));
                                binding.tvPaHera.setText(getString(R.string.str_gift_total, sampleShopTpObject.getPriceHera()));
                                binding.tvPaAmore.setText(getString(R.string.str_gift_total, sampleShopTpObject.getPriceAP()));
                                binding.tvPaPri.setText(getString(R.string.str_gift_total, sampleShopTpObject.getPricePri()));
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
                            // On 400 only the note is updated, and only when it is not empty; the
                            // totals and allowances keep their earlier values.
                            if (!StringUtil.isEmpty(priceInfo.getNote())) {
                                binding.tvNote1.setText(priceInfo.getNote());
                            }
                            break;
                        default:
                            break;
                    }
                    // Runs after both 200 and 400, so the brand and tab state is reset and the
                    // list is reloaded on every load that parsed.
                    selectBrand(selectedBrandId);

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

    /**
     * A resId of 0 clears the background. The enable flag lets selectTab disable the active tab so
     * it can't be clicked again.
     */
    public final void setTabBackground(int resId, TextView clazz, boolean enable) {
        if (resId == 0) {
            clazz.setBackground(null);
        } else {
            clazz.setBackground(getResources().getDrawable(resId));
        }
        clazz.setEnabled(enable);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sample_shop;
    }

    /**
     * Subscribes to every EventModel on the bus and delivers it on the main thread, where
     * onCouponQuantityEvent touches views. The subscription is registered with RxSubscriptions so
     * it can be removed with the screen's other subscriptions.
     */
    @SuppressLint("CheckResult")
    @Override
    public void subScripEvent() {
        super.subScripEvent();
        try {
            mSubscription = RxBus.getDefault().toObservable(EventModel.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onCouponQuantityEvent(o));
            RxSubscriptions.add(mSubscription);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Enlarges text and the download bar on tablets, shows or hides the gift-menu entries from the
     * stored flags, and hides every alert overlay. It then starts the price-info chain and the
     * notice popup request.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();

        if (ScreenUtils.isTabletDevice(mContext)) {
            binding.lyDownload.getLayoutParams().height = ScreenUtils.convertDpToPixel(mContext, 90);

            binding.tvTotalCouponCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f);
            binding.tvSelectCouponCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);

            ScreenUtils.setResolutionWidth(mContext, binding.ivDownloadCoupon.getLayoutParams(), 97);

            binding.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
            binding.tvMonthLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f);
            binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
            binding.tvDateDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);

            binding.tvShowPa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
            binding.actvPaTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f);
            binding.tvPaSul.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            binding.tvPaHera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            binding.tvPaAmore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            binding.tvPaPri.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);

            binding.tvSampleTabSkincare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
            binding.tvSampleTabMakeup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);

        }

        String freeGiftMsgEnable = prefData.getString("PREFERENCE_KEY_ENABLE_FREEBIE");
        // The premium entry defaults to shown when no value is stored; the free-gift entry shows
        // only when the stored value is exactly "Y".
        String primeGiftMsgEnable = prefData.getString("PREFERENCE_KEY_ENABLE_PREMIUM_MSG", "Y");

        if ("Y".equals(primeGiftMsgEnable)) {
            binding.ivMenuPrime.setVisibility(View.VISIBLE);
            binding.tvMenuPrime.setVisibility(View.VISIBLE);
        }
        else {
            binding.ivMenuPrime.setVisibility(View.GONE);
            binding.tvMenuPrime.setVisibility(View.GONE);
        }

        if ("Y".equals(freeGiftMsgEnable)) {
            binding.ivMenuFree.setVisibility(View.VISIBLE);
            binding.tvMenuFree.setVisibility(View.VISIBLE);
        }
        else {
            binding.ivMenuFree.setVisibility(View.GONE);
            binding.tvMenuFree.setVisibility(View.GONE);
        }

        binding.clNoteAlert.setVisibility(View.GONE);

        // Cached here so that onResume can detect a change in login state; the same flag picks the
        // initial visibility of the totals.
        loggedIn = prefData.getPREF_LOGIN_STATE();

        binding.ivBtnArrow.setOnClickListener(this::onArrowClick);
        if (loggedIn) {
            binding.tvLoginGuide.setVisibility(View.INVISIBLE);
            binding.tvPaSul.setVisibility(TextView.VISIBLE);
            binding.tvPaHera.setVisibility(TextView.VISIBLE);
            binding.tvPaAmore.setVisibility(TextView.VISIBLE);
            binding.tvPaPri.setVisibility(TextView.VISIBLE);
        } else {
            binding.actvPaTotal.setVisibility(View.INVISIBLE);
            binding.tvPaSul.setVisibility(TextView.GONE);
            binding.tvPaHera.setVisibility(TextView.GONE);
            binding.tvPaAmore.setVisibility(TextView.GONE);
            binding.tvPaPri.setVisibility(TextView.GONE);
        }
        binding.clNoteAlert.setVisibility(View.GONE);
        binding.clCountReceiveCouponAlert.setVisibility(View.GONE);
        binding.clCountErrorAlert.setVisibility(View.GONE);
        binding.clPublishFailAlert.setVisibility(View.GONE);
        binding.clPublishSuccessAlert.setVisibility(View.GONE);
        binding.tvCountCouponGuide.setText(Html.fromHtml(StringUtil.getMaskingText(getString(R.string.str_alert_count_coupon_guide), getString(R.string.str_alert_count_coupon_guide_masking))));

        loadPriceInfo();
        loadNoticePopup();
    }

    /**
     * Creates the preference helper that every other method reads, and records a screen-view event
     * for analytics.
     */
    @Override
    public void initParam() {
        super.initParam();
        prefData = PrefData.getInstance(this);
        TrackingHelper.logScreen("뷰티엔젤>사은품샵", "giftshop");
    }

    /**
     * Marks the chosen brand's image as active, sets brandCode, and stores that brand's allowance
     * in tvTotalCouponCnt's tag and text. It then resets the selection to zero and reselects the
     * single-item tab. If sampleInfo is null, the image and brandCode are already set when the
     * access throws, and the caught exception leaves the previous tag in place.
     */
    public final void selectBrand(int resId) {
        binding.ivPaSul.setImageResource(R.drawable.sulwhasoo_no_activation);
        binding.ivPaHera.setImageResource(R.drawable.hera_no_activation);
        binding.ivPaAmore.setImageResource(R.drawable.ap_no_activation);
        binding.ivPaPri.setImageResource(R.drawable.primera_no_activation);

        try {
            switch (resId) {
                case R.id.cl_brand_info_sul:
                    binding.ivPaSul.setImageResource(R.drawable.sulwhasoo_activation);
                    brandCode = getString(R.string.str_brand_code_sulwhasoo);
                    binding.tvTotalCouponCnt.setTag(sampleInfo.sInfo);
                    binding.tvTotalCouponCnt.setText(" / " + sampleInfo.sInfo + "종");
                    break;
                case R.id.cl_brand_info_hera:
                    binding.ivPaHera.setImageResource(R.drawable.hera_activation);
                    brandCode = getString(R.string.str_brand_code_hera);
                    binding.tvTotalCouponCnt.setTag(sampleInfo.hInfo);
                    binding.tvTotalCouponCnt.setText(" / " + sampleInfo.hInfo + "종");
                    break;
                case R.id.cl_brand_info_amore:
                    binding.ivPaAmore.setImageResource(R.drawable.ap_activation);
                    brandCode = getString(R.string.str_brand_code_ap);
                    binding.tvTotalCouponCnt.setTag(sampleInfo.aInfo);
                    binding.tvTotalCouponCnt.setText(" / " + sampleInfo.aInfo + "종");
                    break;
                case R.id.cl_brand_info_pri:
                    binding.ivPaPri.setImageResource(R.drawable.primera_activation);
                    brandCode = getString(R.string.str_brand_code_primera);
                    binding.tvTotalCouponCnt.setTag(sampleInfo.pInfo);
                    binding.tvTotalCouponCnt.setText(" / " + sampleInfo.pInfo + "종");
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Seeds "exchange_point" with the full allowance, since nothing is selected yet;
        // onCouponQuantityEvent lowers it as samples are picked.
        prefData.putInt("exchange_point", Integer.parseInt(binding.tvTotalCouponCnt.getTag().toString()));
        //sampleList 초기화
        sampleList = null;
        //선택한 쿠폰카운트 초기화
        binding.tvSelectCouponCnt.setTag(0);
        binding.tvSelectCouponCnt.setText("선택한 샘플 : 0종");

        selectTab(binding.tvSampleTabSkincare.getId());
    }

    /**
     * Restyles both tabs as inactive, then highlights and disables the chosen one and sets tabType
     * to its label. A list that is already loaded and not empty is only filtered through the
     * adapter, and in any other case the list is fetched again with the new tabType.
     */
    public final void selectTab(int resId) {
        setTabBackground(0, binding.tvSampleTabSkincare, true);
        setTabBackground(0, binding.tvSampleTabMakeup, true);
        binding.tvSampleTabSkincare.setTextColor(Color.parseColor("#847e68"));
        binding.tvSampleTabMakeup.setTextColor(Color.parseColor("#847e68"));
        binding.tvSampleTabSkincare.setTypeface(null, Typeface.NORMAL);
        binding.tvSampleTabMakeup.setTypeface(null, Typeface.NORMAL);

        switch (resId) {
            case R.id.tv_sample_tab_skincare:
                binding.tvSampleTabSkincare.setTextColor(Color.parseColor("#6f5406"));
                setTabBackground(R.drawable.shape_sample_tab_left, binding.tvSampleTabSkincare, false);
                tabType = "단품";
                binding.tvSampleTabSkincare.setTypeface(null, Typeface.BOLD);
                break;
            case R.id.tv_sample_tab_makeup:
                binding.tvSampleTabMakeup.setTextColor(Color.parseColor("#6f5406"));
                binding.tvSampleTabMakeup.setTypeface(null, Typeface.BOLD);
                setTabBackground(R.drawable.shape_sample_tab_right, binding.tvSampleTabMakeup, false);
                tabType = "세트";
                break;
        }

        if (sampleList != null && sampleList.getProductList().size() != 0) {
            adapter.updateListAndBrand(tabType);
            if (adapter.getItemCount() == 0) {
                binding.clNoDataArea.setVisibility(View.VISIBLE);
            }else {
                binding.clNoDataArea.setVisibility(View.INVISIBLE);
            }
        } else {
            //list 가 없거나, 비어있으면 이쪽으로 타야한다, tabType 은 위에서 해줌.
            loadSampleList();
        }
    }


    /**
     * Builds the confirm dialog from the number stored in tvSelectCouponCnt's tag and the coupon
     * guide text; confirming runs downloadCoupons.
     */
    public final void showCouponConfirmDialog() {
        View.OnClickListener confirmClickListener = this::onConfirmCouponDownload;
        View.OnClickListener cancelClickListener = this::onCancelCouponDownload;

        twoButtonDialog = new BtnTwoAlertDialog(SampleShopActivity.this,
                binding.tvSelectCouponCnt.getTag().toString() + "종의 쿠폰을 선택하였습니다.\n\n" + getString(R.string.str_alert_count_coupon_guide),
                getString(R.string.str_cancel),
                getString(R.string.str_confirm_alert),
                cancelClickListener,
                confirmClickListener);
        twoButtonDialog.show();
    }


    /**
     * The remaining count comes from the last publish response, so this must only run after
     * requestPublishCoupon has set publishCouponObject.
     */
    public final void showCountErrorAlert() {
        binding.clCountErrorAlert.setVisibility(View.VISIBLE);
        binding.tvCountError3.setText(getString(R.string.str_alert_publish_coupon_fail_3, String.valueOf(publishCouponObject.getRemainingCnt())));
    }

    public final void showSampleFailAlert() {
        binding.clSampleFailErrorAlert.setVisibility(View.VISIBLE);
    }

    public final void showPublishFailAlert() {
        binding.clPublishFailAlert.setVisibility(View.VISIBLE);
        binding.tvCountError3.setText(getString(R.string.str_alert_publish_coupon_fail_3, String.valueOf(publishCouponObject.getRemainingCnt())));
    }

    public final void showPublishSuccessAlert() {
        binding.clPublishSuccessAlert.setVisibility(View.VISIBLE);
        binding.tvSuccess2.setText(getString(R.string.str_alert_publish_coupon_success_2, String.valueOf(publishCouponObject.getRemainingCnt())));
    }


    /**
     * Creates a new dialog only when none is showing, so repeated failures in the load chain don't
     * stack dialogs. Confirming dismisses it and calls onBackPressed, which finishes the screen
     * unless the note overlay is visible.
     */
    public final void showMembershipFailDialog() {

        if (oneButtonDialog == null || !oneButtonDialog.isShowing()) {
            oneButtonDialog = null;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start and end event calls bracket the click work so the agent measures
                    // this handler.
                    IMQAMpmAgent.getInstance()
                            .startEvent("com/alvobex/beautynus/screen/gift/SampleShopActivity$6", "onClick");
                    if (oneButtonDialog != null) {
                        oneButtonDialog.dismiss();
                        SampleShopActivity.this.onBackPressed();
                    }
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/beautynus/screen/gift/SampleShopActivity$6", "onClick");
                }
            };

            oneButtonDialog = new BtnOneAlertDialog(SampleShopActivity.this, getString(R.string.str_membership_alert_fail), getString(R.string.str_confirm_alert), clickListener);
            oneButtonDialog.show();
        }
    }

    /**
     * Unlike the fail dialog, this one is created on every call without a check for a dialog
     * already showing, and it replaces the shared reference.
     */
    public final void showMembershipSuccessDialog() {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMQAMpmAgent.getInstance()
                        .startEvent("com/alvobex/beautynus/screen/gift/SampleShopActivity$5", "onClick");
                if (oneButtonDialog != null) {
                    oneButtonDialog.dismiss();
                    loadPriceInfo();
                }
                IMQAMpmAgent.getInstance()
                        .endEvent("com/alvobex/beautynus/screen/gift/SampleShopActivity$5", "onClick");
            }
        };

        oneButtonDialog = new BtnOneAlertDialog(SampleShopActivity.this, getString(R.string.str_membership_alert_success), getString(R.string.str_confirm_alert), clickListener);
        oneButtonDialog.show();
    }


    /**
     * Opens the quantity overlay with the count reset to 1 each time.
     */
    public void showCountReceiveAlert(String detailGiftId) {
        binding.clCountReceiveCouponAlert.setVisibility(View.VISIBLE);
        couponCount = 1;
        binding.tvCountCoupon.setText(String.valueOf(couponCount));
    }

    /**
     * Finishes only while the note overlay is hidden; with the note shown, back does nothing and
     * the user must close it first.
     */
    @Override
    public void onBackPressed() {
        if (binding.clNoteAlert.getVisibility() == View.GONE
                || binding.clNoteAlert.getVisibility() == View.INVISIBLE ) {
            finish();
        }
    }

    /**
     * A login made on the login page changes the stored state, so the totals are reloaded and the
     * cached flag is updated; the reload itself runs asynchronously.
     */
    @Override
    public void onResume() {
        // The render start and end calls surround super.onResume so the agent's timing covers the
        // whole resume.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();

        if (loggedIn != prefData.getPREF_LOGIN_STATE()) {
            loadPriceInfo();
            loggedIn = prefData.getPREF_LOGIN_STATE();
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * 브랜드 클릭 이벤트
     *
     * @param view 클릭한 뷰
     */
    public void onclickBrandTab(View view) {
        // Stored first so that a later loadPriceInfo reselects the brand the user picked.
        selectedBrandId = view.getId();
        selectBrand(view.getId());
    }


    /**
     * 단품, 세트 탭 클릭 이벤트
     *
     * @param view 클릭한 뷰
     */
    public void onclickTab1(View view) {

        selectTab(view.getId());
    }

    /**
     * Closing any of the error overlays reloads the list, so the shown items reflect what the
     * server now allows.
     */
    public void onClickCountErrorClose(View view) {
        binding.clCountErrorAlert.setVisibility(View.GONE);
        loadSampleList();
    }

    public void onClickFailErrorClose(View view) {
        binding.clSampleFailErrorAlert.setVisibility(View.GONE);
        loadSampleList();
    }

    public void onClickPublishFailClose(View view) {
        binding.clPublishFailAlert.setVisibility(View.GONE);
        loadSampleList();
    }

    /**
     * Both buttons close the overlay and reload the list; only the my-coupon button also opens the
     * coupon screen.
     */
    public void onClickPublishSuccessBtn(View view) {
        binding.clPublishSuccessAlert.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.btn_go_my_coupon:
                startActivity(new Intent(SampleShopActivity.this, MyCouponActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;
        }
        loadSampleList();
    }

    public void onClickShowNoteAlert(View view) {
        binding.clNoteAlert.setVisibility(View.VISIBLE);
    }

    public void onClickNoteAlertClose(View view) {
        //NOTE 버튼을 눌렀을 때 나오는 view, gone 처리하자
        binding.clNoteAlert.setVisibility(View.GONE);
    }

    /**
     * Minus stops at 1 and plus stops at 8; confirm closes the overlay and sends the publish
     * request.
     */
    public void onClickCountReceiveBtn(View view) {
        switch (view.getId()) {
            case R.id.btn_count_minus:
                if (couponCount.intValue() > 1) {
                    couponCount = couponCount.intValue() - 1;
                }
                binding.tvCountCoupon.setText(String.valueOf(couponCount));
                break;
            case R.id.btn_count_plus:
                if (couponCount.intValue() < 8) {
                    couponCount = couponCount.intValue() + 1;
                }
                binding.tvCountCoupon.setText(String.valueOf(couponCount));
                break;
            case R.id.btn_count_cancel:         //취소를 눌렀을 때
                binding.clCountReceiveCouponAlert.setVisibility(View.GONE);
                break;
            case R.id.btn_count_confirm:        //확인을 눌렀을 때
                binding.clCountReceiveCouponAlert.setVisibility(View.GONE);
                requestPublishCoupon();
                break;
        }
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    /**
     * Stores the user id and the current time, formatted yyyyMMddHHmm and joined by "||", in a
     * preference before opening the purchase list.
     */
    public void onClickGoPurchaseList(View view) {
        prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID() + "||" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis())));
        startActivity(new Intent(mContext, ProductPurchaseListActivity.class));
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    //로그인이 안되어있을 때에는, 로그인 페이지로 넘어간다.
    public void onClickLogin(View view) {
        CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    /**
     * Switches to another gift shop without a transition animation and finishes this screen; the
     * sample entry returns early because the user is already here.
     */
    public void onClickGiftMenu(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_menu_prime:
                intent = new Intent(this, PremiumShopActivity.class);
                break;
            case R.id.btn_menu_free:
                intent = new Intent(this, GiftShopGateActivity.class);
                break;
            case R.id.btn_menu_sample:
                return;
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
