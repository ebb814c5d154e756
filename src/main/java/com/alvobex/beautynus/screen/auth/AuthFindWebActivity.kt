/*
 * Shows web pages in a WebView, starting from the URL in the required "mUrl" intent extra.
 * initWebView sets up the wv_detail view, installs the two client classes and loads the page.
 * WebViewClientClass takes over every navigation. URLs starting with "toapp" are split on ":::"
 * into app commands: login, go back, load another URL, or close. Other URLs load in the same view,
 * except the membership main page, which closes the activity. WebChromeClientClass shows page
 * alerts and confirms as native dialogs. It also serves popup windows with a child WebView laid
 * over ly_root, which childWebView tracks until the page closes it.
 */
package com.alvobex.beautynus.screen.auth

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.alvobex.beautynus.R
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.WebViewUtils
import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import java.util.Locale

class AuthFindWebActivity : BaseAppCompatActivity() {

    /**
     * The popup WebView currently attached to ly_root, or null; a second popup overwrites the
     * reference.
     */
    private var childWebView: WebView? = null

    /**
     * The boolean passed to WebViewUtils.initWebView is true only for URLs containing the member
     * step1 path; what it switches is decided inside WebViewUtils.
     */
    fun initWebView(reqUrl: String) {
        BALog.e("initWebView : $reqUrl")
        if(reqUrl.contains("/member/step1.do?")){
            WebViewUtils.initWebView(mContext, this.findViewById(R.id.wv_detail), true)
        }else {
            WebViewUtils.initWebView(mContext, this.findViewById(R.id.wv_detail), false)
        }
        // Both clients are installed before loadUrl, so the first page's navigations and script
        // dialogs already go through them.
        findViewById<WebView>(R.id.wv_detail).webViewClient = WebViewClientClass()
        findViewById<WebView>(R.id.wv_detail).webChromeClient = WebChromeClientClass()
        try{
            findViewById<WebView>(R.id.wv_detail).loadUrl(reqUrl)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // startRender comes before super and endRender after layout and the initial load call, so
        // the measured span covers all creation work.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_find)

        // The !! throws at once if the extra is absent.
        val mUrl = intent.getStringExtra("mUrl")
        initWebView(mUrl!!)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onResume() {
        // Brackets super.onResume with the same start/end render pair as onCreate.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    override fun onStart() {
        // Brackets super.onStart the same way.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    inner class WebViewClientClass : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates by itself; this method either loads
         * the URL explicitly or acts on it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            BALog.e("shouldInterceptRequest String : $url\n")
            if (url == null) return true
            val func: Array<String>

            // The prefix check is case-insensitive but splitting uses the original text; for
            // example "toapp:::viewMove:::a:::b:::U" gives five parts, and part 4 ("U") is loaded.
            func = url.split(":::".toRegex()).toTypedArray()
            if (url.lowercase(Locale.getDefault()).startsWith("toapp")) {
                if (func[1] == "AppFunction") {
                    if (func[2] == "AppLogin") {
                        // Opens the login page through CommonUtils with REQUEST_RESULT_LOGIN_OK as
                        // the request code; mContext must be an Activity for the cast.
                        CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }else if (func[2] == "AppGoBack") {
                        finish()
                    }
                } else if (func[1] == "viewMove") {
                    view?.loadUrl(func[4])
                } else if (func[1] == "viewClose") {
                    finish()
                }
            } else {
                // Plain URLs load into the view that raised them, which may be the popup child, so
                // popups keep their own navigation.
                if (url.contains("membership.example/main.do")) {
                    finish()
                } else {
                    view?.loadUrl(url)
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The progress indicator shows on each page start and hides at commit-visible or
            // finish, whichever comes first, so hideProgress can run twice per page.
            showProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            hideProgress()
        }
    }

    inner class WebChromeClientClass : WebChromeClient() {
        private fun onAlertOkClick(result: JsResult, dialog: DialogInterface, which: Int) {
            result.confirm()
        }

        /**
         * Returning true suppresses the WebView's own dialog; the page script stays blocked until
         * result.confirm, and the dialog cannot be cancelled, so only OK resolves it.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, which -> onAlertOkClick(result, dialog, which) }
                        .create().show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true
        }

        private fun onConfirmOkClick(result: JsResult, dialog: DialogInterface, which: Int) {
            result.confirm()
        }

        private fun onConfirmCancelClick(result: JsResult, dialog: DialogInterface, which: Int) {
            result.cancel()
        }

        /**
         * OK resolves the script's confirm() to true via result.confirm, Cancel to false via
         * result.cancel; the dialog cannot be dismissed any other way.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, which -> onConfirmOkClick(result, dialog, which) }.setNegativeButton(android.R.string.cancel) { dialog, which -> onConfirmCancelClick(result, dialog, which) }.create().show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // The child gets the same setup and both client classes, so app commands and dialogs
            // also work inside popups; it fills ly_root, on top of wv_detail.
            childWebView = WebView(mContext)
            childWebView?.tag = "child"
            WebViewUtils.initWebView(mContext, childWebView!!)
            childWebView!!.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            findViewById<RelativeLayout>(R.id.ly_root).addView(childWebView)
            childWebView?.webViewClient = WebViewClientClass()
            childWebView?.webChromeClient = WebChromeClientClass()

            // Handing the child through the WebViewTransport and sending the message is what
            // connects the new window to the opener; returning true confirms it was created.
            val transport = resultMsg!!.obj as WebView.WebViewTransport
            transport.webView = childWebView
            resultMsg.sendToTarget()

            return true
        }

        override fun onCloseWindow(window: WebView?) {
            super.onCloseWindow(window)
            // Hides and detaches whichever window the page closes, then clears childWebView so a
            // later popup starts fresh.
            window!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ly_root).removeView(window)
            childWebView = null
        }
    }
}
