/*
 * Shows one visit review in a WebView and lets the page drive native screens through URLs that
 * start with "toapp". setFindById, run from onCreate, reads the review extras and sets context.
 * onResume builds the page URL and calls initWebView, which installs PageClient and ChromeClient.
 * PageClient intercepts every navigation. It splits "toapp" URLs on ":::" to open the edit screen,
 * close this screen or start a report, and loads other URLs in the same WebView. ChromeClient
 * shows the page's JavaScript alert and confirm calls as native dialogs. Paired start and end
 * calls on the monitoring agent bracket onCreate, onStart, onResume and onClick.
 */
package com.alvobex.beautynus.screen.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class StoreVisitDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public Context context;
    public TextView titleView;
    public View backButton;
    public WebView webView;

    public String reviewSeq = null;
    public String linkYn = null;
    public String brandCd = null;

    /**
     * Returns true for every URL, so the WebView never navigates by itself; non-app URLs are
     * loaded explicitly through loadUrl.
     */
    public class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            BALog.e("shouldOverrideUrlLoading", url);

            // For example, "toapp:::AppViewMove:::Shingo:::123:::u9" gives params[1] =
            // "AppViewMove", params[2] = "Shingo", params[3] = "123" and params[4] = "u9". The
            // prefix check ignores case, but method and target names must match exactly. Indices 1
            // and 2 are read without a length check, so a toapp URL needs at least three parts.
            String params[] = url.split(":::");// Action:::Method:::Parameters

            if (url.toLowerCase().startsWith("toapp")) {
                if (params[1].equals("AppViewMove")) { // 화면이동
                    if(params[2].equals("ReviewEdit")) {
                        // The edit screen gets this activity's reviewSeq from the intent, not a
                        // value taken from the URL.
                        Intent intent1 = new Intent(context, WritePictureEditActivity.class);
                        intent1.putExtra("reviewSeq", reviewSeq);
                        intent1.putExtra("type", "방문후기");
                        startActivity(intent1);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else if(params[2].equals("SubViewClose")) {
                        finish();
                    } else if(params[2].equals("Shingo")) {
                        // Reporting needs a signed-in user. Logged-out users are sent to the login
                        // page with the login request code instead.
                        if(prefData.getPREF_LOGIN_STATE()) {
                            try {
                                //신고하겠습니다.
                                Intent intent = new Intent(context, ReportActivity.class);
                                // Shingo expects the review sequence at index 3; the register id
                                // at index 4 is optional.
                                intent.putExtra("reviewSeq", params[3]);

                                if(params.length > 4 && !StringUtil.isEmpty(params[4])) {
                                    intent.putExtra("regId", params[4]);
                                }
                                startActivity(intent);
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.moveToLoginPage(((Activity) context), CommonUtils.REQUEST_RESULT_LOGIN_OK);
                        }
                    }
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Progress is shown when loading starts and hidden at both commit-visible and finish.
            // It therefore disappears as soon as content is drawn, even before all resources
            // finish loading.
            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            hideProgress();
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The dialog cannot be cancelled, so the only way out is OK, which confirms the
                // JsResult and lets the page's alert call return. Returning true tells the WebView
                // the app is showing the dialog itself.
                builder.setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } catch(Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        // confirm
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // OK confirms, so the page's confirm call returns true, and Cancel cancels it, so
                // the call returns false. Non-cancelable again forces one of the two choices.
                builder.setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            } catch(Exception e) {
            }
            return true;
        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void initWebView(WebView webView, String url) {
        super.initWebView(webView, url);
        BALog.e("StoreVisitDetailActivity", url);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The only handled view is the header back button, which finishes the screen.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/store/StoreVisitDetailActivity", "onClick");
          switch (v.getId()) {
            case R.id.v_head_back:
                finishActivity();
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/store/StoreVisitDetailActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The render marker starts before super.onCreate, so the measured span includes the base
        // setup and layout inflation.
        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_visit_detail);

        TrackingHelper.logScreen("뷰티엔젤>방문후기 상세","mystore");

        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases the WebView when the activity is destroyed. Any exception, for example from
            // a missing view, is ignored.
            webView.destroy();
        } catch(Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.RESUMED);

        super.onResume();
        // The URL is rebuilt and reloaded on every resume, so coming back from the edit or report
        // screen shows the page again. Java string concatenation writes a null extra as the text
        // "null".
        String url = Common.AppStoreVisit + "?commentCategory=SRV&seq=" + reviewSeq + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID() + "&brandLinkYn=" + linkYn + "&brandCd=" + brandCd ;
        initWebView(webView, url);

        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.RESUMED);
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        // Clicks go to this activity's onClick, which finishes it.
        backButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();

        // context is set here, in onCreate, before onResume loads any page. PageClient and
        // ChromeClient use it for intents and dialogs.
        context = this;
        try {
            Intent intent = getIntent();
            // If the intent has no extras, getExtras() is null and the exception is swallowed,
            // leaving all three fields null.
            reviewSeq = intent.getExtras().getString("reviewSeq");
            linkYn = intent.getExtras().getString("linkYn");
            brandCd = intent.getExtras().getString("brandCd");
        } catch(Exception e) {
        }

        titleView = findViewById(R.id.tv_head_title);

        titleView.setText(getString(R.string.str_head_visit_store));

        backButton = findViewById(R.id.v_head_back);

        webView = findViewById(R.id.wv_store_visit_detail);
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    public void onStart() {

        IMQAMpmAgent.getInstance().startRender(this,ActivityRenderData.STARTED);

        super.onStart();


        IMQAMpmAgent.getInstance().endRender(this,ActivityRenderData.STARTED);
    }
}
