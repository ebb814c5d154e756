/*
 * Collects a request to join an event: a name, a three-part phone number, an SNS address, a shop
 * picked on a separate screen and two consent checkboxes. It then sends them as one API call.
 * initData reads the event sequence from the intent and wires every listener, and onNewIntent runs
 * it again. The shop comes back through onActivityResult into shopCode and shopName, and the
 * spinner listener keeps phonePrefix current. Once submitRequest's checks pass, requestExperience
 * builds the request from these fields and the text inputs.
 */
package com.alvobex.beautynus.screen.main.experience

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.alvobex.beautynus.R
import com.alvobex.beautynus.analysis.TrackingHelper
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.call.CallExperienceReqData
import com.alvobex.beautynus.api.model.BaseDataModel
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.dialog.WebViewDialog
import com.alvobex.beautynus.utils.StringUtil

import kotlinx.android.synthetic.main.activity_experience_req.*

import java.util.HashMap

class ExperienceRequestActivity : BaseAppCompatActivity(), View.OnClickListener {

    /**
     * Event key sent with the request and passed on to the shop picker; it stays empty until an
     * intent supplies it.
     */
    var eventSeq = ""
    /**
     * Holds the currently shown dialog so that acceptTerms00 can dismiss it; it is assigned only
     * in showTermsDialog00.
     */
    lateinit var termsDialog00: WebViewDialog
    lateinit var termsDialog01: WebViewDialog
    /**
     * Filled only by a successful shop-picker result; sent as-is, while the screen shows a
     * shortened copy.
     */
    var shopName = ""
    var shopCode = ""
    /**
     * Text of the selected spinner item, kept by setupPhoneSpinner's listener and used as the
     * first part of mobileNo.
     */
    var phonePrefix = ""


    override fun onResume() {
        super.onResume()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initData() {
        super.initData()
        try{
            if (null != intent) {
                val extras = intent.extras
                // If extras is null, the thrown exception is caught below and eventSeq keeps its
                // previous value; a missing key gives "".
                eventSeq = extras?.getString("eventSeq", "") ?: throw NullPointerException()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        btn_back.setOnClickListener { closeScreen(it) }


        // Must run before the auto-fill listener can fire, because that listener casts the
        // spinner's adapter with !!.
        setupPhoneSpinner()

        cb_login_auto.setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                // A logged-out user only gets a notice, and no fields are touched.
                if (!prefData.getPREF_LOGIN_STATE()) {
                    AlertDialog.Builder(mContext)
                        .setMessage("로그인 후 선택할 수 있습니다.")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, { dialog, _ ->
                            dialog.dismiss()
                        }).create().show()
                } else {
                    if (isChecked) {
                        et_exp_username.setText(prefData.getPREF_NAME())
                        val pt = prefData.getPREF_TEL_1()
                        val adapter = acs_phone_0.adapter!! as ArrayAdapter<String>
                        // Matches the stored prefix text against the spinner entries so that the
                        // saved number shows the same prefix.
                        val prefIdxPhone = adapter.getPosition(pt)
                        acs_phone_0.setSelection(prefIdxPhone)
                        et_phone_1.setText(prefData.getPREF_TEL_2())
                        et_phone_2.setText(prefData.getPREF_TEL_3())
                    } else {
                        et_exp_username.setText("")
                        acs_phone_0.setSelection(0)
                        et_phone_1.setText("")
                        et_phone_2.setText("")
                    }
                }
            }
        }

        // CompoundButton calls these listeners only when the state actually changes, so the three
        // boxes feed each other without looping.
        cb_allCheck.setOnCheckedChangeListener { _, isChecked ->
            run {
                if (isChecked) {
                    cb_terms00.isChecked = isChecked
                    cb_terms01.isChecked = isChecked
                } else if (!isChecked && cb_terms00.isChecked && cb_terms01.isChecked) {
                    cb_terms00.isChecked = isChecked
                    cb_terms01.isChecked = isChecked
                }
                // The button colours follow only the "all" box, not the two terms; submitRequest
                // still checks each term itself.
                if (isChecked) {
                    btn_requestExp.setBackgroundColor(Color.parseColor("#000000"))
                    btn_requestExp.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    btn_requestExp.setBackgroundColor(Color.parseColor("#E6E6E6"))
                    btn_requestExp.setTextColor(Color.parseColor("#7B7B7B"))
                }
            }
        }

        // Sets "all" when this box and the other are both on; clearing either one clears "all".
        cb_terms00.setOnCheckedChangeListener { _, isChecked ->
            run {
                if (cb_terms01.isChecked && isChecked) {
                    cb_allCheck.isChecked = isChecked
                } else if (!isChecked) {
                    cb_allCheck.isChecked = isChecked
                }
            }

        }

        cb_terms01.setOnCheckedChangeListener { _, isChecked ->
            run {
                if (cb_terms00.isChecked && isChecked) {
                    cb_allCheck.isChecked = isChecked
                } else if (!isChecked) {
                    cb_allCheck.isChecked = isChecked
                }
            }

        }

        // 이용약관 읽어보기
        val content = SpannableString("내용보기")
        // Underlines the whole "view content" label that both terms links share.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        // Opens the shop picker; its result is handled in onActivityResult.
        btn_address.setOnClickListener{
            openShopSelect(it)
        }


        tv_terms00.setText(content)
        tv_terms01.setText(content)

        tv_terms00.setOnClickListener{
            showTermsDialog00(it)
        }

        tv_terms01.setOnClickListener{
            showTermsDialog01(it)
        }

        btn_requestExp.setOnClickListener{
            submitRequest(it)
        }

    }

    override fun initParam() {
        super.initParam()
        // Logs a screen view to analytics under a fixed screen name and category.
        TrackingHelper.logScreen("뷰티엔젤>체험단 요청", "experience group")
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun openShopSelect(view: View) {
        val intent = Intent(mContext, ExperienceShopSelectActivity::class.java)
        intent.putExtra("eventSeq", eventSeq)
        // Request code 1 is the value that onActivityResult checks to accept the shop result.
        startActivityForResult(intent, 1)
    }


    /**
     * Checks run in order: name, phone, SNS, shop, first consent, second consent. Only the first
     * failure shows a toast, and the request is sent only when every check passes.
     */
    private fun submitRequest(view: View) {
        if (StringUtil.isEmpty(et_exp_username.text.toString())) {
            Toast.makeText(this, "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show()
        } else if (StringUtil.isEmpty(et_phone_1.text.toString()) || StringUtil.isEmpty(et_phone_2.text.toString())) {
            Toast.makeText(this, "연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show()
        } else if (StringUtil.isEmpty(et_sns.text.toString())) {
            Toast.makeText(this, "SNS주소를 입력해 주세요.", Toast.LENGTH_SHORT).show()
        } else if (StringUtil.isEmpty(tv_shop_name.text.toString())) {
            Toast.makeText(this, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show()
        } else if (!cb_terms00.isChecked) {
            Toast.makeText(this, "개인정보에 대한 취급위탁 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show()
        } else if (!cb_terms01.isChecked) {
            Toast.makeText(this, "개인정보에 대한 수집/이용 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show()
        } else {
            requestExperience()
        }
    }

    /**
     * Builds a fresh dialog on each tap and stores it, so the accept callback dismisses the dialog
     * that is showing.
     */
    fun showTermsDialog00(v: View) {
        termsDialog00 = WebViewDialog(
            mContext,
            0,
            "https://terms.example/review_terms.html",
            View.OnClickListener {
                acceptTerms00(it)
            })
        termsDialog00.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key and outside touches won't close it, so leaving the dialog goes through the
        // accept callback.
        termsDialog00.setCancelable(false)
        termsDialog00.show()
    }

    /**
     * Accepting checks the box, which fires the cb_terms00 listener and may set "all".
     */
    fun acceptTerms00(v: View) {
        cb_terms00.isChecked = true
        termsDialog00.dismiss()
    }

    fun showTermsDialog01(v: View) {
        termsDialog01 = WebViewDialog(
            mContext,
            1,
            "https://terms.example/privacy_terms.html",
            View.OnClickListener {
                acceptTerms01(it)
            })
        termsDialog01.requestWindowFeature(Window.FEATURE_NO_TITLE)
        termsDialog01.setCancelable(false)
        termsDialog01.show()
    }

    fun acceptTerms01(v: View) {
        cb_terms01.isChecked = true
        termsDialog01.dismiss()
    }

    /**
     * The selection listener is attached before the adapter, so selections made while the adapter
     * loads still update phonePrefix.
     */
    private fun setupPhoneSpinner() {
        acs_phone_0.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                phonePrefix = acs_phone_0.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        // The entries come from the phone_first_num array resource and are shown with a 12-sized
        // item layout and a separate drop-down layout.
        val items = ArrayAdapter.createFromResource(
            this,
            R.array.phone_first_num,
            R.layout.spinner_item_12
        )
        items.setDropDownViewResource(R.layout.spinner_dropdown_item)
        acs_phone_0.adapter = items
    }

    /**
     * Shows the progress view, builds the form map and queues one call. Progress is hidden again
     * on either callback.
     */
    private fun requestExperience() {

        showProgress()

        val params = HashMap<String, String>()
        params["eventSeq"] = eventSeq
        params["memberId"] = prefData.getPREF_USER_ID()
        params["ucstmId"] = prefData.getPREF_UCSTMID()
        params["userNm"] = et_exp_username.text.toString()
        // Joins the three parts with dashes; for example, prefix 011 with 123 and 4567 gives
        // "011-123-4567".
        params["mobileNo"] = phonePrefix + "-" + et_phone_1.text + "-" + et_phone_2.text
        params["snsAddr"] = et_sns.text.toString()
        params["shopCd"] = shopCode
        params["shopNm"] = shopName
        // The consents are sent as a fixed "Y" because submitRequest reaches here only when both
        // boxes are checked.
        params["agree1"] = "Y"
        params["agree2"] = "Y"

        APICallRuller.getInstance().addCall(CallExperienceReqData(mContext, params, object:
            ActionResponseListener<BaseDataModel> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(mData: BaseDataModel?) {
                hideProgress()
                // A null body ends with only the progress hidden and no message.
                mData?.let {
                    try {
                        // Only the string "200" counts as success. It closes the screen; any other
                        // code shows an error toast and leaves the form open.
                        if(it.resultCode == "200"){
                            Toast.makeText(this@ExperienceRequestActivity.mContext,"신청이 완료 되었습니다.", Toast.LENGTH_SHORT).show()
                            finish()
                        }else{
                            Toast.makeText(this@ExperienceRequestActivity.mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

            }
        }))

        // addCall only queues the call; runNext is what starts it.
        APICallRuller.getInstance().runNext()
    }


    /**
     * Layout resource for this screen, returned to the base class.
     */
    override fun initContentView(): Int {
        return R.layout.activity_experience_req
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the shop picker's OK result is handled; a cancel leaves the earlier shop in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                shopCode = data?.getStringExtra("shop_Cd") ?: throw NullPointerException()
                shopName = data?.getStringExtra("shop_Nm") ?: throw NullPointerException()
                // Strips several fixed words from the shop name for display only. "(주) " and " 통합"
                // are removed before their forms without a space, so the space goes with them; for
                // example, "X 통합" becomes "X".
                val str = shopName.replace("설화수","")
                    .replace("헤라","")
                    .replace("프리메라","")
                    .replace("샘플코스메틱","")
                    .replace("백화점","")
                    .replace("(주) ","")
                    .replace("(주)","")
                    .replace(" 통합","")
                    .replace("통합","")
                tv_shop_name.setText(str)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent becomes the activity's, so initData below reads its event.
        setIntent(intent)
        // Reads the same key as initData; initData then reads it again from the replaced intent.
        try{
            if (null != intent) {
                val extras = intent.extras
                eventSeq = extras?.getString("eventSeq", "") ?: throw NullPointerException()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // initData reads the activity's (now new) intent and sets every listener anew. Replacing the
        // listeners means they are not stacked.
        initData()
    }


}
