/*
 * Shows the signed-in member's purchase list page in a web view. onCreate binds the header and the
 * web view through setFindById, then loads Common.AppPurchaseList with the stored ucstmId as its
 * query. The same web view is used by back handling, which walks its page history before closing
 * the screen, and by onDestroy, which destroys it.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The products the member has bought (the purchase list page of my page) in a web view, for the
 * member signed in.
 */
public class ProductPurchaseListActivity extends BaseAppCompatActivity {

    /**
     * Assigned in setFindById and null before that, which is why onBackPressed and onDestroy check
     * it.
     */
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_purchase_list);

        TrackingHelper.logScreen("뷰티엔젤>구매한제품", "mypage");

        // Must run before initWebView, because it is what assigns webView; swapped, initWebView
        // would get null.
        setFindById();
        initWebView(webView, Common.AppPurchaseList + "?ucstmId=" + prefData.getPREF_UCSTMID());
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        ((TextView) findViewById(R.id.tv_2depth_head)).setText("구매 내역");
        // The header button closes the screen at once, while the system back key first steps back
        // through web pages.
        findViewById(R.id.bt_2depth_head_back).setOnClickListener(v -> finishActivity());
        webView = (WebView) findViewById(R.id.wv_product_purchase_list);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy so the view is torn down while the activity still
        // exists.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
