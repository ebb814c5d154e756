/*
 * Shows the user's gift order status page in a WebView and turns special "toapp" links from that
 * page into native actions. onCreate binds the views, wires the back button and loads the order
 * page for the stored customer id through initWebView. OrderWebViewClient intercepts navigation: a
 * "toapp" link either asks the user to confirm cancelling an order or opens a tracking popup, and
 * any other link loads in the same WebView. A confirmed cancel runs a background request whose
 * parsed reply goes into the shared cancelOrderResponse field and then drives a toast plus page
 * reload, or a failure alert. DialogWebChromeClient shows the page's JavaScript alerts and
 * confirms as native dialogs.
 */
package com.alvobex.beautynus.screen.gift;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.CancelOrderObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.webview.CustomWebviewDialog;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnTwoAlertDialog2;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GiftOrderStateActivity extends BaseAppCompatActivity {
    public Context activityContext;
    public View backButton;
    public TextView titleView;

    public WebView webView;
    public CustomWebviewDialog trackingDialog;                // 배송조회 다이얼로그
    public CancelOrderObject cancelOrderResponse;
    public BtnTwoAlertDialog2 confirmDialog;

    /**
     * Returns null only when the "utf-8" charset is unsupported; a malformed percent sequence
     * makes URLDecoder throw instead, and the caller's catch handles that.
     */
    public final String DecodingUTF8(String s)
    {
        try {
            return URLDecoder.decode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void initWebView(WebView wv, String url) {
        // The base setup runs first, so the two clients set below are the ones in effect. The
        // clients go on the webView field while the settings go on wv; onCreate passes the field,
        // so both refer to the same view.
        super.initWebView(wv, url);

        BALog.e(url);

        webView.setWebViewClient(new OrderWebViewClient());
        webView.setWebChromeClient(new DialogWebChromeClient());

        // Mixed-content modes exist only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Returning true from both handlers tells the WebView the app shows the dialog, and the page's
     * script stays paused until result.confirm() or result.cancel() is called.
     * setCancelable(false) means the dialog can only be closed through a button, which always
     * resolves the result.
     */
    public class DialogWebChromeClient extends WebChromeClient
    {
        public DialogWebChromeClient()
        {
        }

        public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {

            try {
                new AlertDialog.Builder(getActivityContext(GiftOrderStateActivity.this)).setMessage(message).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .create().show();
            } catch (Exception e)
            {
                BALog.e(e.toString());
            }

            return true;
        }

        public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {

            try {
                new AlertDialog.Builder(getActivityContext(GiftOrderStateActivity.this)).setMessage(message).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .create().show();
            } catch (Exception e)
            {
                BALog.e(e.toString());
            }

            return true;
        }
    }

    /**
     * Shows progress when a page starts and hides it at whichever comes first, the first visible
     * commit or the finish, so the spinner goes away before slow subresources are done.
     */
    public class OrderWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            BALog.d("onPageStarted : "+url);
            showProgress();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url)
        {
            super.onPageCommitVisible(view, url);
            hideProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        // 페이지 이동
        public boolean shouldOverrideUrlLoading(WebView view, String url1) {

            try {
                String url = DecodingUTF8(url1);
                if ( url != null) {
                    String[] arrURL = url.split(":::");

                    BALog.d("product detail url : " + url);

                    if (url.toLowerCase().startsWith("toapp")) {

                        if ("confirm".equals(arrURL[1])) {

                            // 팝업창 보여주기 - 구매 취소 확인
                            if ("cancelOrder".equals(arrURL[2])) {

                                String str_msg = StringUtil.getMaskingText(arrURL[3], arrURL[4]);
                                View.OnClickListener leftListener = new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$WebViewClientClass$1", "onClick");
                                        if (confirmDialog != null) confirmDialog.dismiss();
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$WebViewClientClass$1", "onClick");
                                    }
                                };
                                View.OnClickListener rightListener = new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$WebViewClientClass$2", "onClick");
                                        if (confirmDialog != null) confirmDialog.dismiss();
                                        invokeCancelOrder(arrURL[5]);
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$WebViewClientClass$2", "onClick");
                                    }
                                };
                                // This creates a dialog only when none has been made yet, so that
                                // isShowing can be checked. While a dialog is on screen, a
                                // repeated request is ignored. Otherwise a fresh dialog is built
                                // with this link's message and listeners and replaces the stored
                                // one, so the order sequence in [5] is always the one from the
                                // latest link.
                                if (confirmDialog == null) confirmDialog = new BtnTwoAlertDialog2(getActivityContext(GiftOrderStateActivity.this), str_msg, leftListener, rightListener);
                                if( !confirmDialog.isShowing())
                                {
                                    if (confirmDialog != null) {

                                        confirmDialog = new BtnTwoAlertDialog2(getActivityContext(GiftOrderStateActivity.this), str_msg, leftListener, rightListener);
                                        confirmDialog.show();
                                    }
                                }

                            }
                        }
                        // 클라이언트 동작 처리
                        else if ("AppViewMove".equals(arrURL[1])) {

                            // 배송조회 화면으로 이동
                            if ("TrackingPopup".equals(arrURL[2])) {

                                // Waybill and courier code are taken from positions [3] and [4]
                                // and appended to the popup URL unencoded. A new dialog replaces
                                // trackingDialog on every tracking link.
                                String waybill = arrURL[3], courierCd = arrURL[4];

                                trackingDialog = new CustomWebviewDialog(GiftOrderStateActivity.this, Common.BASE_SERVER_URL_SSL+"/front/webview/mypage/orderViewPop.do"+"?waybill="+waybill+"&courierCd="+courierCd );
                                trackingDialog.show();
                            }
                        }
                    } else {
                        // Non-"toapp" URLs are loaded in the same WebView as they came.
                        view.loadUrl(url1);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return true;
        }

        /**
         * 주문 취소
         */
        public void invokeCancelOrder(String orderSeq) {
            requestCancelOrder(orderSeq);
        }

        /**
         * requestCancelOrder (API 요청)
         */
        @SuppressLint("StaticFieldLeak")
        public final void requestCancelOrder(final String orderSeq)
        {
            AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>()
            {
                @Override
                public void onPreExecute()
                {
                    super.onPreExecute();

                    hideProgress( );
                }

                @Override
                public Void doInBackground(Void... params)
                {
                    try
                    {
                        // The field is cleared first so that a failed fetch or parse leaves null
                        // instead of the reply from an earlier cancellation.
                        cancelOrderResponse = null;
                        String json = ReadURL.getJsonData(Common.AppMyPageCancelOrder+"?orderSeq="+orderSeq);
                        Gson gson = new GsonBuilder().create();
                        // If fetching or parsing fails, the exception is logged and the field
                        // stays null.
                        cancelOrderResponse = gson.fromJson(json, CancelOrderObject.class);


                    }
                    catch(Exception ex)
                    {
                        BALog.e(ex.toString());
                    }

                    return null;
                }
                @Override
                public void onPostExecute(Void result)
                {
                    super.onPostExecute(result);

                    try
                    {
                        hideProgress();

                        // The result code is compared as a string, and only "200" counts as
                        // success. If the response is null, getResultCode() throws; the catch then
                        // logs the error, and neither the toast nor the failure alert appears.
                        switch (cancelOrderResponse.getResultCode()) {
                            case "200":

                                Toast.makeText(getActivityContext(GiftOrderStateActivity.this), "주문이 취소되었습니다.", Toast.LENGTH_SHORT).show();
                                // Reloading the page makes the server-rendered status show the
                                // cancelled order.
                                getWebView(GiftOrderStateActivity.this).reload();

                                break;
                            default:

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext(GiftOrderStateActivity.this));
                                builder.setMessage("주문취소에 실패했습니다.")
                                        .setPositiveButton(getString(R.string.str_confirm_alert), null)
                                        .show();
                                break;
                        }

                    }
                    catch(Exception ex)
                    {
                        BALog.e(ex.toString());
                    }
                }
            };
            asyncTask.execute();
        }
    }

    @Override
    public void onBackPressed(){
        // Back goes through finishActivity rather than the default back handling, which is the
        // same path as the on-screen back button via closeActivity.
        finishActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The monitoring agent's startRender and endRender calls bracket the whole creation step,
        // so their timing covers view inflation and the first page load request.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_order_state);
        // setFindById must run before setClickEvent and initWebView, because both dereference
        // backButton and webView, which are null until it assigns them.
        setFindById();
        setClickEvent();

        // The order page is requested with the customer id from the stored preferences, appended
        // as the ucstmId query parameter.
        initWebView(webView, Common.AppMyPageOrderView+"?ucstmId="+prefData.getPREF_UCSTMID());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setClickEvent(){
        super.setClickEvent();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$1", "onClick");
                closeActivity(GiftOrderStateActivity.this);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/gift/GiftOrderStateActivity$1", "onClick");
            }
        });
    }

    @Override
    public void setFindById(){
        super.setFindById();
        // activityContext is what the static getActivityContext returns to the inner classes.
        // Until this runs, any dialog or toast built from it would get a null context.
        activityContext = this;
        backButton = findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.tv_gift_title);
        titleView.setText(getString(R.string.str_gift_order_state));
        webView = (WebView) findViewById(R.id.wv_order_state);
    }

    /**
     * These static helpers give the inner client classes access to the activity's fields. Each
     * setter assigns the field and returns the value now stored.
     */
    public static void closeActivity(GiftOrderStateActivity activity) {
        activity.finishActivity();
    }


    public static Context getActivityContext(GiftOrderStateActivity activity) {
        return activity.activityContext;
    }

    public static WebView getWebView(GiftOrderStateActivity activity) {
        return activity.webView;
    }

    public static CustomWebviewDialog getTrackingDialog(GiftOrderStateActivity activity) {
        return activity.trackingDialog;
    }

    public static CustomWebviewDialog setTrackingDialog(GiftOrderStateActivity activity, CustomWebviewDialog dialog) {
        activity.trackingDialog = dialog;
        return activity.trackingDialog;
    }

    public static CancelOrderObject getCancelOrderResponse(GiftOrderStateActivity activity) {
        return activity.cancelOrderResponse;
    }

    public static CancelOrderObject setCancelOrderResponse(GiftOrderStateActivity activity, CancelOrderObject obj) {
        activity.cancelOrderResponse = obj;
        return activity.cancelOrderResponse;
    }

    public static BtnTwoAlertDialog2 getConfirmDialog(GiftOrderStateActivity activity) {
        return activity.confirmDialog;
    }

    public static BtnTwoAlertDialog2 setConfirmDialog(GiftOrderStateActivity activity, BtnTwoAlertDialog2 confirmDialog) {
        activity.confirmDialog = confirmDialog;
        return activity.confirmDialog;
    }

    /**
     * Delegates to DecodingUTF8, so it returns null in the same case.
     */
    public static String decodeUrlString(GiftOrderStateActivity activity, String url) {
        return activity.DecodingUTF8(url);
    }

    @Override
    public void onStart() {
        // The same bracketing as in onCreate, here around the start and resume phases, so each
        // lifecycle step is timed separately.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }
}
