/*
 * Shows the notice page in a WebView and lets that page trigger a few native actions. onCreate
 * sets the layout, logs the screen, then calls setFindById, setClickEvent and setListener in that
 * order, because the click wiring needs the close button that setFindById finds. setFindById
 * builds the page URL from the stored brand and login data and passes it to initWebView.
 * initWebView adds two clients. One routes navigation: "toapp" links go to native screens and
 * other URLs load in the same view. The other shows JavaScript alerts and confirms as native
 * dialogs. Both clients use the context field that setFindById sets.
 */
package com.alvobex.beautynus.screen.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.UserGuideActivity;
import com.alvobex.beautynus.utils.BALog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeActivity extends BaseAppCompatActivity implements View.OnClickListener{

    public WebView webView;
    public Context context;

    public View closeButton;
    public TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.CREATED;
        instance.startRender(this, state);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        TrackingHelper.logScreen("뷰티엔젤>공지사항", "notice");

        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, state);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.STARTED;
        instance.startRender(this, state);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }


    @Override
    public void onResume() {
        IMQAMpmAgent instance = IMQAMpmAgent.getInstance();
        String state = ActivityRenderData.RESUMED;
        instance.startRender(this, state);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, state);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The WebView is destroyed after the base teardown, and any exception from that is logged
     * instead of propagating out of onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(webView != null) {
                webView.destroy();
            }
        }catch(Exception e){
            BALog.e(e.toString());
        }
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }


    @Override
    public void setFindById() {
        super.setFindById();

        // Kept for the inner clients, which use it to start activities and to build dialogs.
        context = this;
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);

        titleView.setText(getString(R.string.str_menu_notice));
        webView = (WebView) findViewById(R.id.wv_notice);

        // A logged-out user gets LoginYN=N and an empty ucstmId. A logged-in user gets LoginYN=Y
        // and the stored customer id as ucstmId. The brand code is appended as brandCd in both
        // cases.
        String loginFlag = "N";
        String user_id = "";

        if(prefData.getPREF_LOGIN_STATE()){
            loginFlag = "Y";
            user_id = prefData.getPREF_UCSTMID();
        }

        String loadUrl = Common.AppBeautyAngelNoticeNew+"?brandCd="+prefData.getBrandCd()+"&LoginYN="+loginFlag+"&ucstmId="+user_id;
        initWebView(webView,loadUrl);
    }


    @Override
    public void setClickEvent() {
        super.setClickEvent();

        closeButton.setOnClickListener(this);
    }


    @Override
    public void setListener() {
        super.setListener();

    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/NoticeActivity", "onClick");
        if (view.getId() == R.id.iv_close) {
            finishActivity();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/NoticeActivity", "onClick");
    }


    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    /**
     * The base setup runs first. The two clients are then set on the webView field, which
     * setFindById assigned to the same view that is passed in here.
     */
    @Override
    public void initWebView(WebView webView, String url) {
        super.initWebView(webView, url);

        BALog.e(url);

        this.webView.setWebViewClient(new NoticeWebViewClient());
        this.webView.setWebChromeClient(new AlertWebChromeClient());
    }

    public class NoticeWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            showProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            hideProgress();
        }



        /**
         * Hiding here as well removes the progress indicator as soon as new content is first
         * drawn, without waiting for onPageFinished.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

            hideProgress();
        }

        /**
         * Always returns true, so the WebView never follows a link on its own. Ordinary URLs are
         * loaded again here explicitly, and "toapp" URLs are never loaded at all. The prefix test
         * ignores case, but the function and parameter names must match exactly. For example,
         * "toapp:::AppViewMove:::tutorial" splits into three parts and opens the user guide. With
         * "WebViewOpen" as the third part, the fourth part is handed to an ACTION_VIEW intent for
         * whichever app handles it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent;
            String[] urlArr = url.split(":::");

            BALog.d("notice test url : "+url);

            if (url.toLowerCase().startsWith("toapp")){
                // A "toapp" URL with fewer parts than its function needs does nothing.
                String func = urlArr.length > 1 ? urlArr[1] : "";
                if(func.equals("AppViewMove") && urlArr.length > 2){
                    String param1 = urlArr[2];
                    if(param1.equals("tutorial")){
                        intent = new Intent(context, UserGuideActivity.class);
                        startActivity(intent);

                    }else if(param1.equals("WebViewOpen") && urlArr.length > 3){
                        String param2 = urlArr[3];
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param2));
                        startActivity(intent);

                    }

                }


            }else{
                view.loadUrl(url);
            }

            return true;
        }
    }


    public class AlertWebChromeClient extends WebChromeClient{
        /**
         * Returning true tells the WebView that the app shows the alert itself, and the page's
         * script stays paused until result.confirm runs. The dialog cannot be cancelled, so its OK
         * button is the only way to close it and release the script.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

            try {
                new AlertDialog.Builder(context).setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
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
                new AlertDialog.Builder(context).setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }).create().show();
            }catch(Exception e){
                BALog.e(e.toString());
            }

            return true;
        }
    }
}
