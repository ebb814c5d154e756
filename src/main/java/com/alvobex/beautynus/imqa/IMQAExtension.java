package com.alvobex.beautynus.imqa;

import android.webkit.WebView;

import io.ralvotro.core.logs.IdentifierCollector;
import io.ralvotro.mpm.network.OkHttpConnectionWrapper;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import okhttp3.OkHttpClient;

/**
 * The app's hooks into the monitoring agent (io.ralvotro). Each is harmless while the agent is not
 * started: calls are then not recorded.
 */
public class IMQAExtension {
    /**
     * Name of the agent's JavaScript bridge in the app's WebViews.
     */
    public static final String WEBVIEW_BRIDGE = "IMQAWebview";

    /**
     * Records every call of clients built from this builder.
     */
    public static void setNetworkInterceptor(OkHttpClient.Builder builder) {
        // Call this before builder.build(). Only clients built from the builder after wrapping are
        // recorded.
        OkHttpConnectionWrapper.wrap(builder);
    }

    /**
     * Lets the page's script report its loads and ask for render speeds.
     */
    public static void setWebviewIMQAInterface(WebView webView) {
        // Every page loaded in this WebView can reach the bridge. The page's script must use the
        // same name, WEBVIEW_BRIDGE.
        webView.addJavascriptInterface(new WebviewInterface(), WEBVIEW_BRIDGE);
    }

    /**
     * The logged-in user written into the agent's dumps; empty strings after logout.
     */
    public static void setUserData(String userId, String userName) {
        // Process-wide. These values stay until the next call sets them again.
        IdentifierCollector.setCustomUserId(userId);
        IdentifierCollector.setCustomUserName(userName);
    }
}
