/*
 * Shows a gift shop screen for one brand code: it loads the member's amount and promotion details,
 * builds one price-band tab per band, and lists the items for the chosen band and sort order.
 * initData runs once to set up the logo, list, click handlers and sort spinner, and asks for the
 * popup notice. onResume then calls requestGiftShopData on every return to the screen. That call
 * fills the promotion fields and calls setupCategoryTabs, which picks the first band and calls
 * reqPriceList. brandCode, selectedPriceInfo and orderType are shared state that every
 * reqPriceList call sends to the server, so tab clicks and spinner picks only change one of them
 * and ask again.
 */
package com.alvobex.beautynus.screen.gift

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvobex.beautynus.R
import com.alvobex.beautynus.adapter.FreeAllRVAdapter
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.GiftShopMemberInfo
import com.alvobex.beautynus.api.GiftShopObject
import com.alvobex.beautynus.api.GiftShopPromotionInfo
import com.alvobex.beautynus.api.GiftShopRegObject
import com.alvobex.beautynus.api.PopupNormalObject
import com.alvobex.beautynus.api.call.CallGiftShopData
import com.alvobex.beautynus.api.call.CallGiftShopPriceList
import com.alvobex.beautynus.api.call.CallPopupData
import com.alvobex.beautynus.common.CommonUtils
import com.alvobex.beautynus.preference.PrefData
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.main.MainActivity
import com.alvobex.beautynus.screen.menu.mypage.ProductPurchaseListActivity
import com.alvobex.beautynus.screen.view.CustomBoldRadioButton
import com.alvobex.beautynus.utils.BtnOneAlertDialog
import com.alvobex.beautynus.utils.BtnOneImgDialog
import com.alvobex.beautynus.utils.GiftShopNoticeDialog
import com.alvobex.beautynus.utils.ScreenUtils
import com.alvobex.beautynus.utils.StringUtil
import com.caverock.androidsvg.SVGImageView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Screen state lives in fields written by the response callbacks: tabStip, noteText and policyNote
 * come from the promotion data. brandCode is fixed in initData before any request can read it.
 */
class GiftShopActivity : BaseAppCompatActivity() {
    /**
     * Policy text from the promotion response, passed to the notice dialog when the info icon is
     * tapped; null until the first successful load.
     */
    var policyNote: String? = null
    /**
     * Note text from the promotion response, shown next to policyNote in the same dialog and null
     * under the same condition.
     */
    var noteText: String? = null
    /**
     * Price bands from the promotion response, in server order; index 0 is the band selected when
     * the tabs are built.
     */
    lateinit var tabStip: Array<String>
    /**
     * Assigned in showAlertError before it is shown, so its click lambda can dismiss it.
     */
    lateinit var alertDialog: BtnOneImgDialog
    /**
     * Assigned in showFailAlert right before show(), so the listener's dismiss call finds it set.
     */
    lateinit var btnOneAlertDialog: BtnOneAlertDialog
    lateinit var adapter: FreeAllRVAdapter
    /**
     * Read from the intent in initData, and sent as promotionBrandCd in every price-list request.
     */
    lateinit var brandCode: String
    /**
     * The three sort keys match spinner positions 0, 1 and 2 in setSortSpinner, and the chosen one
     * is sent as the orderType request parameter.
     */
    val sortMdRecommendKey = "mdRecommendYn"
    val sortViewCountKey = "viewCnt"
    val sortStarPointKey = "starPoint"
    /**
     * Tag of the checked band tab, sent as priceInfoG; it stays empty until setupCategoryTabs runs
     * with at least one band.
     */
    var selectedPriceInfo: String = ""
    /**
     * Starts on the recommended key, so the first list request uses that order before the user
     * touches the spinner.
     */
    var orderType: String = sortMdRecommendKey


    /**
     * Loads member and promotion data for brandCode, then rebuilds the tabs. The progress shown
     * here is hidden on every path: after the result-code branches, or in onFailure.
     */
    fun requestGiftShopData() {
        showProgress()
        APICallRuller.getInstance().addCall(
            CallGiftShopData(mContext,

                brandCode, object : ActionResponseListener<GiftShopObject> {
                    override fun onResponse(response: GiftShopObject?) {
                        try {
                            // Only code 200 fills the screen. 400, 402 and 403 each open an alert,
                            // and any other code just hides the progress.
                            if (response != null && response.resultCode == "200") {
                                val memberInfo: GiftShopMemberInfo = response.memberInfo
                                val promotionInfo: GiftShopPromotionInfo = response.promotionInfo
                                // A logged-in user sees their amount and a logged-out user sees
                                // the login guide; the two views are shown in turn, never both.
                                if (prefData.preF_LOGIN_STATE) {
                                    findViewById<TextView>(R.id.tv_login_guide).visibility =
                                        View.GONE
                                    findViewById<TextView>(R.id.tv_pa_total).visibility =
                                        View.VISIBLE

                                    // Each of the four known brand codes reads a different price
                                    // field of memberInfo. Any other code leaves the total text as
                                    // it is, though the view is still made visible.
                                    if(brandCode == "CD001005") {
                                        findViewById<TextView>(R.id.tv_pa_total).text = (
                                            getString(
                                                R.string.str_gift_total,
                                                memberInfo.priceTotal
                                            )
                                        )
                                    } else if(brandCode == "CD001001") {
                                        findViewById<TextView>(R.id.tv_pa_total).text = (
                                                getString(
                                                    R.string.str_gift_total,
                                                    memberInfo.priceSul
                                                )
                                                )
                                    }else if(brandCode == "CD001002") {
                                        findViewById<TextView>(R.id.tv_pa_total).text = (
                                                getString(
                                                    R.string.str_gift_total,
                                                    memberInfo.priceHera
                                                )
                                                )
                                    }else if(brandCode == "CD001003") {
                                        findViewById<TextView>(R.id.tv_pa_total).text = (
                                                getString(
                                                    R.string.str_gift_total,
                                                    memberInfo.priceAP
                                                )
                                                )
                                    }
                                } else {
                                    findViewById<TextView>(R.id.tv_login_guide).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.tv_pa_total).visibility =
                                        View.GONE
                                }
                                noteText = promotionInfo.noteG
                                policyNote = promotionInfo.policyG
                                // df reads the server's yyyyMMdd strings. df1 formats the start
                                // without the day suffix and df2 formats the end with it, which
                                // gives text such as "MM월 dd ~ MM월 dd일" for applyDateStyle.
                                val df = SimpleDateFormat("yyyyMMdd")
                                val df1 = SimpleDateFormat("MM월 dd")
                                val df2 = SimpleDateFormat("MM월 dd일")
                                val sDate = Calendar.getInstance()
                                val eDate = Calendar.getInstance()
                                // The period is drawn only when both dates are present; otherwise
                                // tv_date keeps the year text set in initData.
                                if (!StringUtil.isEmpty(promotionInfo.purchaseSdate) && !StringUtil.isEmpty(
                                        promotionInfo.purchaseEdate
                                    )
                                ) {
                                    sDate.time = df.parse((promotionInfo.purchaseSdate))
                                    eDate.time = df.parse(promotionInfo.purchaseEdate)
                                    applyDateStyle(
                                        findViewById(R.id.tv_date),
                                        df1.format(sDate.time) + " ~ " + df2.format(eDate.time)
                                    )
                                }

                                // Assigned before setupCategoryTabs, which reads tabStip and may
                                // start the first price-list request.
                                tabStip = promotionInfo.priceInfo
                                setupCategoryTabs()

                            } else if (response != null && response.resultCode == "400") {
                                // showFailAlert leaves the screen through onBackPressed when it is
                                // confirmed.
                                showFailAlert()
                            } else if (response != null && response.resultCode == "402") {
                                // This alert and the one for 403 go back to MainActivity when
                                // confirmed, through showAlertError.
                                showAlertError(
                                    "\n"
                                            + "고객님의 뷰티엔젤 데이터를 가져오는데"
                                            + "\n"
                                            + "실패하였습니다."
                                            + "\n"
                                )
                            } else if (response != null && response.resultCode == "403") {
                                showAlertError(
                                    "\n"
                                            + "현재 진행 중인 프로모션이 없습니다."
                                            + "\n"
                                )
                            }
                        } catch (ex: Exception) {
                            // Any exception while filling the views, such as a date that df cannot
                            // parse, falls back to the same alert as code 400.
                            ex.printStackTrace()
                            showFailAlert()
                        }
                        hideProgress()
                    }

                    override fun onFailure() {
                        hideProgress()
                        showFailAlert()
                    }
                })
        )
        APICallRuller.getInstance().runNext()
    }

    /**
     * Asks for popup data with a fixed code and flag, and opens NoticeDialog only when the user
     * has not hidden it and the server says there is something to show.
     */
    fun requestPopupNotice() {
        APICallRuller.getInstance().addCall(CallPopupData(
            mContext,
            "CD001008",
            "N",
            object : ActionResponseListener<PopupNormalObject> {
                override fun onResponse(response: PopupNormalObject?) {
                    try {
                        // A stored value under this key means the user chose to hide the popup. If
                        // diffOfDate from today to that value is zero or more, the callback
                        // returns without showing anything.
                        if (!StringUtil.isEmpty(prefData.getString("pref.today.not.display.freeg"))) {
                            var dayDiff = 0L

                            dayDiff = PrefData.diffOfDate(
                                PrefData.getToday(), prefData.getString(
                                    "pref.today.not.display.freeg"
                                )
                            )

                            if (dayDiff >= 0) return
                        }
                    } catch (e: Exception) {
                        // If the hide check throws, the exception is printed and the code goes on
                        // to the display check, so the popup can still appear.
                        e.printStackTrace()
                    }

                    try {
                        if (response != null) {
                            // Both conditions are required: popupYN must be exactly "Y" and the
                            // list must have at least one entry.
                            if ("Y" == response.popupYN) {
                                if (response.popupList.size > 0) {
                                    NoticeDialog(
                                        mActivity,
                                        response.popupList,
                                        "CD001008"
                                    ).show()
                                }
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                // A failed popup request is ignored, and the rest of the screen does not depend on
                // it.
                override fun onFailure() {}
            }
        ))
        APICallRuller.getInstance().runNext()
    }

    /**
     * Builds one radio button per price band, checks the first, selects tabStip[0] and requests
     * its list. With an empty tabStip the old tabs and the current list stay, and no request is
     * made here.
     */
    fun setupCategoryTabs() {
        if (tabStip.size > 0) {
            // Cleared first because onResume rebuilds the tabs on every return, and without this
            // the buttons would pile up.
            findViewById<RadioGroup>(R.id.rg_category).removeAllViews()
            for (price in tabStip) {
                val btn = CustomBoldRadioButton(mContext)
                // The label adds the band-unit suffix to the raw value, while the tag keeps the
                // raw value that is sent to the server.
                btn.text = price + "만원대"
                btn.setBackgroundResource(R.drawable.selector_store_info_tab)
                btn.setTextColor(
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.tab_text_store_selector
                    )
                )
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                btn.gravity = Gravity.CENTER
                // The checked-change listener reads this tag back to set selectedPriceInfo, so it
                // must hold the exact value the API expects.
                btn.tag = price
                val params = LinearLayout.LayoutParams(
                    ScreenUtils.convertDpToPixel(mContext, 67),
                    ScreenUtils.convertDpToPixel(mContext, 26)
                )
                // Fixed 67x26 dp buttons with a 10 dp gap on the right, converted to pixels for
                // the device.
                params.rightMargin = ScreenUtils.convertDpToPixel(mContext, 10)
                btn.layoutParams = params
                findViewById<RadioGroup>(R.id.rg_category).addView(btn)
                (findViewById<RadioGroup>(R.id.rg_category).getChildAt(0) as RadioButton).isChecked =
                    true
            }
            selectedPriceInfo = tabStip[0]
            reqPriceList()
            //when click Child tab, call API product list By category
        }

        // Set after the first button is checked. A later tab click sets the band from the tapped
        // button's tag and reloads the list.
        findViewById<RadioGroup>(R.id.rg_category).setOnCheckedChangeListener { group, checkedId ->
            selectedPriceInfo = group.findViewById<RadioButton>(checkedId).tag.toString()
            reqPriceList()
        }
    }

    /**
     * Logs the screen view once per initParam call.
     */
    override fun initParam() {
        super.initParam()
        TrackingHelper.logScreen("뷰티엔젤>브랜드선택>기프트샵", "giftshop")
    }

    /**
     * Hides the list and shows the empty area. It is used when the price-list request fails or
     * returns no rows.
     */
    fun noDataLayout() {
        findViewById<RecyclerView>(R.id.rv_free_all).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cl_free_all_no_data_area).visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // Adding "" turns a missing extra into the text "null", so brandCode is never null but
        // then matches none of the four codes. In that case no logo is set.
        brandCode = intent.getStringExtra("BRAND_CODE") +""
        if(brandCode == "CD001005") {
            findViewById<ImageView>(R.id.iv_brand_logo).setImageResource(R.drawable.gift_total)
        } else if(brandCode == "CD001001") {
            findViewById<ImageView>(R.id.iv_brand_logo).setImageResource(R.drawable.gift_sulwhasoo)
        }else if(brandCode == "CD001002") {
            findViewById<ImageView>(R.id.iv_brand_logo).setImageResource(R.drawable.gift_hera)
        }else if(brandCode == "CD001003") {
            findViewById<ImageView>(R.id.iv_brand_logo).setImageResource(R.drawable.gift_amore_pacific)
        }
        // The adapter also gets the brand code, and stable ids are turned on before the adapter is
        // attached.
        adapter = FreeAllRVAdapter(mContext, brandCode)
        adapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rv_free_all)!!.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.rv_free_all).adapter = adapter

        findViewById<TextView>(R.id.tv_2depth_head).setOnClickListener(View.OnClickListener { finish() })
        val now = Calendar.getInstance()
        val mYear = now[Calendar.YEAR]
        // The year is a placeholder. requestGiftShopData replaces it with the promotion period
        // when both dates come back.
        findViewById<TextView>(R.id.tv_date).text = mYear.toString() + "년"
        // The amount area records the user id and the current minute as "id||yyyyMMddHHmm" before
        // opening the purchase list; logged-out users are sent to login with the result code
        // instead.
        findViewById<LinearLayout>(R.id.ly_amt).setOnClickListener {
            if (prefData.preF_LOGIN_STATE) {
                prefData.setPREF_NAV_TIME_EXPRIENCE(
                    prefData.preF_UCSTMID + "||" + SimpleDateFormat("yyyyMMddHHmm").format(
                        Date(System.currentTimeMillis())
                    )
                )
                val intent = Intent(mContext, ProductPurchaseListActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
            } else {
                CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
            }
        }
        // Opens the notice with whatever noteText and policyNote hold now; before the first load
        // both are null.
        findViewById<SVGImageView>(R.id.iv_btn_i).setOnClickListener { view ->
            val dialog = GiftShopNoticeDialog(this, noteText, policyNote)
            dialog.show()
        }
        // The sort spinner is set up before any list request, so orderType already holds its first
        // key when setupCategoryTabs calls reqPriceList.
        setSortSpinner()
        requestPopupNotice()

    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume updates the amount and tabs after the user comes back from
        // login or from another screen.
        requestGiftShopData()
    }

    override fun initContentView(): Int = R.layout.activity_giftshop

    /**
     * Shows the generic failure alert. Confirming dismisses it and leaves the screen with
     * onBackPressed, and any exception while building it is only printed.
     */
    fun showFailAlert() {
        try {
            val listener = View.OnClickListener {
                btnOneAlertDialog.dismiss()
                onBackPressed()
            }
            btnOneAlertDialog = BtnOneAlertDialog(
                mContext,
                getString(R.string.str_membership_alert_fail),
                getString(R.string.str_confirm_alert),
                listener
            )
            btnOneAlertDialog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs the tap, then opens the order-state screen for logged-in users. Other users go to login
     * with the same request code as the amount area.
     */
    fun onClickGoGiftOrderState(view: View?) {
        TrackingHelper.logEvent(
            "뷰티엔젤>사은품샵",
            "giftshop",
            "MY PAGE",
            "상단메뉴",
            "판촉주문현황"
        )
        if (prefData.preF_LOGIN_STATE) {
            startActivity(Intent(this, GiftOrderStateActivity::class.java))
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit)
        } else {
            CommonUtils.moveToLoginPage(mContext as Activity, CommonUtils.REQUEST_RESULT_LOGIN_OK)
        }
    }

    /**
     * Sends the user id, brand code, sort key and selected band. On a non-empty result it shows
     * the list and fills the adapter; on a null result, an empty result or a failure it shows the
     * empty layout. Progress is hidden on each path.
     */
    fun reqPriceList() {
        showProgress()
        val params = HashMap<String, String>()
        val ucstMId: String = prefData.preF_UCSTMID
        params.put("ucstmId", ucstMId)
        params.put("promotionBrandCd", brandCode)
        params.put("orderType", orderType)
        params.put("priceInfoG", selectedPriceInfo)
        APICallRuller.getInstance().addCall(CallGiftShopPriceList(mContext, params, object : ActionResponseListener<GiftShopRegObject> {
            override fun onFailure() {
                hideProgress()
                noDataLayout()
            }

            override fun onResponse(response: GiftShopRegObject?) {
                // The visibility swap is needed because an earlier empty result may have hidden
                // the RecyclerView.
                if (response != null && response.regList.size > 0) {
                    try {
                        findViewById<RecyclerView>(R.id.rv_free_all).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.cl_free_all_no_data_area).visibility = View.GONE
                        adapter.setList(response.regList)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    noDataLayout()
                }
                hideProgress()
            }
        }))
        APICallRuller.getInstance().runNext()
    }

    /**
     * Fills the spinner from a string array whose first three positions map to the three sort
     * keys. A pick reloads the list only when it changes orderType.
     */
    fun setSortSpinner() {
        val spinnerArray = getResources().getStringArray(R.array.free_all_order_type).toList()
        val spinnerAdapter = ArrayAdapter(mContext, R.layout.item_gift_spinner, spinnerArray)
        spinnerAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner_giftshop)
        findViewById<Spinner>(R.id.spn_filter).adapter = spinnerAdapter
        findViewById<Spinner>(R.id.spn_filter).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    when (position) {
                        0 -> {
                            // The guard stops a request when the key is unchanged. For example,
                            // the spinner's first selection callback at position 0 matches the
                            // current key, so it does not send a second request at start-up.
                            if (sortMdRecommendKey != this@GiftShopActivity.orderType) {
                                this@GiftShopActivity.orderType = sortMdRecommendKey
                                reqPriceList()
                            }
                        }
                        1 -> {
                            if (sortViewCountKey != this@GiftShopActivity.orderType) {
                                this@GiftShopActivity.orderType = sortViewCountKey
                                reqPriceList()
                            }
                        }
                        2 -> {
                            if (sortStarPointKey != this@GiftShopActivity.orderType) {
                                this@GiftShopActivity.orderType = sortStarPointKey
                                reqPriceList()
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Resets to the recommended key so that position 0, which the spinner shows first, matches
        // orderType.
        this@GiftShopActivity.orderType = sortMdRecommendKey
    }

    /**
     * Shows a blocking alert with the given message that the user cannot dismiss with back or an
     * outside tap. Confirming returns to MainActivity with CLEAR_TOP and finishes this screen.
     */
    fun showAlertError(msg: String?) {
        try {
            alertDialog = BtnOneImgDialog(mContext,
                msg
            ) {
                alertDialog.dismiss()
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            alertDialog.show()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Colors the first "월", the last "월" and the first "일" black, one character each, and leaves
     * the rest as the view styles it. The text must contain both characters. For "MM월 dd ~ MM월
     * dd일" with two-digit fields, the spans start at 2, 11 and 15.
     */
    fun applyDateStyle(view: TextView, tvDate: String) {
        val tvDateSpannable: Spannable = SpannableString(tvDate)
        var startIndex = tvDate.indexOf("월")
        tvDateSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            startIndex,
            startIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // lastIndexOf reaches the second month marker. With a single "월" it would mark the same
        // character again.
        startIndex = tvDate.lastIndexOf("월")
        tvDateSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            startIndex,
            startIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startIndex = tvDate.indexOf("일")
        tvDateSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            startIndex,
            startIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = tvDateSpannable
    }
}
