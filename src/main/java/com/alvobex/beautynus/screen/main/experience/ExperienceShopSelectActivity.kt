/*
 * Lets the user pick a shop on a web page and hands that choice back to the screen that opened
 * this one. initData reads eventSeq from the launching intent, attaches both clients, and loads
 * the store page with eventSeq appended as a query parameter. WebViewClientClass shows and hides
 * the progress indicator around page loads and intercepts navigation. A "toapp" URL naming
 * backExpEventView is split into fields, and its shop code and decoded name go back as shop_Cd and
 * shop_Nm with RESULT_OK before the activity finishes. WebChromeClientClass replaces JavaScript
 * alert and confirm with native dialogs.
 */
package com.alvobex.beautynus.screen.main.experience

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.common.Common
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.utils.BALog
import kotlinx.android.synthetic.main.activity_exp_store_search.*
import java.net.URLDecoder
import java.util.Locale

class ExperienceShopSelectActivity : BaseAppCompatActivity() {
    /**
     * shopCd and shopNm are only filled from the callback URL, just before they are sent back as
     * the result.
     */
    private var shopCd: String = ""
    private var shopNm: String = ""
    /**
     * Stays empty when the extra is absent, so the page is then loaded with a bare "?eventSeq=".
     */
    private var eventSeq: String = ""



    public override fun initData() {
        super.initData()


        try {
            if (intent != null) {
                eventSeq = intent.extras?.getString("eventSeq", "") as String
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // The clients are attached before initWebView loads the page, so the first load already
        // gets the progress handling and the dialog overrides.
        wv_search.setWebChromeClient(WebChromeClientClass())
        wv_search.setWebViewClient(WebViewClientClass())
        initWebView(wv_search, Common.ExpStoreWebView + "?eventSeq=" + eventSeq)

        iv_back.setOnClickListener {
            finish()
        }


        tv_2depth_head.text  = "매장 찾기"
    }


    public override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("뷰티엔젤>체험단 신청 매장선택", "experience group")
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            wv_search.destroy()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun initContentView(): Int {
        return R.layout.activity_exp_store_search
    }

    inner class WebViewClientClass : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Both this and onPageFinished hide the progress indicator, so it can disappear as
            // soon as content is visible and may be hidden twice for one page.
            hideProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgress()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            BALog.e("shouldInterceptRequest String : $url\n")
            // "toapp" URLs carry their fields separated by ":::"
            val urlParam = url?.split(":::".toRegex())?.toTypedArray()

            // Example: "toapp:::AppViewMove:::backExpEventView:::a:::S01:::b:::Shop%20A" splits
            // into seven fields, giving shopCd "S01" from index 4 and shopNm "Shop A" after
            // decoding index 6. Fields 3 and 5 are not read.
            if(url?.lowercase(Locale.getDefault())?.startsWith("toapp") == true){
                if ("AppViewMove" == urlParam?.get(1) && "backExpEventView" == urlParam[2]){
                    shopCd =  urlParam[4]
                    shopNm =  urlParam[6]

                    val i = Intent()
                    i.putExtra("shop_Cd", shopCd)
                    i.putExtra("shop_Nm", URLDecoder.decode(shopNm, "UTF-8"))
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }else if (url != null){
                // Returning true after loadUrl keeps ordinary links inside this WebView. A "toapp"
                // URL that does not match the check above is consumed and does nothing.
                view?.loadUrl(url)
            }
            return true
        }
    }

    inner class WebChromeClientClass : WebChromeClient() {
        override fun onJsAlert(
            view: WebView, url: String,
            message: String, result: JsResult
        ): Boolean {
            try {
                // The dialog cannot be cancelled, so the page's pending alert is released only
                // through the OK button. Returning true tells the WebView that this method handles
                // the alert.
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(message).setCancelable(false)
                    .setPositiveButton(android.R.string.ok) {
                            _, _ -> result.confirm() }.create().show()
            } catch (e: Exception) {
            }

            return true
        }
        /**
         * OK calls confirm() and Cancel calls cancel(), so the page's confirm() call receives true
         * or false.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(message).setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                            result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                            result.cancel() }.create().show()
            } catch (e: Exception) {
            }

            return true
        }
    }
}
