package com.alvobex.beautynus.screen.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.base.BaseDialog;
import com.alvobex.beautynus.utils.WebViewUtils;

/**
 * Full-screen dialog that shows one web page (for example the parcel tracking page of an order)
 * with a close button. Links stay in the dialog; a "toapp" close command of the page dismisses it.
 */
public class CustomWebviewDialog extends BaseDialog {

    public final String url;
    public WebView webView;

    public CustomWebviewDialog(Context context, String url) {
        super(context, R.style.Theme_RecommendedProductDialog);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_webview);
        // The content is stretched to the full window so the dialog covers the screen.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        findViewById(R.id.tv_custom_webview_close).setOnClickListener(v -> dismiss());
        webView = findViewById(R.id.wv_custom_webview);
        WebViewUtils.initWebView(getContext(), webView);
        // The client is set after initWebView so this client is the one in force for the page's
        // links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // The check ignores case. Every "toapp" link is consumed and never loaded, and
                // only one containing "close" dismisses. Other links return false, so the WebView
                // loads them inside the dialog.
                if (link.toLowerCase().startsWith("toapp")) {
                    if (link.toLowerCase().contains("close")) dismiss();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(url);
    }
}
