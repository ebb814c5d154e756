/*
 * Runs a three-step booking flow in one screen: step 0 collects the choices and the contact
 * details, step 1 shows a summary for confirmation, and step 2 shows the booking result.
 * loadReserveMain fills the store spinner. Each later selection then feeds the next spinner
 * through its listener and an API call: store loads the visit types, type loads the makeup event,
 * and date loads the available times. Every request is queued on APICallRuller with addCall and
 * then started with runNext. The selections are kept in plain String fields, which the step
 * buttons validate and submitReservation sends as a single map. The header shows either a
 * VideoView clip, a YouTube fragment or a thumbnail image, depending on the movie type the server
 * returns.
 */
package com.alvobex.beautynus.screen.reservation

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alvobex.beautynus.R
import com.alvobex.beautynus.api.APICallRuller
import com.alvobex.beautynus.api.ActionResponseListener
import com.alvobex.beautynus.api.AvlTimeListObject
import com.alvobex.beautynus.api.AvlTimeObject
import com.alvobex.beautynus.api.InsertVisitObject
import com.alvobex.beautynus.api.MakeupEventInfoObject
import com.alvobex.beautynus.api.ReservationTypeListObject
import com.alvobex.beautynus.api.ReservationTypeObject
import com.alvobex.beautynus.api.ReserveMainObject
import com.alvobex.beautynus.api.ShopListObject
import com.alvobex.beautynus.api.call.CallAvlTimeList
import com.alvobex.beautynus.api.call.CallInsertVisitData
import com.alvobex.beautynus.api.call.CallMakeupEventInfo
import com.alvobex.beautynus.api.call.CallReserveMainData
import com.alvobex.beautynus.api.call.CallReserveTypeList
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity
import com.alvobex.beautynus.screen.main.event.EventDetailActivity
import com.alvobex.beautynus.screen.youtube.YoutubeViewHolder
import com.alvobex.beautynus.utils.BALog
import com.alvobex.beautynus.utils.DateUtil
import com.alvobex.beautynus.utils.StringUtil
import com.bumptech.glide.Glide

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_reservation_insert.*

class ReservationActivity : BaseAppCompatActivity(), View.OnClickListener {
    // Read from the BRAND_CODE extra in initParam. It is sent as brandCd on submit and resets
    // shopBrandCode when the store spinner returns to its placeholder.
    lateinit var brandCode : String
    // Server-supplied slots for the selected date. Entry i appears at time spinner position i + 1,
    // because position 0 holds the placeholder prompt.
    var avlTimeObjects : ArrayList<AvlTimeObject>? = ArrayList()
    // Visit types for the selected store. Type spinner position p maps to index p - 1.
    var reservationTypeObjects : ArrayList<ReservationTypeObject>? = ArrayList()
    // Assigned only inside loadReserveMain's success branch, so the store listener must not index
    // into it before that response arrives.
    lateinit var shopListObjects : ArrayList<ShopListObject>
    lateinit var mediaController : MediaController

    // Display lists backing the spinner adapters. Each list starts with the placeholder prompt,
    // followed by one label per server entry.
    lateinit var shopSpinnerArrayList : ArrayList<String>
    lateinit var typeSpinnerArrayList : ArrayList<String>
    lateinit var timeSpinnerArrayList : ArrayList<String>
    lateinit var dateList : ArrayList<String>
    lateinit var timeList : ArrayList<String>

    // Booking flags copied from the main response. buildDateList reads fridayRsvYn and
    // holidayRsvYn, and both default to "N", which removes no days.
    var todayRsvYn : String? = null
    var fridayRsvYn : String? = "N"
    var holidayRsvYn : String? = "N"
    var phoneFirstNum : String = ""

    // Current selections, with an empty string meaning not chosen. Both step buttons check these
    // fields before moving on or submitting.
    var shopCode : String = ""
    var visitTypeCode : String = ""
    var shopBrandCode : String = ""
    var selectedDate : String = ""
    var selectedTime : String = ""
    var eventSeq : String = ""

    // Set by loadMakeupEvent and cleared on every type change. When both are non-empty,
    // submitReservation sends them in place of a comment.
    var makeupEventSeq : String = ""
    var makeupEventTitle : String = ""

    // Starts as a bare instance so onBackPressed always has something to query. It is replaced by
    // showYoutubeVideo when the server returns a YouTube movie.
    var youtubeViewHolder : YoutubeViewHolder? = YoutubeViewHolder()

    override fun initContentView(): Int {
        return R.layout.activity_reservation_insert
    }

    override fun initParam() {
        super.initParam()
        // The as String cast throws if the extra is absent, so callers must always pass
        // BRAND_CODE.
        brandCode = intent.getStringExtra("BRAND_CODE") as String
    }

    override fun initData() {
        super.initData()
        tv_2depth_head.text = "예약서비스"

        // Anchors the media controller to the VideoView. The scroll and size-change listeners hide
        // it again.
        mediaController = MediaController(mContext)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)

        // The downstream spinners stay disabled until an upstream choice enables them: the store
        // enables type, and type enables date and time.
        acs_reservation_type.setEnabled(false)
        acs_reservation_date.setEnabled(false)
        acs_reservation_time.setEnabled(false)

        setupPhoneSpinner()

        iv_video_play_btn.setOnClickListener(this)
        bt_reservation_store.setOnClickListener(this)
        bt_reservation_type.setOnClickListener(this)
        bt_reservation_type03.setOnClickListener(this)
        bt_reservation_step01_next_btn.setOnClickListener(this)
        bt_reservation_phone_0.setOnClickListener(this)
        bt_reservation_date.setOnClickListener(this)
        bt_reservation_time.setOnClickListener(this)
        bt_reservation_user_info_check.setOnClickListener(this)
        bt_reservation_agree01_check_ok.setOnClickListener(this)
        bt_reservation_agree01_check_no.setOnClickListener(this)
        bt_reservation_agree02_check_ok.setOnClickListener(this)
        bt_reservation_agree02_check_no.setOnClickListener(this)
        bt_reservation_step01_next_btn.setOnClickListener(this)
        bt_reservation_step02_edit_btn.setOnClickListener(this)
        bt_reservation_step02_complet_btn.setOnClickListener(this)
        bt_reservation_step03_go_history.setOnClickListener(this)
        bt_2depth_head_back.setOnClickListener(this)
        iv_thumbnail.setOnClickListener(this)

        // Listeners are installed before loadReserveMain, so the store spinner already has its
        // listener when the response installs the shop adapter.
        setupListeners()
        loadReserveMain()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops VideoView playback when the screen leaves the foreground. The YouTube fragment is
        // not touched here.
        pauseVideoIfPlaying()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_video_play_btn -> {
                // Starts playback and hides the overlay play button. It is not shown again in this
                // class.
                if (videoView != null) {
                    videoView.start()
                    iv_video_play_btn.visibility = View.GONE
                }
            }

            R.id.bt_reservation_user_info_check -> {
                // Filling in the user's details requires a logged-in session. Otherwise a
                // non-cancelable dialog is shown and the click ends here.
                if (!prefData.getPREF_LOGIN_STATE()) {
                    val dlg = AlertDialog.Builder(mContext)
                    dlg.setMessage("로그인 후 선택할 수 있습니다.")
                    dlg.setCancelable(false)

                    dlg.setPositiveButton(android.R.string.ok) { dialog, p1 ->
                        dialog.dismiss()
                    }
                    dlg.create().show()
                    return
                } else {
                    // The check acts as a toggle. When off, it fills the name and the three phone
                    // parts from the stored profile; when on, it clears them.
                    if (tv_reservation_user_info_check.isSelected == false) {
                        tv_reservation_user_info_check.isSelected = true
                        et_reservation_username.setText(prefData.getPREF_NAME())

                        // getPosition returns -1 when the stored prefix is not an item of the
                        // phone_first_num array.
                        val myAdap = acs_reservation_phone_0.adapter as ArrayAdapter<String>
                        val spinnerPosition = myAdap.getPosition(prefData.getPREF_TEL_1())
                        acs_reservation_phone_0.setSelection(spinnerPosition)

                        et_reservation_phone_1.setText(prefData.getPREF_TEL_2())
                        et_reservation_phone_2.setText(prefData.getPREF_TEL_3())
                    } else {
                        // Unchecking puts the prefix spinner back at position 0 and empties the
                        // two number fields.
                        tv_reservation_user_info_check.isSelected = false
                        et_reservation_username.setText("")
                        acs_reservation_phone_0.setSelection(0)
                        et_reservation_phone_1.setText("")
                        et_reservation_phone_2.setText("")
                    }
                }
            }

            R.id.bt_reservation_agree01_check_ok -> {
                // The OK and NO marks of each consent pair are kept mutually exclusive. Tapping a
                // selected mark clears it, so both marks can end up unselected.
                if (tv_reservation_agree01_check_ok.isSelected == false) {
                    tv_reservation_agree01_check_ok.isSelected = true
                    tv_reservation_agree01_check_no.isSelected = false
                } else {
                    tv_reservation_agree01_check_ok.isSelected = false
                }
            }
            R.id.bt_reservation_agree01_check_no -> {
                // Choosing NO also shows a dialog, and the step checks then refuse to continue
                // until OK is selected.
                if (tv_reservation_agree01_check_no.isSelected == false) {
                    tv_reservation_agree01_check_no.isSelected = true
                    tv_reservation_agree01_check_ok.isSelected = false

                    val dlg = AlertDialog.Builder(mContext)
                    dlg.setMessage("개인정보 수집/이용 및 취급위탁 동의에 거부할 경우 서비스 예약이 불가능합니다.")
                    dlg.setCancelable(false)

                    dlg.setPositiveButton(android.R.string.ok) { dialog, p1 ->
                        dialog.dismiss()
                    }
                    dlg.create().show()
                } else {
                    tv_reservation_agree01_check_no.isSelected = false
                }
            }
            R.id.bt_reservation_agree02_check_ok -> {
                if (tv_reservation_agree02_check_ok.isSelected == false) {
                    tv_reservation_agree02_check_ok.isSelected = true
                    tv_reservation_agree02_check_no.isSelected = false
                } else {
                    tv_reservation_agree02_check_ok.isSelected = false
                }
            }
            R.id.bt_reservation_agree02_check_no -> {
                if (tv_reservation_agree02_check_no.isSelected == false) {
                    tv_reservation_agree02_check_no.isSelected = true
                    tv_reservation_agree02_check_ok.isSelected = false


                    val dlg = AlertDialog.Builder(mContext)
                    dlg.setMessage("개인정보 수집/이용 및 취급위탁 동의에 거부할 경우 서비스 예약이 불가능합니다.")
                    dlg.setCancelable(false)

                    dlg.setPositiveButton(android.R.string.ok) { dialog, p1 ->
                        dialog.dismiss()
                    }
                    dlg.create().show()
                } else {
                    tv_reservation_agree02_check_no.isSelected = false
                }
            }

            R.id.bt_2depth_head_back -> onBackPressed()

            // These header buttons only open the dropdown of the matching spinner. The date button
            // does nothing.
            R.id.bt_reservation_store -> acs_reservation_store.performClick()

            R.id.bt_reservation_type -> acs_reservation_type.performClick()

            R.id.bt_reservation_date -> {
                // nothing to do
            }

            R.id.bt_reservation_time -> acs_reservation_time.performClick()

            R.id.bt_reservation_phone_0 -> acs_reservation_phone_0.performClick()

            R.id.iv_thumbnail -> {
                // Opens the event linked to the main screen. eventSeq stays empty until
                // loadReserveMain stores one.
                val intent = Intent(mContext, EventDetailActivity::class.java)
                intent.putExtra("eventSeq", eventSeq)
                intent.putExtra("commentYn", "N")
                intent.putExtra("category", "")
                intent.putExtra("eventTitle", "예약서비스 안내")

                startActivity(intent)
            }

            R.id.bt_reservation_step01_next_btn -> {
                // The checks run in a fixed order: store, date, time, name, phone, makeup event,
                // then both consents. Only the first failure is reported, and it ends the click.
                if (TextUtils.isEmpty(shopCode) || TextUtils.isEmpty(brandCode)) {
                    Toast.makeText(this, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(selectedDate)) {
                    Toast.makeText(this, "예약 날짜를 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(selectedTime)) {
                    Toast.makeText(this, "예약 시간을 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(et_reservation_username.getText())) {
                    Toast.makeText(this, "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!TextUtils.isEmpty(phoneFirstNum) && !TextUtils.isEmpty(et_reservation_phone_1.getText()) && !TextUtils.isEmpty(et_reservation_phone_2.getText())) {
                    //nothing to do
                } else {
                    Toast.makeText(this, "연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                // For visit type CD026001, a makeup event seq and title must both have been loaded
                // before the user can continue.
                if (("CD026001" == visitTypeCode) && (TextUtils.isEmpty(makeupEventSeq) || TextUtils.isEmpty(makeupEventTitle))) {
                    Toast.makeText(this, "연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                // Only the OK marks count. A cleared pair fails exactly like an explicit NO.
                if (!tv_reservation_agree01_check_ok.isSelected) {
                    Toast.makeText(this, "개인정보에 대한 수집/이용 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!tv_reservation_agree02_check_ok.isSelected) {
                    Toast.makeText(this, "개인정보에 대한 취급위탁 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                // Moves to the confirmation pane, which fillStep2Summary builds from the current
                // spinner and field values.
                showStep(1)
            }

            R.id.bt_reservation_step02_edit_btn -> showStep(0)

            // Repeats the step 0 checks, without the brandCode test, because the user can edit
            // fields between steps. submitReservation is only reached once every check passes.
            R.id.bt_reservation_step02_complet_btn -> {
                //do submit
                if (TextUtils.isEmpty(shopCode)) {
                    Toast.makeText(this, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(selectedDate)) {
                    Toast.makeText(this, "예약 날짜를 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (TextUtils.isEmpty(selectedTime)) {
                    Toast.makeText(this, "예약 시간을 선택해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                if (TextUtils.isEmpty(et_reservation_username.getText())) {
                    Toast.makeText(this, "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!TextUtils.isEmpty(phoneFirstNum) && !TextUtils.isEmpty(et_reservation_phone_1.getText()) && !TextUtils.isEmpty(et_reservation_phone_2.getText())) {
                    //nothing to do
                } else {
                    Toast.makeText(this, "연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show()
                    return
                }

                if (("CD026001" == visitTypeCode) && (TextUtils.isEmpty(makeupEventSeq) || TextUtils.isEmpty(makeupEventTitle))) {
                    Toast.makeText(this, "메이크업 .", Toast.LENGTH_SHORT).show()
                    return
                }

                if (!tv_reservation_agree01_check_ok.isSelected) {
                    Toast.makeText(this, "개인정보에 대한 수집/이용 동의에 체크해주세요.", Toast.LENGTH_SHORT).show()
                    return
                }
                if (!tv_reservation_agree02_check_ok.isSelected) {
                    Toast.makeText(this, "개인정보에 대한 취급위탁 동의에 체크해주세요.", Toast.LENGTH_SHORT).show()
                    return
                }


                // The booking request is asynchronous, and showStep(2) runs only when it returns
                // result code 200.
                submitReservation()
            }

            R.id.bt_reservation_step03_go_history -> {
                // Opens the booking history screen. This activity stays on the back stack.
                val intent = Intent(mContext, ReservationHistoryActivity::class.java)
                startActivity(intent)
            }
        }

    }

    override fun onStart() {
        super.onStart()
    }

    // The YouTube full-screen check runs first, so back leaves full screen before the default back
    // action is handled.
    override fun onBackPressed() {
        // When the YouTube fragment has not finished initialising, the flag is forced to true
        // before the default back action runs.
        if (youtubeViewHolder != null) {
            if (youtubeViewHolder!!.isYouTubeFull) {
                youtubeViewHolder!!.setSmallscreen()
                return
            } else if (!youtubeViewHolder!!.isInitializationComplete) {
                youtubeViewHolder!!.isInitializationComplete = true
            }
        }

        super.onBackPressed()
    }

    fun hideVideoController() {
        if (mediaController.isShowing) {
            mediaController.hide()
        }
    }

    fun setupListeners() {
        // Any scroll of the outer scroll view hides the video controls so they don't float over
        // moved content.
        nsv_main.setOnScrollChangeListener { i, i2, i3, i4 ->
            hideVideoController()
        }

        // Runs once the source set by loadReserveMain is ready.
        videoView.setOnPreparedListener { mp ->
            videoView.start()
            // Starts and then pauses 100 ms later, so the clip sits paused near its start until
            // the play button calls start().
            videoView.postDelayed({ videoView.pause() }, 100)

            // Each reported video size resizes the view to keep the aspect ratio at full device
            // width.
            mp.setOnVideoSizeChangedListener { mp, width, height ->
                resizeVideoView(width, height)
                hideVideoController()
            }
        }

        acs_reservation_store.onItemSelectedListener = object :AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder, so position 3, for example, reads
                // shopListObjects[2].
                if ( position > 0 ) {
                    // The shop's own brand code is kept separately from brandCode and is what
                    // loadReservationTypes sends.
                    shopCode = shopListObjects.get(position - 1).shopCd as String
                    shopBrandCode = shopListObjects.get(position - 1).brandCd as String
                    acs_reservation_type.setEnabled(true)

                    loadReservationTypes()
                } else {
                    // Going back to the placeholder clears the store and disables every downstream
                    // spinner. The type list is rebuilt from whatever reservationTypeObjects still
                    // holds.
                    shopBrandCode = brandCode
                    shopCode = ""
                    acs_reservation_type.setEnabled(false)
                    acs_reservation_date.setEnabled(false)
                    acs_reservation_time.setEnabled(false)

                    // Either branch ends by hiding the type detail rows and resetting the date and
                    // time spinners to their placeholders.
                    buildTypeList()
                }

                ll_reservation_type_container.visibility = View.GONE
                rl_reservation_type01.visibility = View.GONE
                rl_reservation_type02.visibility = View.GONE
                rl_reservation_type03.visibility = View.GONE
                buildDateList()
                buildTimeList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        acs_reservation_type.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Clears any makeup event left from the previous type before the new type's event
                // is requested.
                makeupEventSeq = ""
                makeupEventTitle = ""
                tv_reservation_type01.text = ""
                if (position > 0) {
                    acs_reservation_date.setEnabled(true)
                    acs_reservation_time.setEnabled(true)
                    // Same offset rule as the store spinner: type position p reads
                    // reservationTypeObjects[p - 1].
                    visitTypeCode = reservationTypeObjects!!.get(position - 1).typeCd

                    ll_reservation_type_container.visibility = View.GONE
                    rl_reservation_type01.visibility = View.GONE
                    rl_reservation_type02.visibility = View.GONE
                    rl_reservation_type03.visibility = View.GONE

                    loadMakeupEvent()
                } else {
                    ll_reservation_type_container.visibility = View.GONE
                    rl_reservation_type01.visibility = View.GONE
                    rl_reservation_type02.visibility = View.GONE
                    rl_reservation_type03.visibility = View.GONE
                    acs_reservation_date.setEnabled(false)
                    acs_reservation_time.setEnabled(false)

                    // The placeholder clears the type, date and time selections. The date and time
                    // lists are then rebuilt and set back to position 0.
                    visitTypeCode = ""
                    selectedDate = ""
                    selectedTime = ""
                }

                buildDateList()
                buildTimeList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        acs_reservation_time.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0, or a null slot list, yields an empty time. Otherwise the value is
                // rsvHour:rsvMinute, so hour 10 and minute 30 give "10:30".
                selectedTime = if ( ( position == 0) || ( avlTimeObjects == null )) "" else avlTimeObjects!!.get(position - 1).rsvHour + ":" + avlTimeObjects!!.get(position - 1).rsvMinute
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        acs_reservation_date.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Unlike the other spinners, dateList keeps the placeholder at index 0, so the
                // index is position itself with no minus one.
                if (position > 0) {
                    acs_reservation_time.setEnabled(true)
                    selectedDate = dateList!!.get(position)

                    if (!TextUtils.isEmpty(selectedDate)) {
                        // The request is asynchronous. buildTimeList below runs first with the
                        // previous slot list, and the response later replaces the time adapter
                        // again.
                        loadAvailableTimes()
                    }
                } else {
                    selectedDate = ""
                    acs_reservation_time.setEnabled(false)
                }

                buildTimeList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        acs_reservation_phone_0.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the item text at whatever position is chosen, position 0 included.
                phoneFirstNum = acs_reservation_phone_0.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    fun setupPhoneSpinner() {
        // The prefix choices come from the phone_first_num string array, using separate item and
        // dropdown layouts.
        ArrayAdapter.createFromResource(
            this,
            R.array.phone_first_num,
            R.layout.spinner_item_2)
            .also { adapter ->

                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                acs_reservation_phone_0.adapter = adapter
            }
    }

    fun showStep(step : Int) {
        // All panes and title styles are reset first, so exactly one pane ends up visible and
        // bold.
        ll_reservation_step01.visibility = View.GONE
        ll_reservation_step02.visibility = View.GONE
        ll_reservation_step03.visibility = View.GONE

        tv_reservation_step_01_title.setTypeface(null, Typeface.NORMAL);
        tv_reservation_step_02_title.setTypeface(null, Typeface.NORMAL);
        tv_reservation_step_03_title.setTypeface(null, Typeface.NORMAL);

        // The video is shown by default, and both summary fillers hide it, so it stays visible
        // only on step 0.
        videoView.visibility = View.VISIBLE

        // Step 1 is confirmation and step 2 is the result. Any other value, including 0, returns
        // to the input pane.
        when ( step) {
            1 -> {
                tv_reservation_step_02_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_333333))
                tv_reservation_step_01_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))
                tv_reservation_step_03_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))

                ll_reservation_step02.visibility = View.VISIBLE
                tv_reservation_step_02_title.setTypeface(null, Typeface.BOLD);
                fillStep2Summary()

            }
            2 -> {
                tv_reservation_step_03_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_333333))
                tv_reservation_step_02_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))
                tv_reservation_step_01_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))

                ll_reservation_step03.visibility = View.VISIBLE
                tv_reservation_step_03_title.setTypeface(null, Typeface.BOLD);
                fillStep3Summary()
            }
            else -> {
                tv_reservation_step_02_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))
                tv_reservation_step_01_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_333333))
                tv_reservation_step_03_title.setTextColor(ContextCompat.getColor(mContext, R.color.app_common_txt_999999))

                ll_reservation_step01.visibility = View.VISIBLE
                tv_reservation_step_01_title.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    fun fillStep2Summary() {
        // Copies the displayed spinner labels, not codes, into the confirmation pane.
        videoView.visibility = View.GONE
        tv_reservation_step2_type.setText(acs_reservation_type.selectedItem.toString())
        tv_reservation_step2_store.setText(acs_reservation_store.selectedItem.toString())
        rl_reservation_step2_type01.visibility = View.GONE
        rl_reservation_step2_type02.visibility = View.GONE
        rl_reservation_step2_type03.visibility = View.GONE

        // The type detail row is shown only when loadMakeupEvent has put a title into
        // tv_reservation_type01.
        var type = tv_reservation_type01.text.toString()
        if ("" != type) {
            rl_reservation_step2_type01.visibility = View.VISIBLE
            tv_reservation_step2_type01.text = tv_reservation_type01.text.toString()
        }

        tv_reservation_step2_date.setText(acs_reservation_date.selectedItem.toString())
        tv_reservation_step2_time.setText(acs_reservation_time.selectedItem.toString())

        // A logged-in user's id is appended in parentheses, so a name and an id are shown as "name
        // (id)".
        var user_id =  ""
        if (prefData.getPREF_LOGIN_STATE()) {
            user_id = prefData.getPREF_USER_ID()
        }

        var name = et_reservation_username.text.toString()
        name = if (! TextUtils.isEmpty(user_id) ) "$name ($user_id)" else name

        tv_reservation_step2_username.setText(name)
        // The phone is shown as the three parts joined with hyphens.
        tv_reservation_step2_phone.setText("${acs_reservation_phone_0.selectedItem}-${et_reservation_phone_1.text}-${et_reservation_phone_2.text}")

    }

    fun fillStep3Summary() {
        // Mirrors fillStep2Summary for the result pane, reading the same spinner and field values.
        videoView.visibility = View.GONE
        tv_reservation_step3_type.setText(acs_reservation_type.selectedItem.toString())
        tv_reservation_step3_store.setText(acs_reservation_store.selectedItem.toString())
        rl_reservation_step3_type01.visibility = View.GONE
        rl_reservation_step3_type02.visibility = View.GONE
        rl_reservation_step3_type03.visibility = View.GONE

        var type = tv_reservation_type01.text.toString()
        if ("" != type) {
            rl_reservation_step3_type01.visibility = View.VISIBLE
            tv_reservation_step3_type01.text = tv_reservation_type01.text.toString()
        }

        tv_reservation_step3_date.setText(acs_reservation_date.selectedItem.toString())
        tv_reservation_step3_time.setText(acs_reservation_time.selectedItem.toString())

        var user_id =  ""
        if (prefData.getPREF_LOGIN_STATE()) {
            user_id = prefData.getPREF_USER_ID()
        }

        var name = et_reservation_username.text.toString()
        name = if (! TextUtils.isEmpty(user_id) ) "$name ($user_id)" else name

        tv_reservation_step3_username.setText(name)
        tv_reservation_step3_phone.setText("${acs_reservation_phone_0.selectedItem}-${et_reservation_phone_1.text}-${et_reservation_phone_2.text}")

    }

    fun buildDateList() {
        // Always starts with the placeholder, so a fresh list with no days excluded holds 91
        // entries.
        dateList = ArrayList()
        dateList.add("선택해 주세요.")

        // The offsets run from 1 to 90, so no entry is produced for offset 0.
        for(i in 1..90) {
            var today = DateUtil.addDayToDate(i)
            var dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
            // Calendar.DAY_OF_WEEK is 1 for Sunday and 7 for Saturday. A holidayRsvYn of "Y"
            // leaves those days out of the list.
            if (! ( ("Y" == holidayRsvYn) && ( ( dayOfWeek == 1) || (dayOfWeek == 7)) ) ) {
                if (! ( ("Y" == fridayRsvYn) && ( dayOfWeek == 6 ) ) ) {
                    // Only when fridayRsvYn is "Y" is day 6, Friday, also skipped. Each kept day
                    // is labelled with the year, month and day pattern that loadAvailableTimes
                    // later strips.
                    dateList.add(DateUtil.addDayPattern("yyyy년 MM월 dd일", i))
                }
            }
        }

        val adapter = ArrayAdapter(this,R.layout.spinner_item, dateList)

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        acs_reservation_date.adapter = adapter
        // Resetting to the placeholder means any previously chosen date is dropped from the
        // spinner whenever the list is rebuilt.
        acs_reservation_date.setSelection(0)
    }

    fun buildTimeList() {
        timeList = ArrayList<String>()
        timeList.add("선택해 주세요.")

        // A null or empty slot list leaves only the placeholder.
        if (avlTimeObjects != null) {
            if (avlTimeObjects!!.size > 0) {
                for(i in 0 until avlTimeObjects!!.size) {
                    val time = avlTimeObjects!!.get(i).rsvHour + ":" + avlTimeObjects!!.get(i).rsvMinute
                    timeList.add(time)
                }
            }
        }

        val adapter = ArrayAdapter(this,R.layout.spinner_item, timeList)

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        acs_reservation_time.adapter = adapter
        acs_reservation_time.setSelection(0)
    }

    // Rebuilds the type spinner from reservationTypeObjects and returns it to the placeholder,
    // without touching the date or time state.
    fun buildTypeList() {
        typeSpinnerArrayList = ArrayList<String>()
        typeSpinnerArrayList.add("선택해 주세요.")

        if (reservationTypeObjects != null) {
            if (reservationTypeObjects!!.size > 0) {
                for(i in 0 until reservationTypeObjects!!.size) {
                    typeSpinnerArrayList.add(reservationTypeObjects!!.get(i).typeNm)
                }
            }
        }

        val adapter = ArrayAdapter(this,R.layout.spinner_item, typeSpinnerArrayList)

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        acs_reservation_type.adapter = adapter
        acs_reservation_type.setSelection(0)
    }

    // Scales the height to full device width. A 1920x1080 video on a 1080-pixel-wide display gives
    // 1080 / 1920 * 1080 = 607.5, which truncates to 607.
    fun resizeVideoView( videoWidht : Int, videoHeight : Int) {
        // get device width
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val deviceWidth = size.x

        // set new height
        val newHeight = (deviceWidth / videoWidht.toFloat() * videoHeight).toInt()
        val videoViewParams: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeight)
        videoView.layoutParams = videoViewParams
    }

    fun loadReserveMain() {
        // The progress indicator is hidden in both onFailure and onResponse before any result
        // handling.
        showProgress()

        // brandCode!! is a no-op on the non-null lateinit String. The call is queued and then
        // started with runNext below.
        APICallRuller.getInstance().addCall(CallReserveMainData(mContext, brandCode!!, object :
            ActionResponseListener<ReserveMainObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(resultData: ReserveMainObject?) {
                hideProgress()

                // Inside run, the unqualified names resolve to the response object first, which is
                // why the activity's eventSeq is written through this@ReservationActivity.
                resultData?.run {
                    // 데이터 실패나면
                    try {
                        // Any exception in this block, such as a null shopList, is caught and
                        // printed, leaving the store spinner without an adapter.
                        if ("200" == resultCode) {
                            if ("F" == movieType && !TextUtils.isEmpty(movieUrl) ) {
                                rl_videoView.visibility = View.VISIBLE
                                videoView.setVideoURI(Uri.parse(movieUrl))
                                rl_thumbnail.visibility = View.GONE
                            } else if ("L" == movieType && !TextUtils.isEmpty(movieUrl)) {
                                showYoutubeVideo(movieUrl!!)
                                rl_thumbnail.visibility = View.GONE
                            } else if ("I" == movieType) {
                                rl_thumbnail.visibility = View.VISIBLE
                                Glide.with(mContext).load(movieUrl).into(iv_thumbnail)
                                rl_videoView.visibility = View.GONE
                            } else if ("N" == movieType) {
                                rl_thumbnail.visibility = View.GONE
                            }
                            // A null eventSeq leaves the activity field unchanged.
                            if (eventSeq != null) {
                                this@ReservationActivity.eventSeq = eventSeq
                            }

                            // The flags are stored before the store adapter is installed, so the
                            // date list built by the store listener already applies them.
                            todayRsvYn = rsvTodayYn
                            fridayRsvYn = rsvFridayYn
                            holidayRsvYn = rsvHolidayYn

                            // The store spinner shows one shopNm per shop after the placeholder,
                            // matching the p - 1 lookup in the store listener.
                            shopListObjects = shopList!!
                            shopSpinnerArrayList = ArrayList<String>()
                            shopSpinnerArrayList?.add("선택해 주세요.")

                            val count = shopListObjects?.size!!
                            for (position in 0 until count) {
                                shopSpinnerArrayList?.add(shopListObjects!!.get(position).shopNm)
                            }

                            val shopDataAdapter = ArrayAdapter(mContext, R.layout.spinner_item, shopSpinnerArrayList)
                            shopDataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                            acs_reservation_store.adapter = shopDataAdapter
                            acs_reservation_store.setSelection(0)

                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }))

        APICallRuller.getInstance().runNext()
    }

    fun loadAvailableTimes() {
        // Removing the year and month suffixes with their spaces and the day suffix turns the date
        // label into yyyyMMdd.
        val dateTmp = selectedDate.replace("년 ", "").replace("월 ", "").replace("일", "")

        showProgress()

        APICallRuller.getInstance().addCall(CallAvlTimeList(mContext, shopCode, dateTmp, brandCode, object :
            ActionResponseListener<AvlTimeListObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(resultData: AvlTimeListObject?) {
                hideProgress()

                resultData?.run {
                    // 데이터 실패나면
                    try {
                        if ("200" == resultCode) {
                            // Replaces the slot list read by the time listener. A null list throws
                            // at size!! below and is caught.
                            avlTimeObjects = list

                            timeSpinnerArrayList = ArrayList<String>()
                            timeSpinnerArrayList?.add("선택해 주세요.")

                            val count = avlTimeObjects?.size!!
                            for (position in 0 until count) {
                                val time = avlTimeObjects!!.get(position).rsvHour + ":" + avlTimeObjects!!.get(position).rsvMinute
                                timeSpinnerArrayList?.add(time)
                            }


                            // Installs the new labels directly rather than calling buildTimeList.
                            // The result is the same list with position 0 selected.
                            val timeDataAdapter = ArrayAdapter(mContext, R.layout.spinner_item, timeSpinnerArrayList)
                            timeDataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                            acs_reservation_time.adapter = timeDataAdapter
                            acs_reservation_time.setSelection(0)

                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }))

        APICallRuller.getInstance().runNext()
    }

    fun loadReservationTypes() {
        showProgress()

        APICallRuller.getInstance().addCall(CallReserveTypeList(mContext, shopCode, shopBrandCode, object :
            ActionResponseListener<ReservationTypeListObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(resultData: ReservationTypeListObject?) {
                hideProgress()

                resultData?.run {
                    // 데이터 실패나면
                    try {
                        if ("200" == resultCode) {
                            // The type listener reads this list by position minus one.
                            reservationTypeObjects = reserveTypeList

                            typeSpinnerArrayList = ArrayList<String>()
                            typeSpinnerArrayList?.add("선택해 주세요.")

                            val count = reservationTypeObjects?.size!!
                            for (position in 0 until count) {
                                typeSpinnerArrayList?.add(reservationTypeObjects!!.get(position).typeNm)
                            }


                            val typeDataAdapter = ArrayAdapter(mContext, R.layout.spinner_item, typeSpinnerArrayList)
                            typeDataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                            acs_reservation_type.adapter = typeDataAdapter
                            acs_reservation_type.setSelection(0)

                            // Rebuilds the same spinner again from reservationTypeObjects, so the
                            // adapter installed just above is replaced by an equal one.
                            buildTypeList()
                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }))

        APICallRuller.getInstance().runNext()
    }

    fun loadMakeupEvent() {
        showProgress()

        // The request is keyed by the selected visitTypeCode and the screen's brandCode, not
        // shopBrandCode.
        APICallRuller.getInstance().addCall(CallMakeupEventInfo(mContext, visitTypeCode, brandCode!!, object :
            ActionResponseListener<MakeupEventInfoObject> {
            override fun onFailure() {
                hideProgress()
            }

            override fun onResponse(resultData: MakeupEventInfoObject?) {
                hideProgress()

                resultData?.run {
                    // 데이터 실패나면
                    try {
                        // Any result code other than 200 clears the event text and hides the event
                        // rows, while the cleared makeupEventSeq and makeupEventTitle stay empty.
                        if ("200" == resultCode) {
                            makeupEventSeq = eventSeq
                            makeupEventTitle = eventTitle

                            BALog.d("makeupEventInfoTask...>>${makeupEventSeq}, ${makeupEventTitle}")
                            // Underlines the whole title. The span runs from 0 to its length, so
                            // an empty title gives an empty span.
                            var content = SpannableString(makeupEventTitle)
                            content.setSpan(UnderlineSpan(), 0, makeupEventTitle.length, 0)
                            tv_reservation_type01.text = content

                            // Tapping the title opens EventDetailActivity for the seq that was
                            // current when the tap happens.
                            tv_reservation_type01.setOnClickListener { view ->
                                val intent = Intent(mContext, EventDetailActivity::class.java)
                                intent.putExtra("eventSeq", makeupEventSeq)
                                intent.putExtra("commentYn", "N")
                                intent.putExtra("category", "")

                                startActivity(intent)
                            }

                            // The event rows are shown only when a non-empty seq came back.
                            if ("" != makeupEventSeq) {
                                rl_reservation_type01.visibility = View.VISIBLE
                                ll_reservation_type_container.visibility = View.VISIBLE
                            } else {
                                rl_reservation_type01.visibility = View.GONE
                                ll_reservation_type_container.visibility = View.GONE
                            }

                        } else {
                            tv_reservation_type01.text = ""

                            rl_reservation_type01.visibility = View.GONE
                            ll_reservation_type_container.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }))

        APICallRuller.getInstance().runNext()
    }

    fun submitReservation() {
        showProgress()

        try {
            // MEM or NON is chosen from the login state at submit time, not at selection time.
            val memberGbn = if(prefData.getPREF_LOGIN_STATE()) "MEM" else "NON"
            // Uses the same label-to-yyyyMMdd conversion as loadAvailableTimes.
            val visitDt = selectedDate.replace("년 ", "").replace("월 ", "").replace("일", "")
            // Strips the colon, so "10:30" is sent as "1030".
            val visitTime = ":".toRegex().replace(selectedTime, "")
            val rsvName = et_reservation_username.text.toString()
            val mobile1 = phoneFirstNum
            val mobile2 = et_reservation_phone_1.text.toString()
            val mobile3 = et_reservation_phone_2.text.toString()

            var vstEvtSeq = ""
            var vstEvtNm = ""
            var vstRsvCmmt = ""

            // A loaded makeup event takes priority. The free-text comment is sent only for visit
            // type CD026002 when its field is non-empty.
            if ( !TextUtils.isEmpty(makeupEventSeq) ) {
                vstEvtSeq = makeupEventSeq
                vstEvtNm = makeupEventTitle
            } else if (("CD026002" == visitTypeCode) && !TextUtils.isEmpty(et_reservation_type02!!.text.toString())) {
                vstRsvCmmt = et_reservation_type02!!.text.toString()
            }

            var data  = HashMap<String, String>()

            data.put("ucstmId", prefData.getPREF_UCSTMID())
            data.put("memberGbn", memberGbn)
            data.put("brandCd", brandCode)
            data.put("shopCd", shopCode)
            data.put("visitGbn", visitTypeCode)

            data.put("visitDate", visitDt)
            data.put("visitTime", visitTime)

            // Both consents are sent as fixed Y values, since the click handler only calls this
            // method once both OK marks are selected.
            data.put("personalInfoYn", "Y")
            data.put("consignmentYn", "Y")

            data.put("rsvName", rsvName)
            data.put("mobileno1", mobile1)
            data.put("mobileno2", mobile2)
            data.put("mobileno3", mobile3)

            data.put("vstEvtSeq", vstEvtSeq)
            data.put("vstEvtNm", vstEvtNm)
            data.put("vstRsvCmmt", vstRsvCmmt)

            data.put("vstPrdctCd", "")

            data.put("quickRsvYn", "N")

            APICallRuller.getInstance().addCall(CallInsertVisitData(mContext, data, object : ActionResponseListener<InsertVisitObject> {
                override fun onFailure() {
                    hideProgress()
                }

                override fun onResponse(mData: InsertVisitObject?) {
                    hideProgress()

                    mData?.run {
                        // 데이터 실패나면
                        try {
                            // On code 200, the coupon box is hidden first and shown only for
                            // couponStatus Y, before moving to the result pane.
                            if ("200" == mData.resultCode) {
                                val couponStatus = mData.couponStatus
                                val couponNm = mData.couponNm
                                // Resetting visibility here keeps an earlier coupon from staying
                                // on screen.
                                li_step3_event_coupon.visibility = View.GONE

                                if ("Y" == couponStatus) {
                                    li_step3_event_coupon.visibility = View.VISIBLE
                                    tv_step3_username.text = et_reservation_username.text.toString()
                                    tv_step3_event_coupon.text = couponNm
                                }

                                showStep(2)
                            } else {
                                // Failures show the server's couponError when it is present, and
                                // the generic error string otherwise.
                                if (!StringUtil.isEmpty(mData.couponError)) {
                                    val eventError = mData.couponError
                                    Toast.makeText(mContext, eventError, Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(mContext, resources.getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }))

            APICallRuller.getInstance().runNext()
        } catch ( e : Exception) {
            e.printStackTrace()
        }

    }

    // Reduces a YouTube address to a video id and shows it in a fragment placed in rl_youtube.
    // URLs matching neither host are passed through unchanged as the id.
    fun showYoutubeVideo(url : String) {
        if (TextUtils.isEmpty(url)) { return }
        var videoId = url

        try {
            // For youtube.com, the last path segment is taken, so watch?v=abc&t=10 splits at ?v=
            // to abc&t=10, then at & to abc.
            if (url.contains("youtube.com")) {
                val strings: List<String> = url.split("/")
                videoId = strings.last()

                videoId?.run {
                    // When the last segment has no ?v=, that whole segment is used as the id.
                    if (videoId.contains("?v=")) {
                        val split = videoId.split("[?]v=".toRegex()).toTypedArray()
                        videoId = split[split.size - 1]
                        try {
                            // Any further query parameters after the id are dropped.
                            if (videoId.contains("&")) {
                                val split = videoId.split("[&]".toRegex()).toTypedArray()
                                videoId = split[0]
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (url.contains("youtu.be")) {
                // For youtu.be, the last segment is the id plus any query, so abc?t=10 becomes
                // abc.
                val strings: List<String> = url.split("/")
                videoId = strings.last()

                videoId?.run {
                    try {
                        if (videoId.contains("?")) {
                            val split = videoId.split("[?]".toRegex()).toTypedArray()
                            videoId = split[0]
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e : Exception) {
            e.printStackTrace()
        }

        BALog.d("videoId = $videoId")

        // The new fragment replaces the default instance that onBackPressed consults. Adding it to
        // the back stack means back also pops it.
        youtubeViewHolder = YoutubeViewHolder.newInstance(videoId)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.rl_youtube, youtubeViewHolder!!)
            .addToBackStack(null)
            .commit()
    }

    fun pauseVideoIfPlaying() {
        // Pausing only when playing keeps an already paused clip untouched.
        if ((videoView != null) && videoView.isPlaying) {
            videoView.pause()
        }
    }
}
