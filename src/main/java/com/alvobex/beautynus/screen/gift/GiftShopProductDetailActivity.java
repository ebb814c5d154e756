/*
 * Hosts a WebView that shows a shop product page and turns the page's custom "toapp" links into
 * native actions. onCreate reads productSeq, shopType, tab and brandCode from the launching
 * Intent, binds the WebView, and loads a premium or gift-shop URL chosen by shopType.
 * WebViewClientClass intercepts every navigation: links starting with "toapp" are URL-decoded,
 * split on ":::" and dispatched to exchange or coupon dialogs, product reloads, review screens or
 * a review menu, while other links are loaded in place. Review deletion and coupon issuing run as
 * AsyncTasks that store their parsed replies in activity fields, which onPostExecute then reads on
 * the main thread.
 */
package com.alvobex.beautynus.screen.gift;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.CommentsDeleteObject;
import com.alvobex.beautynus.api.PremiumPublishCouponObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.coupon.CouponBookActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnTwoAlertDialog2;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GiftShopProductDetailActivity extends BaseAppCompatActivity {

    /**
     * Read from the Intent in onCreate, but a goProduct link can replace it, after which every
     * later page load, Intent and coupon request uses the new value.
     */
    public String productSeq;
    /**
     * Never read here except to pass it unchanged as an extra to ExchangeActivity and
     * WriteReviewActivity.
     */
    public String tab;
    /**
     * Assigned in setFindById, so it stays null until onCreate has called that; onResume checks
     * for null before reloading.
     */
    public WebView webView;
    /**
     * Percent-decodes a whole toapp URL with URLDecoder, which also turns '+' into a space; for
     * example "toapp:::a%20b+c" becomes "toapp:::a b c". It returns null only when the charset is
     * rejected, and shouldOverrideUrlLoading then takes no action for that URL.
     */
    public final String DecodingUTF8(String encoded) {
        try {
            String decode = URLDecoder.decode(encoded,"utf-8");
            return decode;
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Set to this activity in setFindById and used for dialogs, toasts and Intents, including from
     * the inner client classes and ReviewDeleteListener.
     */
    public Context context;
    /**
     * Shared by the goExchange and couponDown link handlers; each handler decides on its own
     * whether to keep, dismiss or replace the dialog it finds here.
     */
    public BtnTwoAlertDialog2 exchangeDialog;
    /**
     * Expected to be P, PD, G or GD. P and PD select the premium URLs, G and GD the gift-shop
     * URLs, and the D forms also change where onBackPressed goes.
     */
    public String shopType;


    /**
     * Written by deleteReview's background step and read in its onPostExecute; AsyncTask runs
     * onPostExecute after doInBackground returns, so the read sees that write.
     */
    public CommentsDeleteObject commentsDeleteResult;
    /**
     * Deletes a review on the server by its seq, then reports the outcome in a toast. It is called
     * from DeleteConfirmListener with segment 3 of a ReviewAction link.
     */
    @SuppressLint("StaticFieldLeak")
    public final void deleteReview(final String reviewSeq){
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    // GET request carrying the stored user id and the review seq; with user U1 and
                    // seq 42, the query is "?ucstmId=U1&seq=42".
                    String sendUrl = Common.AppDeleteReview + "?ucstmId=" + prefData.getPREF_UCSTMID() +
                            "&seq=" + reviewSeq;
                    // Runs on the AsyncTask worker thread, so the blocking fetch and the Gson
                    // parse stay off the UI thread; any exception here is only logged.
                    String jsonData = ReadURL.getJsonData(sendUrl);
                    Gson gson = new GsonBuilder().create();
                    commentsDeleteResult = gson.fromJson(jsonData, CommentsDeleteObject.class);

                }catch(Exception e){
                    BALog.e(e.toString());
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    hideProgress();

                    // Only result code "200" counts as success, and any other code shows the
                    // failure toast; any exception while reading the result is logged and no toast
                    // appears.
                    switch (commentsDeleteResult.getResultCode()){
                        case "200" : {
                            Toast.makeText(context, "삭제가 완료되었습니다.", Toast.LENGTH_SHORT).show();
                            // Re-fetches the product page so it reflects the deletion.
                            webView.reload();
                        }break;
                        default:{
                            Toast.makeText(context, "삭제에 실패하였습니다.", Toast.LENGTH_SHORT).show();

                        }
                    }
                }catch(Exception e){
                    BALog.e(e.toString());
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                hideProgress();
            }
        }.execute();

    }

    /**
     * Reloads the page for the current productSeq after a goProduct link has changed it. It builds
     * the same URLs as onCreate, except that the gift-shop URL here has no brandCd parameter; a
     * shopType other than the four listed loads nothing.
     */
    public final void loadProductDetail(){
        // Switching on a null String throws NullPointerException, so shopType must be set before
        // this runs.
        switch (shopType){
            case "P":
            case "PD":{
                webView.loadUrl(Common.AppPremiumProductDetail + "?productSeq=" + productSeq + "&ucstmId=" + prefData.getPREF_UCSTMID());
            }break;
            case "G":
            case "GD":{
                webView.loadUrl(Common.AppGiftShopProductDetail + "?productSeq=" + productSeq + "&ucstmId=" + prefData.getPREF_UCSTMID());
            }break;
        }
    }

    public String brandCode;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(GiftShopProductDetailActivity.this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_shop_product_detail);
        Intent intent = getIntent();
        productSeq = intent.getStringExtra("productSeq");
        shopType = intent.getStringExtra("shopType");
        tab = intent.getStringExtra("tab");
        brandCode = intent.getStringExtra("brandCode");
        // Must come before initWebView, which configures the this.webView field as well as its
        // argument.
        setFindById();
        switch (shopType){
            case "P":
            case "PD":{
                initWebView(webView, Common.AppPremiumProductDetail + "?productSeq=" + productSeq + "&ucstmId=" + prefData.getPREF_UCSTMID());
            }break;
            case "G":
            case "GD":{
                // Only the gift-shop URL adds brandCd, taken from the Intent; a missing extra is
                // concatenated as the text "null".
                initWebView(webView, Common.AppGiftShopProductDetail + "?productSeq=" + productSeq + "&ucstmId=" + prefData.getPREF_UCSTMID()+"&brandCd="+brandCode);
            }break;
        }
        IMQAMpmAgent.getInstance().endRender(GiftShopProductDetailActivity.this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;
        webView = findViewById(R.id.wv_gift_product_detail);

    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(GiftShopProductDetailActivity.this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(GiftShopProductDetailActivity.this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(GiftShopProductDetailActivity.this, ActivityRenderData.RESUMED);
        super.onResume();

        // Reloading on every resume refreshes the page after returning from the exchange, review
        // or coupon screens started from here; on the first resume it repeats the load started in
        // onCreate.
        if (webView != null){
            webView.reload();
        }
        IMQAMpmAgent.getInstance().endRender(GiftShopProductDetailActivity.this, ActivityRenderData.RESUMED);
    }



    @Override
    public void initWebView(WebView webView, String url){
        super.initWebView(webView,url);
        BALog.e(url);
        this.webView.setWebViewClient(new WebViewClientClass());
        this.webView.setWebChromeClient(new GiftShopProductDetailActivity.JsDialogChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    /**
     * Shows the page's alert() and confirm() calls as native dialogs. Returning true tells the
     * WebView the app handles the dialog, so the page's script waits until result.confirm() or
     * result.cancel() is called; setCancelable(false) forces the user to press a button.
     */
    public class JsDialogChromeClient extends WebChromeClient{
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which)->{
                                    result.confirm();
                                })
                        .create()
                        .show();
            }catch(Exception e){
                BALog.e(e.toString());
            }

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {

            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    // OK resolves the page's confirm() to true, and Cancel
                                    // resolves it to false.
                                    result.confirm();
                                })
                        .setNegativeButton(android.R.string.cancel,
                                (dialog, which) -> {
                                    result.cancel();
                                })
                        .create()
                        .show();
            }catch(Exception e){
                BALog.e(e.toString());
            }

            return true;
        }
    }

    /**
     * Drives the progress indicator and routes every navigation. It also holds optionCd and
     * ticketTitle for a pending exchange dialog, and it runs publishCoupon.
     */
    public class WebViewClientClass extends WebViewClient{

        /**
         * Progress is hidden at whichever comes first: commit-visible or page finish.
         * onPageCommitVisible is only delivered on API 23 and later, so onPageFinished covers
         * older devices.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            hideProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BALog.d("onPageStarted : "+ url);
            // Runs for every page start, including the reloads from onResume and after a review is
            // deleted.
            showProgress();
        }

        /**
         * Kept as fields rather than locals so that positiveListener reads them when the user
         * taps; each goExchange link resets them first.
         */
        public String optionCd = "";
        public String ticketTitle = "";
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only links starting with "toapp", in any case, are decoded; decoding happens before
            // the split, so the segments are already plain text.
            String paramWithText = url.toLowerCase().startsWith("toapp") ? DecodingUTF8(url) : url; // 해석된 URL스키마
            if (paramWithText != null) {
                // Segment 0 is the scheme word, 1 the group (confirm or AppViewMove), 2 the
                // action, and 3 onward its arguments. For example,
                // "toapp:::AppViewMove:::goProduct:::123" gives parameters[3] = "123". Segments 1
                // and 2 are read without a length check, so every toapp link needs at least three
                // segments.
                String[] parameters = paramWithText.split(":::");

                BALog.d("product detail url : " + paramWithText);

                if (paramWithText.toLowerCase().startsWith("toapp")) {

                    if ("confirm".equals(parameters[1])) {
                        if ("goExchange".equals(parameters[2])) {
                            // Segments 3 and 4 go to StringUtil.getMaskingText, which builds the
                            // dialog text.
                            String message = StringUtil.getMaskingText(parameters[3], parameters[4]);
                            try {
                                this.optionCd = "";
                                this.ticketTitle = "";
                                // Option and title are read only when the link has at least nine
                                // segments (length > 8), taken from slots 7 and 8. The literal
                                // text "null" in either slot becomes an empty string.
                                if (parameters.length > 8) {
                                    this.optionCd = "null".equals(parameters[7]) == false ? parameters[7] : "";
                                    this.ticketTitle = "null".equals(parameters[8]) == false ? parameters[8] : "";
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            View.OnClickListener negativeListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$1", "onClick");
                                    if (exchangeDialog != null)
                                        exchangeDialog.dismiss();
                                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$1", "onClick");
                                }
                            };

                            View.OnClickListener positiveListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$2", "onClick");
                                    getOuterActivity().startExchange(optionCd, ticketTitle);
                                    if (exchangeDialog != null)
                                        exchangeDialog.dismiss();
                                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$2", "onClick");
                                }
                            };

                            // A dialog still on screen from an earlier link is closed and dropped,
                            // so only the new one shows.
                            try {
                                if (exchangeDialog != null && exchangeDialog.isShowing()) {
                                    exchangeDialog.dismiss();
                                    exchangeDialog = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A non-empty option code selects the dialog overload that also
                            // receives optionCd; otherwise the plain two-button form is used.
                            if (!StringUtil.isEmpty(optionCd))
                                exchangeDialog = new BtnTwoAlertDialog2(context, message, optionCd, negativeListener, positiveListener);
                            else
                                exchangeDialog = new BtnTwoAlertDialog2(context, message, negativeListener, positiveListener);
                            exchangeDialog.show();

                        } else if ("couponDown".equals(parameters[2])) {
                            String message = StringUtil.getMaskingText(parameters[3], parameters[4]);
                            View.OnClickListener negativeListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$3", "onClick");
                                    if (exchangeDialog != null)
                                        exchangeDialog.dismiss();
                                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$3", "onClick");
                                }
                            };

                            View.OnClickListener positiveListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$4", "onClick");
                                    if (exchangeDialog != null)
                                        exchangeDialog.dismiss();
                                    // The dialog closes first, then publishCoupon requests a
                                    // coupon for the current productSeq.
                                    publishCoupon();
                                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$4", "onClick");
                                }
                            };
                            // Unlike goExchange, a dialog that is already showing is left alone
                            // and nothing new appears. When none is showing, a fresh dialog with
                            // this link's message replaces the stored one and is shown.
                            if (exchangeDialog == null)
                                exchangeDialog = new BtnTwoAlertDialog2(context, message, negativeListener, positiveListener);

                            if (!exchangeDialog.isShowing() && exchangeDialog != null) {
                                exchangeDialog = new BtnTwoAlertDialog2(context, message, negativeListener, positiveListener);
                                exchangeDialog.show();
                            }

                        }
                    } else if("AppViewMove".equals(parameters[1])){
                        if ("goProduct".equals(parameters[2])){
                            // Replaces the activity's productSeq so that later exchange, review
                            // and coupon actions refer to the new product, then loads its page.
                            productSeq = parameters[3];
                            loadProductDetail();
                        }else if ("goExchangView".equals(parameters[2])){
                            // Opens ExchangeActivity without the optionCd and ticketTitle extras
                            // that startExchange adds.
                            Intent intent = new Intent(context, ExchangeActivity.class);
                            intent.putExtra("productSeq", productSeq);
                            intent.putExtra("shopType", shopType);
                            intent.putExtra("tab", tab);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

                        }else if ("goReview".equals(parameters[2])){
                            // Opens WriteReviewActivity to write a new review (reviewType NEW,
                            // category MRV) for the current product.
                            Intent intent = new Intent(context, WriteReviewActivity.class);
                            intent.putExtra("productSeq", productSeq);
                            intent.putExtra("category", "MRV");
                            intent.putExtra("reviewType", "NEW");
                            intent.putExtra("shopType", shopType);
                            intent.putExtra("tab", tab);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        }else if ("ReviewAction".equals(parameters[2])){
                            // Segment 3 carries the review's seq: the edit button passes it as
                            // reviewSeq, and the delete button passes it through
                            // ReviewDeleteListener. Each button is looked up in the sheet layout
                            // and wired only if it is found.
                            final BottomSheetDialog reviewMenu = new BottomSheetDialog(context);
                            reviewMenu.setContentView(R.layout.dialog_product_detail_review_more);
                            final ButtonWrap editButton = reviewMenu.findViewById(R.id.btn_edit);
                            final ButtonWrap deleteButton = reviewMenu.findViewById(R.id.btn_delete);
                            final ButtonWrap cancelButton = reviewMenu.findViewById(R.id.btn_cancel);
                            if (editButton != null){
                                editButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$5", "onClick");
                                        Intent intent = new Intent(context, WriteReviewActivity.class);
                                        intent.putExtra("productSeq", productSeq);
                                        intent.putExtra("category", "MRV");
                                        intent.putExtra("reviewType", "EDIT");
                                        intent.putExtra("reviewSeq", parameters[3]);
                                        intent.putExtra("shopType", shopType);
                                        intent.putExtra("tab", tab);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        if (reviewMenu.isShowing())
                                            reviewMenu.dismiss();
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$5", "onClick");
                                    }
                                });
                            }

                            if (deleteButton != null){
                                // The whole parameters array goes to the listener, which reads the
                                // review seq at index 3 and reaches this activity through
                                // getOuterActivity.
                                deleteButton.setOnClickListener(new ReviewDeleteListener(this, reviewMenu, parameters));
                            }
                            if (cancelButton != null){
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$7", "onClick");
                                        if (reviewMenu.isShowing())
                                            reviewMenu.dismiss();
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$7", "onClick");
                                    }
                                });
                            }
                            reviewMenu.show();
                        }
                    }

                } else
                    view.loadUrl(paramWithText);

            }
            // Returning true for every URL means the WebView never navigates by itself: toapp
            // links are handled natively, and all other links were loaded explicitly above.
            return true;
        }

        /**
         * Asks the server to issue the current product's coupon to the user, then stores the
         * parsed reply in couponPublishResult for onPostExecute to read.
         */
        @SuppressLint("StaticFieldLeak")
        public final void publishCoupon(){
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    try {

                        // With user U1 and product 7, the query is "?ucstmId=U1&productSeq=7";
                        // productSeq is read when the task runs, so it reflects any earlier
                        // goProduct link.
                        String sendUrl = Common.AppPremiumPublishCoupon + "?ucstmId=" + prefData.getPREF_UCSTMID() +
                                "&productSeq=" + productSeq;
                        String jsonData = ReadURL.getJsonData(sendUrl);
                        Gson gson = new GsonBuilder().create();
                        couponPublishResult = gson.fromJson(jsonData, PremiumPublishCouponObject.class);
                    }catch(Exception e){
                        BALog.e(e.toString());
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    try {
                        // Code 200 offers a two-button dialog that can open CouponBookActivity,
                        // 402 shows a message that coupons have run out, and any other code shows
                        // a generic failure message. Exceptions here are only logged.
                        switch (couponPublishResult.getResultCode()){
                            case "200":{

                                View.OnClickListener positiveListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$8$1", "onClick");

                                        Intent intent = new Intent(context, CouponBookActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        if (couponDialog != null)
                                            couponDialog.dismiss();
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$8$1", "onClick");
                                    }
                                };

                                View.OnClickListener negativeListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$8$2", "onClick");

                                        if (couponDialog != null)
                                            couponDialog.dismiss();

                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftShopProductDetailActivity$WebViewClientClass$8$2", "onClick");
                                    }
                                };


                                String message = StringUtil.getMaskingText(getString(R.string.str_alert_publish_coupon_success_1), getString(R.string.str_alert_publish_coupon_success_1));
                                // Uses couponDialog rather than exchangeDialog, so the success
                                // dialog leaves the stored exchange dialog untouched.
                                couponDialog = new BtnTwoAlertDialog2(context, message, getString(R.string.str_alert_go_my_coupon),getString(R.string.str_confirm_alert),  positiveListener, negativeListener);
                                couponDialog.show();
                            }break;
                            case "402":{
                                new AlertDialog.Builder(context)
                                        .setMessage("쿠폰수량이 부족합니다.")
                                        .setPositiveButton(getString(R.string.str_confirm_alert), null)
                                        .show();


                            }break;
                            default:{
                                new AlertDialog.Builder(context)
                                        .setMessage("쿠폰발급 실패하였습니다.")
                                        .setPositiveButton(getString(R.string.str_confirm_alert), null)
                                        .show();
                            }
                        }

                    }catch(Exception e){
                        BALog.e(e.toString());
                    }
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    hideProgress();
                }
            }.execute();

        }

        // Lets listeners declared outside this class reach the hosting activity
        final GiftShopProductDetailActivity getOuterActivity() {
            // Used by the exchange dialog's confirm listener and by ReviewDeleteListener and
            // DeleteConfirmListener.
            return GiftShopProductDetailActivity.this;
        }
    }

    /**
     * Called from the goExchange dialog's confirm button. It sends the same extras as
     * goExchangView plus optionCd and ticketTitle, which are empty strings when the link did not
     * carry them.
     */
    public final void startExchange(String optionCd, String ticketTitle){
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("productSeq", productSeq);
        intent.putExtra("shopType", shopType);
        intent.putExtra("tab", tab);
        intent.putExtra("optionCd", optionCd);
        intent.putExtra("ticketTitle", ticketTitle);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }



    /**
     * Written on the publishCoupon worker thread and read in its onPostExecute.
     */
    public PremiumPublishCouponObject couponPublishResult;
    public BtnTwoAlertDialog2 couponDialog;

    /**
     * Routes this view click through onBackPressed, so it follows the same shopType-based
     * navigation as the back key.
     */
    public void onClickBack(View view){
        onBackPressed();
    }

    /**
     * Logs the tracking event, then opens GiftOrderStateActivity for a logged-in user or the login
     * page otherwise. The cast works because context is set to this activity.
     */
    public void onClickGoGiftOrderState(View view){
        TrackingHelper.logEvent("뷰티엔젤>사은품샵","giftshop", "MY PAGE", "상단메뉴", "판촉주문현황");
        if (prefData.getPREF_LOGIN_STATE()){
            Intent intent = new Intent(GiftShopProductDetailActivity.this, GiftOrderStateActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }else{
            CommonUtils.moveToLoginPage(((Activity) context), CommonUtils.REQUEST_RESULT_LOGIN_OK);
        }

    }

    /**
     * PD opens PremiumShopActivity and GD opens GiftShopGateActivity before finishActivity runs; P
     * and G only call finishActivity.
     */
    @Override
    public void onBackPressed() {


        switch (shopType){
            case "PD":{
                Intent intent = new Intent(GiftShopProductDetailActivity.this, PremiumShopActivity.class);
                startActivity(intent);
            }break;
            case "GD":{
                Intent intent = new Intent(GiftShopProductDetailActivity.this, GiftShopGateActivity.class);
                startActivity(intent);
            }break;
        }

        finishActivity();
    }

}
