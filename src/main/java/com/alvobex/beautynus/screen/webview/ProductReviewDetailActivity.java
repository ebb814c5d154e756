/*
 * Builds the review page's address from the intent's values, loads it into the web view, and sends
 * every link the page tries to open through handleAppLink. handleAppLink either lets the WebView
 * load the link or turns it into a screen of the app. The fields filled by initParam feed both the
 * header title and the URL, so they must hold their values before onCreate's setFindById and
 * getPageUrl run. The edit screen is started for a result, which onActivityResult turns into a
 * reload and this screen's own RESULT_OK.
 */
package com.alvobex.beautynus.screen.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.write.ReportActivity;
import com.alvobex.beautynus.screen.write.WritePictureEditActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Web page of one product review. Extras: reviewSeq, type ("상품리뷰" or "나의상품리뷰", the latter
 * opens the my-review page with brandCd) and an optional regId. The page's links
 * "toapp:::AppViewMove:::Shingo:::seq[:::regId]" and "toapp:::AppViewMove:::ReviewEdit:::seq" open the
 * report and edit screens; after an edit the page reloads and the screen's result is RESULT_OK, so
 * a caller waiting for it refreshes too.
 */
public class ProductReviewDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the edit screen's result back to this screen; the report screen is
     * started without one, so its result is never seen here.
     */
    private static final int REQUEST_EDIT = 200;

    public WebView webView;
    /**
     * Each value starts as an empty string, so a missing extra leaves an empty value in the URL
     * and header instead of null.
     */
    public String reviewSeq = "";
    public String type = "";
    public String brandCd = "";
    public String regId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review_detail);
        setFindById();
        setClickEvent();
        initWebView(webView, getPageUrl());
        // Setting this client after initWebView makes it the one in effect, whatever that call
        // set.
        webView.setWebViewClient(new ReviewWebViewClient());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void initParam() {
        Intent intent = getIntent();
        // Each key is read twice, once for the null check and once for the value; a null keeps the
        // empty default.
        if (intent.getStringExtra("reviewSeq") != null) reviewSeq = intent.getStringExtra("reviewSeq");
        if (intent.getStringExtra("type") != null) type = intent.getStringExtra("type");
        if (intent.getStringExtra("brandCd") != null) brandCd = intent.getStringExtra("brandCd");
        if (intent.getStringExtra("regId") != null) regId = intent.getStringExtra("regId");
    }

    @Override
    public void setFindById() {
        webView = findViewById(R.id.wv_review_detail);
        ((TextView) findViewById(R.id.tv_2depth_head)).setText(type);
    }

    @Override
    public void setClickEvent() {
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(this);
    }

    public String getPageUrl() {
        // Example: type "나의상품리뷰", reviewSeq "12", brandCd "B1" gives the my-review address with
        // "?seq=12&brandCd=B1&ucstmId=" plus the stored customer id; any other type, even an empty
        // one, takes the general detail page without brandCd.
        if ("나의상품리뷰".equals(type)) {
            return Common.AppMyProductReviewDetail + "?seq=" + reviewSeq + "&brandCd=" + brandCd
                    + "&ucstmId=" + prefData.getPREF_UCSTMID();
        }
        return Common.AppProductReviewDetail + "?seq=" + reviewSeq + "&ucstmId=" + prefData.getPREF_UCSTMID();
    }

    /**
     * Opens the screen an app link of the page names; returns false for plain web addresses.
     */
    public boolean handleAppLink(String url) {
        // Only this prefix check ignores case; the later comparisons of "AppViewMove",
        // "ReviewEdit" and "Shingo" are exact.
        if (!url.toLowerCase().startsWith("toapp")) {
            return false;
        }
        // Trace: "toapp:::AppViewMove:::Shingo:::77:::u1" splits into five parts, so the report
        // screen gets reviewSeq "77" and regId "u1"; with only four parts the regId extra of this
        // screen is used.
        String[] split = url.split(":::");
        if (split.length < 4 || !split[1].equals("AppViewMove")) {
            // A toapp link that is too short or has another action is still consumed, so the
            // WebView never tries to load it; an unknown screen name in split[2] is swallowed the
            // same way.
            return true;
        }
        if (split[2].equals("ReviewEdit")) {
            Intent i = new Intent(mContext, WritePictureEditActivity.class);
            i.putExtra("reviewSeq", split[3]);
            i.putExtra("type", "상품리뷰");
            // The edit screen always gets type "상품리뷰", even when this screen shows the my-review
            // page.
            startActivityForResult(i, REQUEST_EDIT);
        } else if (split[2].equals("Shingo")) {
            Intent i = new Intent(mContext, ReportActivity.class);
            i.putExtra("reviewSeq", split[3]);
            i.putExtra("regId", split.length > 4 ? split[4] : regId);
            startActivity(i);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // Only a successful edit sets the result and reloads; a cancelled edit leaves both as
            // they were.
            setResult(RESULT_OK);
            webView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_2depth_head_back) {
            finishActivity();
        }
    }

    private class ReviewWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False lets the WebView load ordinary web addresses itself; true stops it for app
            // links.
            return handleAppLink(url);
        }
    }
}
