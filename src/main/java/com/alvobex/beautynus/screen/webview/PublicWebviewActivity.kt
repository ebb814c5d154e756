/*
 * Hosts a WebView screen for member web pages (login, sign-up, terms, coupons, membership) and
 * bridges it to native app behaviour. The activity reads a header type and start URL from its
 * intent, and the nested WebViewClient intercepts each navigation: it turns "toapp" commands into
 * native screens, sends tel, mailto, intent and store-site links to other apps, and loads
 * everything else in place. A web login ends in a LoginSuccess command. That triggers
 * requestUserData, which stores the member and posts a login event on RxBus. This activity
 * receives that event itself and runs checkStoreMembership, which either closes the screen or
 * sends the member on to brand joining. The fields url, currentUrl, viewType and isAutoLogin are
 * shared state between the lifecycle callbacks, the back handling and the WebView callbacks.
 */
package com.alvobex.beautynus.screen.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.garnolor.mvvm.bus.EventModel
import com.garnolor.mvvm.bus.RxBus
import com.garnolor.mvvm.bus.RxSubscriptions
import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.LoginObject
import com.alvobex.beautynus.api.StoreCheckItem
import com.alvobex.beautynus.api.StoreCheckObject
import com.alvobex.beautynus.api.call.CallStoreCheckData
import com.alvobex.beautynus.api.call.CallUserData
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.angel.AngelTalkTalkActivity
import com.alvobex.beautynus.screen.angel.BeautyAngelAcitivity
import com.alvobex.beautynus.screen.auth.AccessTermsActivity
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.BtnOneAlertDialog
import com.alvobex.beautynus.utils.DateUtil
import com.alvobex.beautynus.utils.StringUtil

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class PublicWebviewActivity : BaseAppCompatActivity() {

    val SAVE_COOKIE = "save_cookie"

    /**
     * Start address from the intent; back navigation from the sign-up and password-search pages
     * reloads it instead of stepping back.
     */
    private var url = ""
    /**
     * Set in onPageFinished, so it holds the last fully loaded page rather than one still loading.
     */
    private var currentUrl = ""
    /**
     * Header key passed to applyHeaderType; stays empty when the "view_type" extra is missing,
     * which matches no branch and leaves the header title unchanged.
     */
    private var viewType = ""
    /**
     * Sticky across navigations: once an authorize URL sets it, every later intercepted URL
     * re-saves the auto-login flag and date until another authorize URL clears it.
     */
    var isAutoLogin = false

    /**
     * Layout id handed to the base activity, which inflates it before initParam and initData run.
     */
    override fun initContentView(): Int {
        return R.layout.activity_public_webview
    }

    /**
     * Render timing for the created phase wraps super.onCreate, so the measured span includes the
     * base class's setup work.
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


    /**
     * Returns null only when the charset is rejected; as with any URLDecoder call, "+" becomes a
     * space and "%xx" sequences become UTF-8 characters, e.g. "a%20b+c" gives "a b c".
     */
    fun DecodingUTF8(string : String): String? {
        var resultValue:String? = null
        try {
            val decodedUrl = URLDecoder.decode(string, "utf-8")
            resultValue = decodedUrl
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return resultValue
    }

    /**
     * Returns the URL of the oldest history entry, but only when the history holds two or more
     * entries; with zero or one entry it returns an empty string, never null, despite the nullable
     * return type.
     */
    fun getWebFirstHistory(): String? {
        val mWebView = findViewById<WebView>(R.id.web_view)
        val webBackForwardList = mWebView.copyBackForwardList()

        var returnUrl = ""
        if(webBackForwardList.size > 1){
            val item: WebHistoryItem = webBackForwardList.getItemAtIndex(0)
            returnUrl = item.url
        }

        BALog.e("getWebHistory $returnUrl")
        return returnUrl
    }


    /**
     * CookieSyncManager has to exist before onPageFinished calls its sync on pre-Lollipop devices.
     */
    override fun initParam() {
        super.initParam()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(mContext)
        }
        try {
            // The order of the two reads matters: a missing "view_type" throws before url is read,
            // so both stay empty; a missing "url" still keeps the viewType that was already
            // assigned.
            viewType = intent?.getStringExtra("view_type") ?: throw NullPointerException()
            url = intent.getStringExtra("url") ?: throw NullPointerException()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        findViewById<LinearLayout>(R.id.bt_2depth_head_back).setOnClickListener{
            onBackButtonClick(it)
        }
        // Called with isFinish false, so the screen view is logged once here; the later per-page
        // calls from onPageFinished skip logging.
        setHeaderType(viewType)
        findViewById<WebView>(R.id.web_view_public).webChromeClient = WebChromeClientClass()
        findViewById<WebView>(R.id.web_view_public).webViewClient = WebViewClientClass()
        initWebView(findViewById<WebView>(R.id.web_view_public),url)
    }

    /**
     * The WebView's history decides the result: while it can go back, back stays inside the page,
     * and only an empty history closes the activity.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.web_view_public).canGoBack()) {
            // On the sign-up or password-search pages, stepping back would return to intermediate
            // form pages, so the history is wiped and the start URL is reloaded instead.
            if(currentUrl.contains("member.shop-site.example/auth/join?") || currentUrl.contains("auth/search/pwd")){
                findViewById<WebView>(R.id.web_view_public).clearHistory()
                findViewById<WebView>(R.id.web_view_public).loadUrl(url)
            }else {
                findViewById<WebView>(R.id.web_view_public).goBack()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every navigation callback of the embedded view goes through this inner class, which can
     * reach the activity's fields and views directly.
     */
    inner class WebViewClientClass : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }
        /**
         * Hides the spinner as soon as the new page first paints, before onPageFinished, which
         * hides it again.
         */
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            hideProgress()
        }
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            BALog.d("onPageFinished Url : $url")
            // The login-page history clear below means that pressing back on the login page finds
            // no history and closes the activity.
            currentUrl = url
            if(url.contains("member.shop-site.example/auth/login?")){
                findViewById<WebView>(R.id.web_view_public).clearHistory()
            }
            // Third-party certification and social-login pages get a blank header title; all other
            // pages restore the header of the original viewType with isFinish true, so no extra
            // screen view is logged.
            if (url.contains("www.kmcert.com") ||
                url.contains("cert.vno.co.kr") ||
                url.contains(".facebook.com/")
            ) {
                setHeaderType("WV_TYPE_CERTIFIED")
            } else {
                applyHeaderType(viewType, true)
            }
            // Flushes cookies to storage after each page so a web login session survives the
            // process; older devices use the sync manager created in initParam.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync()
            } else {
                CookieManager.getInstance().flush()
            }
            hideProgress()


        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            BALog.d("onPageStarted Url : $url")
            showProgress()
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            BALog.d("shouldOverrideUrlLoading Url : $url")

            // A page can ask for native back handling with a "...://go_back" link; this runs the
            // same logic as the hardware back key.
            if(url.contains("://go_back")){
                onBackPressed()
                return true
            }

            val uri = Uri.parse(url)
            val path = uri.lastPathSegment
            // Only a last path segment equal to "authorize" (any case) changes isAutoLogin:
            // chkRemember set to "on" turns it on, and a missing or other value turns it off.
            if (path != null && !TextUtils.isEmpty(path)) {
                if (path.equals("authorize", ignoreCase = true)) {
                    val chkRemember = uri.getQueryParameter("chkRemember")
                    if (TextUtils.isEmpty(chkRemember)) {
                        isAutoLogin = false
                    } else {
                        isAutoLogin = chkRemember.equals("on", ignoreCase = true)
                    }
                }
            }
            if (isAutoLogin) {
                prefData.setPREF_SETTING_AUTO_LOGIN("Y")
                // Stores the date as digits only. A dotted date string loses its dots; if the
                // result is still shorter than 8 characters, today's date is formatted as
                // yyyyMMdd, which always gives eight digits.
                var currntDate = DateUtil.getCurrentDate()
                if (currntDate.contains("."))
                    currntDate = currntDate.replace(".", "")
                if (currntDate.length < 8) {
                    val c = GregorianCalendar(Locale.KOREA)
                    c.time = Date()
                    val format = SimpleDateFormat("yyyyMMdd")
                    currntDate = format.format(c.time)
                }
                prefData.setPREF_SETTING_AUTO_LOGIN_DATE(currntDate)
            }


            // Only the "toapp" prefix check ignores case; the command names after it are compared
            // case-sensitively.
            val url_lowercase = url.lowercase()

            // App commands arrive as "toapp:::<command>:::<arg>[:::<arg>]"
            if (url_lowercase.startsWith("toapp")) {
                // ":::" contains no regex metacharacters, so it splits literally, e.g.
                // "toapp:::AppViewMove:::ToGoodsDetail:::P1" gives [toapp, AppViewMove,
                // ToGoodsDetail, P1], with the command at index 1 and its arguments from index 2.
                val splitUrlSub = url.split(":::".toRegex()).toTypedArray()

                if (splitUrlSub[1] == "AppViewMove") {

                    if (splitUrlSub[2] == "couponList") {

                        // A logged-out member is sent to the login page with the result code that
                        // marks a successful login, instead of opening the coupon list.
                        if (prefData.getPREF_LOGIN_STATE()) {
                            val intent = Intent(mContext, MyCouponActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)

                        } else {
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                        }

                    } else if (splitUrlSub[2] == "GoodsCounsel") {

                        // Counselling is opened only for members flagged as store members; others
                        // go to brand joining first.
                        val isStore: Boolean = prefData.isStoreYN()
                        if (isStore) {
                            val intent = Intent(mContext, AngelTalkTalkActivity::class.java)
                            intent.putExtra("brandCd", splitUrlSub[3])
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        } else {
                            startBrandJoin(mContext)
                        }

                    } else if (splitUrlSub[2] == "AngelCounsel") {
                        // Closes this web screen and returns to whatever screen opened it.
                        finish()
                    }else if (splitUrlSub[2] == "ToGoodsDetail") {

                        val intent = Intent(mContext, ProductDetailActivity::class.java)
                        intent.putExtra("productCd", splitUrlSub[3])
                        intent.putExtra("angelTalkTalk", "N")
                        startActivity(intent)
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                    }
                    else if (splitUrlSub[2] == "SUMmebership" && splitUrlSub[3] == "PopupClose") {
                        finishActivity()
                    }

                } else if (splitUrlSub[1] == "AppFunction" && splitUrlSub[2] == "LoginSuccess") {
                    // The finished web login hands over its session; the omni login call reads the member with it.
                    prefData.setPREF_SESSIONKEY(splitUrlSub[3])
                    prefData.putBoolean("PREF_IS_NATIVE_LOGIN", false)
                    requestUserData()
                } else if (splitUrlSub[1] == "alert") {

                    // An alert carries one or two texts: with exactly four parts the second text
                    // is index 3, otherwise it stays empty; both are URL-decoded and then passed
                    // to the masking helper.
                    var splitUrlSubCount = 3
                    if (splitUrlSub.size == 4) {
                        splitUrlSubCount = 4
                    }

                    val str0 : String? = splitUrlSub[2]
                    var str1 = ""
                    if(splitUrlSubCount == 4)
                        str1 = splitUrlSub[3]
                    val msg = StringUtil.getMaskingText(str0?.let { DecodingUTF8(it) }, DecodingUTF8(str1))

                    // The click lambda captures the variable itself, not its value at
                    // construction, so by the time the button is tapped it sees the assigned
                    // dialog and can dismiss it.
                    var customDialog: BtnOneAlertDialog? = null
                    customDialog = BtnOneAlertDialog(
                        mContext, msg,
                        getString(R.string.str_confirm_alert), true
                    ) { v -> dismissAlertDialog(customDialog, v) }
                    customDialog?.show()
                    // The page is reloaded and scrolled to the top behind the dialog, and the
                    // method still returns true, so the "toapp" URL is never loaded.
                    view.reload()
                    view.scrollY = 0
                }

            } else if(url.startsWith("tel:")){
                // The dialler is only pre-filled, no call is placed; a device without a dialler
                // just logs the exception, and the URL is still consumed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                return true
            } else if(url.startsWith("mailto:")){
                val intent = Intent( Intent.ACTION_SENDTO, Uri.parse(url))
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                return true
            } else if(url.startsWith("intent:")){

                try {
                    // The parsed intent gets the browsable category and loses any explicit
                    // component or selector, so it resolves only through its action, data and
                    // categories.
                    val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if(intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        BALog.d("ACTIVITY: " + intent.getPackage())
                        return true
                    }
                    // If no installed app can take the intent, the page's "browser_fallback_url"
                    // extra is loaded in this view; with neither, control reaches the final return
                    // true, so the raw intent URL is not loaded.
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    if (fallbackUrl != null) {
                        view.loadUrl(fallbackUrl)
                        BALog.d("FALLBACK: $fallbackUrl")
                        return true
                    }

                } catch (e: Exception){
                    BALog.e("Invalid intent request", e)
                }

            }else if(url.startsWith("https://www.shop-site.example") || url.startsWith("http://www.shop-site.example")){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }else {
                // Any other URL is loaded into the same view by hand; because the method returns
                // true, the WebView does not load it a second time.
                view.loadUrl(url)
            }
            return true
        }

        private fun dismissAlertDialog(customDialog: BtnOneAlertDialog?, v: View) {
            customDialog?.dismiss()
        }
    }



    /**
     * Subscribes to every EventModel on the shared bus, delivered on the main thread so the
     * handlers can touch views and start activities; registering with RxSubscriptions keeps the
     * subscription in the shared registry.
     */
    override fun subScripEvent() {
        super.subScripEvent()

        try {
            mSubscription = RxBus.getDefault().toObservable(EventModel::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe { eventModel: EventModel ->
                onEventReceived(eventModel)
            }
            RxSubscriptions.add(mSubscription)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the login-success event is acted on. requestUserData posts it on the bus, and this
     * activity then receives it and runs the store check; any other id is ignored.
     */
    private fun onEventReceived(eventModel: EventModel) {
        val event: String? = eventModel.id
        when (event) {
            "EVENT_BUS_LOGIN_SUCCESS" -> checkStoreMembership()
        }
    }

    /**
     * Shows the page's JavaScript alert and confirm as native dialogs. Both are non-cancelable, so
     * the only way out is a button that resolves the JsResult and unblocks the page script.
     */
    inner class WebChromeClientClass : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(
                        android.R.string.ok, DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                    .create()
                    .show()
            } catch (e: Exception) {
            }
            return true // I am handling the popup
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            try {
                AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(
                        android.R.string.ok, DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                    .setNegativeButton(
                        android.R.string.cancel, DialogInterface.OnClickListener { dialog, which -> result.cancel() })
                    .create()
                    .show()
            } catch (e: Exception) {
            }
            return true // I am handling the popup
        }
    }

    /**
     * Entry used when the header changes for a new screen: passing isFinish false lets the
     * matching branch log its screen view.
     */
    private fun setHeaderType(headerType: String) {
        applyHeaderType(headerType, false)
    }

    /**
     * Shows the header first, and each known type then sets its title; WV_TYPE_LOGIN hides the
     * header again. With isFinish true, logging is skipped, so repeated page loads do not log the
     * screen again. WV_TYPE_CERTIFIED and WV_TYPE_COMMON never log, and an unknown type keeps the
     * header visible with its previous title.
     */
    private fun applyHeaderType(hedertType: String, isFinish: Boolean) {

        findViewById<RelativeLayout>(R.id.ly_header).visibility = View.VISIBLE
        when (hedertType) {
            "WV_TYPE_MYPAGE_MAIN" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>메인", "mypage")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_interest_product)
            }
            "WV_TYPE_MYPAGE_ANGELTALK" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>엔젤톡톡", "angeltalktalk")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_interest_product)
            }
            "WV_TYPE_BOOK_DETAIL" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>쿠폰북 상세", "coupon")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_couponbook)
            }
            "WV_TYPE_SUM_MEMBERSHIP" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>SUM멤버십", "membership")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_summember_title)
            }
            "WV_TYPE_MEMBERSHIP_EVENT" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>멤버십 이벤트 상세", "membership")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_membership_event_detail)
            }
            "WV_TYPE_PUSH_DETAIL" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>푸시상세", "alert")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = ""
            }
            "WV_TYPE_COUPON_BOX" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>나의 쿠폰함 상세", "coupon")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_my_coupon_title)
            }
            "WV_TYPE_LOGIN" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>로그인", "login")
                }
                findViewById<RelativeLayout>(R.id.ly_header).visibility = View.GONE
            }
            "WV_TYPE_SERVICE" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>서비스이용약관", "setting")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "서비스 이용약관"
            }
            "WV_TYPE_LOCATION" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>위치기반서비스이용약관", "setting")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "위치기반서비스 이용약관"
            }
            "WV_TYPE_PERSON" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>개인정보처리", "setting")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "개인정보 처리방침"
            }
            "WV_TYPE_PRIVATE_TERMS" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>참여하기 약관", "event")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "개인정보 수집 및 이용동의"
            }
            "WV_TYPE_CERTIFIED" -> {
                findViewById<TextView>(R.id.tv_2depth_head).text = ""
            }
            "WV_TYPE_CUSTOMER_CENTER" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>고객센터", "customer center")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = getString(R.string.str_menu_customer_center)
            }
            "WV_TYPE_PRD_DETAIL_INFO" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>상품상세", "prddetail")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "제품 상세보기"
            }
            "WV_TYPE_PRD_DETAIL_REVIEW" -> {
                if (!isFinish) {
                    TrackingHelper.logScreen("뷰티엔젤>상품상세>제품 리뷰보기", "prddetail")
                }
                findViewById<TextView>(R.id.tv_2depth_head).text = "리뷰보기"
            }
            "WV_TYPE_COMMON" -> {
                findViewById<TextView>(R.id.tv_2depth_head).text = ""
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Pausing the WebView along with the activity suspends its page processing while the screen is
     * hidden; onResume undoes this.
     */
    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.web_view_public).onPause()
    }

    override fun onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED)
        super.onResume()
        findViewById<WebView>(R.id.web_view_public).onResume()
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED)
    }

    /**
     * The WebView is destroyed after the base class's teardown and is not used again afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.web_view_public).destroy()
    }

    /**
     * Stores the signed-in member as LoginActivity does; an angel goes to its own screen, a member who has
     * not agreed to the terms (406) to the terms screen, others on to the store check.
     */
    private fun requestUserData() {
        APICallRuller.getInstance().addCall(CallUserData(mContext, object : ActionResponseListener<LoginObject> {
            override fun onResponse(model: LoginObject?) {
                // Any code other than 200 or 406, including a null model, shows the server message
                // or a generic error and stops; past this check the model is known to be non-null.
                if (model?.resultCode != "200" && model?.resultCode != "406") {
                    Toast.makeText(mContext, model?.resultMsg ?: getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show()
                    return
                }
                prefData.setPREF_USER_ID(model.userId)
                prefData.setPREF_LAST_USER_ID(model.userId)
                prefData.setPREF_NAME(model.userName)
                prefData.setPREF_UCSTMID(model.ucstmId)
                prefData.setPREF_CI_NO(model.ciNo)
                prefData.setPREF_MEMBERSHIP_GRADE(model.membershipGrade)
                prefData.setPREF_BEAUTYPOINT(model.userPoint)
                // An empty session key in the response keeps the key already stored from the web
                // login.
                if (!TextUtils.isEmpty(model.sessionkey)) prefData.setPREF_SESSIONKEY(model.sessionkey)
                if (model.resultCode == "406") {
                    startActivity(Intent(mContext, AccessTermsActivity::class.java).putExtra("auto", isAutoLogin))
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                } else if (model.angelFlag == "Y") {
                    prefData.setPREF_SETTING_AUTO_LOGIN("N")
                    // NEW_TASK together with CLEAR_TASK removes every existing activity, this one
                    // included, so the angel screen becomes the only one in the task.
                    startActivity(Intent(mContext, BeautyAngelAcitivity::class.java).putExtra("shopCd", model.shopCd)
                        .putExtra("brandCd", model.brandCd).putExtra("loginId", model.userId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                } else {
                    // Regular members continue through the bus: onEventReceived picks this event
                    // up and calls checkStoreMembership.
                    RxBus.getDefault().post(EventModel("EVENT_BUS_LOGIN_SUCCESS"))
                }
            }

            // On failure nothing is shown and the web page stays where it was.
            override fun onFailure() {}
        }))
        // addCall only queues the request; runNext starts processing the queue.
        APICallRuller.getInstance().runNext()
    }

    /**
     * Works out the member's store status and routes on it: "Y" closes the screen, "N" and "C"
     * open brand joining with a message built from the member's name, and any other flag shows a
     * notice and closes.
     */
    private fun checkStoreMembership() {
        showProgress()
        APICallRuller.getInstance().addCall(CallStoreCheckData(mContext,
            object : ActionResponseListener<StoreCheckObject> {
                override fun onResponse(model: StoreCheckObject?) {
                    try {
                        hideProgress()
                        if (model?.resultCode == "200") {
                            // Collects four per-brand entries from the response so that the
                            // member's partner id can be matched against each entry's code.
                            val storeCheckItemList = ArrayList<StoreCheckItem>()
                            storeCheckItemList.add(StoreCheckItem(model.sulwhasoo, model.suShopCd, model.suShopNm))
                            storeCheckItemList.add(StoreCheckItem(model.hera, model.heShopCd, model.heShopNm))
                            storeCheckItemList.add(StoreCheckItem(model.ap, model.apShopCd, model.apShopNm))
                            storeCheckItemList.add(StoreCheckItem(model.primera, model.prShopCd, model.prShopNm))

                            // The flag starts as "N" and becomes "Y" once a partner id is present,
                            // which also saves that partner as the member's store.
                            var checkYNC = "N"
                            if (!StringUtil.isEmpty(model.prtnrId)) {
                                prefData.setPREF_MYSTORE(model.prtnrNm)
                                prefData.setPREF_MYSTORE_CD(model.prtnrId)
                                prefData.setPREF_MYSTORE_BRAND(model.prtnrBrandCd)
                                checkYNC = "Y"
                            }
                            // Any entry whose checkCode equals prtnrId replaces the flag with that
                            // entry's checkYNC, and a later match wins. For example, if the third
                            // entry matches with "C", the closed-store message is shown even
                            // though the partner id was present.
                            for (storeItem in storeCheckItemList) {
                                if (model.prtnrId == storeItem.checkCode)
                                    checkYNC = storeItem.checkYNC
                            }
                            when (checkYNC) {
                                "Y" -> {
                                    finish()
                                }
                                "N" -> {
                                    val alertMsg = String.format(getString(R.string.str_alert_empty_store),
                                        prefData.getPREF_NAME()
                                    )
                                    startBrandJoin(mContext, alertMsg, "login_200", false)
                                }
                                "C" -> {
                                    val alertMsg = String.format(getString(R.string.str_alert_close_store),
                                        prefData.getPREF_NAME()
                                    )
                                    startBrandJoin(mContext, alertMsg, "login_200", false)
                                }
                                else -> {
                                    Toast.makeText(mContext, getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                            }
                        } else if (model?.resultCode == "400") {
                            Toast.makeText(mContext, getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(mContext, getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }

                // Only the spinner is cleared; the screen stays open.
                override fun onFailure() {
                    hideProgress()
                }
            }))
        APICallRuller.getInstance().runNext()
    }


}
