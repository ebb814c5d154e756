/*
 * Shows an experience-group event page in a video-capable WebView and turns the page's custom
 * links into native screens. Intent extras supply eventSeq and commentYn, read in initParam or
 * again in onNewIntent. initData then builds the page URL from stored profile fields, loads it,
 * installs the chrome and view clients, and shows or hides the comment bar.
 * shouldOverrideUrlLoading routes "toapp" links to other activities, mostly behind a login check,
 * while sharing and comment posting go through queued API calls whose callbacks hide the progress
 * indicator.
 */
package com.alvobex.beautynus.screen.main.experience

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.alvobex.beautynus.Interface.OnShortenUrlListener
import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.CommentsEditObject
import com.alvobex.beautynus.api.KakaoShareObject
import com.alvobex.beautynus.api.call.CallInsertComment
import com.alvobex.beautynus.api.call.CallKaKaoShareData
import com.alvobex.beautynus.common.Common
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.main.event.EventParticipateActivity
import com.alvobex.beautynus.screen.webview.CommentsActivity
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity
import com.alvobex.beautynus.screen.write.ReportActivity
import com.alvobex.beautynus.screen.write.WriteActivity
import com.alvobex.beautynus.screen.write.WriteEditActivity
import com.alvobex.beautynus.screen.write.WritePictureActivity
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.ButtonWrap
import com.alvobex.beautynus.utils.CreateShortenUrl
import com.alvobex.beautynus.utils.CustomShareDialog
import com.alvobex.beautynus.utils.KakaoLinkProvider
import com.alvobex.beautynus.utils.StringUtil
import com.alvobex.beautynus.utils.VideoEnabledWebChromeClient
import com.alvobex.beautynus.utils.VideoEnabledWebView

import io.ralvotro.core.dump.ActivityRenderData
import io.ralvotro.mpm.IMQAMpmAgent

import java.util.Locale

import okhttp3.RequestBody

/**
 * Implements View.OnClickListener for the header buttons and comment send row, and
 * OnShortenUrlListener so that CreateShortenUrl can hand the shortened link back through
 * onShortenUrlSet.
 */
class ExperienceDetailActivity: BaseAppCompatActivity(), View.OnClickListener,OnShortenUrlListener
{
    // Set to true in onPause and cleared in onResume after one reload. The first resume after
    // creation therefore does not reload, but every later return from the background does.
    var wasPaused = false

    // Empty until read from the extras. It feeds the page URL, the share call, the posted comment
    // and the participate screen.
    var eventSeq = ""
    // "Y" in any letter case shows the comment bar and anything else hides it. It is also copied
    // into the share button link.
    var commentYn = "N"
    // The event URL without any user fields. Sharing and the share button link use this value,
    // while the loaded page uses a longer URL built from it.
    var detailUrl = ""

    override fun initContentView() : Int = R.layout.activity_experience_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        // The startRender and endRender calls bracket super.onCreate, so the measured span covers
        // only the base class setup.
        IMQAMpmAgent.getInstance().startRender(
            this,
            ActivityRenderData.CREATED
        )
        super.onCreate(savedInstanceState)
        IMQAMpmAgent.getInstance().endRender(
            this,
            ActivityRenderData.CREATED
        )
    }

    override fun onStart() {
        IMQAMpmAgent.getInstance().startRender(
            this,
            ActivityRenderData.STARTED
        )
        super.onStart()
        IMQAMpmAgent.getInstance().endRender(
            this,
            ActivityRenderData.STARTED
        )
    }

    override fun onResume()
    {
        IMQAMpmAgent.getInstance().startRender(
            this,
            ActivityRenderData.RESUMED
        )
        super.onResume()
        // The WebView is looked up by id on each call rather than kept in a field.
        val wvObj = findViewById<VideoEnabledWebView>(R.id.wv_event_detail)
        wvObj.onResume()

        // Reloads once after a pause and clears the flag, so a second resume without a pause does
        // not reload again.
        if (wasPaused) {
            wvObj.reload()
            wasPaused = false
        }
        IMQAMpmAgent.getInstance().endRender(
            this,
            ActivityRenderData.RESUMED
        )
    }

    override fun onPause()
    {
        super.onPause()
        val wvObj = findViewById<VideoEnabledWebView>(R.id.wv_event_detail)
        wvObj.onPause()
        wasPaused = true
    }

    override fun initParam()
    {
        super.initParam()
        TrackingHelper.logScreen("뷰티엔젤>체함단 상세", "experience group")

        try
        {
            if (intent != null)
            {
                // getString returns "" when the key is missing. If the intent has no extras, the
                // chained call yields null and !! throws. The catch then leaves eventSeq and
                // commentYn at their previous values.
                eventSeq = intent?.getExtras()?.getString("eventSeq", "")!!

                commentYn = intent?.getExtras()?.getString("commentYn", "N")!!
            }

        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override fun initData()
    {
        super.initData()

        // These listeners route to onClick. initData runs again from onNewIntent, so they are set
        // again then, replacing the earlier ones.
        findViewById<ButtonWrap>(R.id.bt_2depth_head_share).setOnClickListener(this)
        findViewById<ButtonWrap>(R.id.bt_2depth_head_share_back).setOnClickListener(this)
        findViewById<ButtonWrap>(R.id.bt_2depth_head_friends_recommend).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.li_experience_detail_comment).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_2depth_head_share).setText(getString(R.string.str_experience_title))

        var lteYn = ""
        // Maps the stored streaming setting to the page flag: "" or "N" gives "true", "Y" gives
        // "false", and any other value leaves lteYn as "".
        if ("" == prefData.getPREF_SETTING_3G_LTE_STREAMING() || "N" == prefData.getPREF_SETTING_3G_LTE_STREAMING())
        {
            lteYn = "true"
        }
        else if ("Y" == prefData.getPREF_SETTING_3G_LTE_STREAMING())
        {
            lteYn = "false"
        }

        BALog.d("@@@@", "eventSeq = ${eventSeq}")

        // For eventSeq "123" this gives Common.AppExperienceDetail followed by "?eventSeq=123".
        // Later parameters are therefore joined with "&".
        detailUrl = Common.AppExperienceDetail + "?eventSeq=" + eventSeq
        // Adds the stored user id, encoded id, name, the three phone parts and lteYn to detailUrl.
        // Only the name goes through EncodingUTF8.
        var url =
            detailUrl + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID() + "&userNm=" + EncodingUTF8(
                prefData.getPREF_NAME()
            ) + "&particiTel1=" + prefData.getPREF_TEL_1() + "&particiTel2=" + prefData.getPREF_TEL_2() + "&particiTel3=" + prefData.getPREF_TEL_3() + "&lteYn=" + lteYn

        initWebView(findViewById<VideoEnabledWebView>(R.id.wv_event_detail), url)

        // Runs after initWebView, so the chrome and view clients it installs replace any that
        // initWebView set.
        setVideoWebView()

        // The true argument makes the comparison ignore case, so "y" also shows the comment bar.
        if ("Y".equals(commentYn, true))
        {
            findViewById<LinearLayout>(R.id.ly_comment).visibility = View.VISIBLE
        }
        else
        {
            findViewById<LinearLayout>(R.id.ly_comment).visibility = View.GONE
        }
    }

    override fun onClick(v: View?)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/main/experience/ExperienceDetailActivity", "onClick")
        // A null view gives a null id, which matches no branch, so only the start and end events
        // are recorded.
        val id = v?.let { v.id }

        when (id) {
            R.id.bt_2depth_head_share_back -> {
                finish()
            }
            R.id.bt_2depth_head_share -> {
                // The dialog offers two paths: the share-data call through sendKakaoShare, or a
                // shortened detailUrl handed to the system share sheet.
                val shareDialog = CustomShareDialog(mContext)

                shareDialog.setKakaoListener {
                    sendKakaoShare()
                    shareDialog.dismiss()
                }

                shareDialog.setShareListener {
                    val link_url: String = detailUrl

                    val task: AsyncTask<Void, Void, String> =
                        CreateShortenUrl(link_url)
                    // The listener is set on the CreateShortenUrl class before the task starts, so
                    // the result can reach onShortenUrlSet. Inside the lambda, "this" is the
                    // activity.
                    CreateShortenUrl.setOnChangeDataListener(this)
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null)

                    shareDialog.dismiss()
                }

                shareDialog.show()
            }

            R.id.li_experience_detail_comment -> {
                val strContent = findViewById<EditText>(R.id.et_experience_detail_comment).text.toString().trim()

                // The text is trimmed first, so input made only of whitespace also counts as empty
                // and shows the warning dialog.
                if (strContent == "") {
                    AlertDialog.Builder(mContext)
                        .setTitle(getString(R.string.str_title))
                        .setMessage(getString(R.string.str_experience_4))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok)  { _, _ -> }
                        .create()
                        .show()

                    // Closes the event opened at the top of onClick before the early return, so
                    // each startEvent has a matching endEvent.
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/experience/ExperienceDetailActivity", "onClick")
                    return
                }

                postComment(strContent)
            }

            R.id.bt_2depth_head_friends_recommend -> {
                // Runs the page's own appButtonShow function inside the loaded page instead of
                // opening a native screen.
                findViewById<VideoEnabledWebView>(R.id.wv_event_detail).loadUrl("javascript:appButtonShow()")
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/main/experience/ExperienceDetailActivity", "onClick")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Destroys the WebView after super.onDestroy. The view is still found by id at this point.
        findViewById<VideoEnabledWebView>(R.id.wv_event_detail).destroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            try {
                eventSeq = intent?.getExtras()?.getString("eventSeq", "")!!
                // When this extra is missing, commentYn defaults to "Y" here, while initParam
                // defaults it to "N".
                commentYn = intent?.getExtras()?.getString("commentYn", "Y")!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs the whole setup again with the new extras: rebuilds the URL, loads it, reinstalls
        // the clients and updates the comment bar.
        initData()
    }

    // Shows progress when a page starts and hides it on commit-visible or on finish. Hiding twice
    // per load is therefore expected.
    inner class WebViewClientClass : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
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

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            BALog.d("@@@", "shouldOverrideUrlLoading = ${url}")
            // Splits on ":::". For example, "toapp:::AppViewMove:::Shingo:::55:::abc" gives toapp,
            // AppViewMove, Shingo, 55 and abc at indexes 0 to 4.
            val args = url.split(":::".toRegex()).toTypedArray()

            // Only the "toapp" prefix is checked without regard to case. The command words in
            // args[1] and args[2] must match exactly.
            if (url.lowercase(Locale.getDefault()).startsWith("toapp")) {
                if (args[1] == "AppViewMove") {

                    // 체험단이벤트 >> 댓글 더보기
                    if (args[2] == "EventComentMore") {
                        val intent = Intent(mContext, CommentsActivity::class.java)
                        // For EventComentMore, args[5] is the review sequence and args[4] the
                        // category; args[3] is not read.
                        intent.putExtra("reviewSeq", args[5])
                        intent.putExtra("category", args[4])
                        startActivity(intent)
                    }

                    // 신고하기
                    else if (args[2] == "Shingo") {

                        // Every action that needs an account below checks the login state first
                        // and otherwise opens the login page with REQUEST_RESULT_LOGIN_OK.
                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            val intent = Intent(mContext, ReportActivity::class.java)
                            intent.putExtra("reviewSeq", args[3])
                            // The reporter id in args[4] is optional and is only added when
                            // present and not empty.
                            if (args.size > 4 && !StringUtil.isEmpty(args[4])) {
                                intent.putExtra("regId", args[4])
                            }

                            startActivity(intent)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }

                    // 리뷰 쓰기
                    else if (args[2] == "ContentReviewWrite") {

                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            var intent: Intent
                            // Category "EVC" opens the text write screen with args[4] as
                            // reviewSeq. Any other category opens the picture write screen with
                            // args[4] as contentSeq and empty product and brand codes.
                            if (args[3] == "EVC") {
                                intent = Intent(mContext, WriteActivity::class.java)
                                intent.putExtra("reviewSeq", args[4])
                                intent.putExtra("category", args[3])
                            } else {
                                intent = Intent(mContext, WritePictureActivity::class.java)
                                intent.putExtra("category", args[3])
                                intent.putExtra("productCd", "")
                                intent.putExtra("brandCd", "")
                                intent.putExtra("contentSeq", args[4])
                            }

                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.anim_start_enter,
                                R.anim.anim_start_exit
                            )
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }

                    // 수정하기
                    else if (args[2] == "ReviewEdit") {

                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            val intent = Intent(mContext, WriteEditActivity::class.java)
                            intent.putExtra("reviewSeq", args[4])
                            intent.putExtra("category", args[3])
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.anim_start_enter,
                                R.anim.anim_start_exit
                            )
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }

                    // 쿠폰 상세 이동
                    else if (args[2] == "ToCouponDetail") {

                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            val intent = Intent(mContext, PublicWebviewActivity::class.java)
                            intent.putExtra("view_type", "WV_TYPE_BOOK_DETAIL")
                            // Builds the coupon page URL from args[3] as the publish sequence, the
                            // stored user id, args[4] as the shop code and args[5] as the brand
                            // code.
                            intent.putExtra("url", Common.AppCouponBookDetail + "?cpPublishSeq=" + args[3] + "&ucstmId=" + prefData.getPREF_UCSTMID() + "&shopCd=" + args[4] + "&brandCd=" + args[5])
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.anim_start_enter,
                                R.anim.anim_start_exit
                            )
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)

                    }

                    // 매장 예약 미용사 이벤트 관련
                    else if (args[2] == "AproachReservation") {

                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            val intent = Intent(mContext, EventParticipateActivity::class.java)
                            // AproachReservation and MakeupReservation open the same participate
                            // screen with args[3] as eventSeq. Only the fixed category differs:
                            // "APC" here and "MUC" below.
                            intent.putExtra("eventSeq", args[3])
                            intent.putExtra("category", "APC")
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else {
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                        }

                    }

                    // 메이크업 예약 미용사 이벤트 관련
                    else if (args[2] == "MakeupReservation") {

                        if (prefData.getPREF_LOGIN_STATE())
                        {
                            // MUC : makeup
                            val intent = Intent(mContext, EventParticipateActivity::class.java)
                            intent.putExtra("eventSeq", args[3])
                            intent.putExtra("category", "MUC")
                            startActivity(intent)
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
                        }
                        else
                            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }

                    // 로그인
                    else if (args[2] == "Login") {
                        CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
                    }

                    // 회원가입
                    else if (args[2] == "JoinProcess") {
                        startBrandJoin(mContext)
                    }

                    // 외부 브라우저로 열기
                    else if (args[2] == "WebViewOpen") {
                        // Hands args[3] to whichever app handles ACTION_VIEW for that URI, outside
                        // this WebView.
                        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(args[3]))
                        startActivity(browse)
                    }

                    //에비수기에 참여하기 버튼을 누른 경우
                    else if (args[2] == "putInExpEventView") {
                        val intent = Intent(mContext, ExperienceRequestActivity::class.java)
                        // Uses the activity's own eventSeq, not a value taken from the clicked
                        // link.
                        intent.putExtra("eventSeq", eventSeq)
                        startActivity(intent)
                    }
                }
                else if (args[1] == "apppushevent")
                {
                    // The push settings change only when the link has exactly three parts and the
                    // last is "Y". The activity finishes in every case.
                    if (args.size == 3)
                    {
                        if (args[2] == "Y")
                        {
                            prefData.setPREF_APP_NORMAL_PUSH("Y")
                            prefData.setPREF_APP_AD_PUSH("Y")
                        }
                    }
                    finish()
                }
            }
            //// 카카오 이동 uri ////
            else if (url.startsWith("intent:")) {
                // Only "intent:" links that contain "#Intent;" are handled here. Without that
                // marker, the method returns false and the WebView loads the link itself.
                val startIdx = url.indexOf("#Intent;")
                if (startIdx >= 0) {
                    try {
                        val kakaoIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // Clearing the component and selector makes the system resolve the intent
                        // by its action, data and categories rather than by a target named in the
                        // page URL. The BROWSABLE category limits the match to activities that
                        // accept browser links.
                        kakaoIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        kakaoIntent.component = null
                        kakaoIntent.selector = null
                        startActivity(kakaoIntent)
                    } catch (e: Exception) {
                        // If no app handles the link, the package name is cut out to open its
                        // store page. startIdx + 8 skips "#Intent;", and the cut stops at ";end;"
                        // or at the end of the URL. In the example above paramStr is
                        // "package=com.kakao.talk;end" and packageParam is "com.kakao.talk".
                        val startIdxParam = url.indexOf(";end;")
                        val endIdx = if (startIdxParam < 0) url.length else startIdxParam
                        val paramStr = url.substring(startIdx + 8, endIdx)
                        val packageParam = paramStr.split(";")
                            .firstOrNull { it.startsWith("package=") }?.removePrefix("package=") ?: ""
                        BALog.d(TAG, "카카오 이동 uri ###### : " + Uri.parse("market://details?id=" + packageParam))
                        try {
                            startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageParam"))
                            ) // 마켓 설치 페이지로 이동
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                    // Returning true tells the WebView that the app has handled the link, whether
                    // an app was launched or the store page was tried.
                    return true
                }
                return false
            }
            else
            {
                // Any other link is loaded in this same WebView, and true is returned so the
                // WebView does not also load it.
                view.loadUrl(url)
            }

            return true
        }
    }

    fun sendKakaoShare()
    {
        // Every path through the call's callbacks hides this progress indicator again.
        showProgress()
        val call  = CallKaKaoShareData(mContext, "event", eventSeq, object : ActionResponseListener<KakaoShareObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(mData: KakaoShareObject?)
            {
                hideProgress()

                // If the response has no data, nothing is sent, but the progress indicator has
                // already been hidden.
                mData?.run {
                    // Overwrites the server's button links: the first points at detailUrl, and the
                    // second carries type EX, the eventSeq, EP and commentYn as parameters.
                    buttonLink1 = detailUrl
                    buttonLink2 = "type=EX&param=${eventSeq}&param2=EP&param3=${commentYn}"

                    KakaoLinkProvider.sendKakaoLink(mContext, mData)
                }
            }
        })
        // The call is queued on APICallRuller, and runNext is called right after so the queue is
        // processed.
        APICallRuller.getInstance().addCall(call)
        APICallRuller.getInstance().runNext()
    }

    override fun onShortenUrlSet(url: String?)
    {
        // Builds a plain-text share with the shortened link and shows it through a chooser titled
        // "공유".
        val myintent = Intent(Intent.ACTION_SEND)
        myintent.addCategory(Intent.CATEGORY_DEFAULT)
        myintent.putExtra(Intent.EXTRA_TEXT, url)
        myintent.type = "text/plain"
        startActivity(Intent.createChooser(myintent, "공유"))
    }

    fun setVideoWebView()
    {
        // The constructor takes the video layout first and swaps the order for the superclass. The
        // call below therefore passes videoLayout, then nonVideoLayout.
        class VideoEnabledWebChromeClientEx(adpatedView: RelativeLayout?, nonVideoLayout: RelativeLayout?, spinner: ProgressBar?, webview: VideoEnabledWebView?):
            VideoEnabledWebChromeClient(nonVideoLayout, adpatedView, spinner, webview)
        {
            /**
             * The dialog cannot be cancelled, so the page's alert completes only when OK calls
             * result.confirm. Returning true tells the WebView the alert is handled here.
             */
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                try {
                    val builder = AlertDialog.Builder(mContext)
                    builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, which ->
                            result.confirm()
                        }
                        .create()
                        .show()
                } catch (ex: java.lang.Exception) { }
                return true
            }

            /**
             * OK maps to result.confirm and Cancel to result.cancel, which gives the page's
             * confirm() call true or false.
             */
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                try {
                    val builder = AlertDialog.Builder(mContext)
                    builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, which ->
                            result.confirm()
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, which ->
                            result.cancel()
                        }
                        .create()
                        .show()
                } catch (ex: java.lang.Exception) { }
                return true
            }
        }

        // Views
        val nonVideoLayout: RelativeLayout = findViewById(R.id.event_nonVideoLayout)
        val videoLayout: RelativeLayout = findViewById(R.id.event_videoLayout)

        // No spinner view is given, so the chrome client is built with a null spinner.
        val videoEnabledWebChromeClient = VideoEnabledWebChromeClientEx(videoLayout, nonVideoLayout, null, findViewById(R.id.wv_event_detail))

        // Listen to the fullscreen events
        videoEnabledWebChromeClient.setOnToggledFullscreen { fullscreen ->
            if (fullscreen) {
                setMaximizeScreen()
            } else {
                setMinimizeScreen()
            }
        }

        this.findViewById<VideoEnabledWebView>(R.id.wv_event_detail).webChromeClient = videoEnabledWebChromeClient
        this.findViewById<VideoEnabledWebView>(R.id.wv_event_detail).webViewClient = WebViewClientClass()
    }

    fun setMaximizeScreen()
    {
        try
        {
            var attrs: WindowManager.LayoutParams? = window.attributes
            // ORs the fullscreen and keep-screen-on flags into the current window flags, then
            // writes the attributes back so the change takes effect.
            attrs!!.flags = attrs!!.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            attrs!!.flags = attrs!!.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            window.attributes = attrs
            // Lets the sensor rotate the screen while the video is fullscreen. setMinimizeScreen
            // fixes the screen back to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE // dim system bars
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMinimizeScreen()
    {
        try {
            var attrs: WindowManager.LayoutParams? = window.attributes
            // ANDs the flags with the inverse of each bit, which clears only those two flags and
            // keeps the others.
            attrs!!.flags = attrs!!.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            attrs!!.flags = attrs!!.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
            window.attributes = attrs
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE // restore system bars
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun postComment(comment : String)
    {
        showProgress()

        // Builds the multipart fields for the comment: user id, text, the event as contentSeq, the
        // user name and the fixed category "EXP".
        val dataMap = HashMap<String, RequestBody>()
        dataMap["ucstmId"] = toRequestBody(prefData.getPREF_UCSTMID())
        dataMap["content"] = toRequestBody(comment)
        dataMap["contentSeq"] = toRequestBody(eventSeq)
        dataMap["userNm"] = toRequestBody(prefData.getPREF_NAME())
        dataMap["commentCategory"] = toRequestBody("EXP")

        val call  = CallInsertComment(mContext, dataMap, object : ActionResponseListener<CommentsEditObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(response: CommentsEditObject?) {
                try {
                    hideProgress()

                    // Only resultCode "200" counts as success. Any other code, or a null response,
                    // shows the error toast.
                    if (response?.resultCode == "200")
                    {
                        AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.str_title))
                            .setMessage(getString(R.string.str_experience_5))
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok)  { dialog, which ->
                                findViewById<EditText>(R.id.et_experience_detail_comment).setText("")

                                // After the user confirms, the input is cleared and the page
                                // reloads, so the page is fetched again with the new comment.
                                findViewById<VideoEnabledWebView>(R.id.wv_event_detail).reload()
                            }
                            .create()
                            .show()
                    }
                    else
                    {
                        Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Queued and started the same way as the share call, and on failure the call only hides
        // the progress indicator.
        APICallRuller.getInstance().addCall(call)
        APICallRuller.getInstance().runNext()
    }
}
