/*
 * Shows one web page, given by the "url" extra, in a video-capable web view and turns special
 * links from that page into native screens. The base class drives the order: initParam reads the
 * url, then initData wires the back button, passes the view and url to initWebView and installs
 * the chrome and page clients. The web view is looked up by id in each lifecycle hook so that
 * pause, resume and destroy reach it. Links starting with "toapp" are split into ":::"-separated
 * fields whose positions choose a screen and its extras. "intent:" links open another app or its
 * store page, and all other links load in the same view.
 */
package com.alvobex.beautynus.screen.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.common.Common
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.main.event.EventParticipateActivity
import com.alvobex.beautynus.screen.write.ReportActivity
import com.alvobex.beautynus.screen.write.WriteActivity
import com.alvobex.beautynus.screen.write.WriteEditActivity
import com.alvobex.beautynus.screen.write.WritePictureActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.StringUtil
import com.alvobex.beautynus.utils.VideoEnabledWebChromeClient
import com.alvobex.beautynus.utils.VideoEnabledWebView

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

class LinkWebActivity : BaseAppCompatActivity() {

    /**
     * Stays "" when the extra is missing, because the failed read below is caught without
     * assigning it.
     */
    var url = ""

    override fun initContentView(): Int {
        return R.layout.activity_popup_detail
    }

    /**
     * The agent's start and end calls wrap super.onCreate, so the recorded span covers only the
     * base class's creation work; onStart and onResume are wrapped the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED)
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED)
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED)
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED)
    }

    override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("뷰티엔젤>팝업상세","popup")
        try{
            val intent = intent
            // getStringExtra returns null for a missing key, so !! throws a NullPointerException,
            // which the catch below logs.
            url = intent.getStringExtra("url")!!
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        //2DEPTH Header ClickEvents
        findViewById<LinearLayout>(R.id.bt_2depth_head_back).setOnClickListener { finish() }
        initWebView(findViewById(R.id.wv_product_detail_info), url)
        // Runs after initWebView, so the clients assigned here are the ones in effect even if
        // initWebView set its own.
        setVideoWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the web view once the activity goes away so it releases its page and media
        // resources.
        findViewById<VideoEnabledWebView>(R.id.wv_product_detail_info).destroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the page's extra processing, such as video or JavaScript, pauses while the
        // activity is hidden.
        findViewById<VideoEnabledWebView>(R.id.wv_product_detail_info).onPause()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        findViewById<VideoEnabledWebView>(R.id.wv_product_detail_info).onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    @Suppress("DEPRECATION")
    fun setVideoWebView() {
        // Built from the normal content layout, the video container, a null third argument and the
        // web view itself; this page's JS dialog handling is added on top.
        val webChromeClient = object : VideoEnabledWebChromeClient(findViewById<View>(R.id.nonVideoLayout) as LinearLayout, findViewById<View>(R.id.videoLayout) as RelativeLayout, null, findViewById<View>(R.id.wv_product_detail_info) as VideoEnabledWebView) {

            // Returning true tells the web view the app shows the alert itself; the page's script
            // stays blocked until result.confirm() runs, and the dialog is not cancelable, so OK
            // is the only way out.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                try {
                    AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                        .create()
                        .show()
                } catch (e: Exception) {
                }

                return true
            }

            // OK maps to confirm() and Cancel to cancel(), which the page's confirm() call sees as
            // true and false.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {

                try {
                    AlertDialog.Builder(mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                        .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog, which -> result.cancel() })
                        .create()
                        .show()
                } catch (e: Exception) {
                }


                return true
            }
        }

        // Entering video fullscreen expands the window, and leaving it restores the normal
        // portrait layout.
        webChromeClient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                if (fullscreen) {
                    setMaximizeScreen()
                } else {
                    setMinimizeScreen()
                }
            }
        })
        findViewById<VideoEnabledWebView>(R.id.wv_product_detail_info).webChromeClient = webChromeClient
        findViewById<VideoEnabledWebView>(R.id.wv_product_detail_info).webViewClient = WebViewClientClass()
    }

    fun setMaximizeScreen() {
        try{
            val attrs = window.attributes
            // ORs in the two flags so every other window flag is kept; the sensor then picks the
            // orientation and low-profile mode dims the system bars.
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            window.attributes = attrs
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun setMinimizeScreen() {
        try{
            val attrs = window.attributes
            // Clears only the flags set by setMaximizeScreen, by ANDing with their inverted masks,
            // then locks portrait and shows the system bars again.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
            window.attributes = attrs
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    inner class WebViewClientClass : WebViewClient() {

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // Called here and again from onPageFinished, so hideProgress may run twice for one
            // load.
            hideProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every load, including ones started from loadUrl below, shows the progress indicator
            // until one of the two hooks above hides it.
            showProgress()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            BALog.d("@@@","shouldOverrideUrlLoading = "+url)
            // For example "toapp:::AppViewMove:::Shingo:::123:::abc" gives ["toapp",
            // "AppViewMove", "Shingo", "123", "abc"], so data[3] is "123" and data[4] is "abc".
            val data = url.split(":::".toRegex()).toTypedArray()
            // The "toapp" check ignores case, but the "intent:" check below does not.
            if (url.toLowerCase().startsWith("toapp")) {
                if (data[1] == "AppViewMove") {
                    if (data[2] == "EventComentMore") {
                        // For this action, field 4 is the category and field 5 is the review
                        // sequence.
                        val intent = Intent(mContext, CommentsActivity::class.java)
                        intent.putExtra("reviewSeq", data[5])
                        intent.putExtra("category", data[4])
                        startActivity(intent)
                    } else if (data[2] == "Shingo") {
                        // In every login-gated branch a logged-out user goes only to the login
                        // page with the login-result request code, and the target screen is not
                        // opened.
                        if (prefData.getPREF_LOGIN_STATE()) {
                            val intent = Intent(mContext, ReportActivity::class.java)
                            intent.putExtra("reviewSeq", data[3])
                            // regId is optional: it is added only when a fifth field exists and is
                            // not empty.
                            if (data.size > 4 && !StringUtil.isEmpty(data[4])) {
                                intent.putExtra("regId", data[4])

                            }
                            startActivity(intent)
                        } else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    } else if (data[2] == "ContentReviewWrite") {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            // Category "EVC" opens WriteActivity with field 4 as reviewSeq; any
                            // other category opens WritePictureActivity with field 4 as contentSeq
                            // and empty product and brand codes.
                            val intent = if (data[3] == "EVC") {
                                Intent(mContext, WriteActivity::class.java)
                                    .putExtra("reviewSeq", data[4])
                                    .putExtra("category", data[3])
                            } else {
                                Intent(mContext, WritePictureActivity::class.java)
                                    .putExtra("category", data[3])
                                    .putExtra("productCd", "")
                                    .putExtra("brandCd", "")
                                    .putExtra("contentSeq", data[4])
                            }
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        } else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    } else if (data[2] == "ReviewEdit") {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            val intent = Intent(mContext, WriteEditActivity::class.java)
                                .putExtra("reviewSeq", data[4])
                                .putExtra("category", data[3])
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }  else if (data[2] == "ToCouponDetail") {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            val intent = Intent(mContext, PublicWebviewActivity::class.java)
                            intent.putExtra("view_type", "WV_TYPE_BOOK_DETAIL")
                            // With fields "C1", "S2" and "B3", the query becomes
                            // "?cpPublishSeq=C1&ucstmId=<stored user id>&shopCd=S2&brandCd=B3"
                            // appended to the coupon detail address.
                            intent.putExtra("url", Common.AppCouponBookDetail+"?cpPublishSeq="+data[3]+"&ucstmId="+prefData.getPREF_UCSTMID()+"&shopCd="+data[4]+"&brandCd="+data[5])
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    } else if (data[2] == "AproachReservation") {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            // Both reservation actions open the same screen and differ only in the
                            // fixed category, "APC" here and "MUC" below.
                            val intent = Intent(mContext, EventParticipateActivity::class.java)
                                .putExtra("eventSeq", data[3])
                                .putExtra("category", "APC")
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    } else if (data[2] == "MakeupReservation") {
                        if (prefData.getPREF_LOGIN_STATE()) {
                            val intent = Intent(mContext, EventParticipateActivity::class.java)
                                .putExtra("eventSeq", data[3])
                                .putExtra("category", "MUC")
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }  else if (data[2] == "Login") {
                        CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    } else if (data[2] == "JoinProcess") {
                        startBrandJoin(mContext)
                    } else if (data[2] == "WebViewOpen") {
                        // Field 3 goes to whichever outside app handles ACTION_VIEW for it instead
                        // of loading in this view.
                        val send = Intent(Intent.ACTION_VIEW, Uri.parse(data[3]))
                        startActivity(send)
                    }
                } else if (data[1] == "apppushevent") {
                    // Both push preferences turn on only when there are exactly three fields and
                    // the third is "Y"; the activity finishes in every case.
                    if (data.size == 3 && data[2] == "Y") {
                        prefData.setPREF_APP_NORMAL_PUSH("Y")
                        prefData.setPREF_APP_AD_PUSH("Y")
                    }
                    finish()
                }
            } else if (url.startsWith("intent:")) {
                val sendIntent = url.indexOf("#Intent;")
                // Without the "#Intent;" marker, returning false lets the web view load the URL
                // itself.
                if (sendIntent < 0) {
                    return false
                }
                try {
                    val clickIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // With the BROWSABLE category and the component and selector cleared, the
                    // intent resolves only to activities that accept browsable links, not to a
                    // component named in the URL.
                    clickIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    clickIntent.component = null
                    clickIntent.selector = null
                    startActivity(clickIntent)

                } catch (e: Exception) {
                    // Not resolvable: fall back to the store page of the target package
                    var endIntent = url.indexOf(";end;")
                    // If there is no ";end;" terminator, the parameter section runs to the end of
                    // the URL.
                    if (endIntent < 0) {
                        endIntent = url.length
                    }

                    val packageName = url.substring(sendIntent + 8, endIntent).split(";")
                        .firstOrNull { it.startsWith("package=") }?.removePrefix("package=") ?: ""
                    BALog.d(TAG,"카카오 이동 uri ###### : "+ Uri.parse("market://details?id=" + packageName))
                    val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    try {
                        // If no store app can open the link either, the failure is only logged and
                        // the page stays as it is.
                        startActivity(mIntent)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }

            } else {
                // Any other URL is loaded in the same view, so returning true below stops the web
                // view from loading it a second time.
                view.loadUrl(url)
            }
            // Also returned for "toapp" links whose action matches no branch, so those links do
            // nothing.
            return true
        }
    }
}
