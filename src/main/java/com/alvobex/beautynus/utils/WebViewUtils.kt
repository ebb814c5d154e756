/*
 * Configures a WebView in one pass: JavaScript, popups, storage, zoom, user agent, caching, layer
 * type, debugging and cookies. Both initWebView overloads go through setWebView, and the
 * two-argument overload turns multiple-window support off. The settings are applied inside one
 * apply block on webView.settings, and the WebView is then handed to the IMQA and AmoreTracker
 * hooks.
 */
package com.alvobex.beautynus.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.elvelia.and.base.tracker.AmoreTracker
import com.alvobex.beautynus.imqa.IMQAExtension

class WebViewUtils {

    companion object {

        @JvmStatic
        fun initWebView(mContext: Context, webView: WebView) {
            // Passing false turns multiple-window support off.
            setWebView(mContext, webView, false)
        }

        @JvmStatic
        fun initWebView(mContext: Context, webView: WebView, multiWindow: Boolean) {
            setWebView(mContext, webView, multiWindow)
        }

        // setUserAgent controls whether multiple windows are supported
        @JvmStatic
        @SuppressLint("SetJavaScriptEnabled")
        fun setWebView(mContext: Context, webView: WebView, setUserAgent: Boolean) {
            webView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true // 팝업 창 용 설정
                setSupportMultipleWindows(setUserAgent)
                loadsImagesAutomatically = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                allowFileAccess = true
                useWideViewPort = true
                setGeolocationEnabled(true)
                setGeolocationDatabasePath(mContext.filesDir.path)
                databaseEnabled = true
                setAppCacheEnabled(true)
                // Every "wv" substring is removed from the agent string and " device=android" is
                // appended. " Mobile" is also added when "Mobile" was not already present, so
                // pages always see a mobile Android agent.
                if (userAgentString.contains("Mobile")) {
                    userAgentString = userAgentString.replace("wv", "") +
                            " device=android"
                } else {
                    userAgentString = userAgentString.replace("wv", "") +
                            " device=android Mobile"
                }
                BALog.d("set.userAgentString   :   $userAgentString")
                // No cached copy is used, so each load goes to the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                supportZoom()
                // Render priority is set only on versions before Jelly Bean MR2.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // chromium, enable hardware acceleration
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                } else {
                    // older android version, disable hardware acceleration
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }
                // Remote debugging of web contents is enabled only when the app is built
                // debuggable. This is a static setting, so it covers every WebView in the process.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(
                        (mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    )
                }

                // On Lollipop and later, mixed HTTP and HTTPS content loads in compatibility mode.
                // CookieManager is a process-wide singleton, so accepting cookies here affects all
                // WebViews, while third-party cookies are accepted only for this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    CookieManager.getInstance().setAcceptCookie(true) // 쿠키 수락
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true) // 서드 파티 쿠키 수락
                }
                IMQAExtension.setWebviewIMQAInterface(webView)

                AmoreTracker.setupWebView(webView)

            }
        }




        /**
         * Allows pinch zoom without on-screen zoom buttons and fixes text at 100 percent. An
         * exception is printed and swallowed, so any settings after the failing call are skipped.
         */
        private fun WebSettings.supportZoom() {
            try {
                this.setSupportZoom(true)
                this.displayZoomControls = false
                this.builtInZoomControls = true
                this.textZoom = 100
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }
}
