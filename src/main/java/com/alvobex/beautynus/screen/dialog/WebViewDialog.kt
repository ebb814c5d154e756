/*
 * Shows a web page inside a dialog with confirm and cancel buttons. The caller's click listener
 * handles confirm and cancel dismisses. Two inner clients are attached to the WebView before the
 * URL loads. The Chrome client turns JavaScript alert and confirm calls into native AlertDialogs.
 * The view client shows progress while a page loads, hands tel: and mailto: links to other apps,
 * and loads every other link in the same WebView.
 */
package com.alvobex.beautynus.screen.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.alvobex.beautynus.R
import com.alvobex.beautynus.screen.base.BaseDialog
import com.alvobex.beautynus.utils.WebViewUtils

class WebViewDialog(context: Context, type: Int, targetUrl: String?, clickListener: View.OnClickListener) : BaseDialog(context, type, targetUrl){
    var viewType : Int
    var targetUrl : String?
    var viewClickListener : View.OnClickListener
    init {

        this.targetUrl = targetUrl
        this.viewType = type
        this.viewClickListener = clickListener

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_webview)
        // The tag carries the dialog type, so a listener shared across dialogs can read which type
        // was confirmed from the View it receives.
        findViewById<Button>(R.id.btn_confirm).tag = viewType
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(viewClickListener)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        // Both clients are set before loadUrl so that the first page's start and finish callbacks
        // already drive the progress indicator.
        findViewById<WebView>(R.id.web_view_public).webChromeClient = WebChromeClientClass()
        findViewById<WebView>(R.id.web_view_public).webViewClient = WebViewClientClass()
        WebViewUtils.initWebView(mContext,findViewById<WebView>(R.id.web_view_public))
        try{
            findViewById<WebView>(R.id.web_view_public).loadUrl(targetUrl.toString())
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    inner class WebChromeClientClass : WebChromeClient() {
        /**
         * Returning true tells the WebView the app handles the alert. The page's script waits
         * until result is settled, and the dialog is non-cancelable so OK is the only way to
         * settle it.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                    .create()
                    .show()
            } catch (e: Exception) {
            }
            return true
        }

        /**
         * OK calls result.confirm(), so the page's confirm() returns true. Cancel calls
         * result.cancel(), so it returns false.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                    .create()
                    .show()


            } catch (e: Exception) {
            }
            return true
        }
    }
    inner class WebViewClientClass : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Paired with hideProgress in onPageCommitVisible and onPageFinished, so the indicator
            // can be hidden twice per load.
            showProgress()
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            hideProgress()
        }

        /**
         * tel: links open the dialer with the number filled in through ACTION_DIAL, and mailto:
         * links open a mail app through ACTION_SENDTO. If no app can handle the intent, the stack
         * trace is printed. Both branches return true so the WebView does not try to load the
         * scheme itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL,
                    Uri.parse(url))
                try { mContext.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                return true
            }
            if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO,
                    Uri.parse(url))
                try { mContext.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                return true
            }
            // Every other URL is loaded in this same WebView instead of an external browser, and
            // true marks it as handled here.
            view.loadUrl(url)

            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            hideProgress()
        }
    }
}
