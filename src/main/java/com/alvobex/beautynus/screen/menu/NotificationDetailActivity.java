/*
 * Shows a notification's linked page in a web view and keeps the back key inside that page's
 * history.
 */
package com.alvobex.beautynus.screen.menu;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.StringUtil;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The page a notification links to (link type "A"): its "url" extra in a web view. Without an
 * address there is nothing to show and the screen closes.
 */
public class NotificationDetailActivity extends BaseAppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        TrackingHelper.logScreen("뷰티엔젤>알림상세", "alert");

        String url = getIntent().getStringExtra("url");
        // With no url the screen finishes without binding views, so webView stays null, and both
        // onBackPressed and onDestroy check for that.
        if (StringUtil.isEmpty(url)) {
            finishActivity();
        } else {
            setFindById();
            // Binding must come first, because initWebView receives the field that setFindById has
            // just set.
            initWebView(webView, url);
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText(getString(R.string.str_notification_history_title));
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());
        webView = (WebView) findViewById(R.id.wv_notification_detail);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the web view and closes the screen only when no
        // history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The web view is destroyed before super.onDestroy, so its resources are released
            // together with the screen.
            webView.destroy();
        }
        super.onDestroy();
    }
}
