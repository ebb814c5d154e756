/*
 * Shows a quick-reservation form for one visit, fills it in from the server, and sends the
 * booking. onCreate binds the views, wires the listeners, reads the visitSeq extra and starts
 * loadReserveInfo. On success, that load fills in the shop, the visit type, an optional event
 * link, the contact fields and the date list. Picking a date stores it in visitDate and fetches
 * that day's slots through loadAvailableTimes, and picking a slot sets visitTime. These and the
 * other public String fields are the shared state that the submit button checks in order and that
 * submitReservation sends as a parameter map. A video with a linked seek bar plays above the form.
 */
package com.alvobex.beautynus.screen.reservation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.AvlTimeListObject;
import com.alvobex.beautynus.api.AvlTimeObject;
import com.alvobex.beautynus.api.InsertVisitObject;
import com.alvobex.beautynus.api.QuickReserveInfoObject;
import com.alvobex.beautynus.api.call.CallInsertVisitData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as the click listener for every button wired in setClickEvent and dispatches on the view id
 * in onClick. Its public fields hold both the bound views and the form state that
 * submitReservation reads when it builds the request.
 */
public class ReservationQuickInsertActivity extends BaseAppCompatActivity implements View.OnClickListener {

    // 뒤로가기 버튼
    public View btnBack;
    // 텍스트 타이틀
    public TextView tvTitle;

    // 영상 view
    public VideoView videoView;

    /**
     * Progress is in milliseconds. Its max is set from the video duration once the video is
     * prepared, and releasing the thumb seeks the video to the progress value.
     */
    public SeekBar videoSeekBar;

    /**
     * Made visible only when the loaded visit type is one of the three event-style codes handled
     * in loadReserveInfo. For any other code, its visibility stays as the layout defines it.
     */
    public LinearLayout layoutEventDetail;
    public RelativeLayout layoutEventArea;
    // 매장
    public ButtonWrap btnStore;
    // 매장 정보
    public TextView tvStore;
    // 방문 종류
    public TextView tvType;
    // 상세 정보
    public TextView tvVisitTypeDetail;

    // 이벤트명
    public String vstEvtSeq;
    /**
     * Unlike the fields below, these two start as null rather than empty. They are copied from the
     * reservation info, sent unchanged in the submit map, and vstEvtSeq is also the eventSeq extra
     * for the event detail screen.
     */
    public String vstEvtNm;

    // 방문타입
    public String brandCd = "";
    /**
     * Form values start as empty strings, so the TextUtils.isEmpty checks in onClick treat
     * anything not yet loaded or chosen as missing.
     */
    public String shopCd = "";
    public String visitGbn = "";
    public String visitSeq = "";
    /**
     * Holds the chosen date spinner label in the form "yyyy년 MM월 dd일". It is reset to empty when
     * the placeholder row is chosen. Both requests strip the Korean markers to get back to
     * yyyyMMdd.
     */
    public String visitDate = "";
    /**
     * Holds the slot text "hour:minute" built from the chosen AvlTimeObject, or empty for the
     * placeholder row. submitReservation removes the colon before sending.
     */
    public String visitTime = "";
    /**
     * Set only by the phone prefix spinner listener. It keeps its last value if a position outside
     * 0 to 5 is ever selected.
     */
    public String mobileNo1 = "";
    /**
     * These five makeup values are copied only when the visit type is CD026008. They are still put
     * into the submit map for every visit type, so for other types they go out as empty strings.
     */
    public  String makeupContent = "";
    public String artistYn = "";
    public String productYn = "";
    public String liveYn = "";
    public String age = "";

    /**
     * Each flag is compared with "Y" in populateDateSpinner. Any other value, including the
     * initial empty string, leaves that kind of day selectable.
     */
    public String rsvHolidayYn = "";
    public String rsvFridayYn = "";
    public String rsvTodayYn = "";

    // 예약 날짜
    public AppCompatSpinner spinnerDate;
    // 예약 시간
    public AppCompatSpinner spinnerTime;

    // 제출 버튼
    public ButtonWrap btnSubmit;

    // 연락처 스피너
    public AppCompatSpinner spinnerPhoneFirst;
    // 연락처 버튼
    public ButtonWrap btnPhoneFirst;
    // 연락처 2 입력창
    public EditText etPhone2;
    // 연락처 3 입력창
    public EditText etPhone3;

    // 주소 버튼
    public ButtonWrap btnAddress;

    // 시간 스피너 버튼
    public ButtonWrap btnTimeSpinner;

    // 내 정보 자동 입력 버튼
    public ButtonWrap btnMyInfo;

    // 이름 입력창
    public EditText etName;

    // 개인정보 동의 버튼
    public ButtonWrap btnPersonalAgree;
    /**
     * The selected state of this TextView is the agreement flag itself; no separate boolean
     * exists. Submit requires it to be selected, and selecting the detail option clears it.
     */
    public TextView tvPersonalAgree;
    // 개인정보 상세 동의 버튼
    public ButtonWrap btnPersonalDetail;
    public TextView tvPersonalDetail;

    // 취급위탁 동의 버튼
    public ButtonWrap btnCouponAgree;
    /**
     * Same pairing as the personal agreement: tvCouponAgree must be selected for submit, and
     * tvCouponDetail is the opposite, refusing choice.
     */
    public TextView tvCouponAgree;
    // 취급위탁 상세 동의 버튼
    public ButtonWrap btnCouponDetail;
    public TextView tvCouponDetail;

    // 내 정보 자동 입력
    public TextView tvAutoFill;

    // 매장, 예약 종류 스피너
    public AppCompatSpinner spinnerShop;
    public AppCompatSpinner spinnerSub;

    // 예약 정보 조회
    public QuickReserveInfoObject reserveInfo;

    // 가능 시간 조회
    public AvlTimeListObject availableTimes;

    // 가능 시간
    public ArrayList<AvlTimeObject> timeSlots;

    // 동영상 시간 측정 핸들러
    {
        // This is an instance initializer, so it runs on every construction of the activity,
        // before onCreate binds videoSeekBar. handleMessage only dereferences the seek bar when a
        // message actually arrives.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // msg.what is taken as milliseconds. For example, 3725000 gives 3725 seconds,
                // which is hour 1, minutes 2 and second 5.
                int seconds = msg.what / 1000;
                int hour = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int second = (seconds % 3600) % 60;
                second = second % 60;

                // The raw millisecond value goes to the seek bar, which matches its max being set
                // from getDuration.
                videoSeekBar.setProgress(msg.what);
            }
        };
    }

    // 예약 날짜 / 시간 목록
    public ArrayList<String> dateItems = new ArrayList<>();
    /**
     * Rebuilt from scratch by populateTimeSpinner. Index 0 is always the placeholder, so spinner
     * position p corresponds to timeSlots index p - 1.
     */
    public ArrayList<String> timeItems = new ArrayList<>();

    /**
     * Replaced by loadAvailableTimes with the list built for the newest slot response. It is kept
     * aligned with timeSlots in the same way as timeItems.
     */
    public ArrayList<String> timeItemsAll = new ArrayList<>();

    public int movieTime = 0;

    /**
     * setFindById must run first, because setClickEvent and setListener dereference the views it
     * binds. visitSeq must also be read from the intent before loadReserveInfo, whose request URL
     * is built from it. The load runs asynchronously, so onCreate returns before any data arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    	// The startRender and endRender calls bracket each lifecycle callback with the matching
    	// ActivityRenderData stage. They only measure the work done inside the callback, not the
    	// background load it starts.
    	IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_quick_insert);

        // 엑티비티 초기화 함수
        setFindById();
        // Order matters here: both calls attach listeners to fields that setFindById has just
        // assigned, and would throw on null views if moved before it.
        setClickEvent();
        setListener();

        // 방문 시퀀스 세팅
        visitSeq = getIntent().getStringExtra("visitSeq");

        // 퀵예약 데어터 Load
        loadReserveInfo();

	    IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {

    	IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);

        super.onStart();

	    IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {

    	IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);

        super.onResume();
	    IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Pauses only a video that is currently playing. Nothing in onStart or onResume restarts
     * playback afterwards.
     */
    @Override
    public void onPause() {

        super.onPause();
        // 비디오 멈춤
        if (videoView != null && videoView.isPlaying()) {
            pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // 지정 위치부터 비디오 재생
    public final void seekVideo(int time) {
        // 비디오 동영상
        try {
            // Acts only when the video is not already playing, so a call during playback does not
            // jump the position. Any exception from the player is swallowed, leaving the form
            // usable.
            if (videoView != null && videoView.isPlaying() == false) {
                videoView.seekTo(time);
                videoView.start();
            }
        } catch (Exception e) {

        }
    }

    // 비디어 멈춤
    public final void pauseVideo()
    {
        // 비디오 동영상 멈추기
        if (videoView != null && videoView.isPlaying()) {
            // Guarded the same way as seekVideo, so calling it on a stopped or unbound video does
            // nothing.
            videoView.pause();
        }
    }

    /**
     * Every listener is this activity, so a button does nothing unless its id has a case in
     * onClick. Ids without a case fall through to the default branch.
     */
    @Override
    public void setClickEvent() {
        super.setClickEvent();
        // 뒤로가기
        btnBack.setOnClickListener(this);
        // 연락처 스피너
        btnPhoneFirst.setOnClickListener(this);
        // 주소 버튼
        btnAddress.setOnClickListener(this);
        // 시간 스피너
        btnTimeSpinner.setOnClickListener(this);
        // 내정보 가져오기
        btnMyInfo.setOnClickListener(this);
        // 개인 정보 동의
        btnPersonalAgree.setOnClickListener(this);
        // The agree and detail buttons of each consent pair are separate targets. onClick keeps
        // the two choices mutually exclusive.
        btnPersonalDetail.setOnClickListener(this);
        // 취급위탁 동의
        btnCouponAgree.setOnClickListener(this);
        btnCouponDetail.setOnClickListener(this);
        // 예약 버튼
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Binds all views and sets the screen title from a string resource. It must run before
     * setClickEvent and setListener.
     */
    @Override
    public void setFindById() {
        super.setFindById();
        // 뒤로 가기
        btnBack = findViewById(R.id.vg_reservation_back);
        // 타이틀
        tvTitle = findViewById(R.id.tv_reservation_title);
        // 제목 세팅
        tvTitle.setText(getResources().getString(R.string.str_reservation_quick_title));
        LinearLayout layoutBlock1 =  findViewById(R.id.block01);
        LinearLayout layoutBlock2 = findViewById(R.id.block02);
        LinearLayout layoutBlock3 = findViewById(R.id.block03);
        // 메세지
        TextView tvMemo = findViewById(R.id.tv_memo);
        // 동영상
        videoView = (VideoView) findViewById(R.id.video_view_foras);
        videoSeekBar = findViewById(R.id.seekBar);
        // 이벤트 상세 정보
        layoutEventDetail = findViewById(R.id.layout_event_detail);
        layoutEventArea = findViewById(R.id.layout_event_area);
        // 이벤트 동의
        RelativeLayout layoutEventAgree = findViewById(R.id.layout_event_agree);
        // 매장 스패너
        ButtonWrap btnShopSpinner = findViewById(R.id.btn_shop_spinner);
        btnStore = findViewById(R.id.btn_store);
        // 상태 스피너
        ButtonWrap btnSubSpinner = findViewById(R.id.btn_sub_spinner);
        // 제출 버튼
        btnSubmit = findViewById(R.id.bt_reservation_quick_insert);
        // 연락처 스피너
        btnPhoneFirst = findViewById(R.id.btn_phone_first);
        // 주소 버튼
        btnAddress = findViewById(R.id.btn_address);
        // 시간 스피너
        btnTimeSpinner = findViewById(R.id.btn_time_spinner);
        // 개인 정보 동의 버튼
        btnPersonalAgree = findViewById(R.id.btn_personal_agree);
        // 개인 정보 상세 버튼
        btnPersonalDetail = findViewById(R.id.btn_personal_detail);
        // 취급위탁 동의 버튼
        btnCouponAgree = findViewById(R.id.btn_coupon_agree);
        // 취급위탁 상세 버튼
        btnCouponDetail = findViewById(R.id.btn_coupon_detail);
        // 내정보로 가져오기
        btnMyInfo = findViewById(R.id.btn_my_info);

        // 내 정보 자동 입력
        tvAutoFill = findViewById(R.id.tv_auto_fill);
        // 동의 멘트
        tvPersonalAgree = findViewById(R.id.tv_personal_agree);
        // 동의 멘트
        tvPersonalDetail = findViewById(R.id.tv_personal_detail);
        // 동의 멘트
        tvCouponAgree = findViewById(R.id.tv_coupon_agree);
        tvCouponDetail = findViewById(R.id.tv_coupon_detail);

        // Store Name
        tvStore = findViewById(R.id.tv_reservation_store);
        tvType = findViewById(R.id.tv_reservation_type);
        tvVisitTypeDetail = findViewById(R.id.tv_visit_type_detail);
        TextView tvType2 = findViewById(R.id.tv_reservation_type02);
        TextView tvType3 = findViewById(R.id.tv_reservation_type03);

        etName = findViewById(R.id.et_reservation_name);
        etPhone2 = findViewById(R.id.et_reservation_phone_2);
        etPhone3 = findViewById(R.id.et_reservation_phone_3);


        spinnerShop = findViewById(R.id.spinner_shop);
        spinnerSub = findViewById(R.id.spinner_sub);
        spinnerDate = findViewById(R.id.spinner_date);
        spinnerTime = findViewById(R.id.spinner_time);
        spinnerPhoneFirst = findViewById(R.id.spinner_phone_first);

        // spinnerTime stays disabled until a real date is picked. The date listener is the only
        // place that enables it again.
        spinnerSub.setEnabled(false);
        spinnerTime.setEnabled(false);
    }

    /**
     * Attaches the video, seek bar and spinner listeners. The date and time listeners are what
     * keep visitDate, visitTime and the time list in step with the spinners.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Medi Player
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sizing the seek bar in milliseconds here is what lets onStopTrackingTouch pass
                // its progress straight to seekTo. Playback then starts 10 ms in.
                videoSeekBar.setMax(videoView.getDuration());
                // 비디오 동영상 실행
                seekVideo(10);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    // Seeks only when the user releases the thumb, not on every progress change,
                    // so dragging does not trigger repeated seeks.
                    videoView.seekTo(seekBar.getProgress());
                }
            }
        });

        // Index 0 of dateItems is the placeholder, so a selected position can be used directly as
        // an index into dateItems.
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 0번은 제외
                if (position != 0) {
                    visitDate = dateItems.get(position);

                    // 시간 스피너 활성화
                    spinnerTime.setEnabled(true);
                    // 날짜가 없는 경우 정보 조회 안함.
                    if (!TextUtils.isEmpty(visitDate)) {
                        // Each real date selection starts a new slot request. Results replace
                        // timeSlots and the time adapter when they arrive.
                        loadAvailableTimes();
                    }
                } else {
                    visitDate = "";
                    // 시간 스피너 비 활성화
                    spinnerTime.setEnabled(false);
                }

                // Choosing the placeholder gives 0 - 1 = -1, which equals INVALID_POSITION, so the
                // time spinner is reset to the placeholder only. Any real date gives a value of 0
                // or more, which rebuilds the list from the timeSlots already held until
                // loadAvailableTimes replaces them.
                populateTimeSpinner(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Subtracts 1 because of the placeholder row. For example, position 2 reads
                    // timeSlots index 1; if its hour is "10" and its minute "30", visitTime
                    // becomes "10:30".
                    visitTime = timeSlots.get(position - 1).getRsvHour() + ":" + timeSlots.get(position - 1).getRsvMinute();
                }
                else {
                    visitTime = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerPhoneFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps spinner positions, not the adapter's text, to prefixes. The phone_first_num
                // array must therefore list these six values in exactly this order.
                switch (position) {
                    case 0:
                        mobileNo1 = "010";
                        break;
                    case 1:
                        mobileNo1 = "011";
                        break;
                    case 2:
                        mobileNo1 = "016";
                        break;
                    case 3:
                        mobileNo1 = "017";
                        break;
                    case 4:
                        mobileNo1 = "018";
                        break;
                    case 5:
                        mobileNo1 = "019";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // 퀵 예약 정보 조회
    @SuppressLint("StaticFieldLeak")
    public final void loadReserveInfo() {
        // 조회
        new AsyncTask<Void, Void, Void>() {
            // Loads the reservation info for visitSeq. The network read and JSON parse run in
            // doInBackground; all view updates happen in onPostExecute on the UI thread. The
            // progress indicator shown here is hidden in the finally block of onPostExecute, on
            // every path.
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // visitSeq is appended without URL encoding. It is the value from the intent
                    // extra at the time the task runs.
                    String reserveInfoUrl = Common.AppQuickReserve + "?visitSeq=" + visitSeq;
                    final String response = ReadURL.getJsonData(reserveInfoUrl);
                    Gson rouletteGson = new GsonBuilder().create();
                    // If reading or parsing throws, reserveInfo keeps its previous value, which is
                    // null on the first load.
                    reserveInfo = rouletteGson.fromJson(response, QuickReserveInfoObject.class);
                } catch (Exception e) {
                    // 토스트는 UI 스레드에서 표시
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // doInBackground runs off the UI thread, so the toast is posted to the
                            // UI thread.
                            Toast.makeText(ReservationQuickInsertActivity.this, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    // A null reserveInfo or a null result code makes this switch throw. The catch
                    // then shows the generic error message.
                    switch (reserveInfo.getResultCode()) {
                        case "200": // 정상유저
                        	
                            brandCd = reserveInfo.getBrandCd();
                            // The server's visitSeq replaces the value taken from the intent, so
                            // later requests use the server's value.
                            visitSeq = reserveInfo.getVisitSeq();
                            visitGbn = reserveInfo.getVisitGbn();
                            shopCd = reserveInfo.getShopCd();
                            vstEvtNm = reserveInfo.getVstEvtNm();
                            vstEvtSeq = reserveInfo.getVstEvtSeq();

                            // These flags must be set before populateDateSpinner is called below,
                            // because it reads them to decide which days to leave out.
                            rsvHolidayYn = reserveInfo.getRsvHolidayYn();
                            rsvTodayYn = reserveInfo.getRsvTodayYn();
                            rsvFridayYn = reserveInfo.getRsvFridayYn();

                            // 매장 정보
                            tvStore.setText(reserveInfo.getShopNm());
                            tvType.setText(reserveInfo.getVisitGbnNm());
                            reserveInfo.getVisitGbnDetail();

                            // CD026003, CD026002 and CD026008 all underline vstEvtNm, link it to
                            // the event detail screen and show the event layouts. vstEvtNm must be
                            // non-null for these codes, or length() throws into the catch.
                            if ("CD026003".equals(visitGbn)) {
                                SpannableString content = new SpannableString(vstEvtNm);
                                content.setSpan(new UnderlineSpan(), 0, vstEvtNm.length(), 0);
                                tvVisitTypeDetail.setText(content);
                                // 클릭이벤트 추가
                                tvVisitTypeDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The agent event names passed here only label the
                                        // measurement. startEvent and endEvent are paired around
                                        // the screen transition.
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$1", "onClick");
                                        // The listener reads vstEvtSeq when clicked, not when
                                        // attached, so it opens whatever event value the field
                                        // holds at that moment.
                                        Intent i = new Intent(ReservationQuickInsertActivity.this, EventDetailActivity.class);
                                        i.putExtra("eventSeq", vstEvtSeq);
                                        i.putExtra("commentYn", "N");
                                        i.putExtra("category", "");
                                        startActivity(i);
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$1", "onClick");
                                    }
                                });
                                layoutEventArea.setVisibility(View.VISIBLE);
                                layoutEventDetail.setVisibility(View.VISIBLE);
                            }
                            else if ("CD026002".equals(visitGbn)) {
                                SpannableString content = new SpannableString(vstEvtNm);
                                content.setSpan(new UnderlineSpan(), 0, vstEvtNm.length(), 0);
                                tvVisitTypeDetail.setText(content);
                                tvVisitTypeDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$2", "onClick");
                                        // 이벤트 이동
                                        Intent i = new Intent(ReservationQuickInsertActivity.this, EventDetailActivity.class);
                                        i.putExtra("eventSeq", vstEvtSeq);
                                        i.putExtra("commentYn", "N");
                                        i.putExtra("category", "");
                                        startActivity(i);
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$2", "onClick");
                                    }
                                });
                                layoutEventArea.setVisibility(View.VISIBLE);
                                layoutEventDetail.setVisibility(View.VISIBLE);
                            }
                            // 메이업
                            else if ("CD026008".equals(visitGbn)) {
                                // 메이크업 데이터
                                makeupContent = reserveInfo.getMakeupContent();
                                // Only this visit type copies the makeup fields. For all others
                                // they keep their initial empty values and are sent that way.
                                artistYn = reserveInfo.getArtistYn();
                                liveYn = reserveInfo.getLiveYn();
                                productYn = reserveInfo.getProductYn();
                                age = reserveInfo.getAge();

                                // 메이업
                                SpannableString content = new SpannableString(vstEvtNm);
                                content.setSpan(new UnderlineSpan(), 0, vstEvtNm.length(), 0);
                                tvVisitTypeDetail.setText(content);
                                tvVisitTypeDetail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$3", "onClick");
                                        Intent i = new Intent(ReservationQuickInsertActivity.this, EventDetailActivity.class);
                                        i.putExtra("eventSeq", vstEvtSeq);
                                        i.putExtra("commentYn", "N");
                                        i.putExtra("category", "");
                                        startActivity(i);
                                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity$11$3", "onClick");
                                    }
                                });
                                layoutEventArea.setVisibility(View.VISIBLE);
                                layoutEventDetail.setVisibility(View.VISIBLE);
                            }

                            // 남은 일정 계산
                            populateDateSpinner(0);

                            // 이름 대입
                            etName.setText(reserveInfo.getRsvName());
                            // 연락처 대입
                            initPhoneSpinner();
                            // initPhoneSpinner, called just before this line, installs the adapter
                            // this cast relies on. getPosition looks up the server's prefix text,
                            // for example "011" at index 1 if the array follows the listener's
                            // order.
                            int spinnerPosition = ((ArrayAdapter<String>) spinnerPhoneFirst.getAdapter()).getPosition(reserveInfo.getMobileno1());
                            spinnerPhoneFirst.setSelection(spinnerPosition);
                            etPhone2.setText(reserveInfo.getMobileno2());
                            etPhone3.setText(reserveInfo.getMobileno3());
                            break;
                        default:
                            // A non-200 code leaves the form unfilled and the date list unbuilt,
                            // since those steps are only in the 200 branch.
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(ReservationQuickInsertActivity.this, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on success, on a failure code and on an exception alike, which keeps
                    // showProgress and hideProgress paired.
                    hideProgress();
                }
            }
        }.execute();
    }

    // 해당 시간 호출
    @SuppressLint("StaticFieldLeak")
    public final void loadAvailableTimes() {
        // Fetches the bookable slots for shopCd, visitDate and brandCd. Results go into the task's
        // own fields, loaded and loadedItems, and are copied to the activity only in
        // onPostExecute. This way timeSlots and the time adapter change together on the UI thread.
        new AsyncTask<Void, Void, Void>() {
            // 조회 결과 (UI 스레드에서 반영)
            AvlTimeListObject loaded;
            // Each task instance has its own result fields. A response from one request cannot
            // write into another task's lists while it is still running.
            ArrayList<String> loadedItems;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Reverses the date label format: "yyyy년 MM월 dd일" becomes "yyyyMMdd" by
                    // removing "년 ", "월 " and "일".
                    String availableTimesUrl = Common.AppSelAvlTimeList + "?shopCd=" + shopCd + "&visitDate=" + visitDate.replace("년 ", "").replace("월 ", "").replace("일", "") + "&brandCd=" + brandCd;
                    final String response = ReadURL.getJsonData(availableTimesUrl);
                    Gson rouletteGson = new GsonBuilder().create();
                    loaded = rouletteGson.fromJson(response, AvlTimeListObject.class);
                    ArrayList<AvlTimeObject> slots = loaded.getList();

                    // The placeholder at index 0 shifts every slot up by one. This is the offset
                    // the time listener undoes with position - 1.
                    loadedItems = new ArrayList<>();
                    loadedItems.add(0, "선택해 주세요.");
                    // For three slots, i runs from 1 to 3, reading slots 0 to 2 into spinner rows
                    // 1 to 3.
                    for (int i = 1; i <= slots.size(); i++) {
                        String value = slots.get(i - 1).getRsvHour() + ":" + slots.get(i - 1).getRsvMinute();
                        loadedItems.add(i, value);
                    }

                } catch (Exception e) {
                }
                // Exceptions here are dropped silently. A failed request leaves loaded null, which
                // onPostExecute turns into the error path.
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    // A null availableTimes throws here; the catch below clears the time list
                    // and shows the error message.
                    availableTimes = loaded;
                    switch (availableTimes.getResultCode()) {
                        case "200": // 정상유저
                            // timeSlots and timeItemsAll come from the same response, so spinner
                            // row p and timeSlots index p - 1 describe the same slot.
                            timeSlots = availableTimes.getList();
                            timeItemsAll = loadedItems;
                            // 시간 리스트
                            ArrayAdapter<String> times = new ArrayAdapter<String>(ReservationQuickInsertActivity.this,
                                    R.layout.spinner_item, timeItemsAll);
                            times.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            spinnerTime.setAdapter(times);
                            // Resets to the placeholder, so the user must pick a time again for
                            // the new date.
                            spinnerTime.setSelection(0);

                            break;
                        default:
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                            // Clearing visitTime along with the list keeps submit from accepting a
                            // time chosen for an earlier date.
                            visitTime = "";
                            populateTimeSpinner(AppCompatSpinner.INVALID_POSITION);
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(ReservationQuickInsertActivity.this, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    visitTime = "";
                    populateTimeSpinner(AppCompatSpinner.INVALID_POSITION);
                } finally {
                    hideProgress();
                }
            }
        }.execute();
    }

    /**
     * Formats the current device date as yyyyMMdd. This is the form addOneDay and getDayOfWeek
     * expect.
     */
    public final String getTodayDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dt = new SimpleDateFormat("yyyyMMdd");
        return dt.format(date);
    }

    /**
     * dateStr must be in yyyyMMdd form. Here it only ever comes from getTodayDate or from this
     * method itself.
     */
    public final String addOneDay(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls over months and years. The last day of a month becomes the 1st of the
        // next, and the last day of December moves into the next year.
        cal.add(Calendar.DATE, 1);
        return df.format(cal.getTime());
    }

    /**
     * Returns the Calendar constant for the day of the week: 1 for Sunday through 7 for Saturday,
     * with 6 for Friday. The exclusions in populateDateSpinner compare against these values.
     */
    public final int getDayOfWeek(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    //날짜 선택
    public final void populateDateSpinner(int position) {
        // Only INVALID_POSITION leaves the list holding just the placeholder. Any other argument,
        // such as the 0 passed from loadReserveInfo, builds the date window from today.
        dateItems = new ArrayList<>();
        dateItems.add(0, "선택해 주세요.");

        if (position == AppCompatSpinner.INVALID_POSITION) {

            ArrayAdapter<String> dates = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, dateItems);
            dates.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerDate.setAdapter(dates);
            spinnerDate.setSelection(0);
        } else {
            String startDay = getTodayDate();
            String appDate = startDay;
            // Every pass moves appDate forward one day, whether that day is added or skipped. The
            // window is therefore 90 calendar days starting today, with at most 90 entries after
            // the placeholder.
            for (int i = 1; i <= 90; i++) {
                // getTodayDate and addOneDay always produce eight characters, so this check passes
                // for each day built here.
                if (appDate.length() == 8) {
                    // rsvHolidayYn - Y : 토요일/일요일 제외
                    if ("Y".equals(rsvHolidayYn) && (getDayOfWeek(appDate) == 1 || getDayOfWeek(appDate) == 7)) {
                        appDate = addOneDay(appDate);
                        continue;
                    } else if ("Y".equals(rsvFridayYn) && getDayOfWeek(appDate) == 6) {
                        // Friday (6) is dropped only when rsvFridayYn is "Y". It applies
                        // independently of the weekend flag.
                        appDate = addOneDay(appDate);
                        continue;
                    } else if ("Y".equals(rsvTodayYn) && appDate.equals(startDay)) {
                        //당일 X
                        appDate = addOneDay(appDate);
                        // Compares against startDay, so only today is dropped. Later days stay
                        // selectable.
                        continue;
                    }
                    // Builds the display label from the digits: characters 0 to 3 are the year, 4
                    // to 5 the month and 6 to 7 the day. Both requests later strip the markers to
                    // undo this.
                    dateItems.add(appDate.substring(0, 4) + "년 " + appDate.substring(4, 6) + "월 " + appDate.substring(6) + "일");
                    appDate = addOneDay(appDate);
                }
            }

            ArrayAdapter<String> dates = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, dateItems);
            dates.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerDate.setAdapter(dates);
            // Resetting to the placeholder means visitDate is cleared by the date listener rather
            // than keeping a stale value.
            spinnerDate.setSelection(0);
        }
    }

    //시간 선택
    public final void populateTimeSpinner(int position) {
        // Rebuilds the time list from the current timeSlots. INVALID_POSITION means placeholder
        // only; any other value lists every slot after the placeholder.
        timeItems = new ArrayList<>();
        timeItems.add(0, "선택해 주세요.");
        if (position == AppCompatSpinner.INVALID_POSITION) {

            ArrayAdapter<String> times = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, timeItems);
            times.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerTime.setAdapter(times);
            spinnerTime.setSelection(0);
        } else {
            // With no slots loaded yet, the spinner's adapter is left unchanged, even though
            // timeItems has already been replaced.
            if (timeSlots == null) {
                return;
            }
            for (int i = 1; i <= timeSlots.size(); i++) {
                String value = timeSlots.get(i - 1).getRsvHour() + ":" + timeSlots.get(i - 1).getRsvMinute();
                timeItems.add(i, value);
            }

            ArrayAdapter<String> times = new ArrayAdapter<String>(this,
                    R.layout.spinner_item, timeItems);
            times.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinnerTime.setAdapter(times);
            spinnerTime.setSelection(0);
        }
    }

    /**
     * Installs the prefix list from the phone_first_num resource. The lookups that cast this
     * adapter to ArrayAdapter<String> depend on it being set first.
     */
    public final void initPhoneSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.phone_first_num, R.layout.spinner_item_2);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerPhoneFirst.setAdapter(adapter);
    }

    /**
     * Handles every button wired in setClickEvent. The spinner buttons open their spinners with
     * performClick; the toggles and checks keep their state in the views' selected flags.
     */
    @Override
    public void onClick(View v) {
        // Every early return below calls endEvent itself before returning, so each startEvent is
        // matched exactly once.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
        switch (v.getId()) {
            case R.id.vg_reservation_back:
                onBackPressed();
                break;

            // 매장 선택
            case R.id.btn_shop_spinner:
                spinnerShop.performClick();
                break;

            case R.id.btn_store:
                btnStore.performClick();
                break;

            // 시간 선택
            case R.id.btn_time_spinner:
                spinnerTime.performClick();
                break;

            // 전화번호 선택
            case R.id.btn_phone_first:
                spinnerPhoneFirst.performClick();
                break;

            // 내 정보와 동일
            case R.id.btn_my_info:
                // Auto-fill is only offered to logged-in users. Others get a dismissible notice
                // and the fields stay unchanged.
                if (!prefData.getPREF_LOGIN_STATE()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("로그인 후 선택할 수 있습니다.").setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }
                // tvAutoFill's selected state tracks whether the fields currently hold the stored
                // profile values. A second tap clears them.
                if (!tvAutoFill.isSelected()) {
                    tvAutoFill.setSelected(true);
                    etName.setText(prefData.getPREF_NAME());
                    // Looks up the stored prefix text in the adapter and selects that row. The
                    // listener then derives mobileNo1 from the row position.
                    int spinnerPosition = ((ArrayAdapter<String>) spinnerPhoneFirst.getAdapter()).getPosition(prefData.getPREF_TEL_1());
                    spinnerPhoneFirst.setSelection(spinnerPosition);
                    etPhone2.setText(prefData.getPREF_TEL_2());
                    etPhone3.setText(prefData.getPREF_TEL_3());
                } else {
                    tvAutoFill.setSelected(false);
                    etName.setText("");
                    // Selecting row 0 makes the prefix listener set mobileNo1 to "010", so the
                    // prefix is never left empty by clearing.
                    spinnerPhoneFirst.setSelection(0);
                    etPhone2.setText("");
                    etPhone3.setText("");
                }

                break;

            // 개인정보 선택
            case R.id.btn_personal_agree:
                // Choosing agree clears the matching detail option, so at most one of the pair is
                // selected. Submit only checks the agree view.
                if (!tvPersonalAgree.isSelected()) {
                    tvPersonalAgree.setSelected(true);
                    tvPersonalDetail.setSelected(false);
                } else {
                    tvPersonalAgree.setSelected(false);
                }
                break;
            case R.id.btn_personal_detail:
                // Choosing detail clears agree and shows a notice that refusing the consents
                // blocks the reservation. A later submit then stops at the consent check.
                if (!tvPersonalDetail.isSelected()) {
                    tvPersonalDetail.setSelected(true);
                    tvPersonalAgree.setSelected(false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("개인정보 수집/이용 및 취급위탁 동의에 거부할 경우 서비스 예약이 불가능합니다.").setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    tvPersonalDetail.setSelected(false);
                }
                break;
            // 취급위탁 선택
            case R.id.btn_coupon_agree:
                // Same mutual exclusion as the personal pair, applied to tvCouponAgree and
                // tvCouponDetail.
                if (!tvCouponAgree.isSelected()) {
                    tvCouponAgree.setSelected(true);
                    tvCouponDetail.setSelected(false);
                } else {
                    tvCouponAgree.setSelected(false);
                }
                break;
            case R.id.btn_coupon_detail:
                if (!tvCouponDetail.isSelected()) {
                    tvCouponDetail.setSelected(true);
                    tvCouponAgree.setSelected(false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("개인정보 수집/이용 및 취급위탁 동의에 거부할 경우 서비스 예약이 불가능합니다.").setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    tvCouponDetail.setSelected(false);
                }
                break;


            // 제출
            case R.id.bt_reservation_quick_insert:
                // 매장
                if (TextUtils.isEmpty(shopCd)) {
                    // The checks run in a fixed order: shop, date, time, name, contact, the event
                    // fields for one visit type, then both consents. Only the first failing check
                    // is reported.
                    Toast.makeText(this, "매장을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // 날짜
                if (TextUtils.isEmpty(visitDate)) {
                    Toast.makeText(this, "예약 날짜를 선택해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // 시간
                if (TextUtils.isEmpty(visitTime)) {
                    // visitTime is empty until a real slot row is picked, and it is cleared again
                    // whenever the slot list fails to load.
                    Toast.makeText(this, "예약 시간을 선택해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // 이름
                if (TextUtils.isEmpty(etName.getText())) {
                    Toast.makeText(this, "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // 연락처
                if (TextUtils.isEmpty(mobileNo1) || TextUtils.isEmpty(etPhone2.getText()) || TextUtils.isEmpty(etPhone3.getText())) {
                    // mobileNo1 comes from the prefix spinner. The other two parts are read
                    // straight from the edit texts, and text of any length passes.
                    Toast.makeText(this, "연락처를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // Only visit type CD026001 requires both event fields to be present. The other
                // types pass without them.
                if ("CD026001".equals(visitGbn)) {
                    if (TextUtils.isEmpty(vstEvtSeq) || TextUtils.isEmpty(vstEvtNm)) {
                        Toast.makeText(this, "메이크업 .", Toast.LENGTH_SHORT).show();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                        return;
                    }
                }

                // 동의 체크
                if (!tvPersonalAgree.isSelected()) {
                    Toast.makeText(this, "개인정보에 대한 수집/이용 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // Reaching submitReservation therefore means both agree views are selected, which
                // is why the map below hardcodes both consent flags as "Y".
                if (!tvCouponAgree.isSelected()) {
                    Toast.makeText(this, "개인정보에 대한 취급위탁 동의에 체크해 주세요.", Toast.LENGTH_SHORT).show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
                    return;
                }

                // 제출 이벤트
                submitReservation();

                break;

            default:
                break;
        }
        // Reached after every case that does not return early, closing the event opened at the
        // top.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/reservation/ReservationQuickInsertActivity", "onClick");
    }

    /**
     * Builds the request map from the form state and queues it. The progress indicator shown here
     * is hidden in both onFailure and onResponse.
     */
    public final void submitReservation() {
        showProgress();

        try {
            final HashMap<String, String> map = new HashMap<String, String>();
            // "MEM" - 회원 조회, "NON" - 비회원 조회
            String memberGbn = "NON";
            // Logged-in users are sent as "MEM" and everyone else as "NON". ucstmId is read from
            // the preferences either way.
            if (prefData.getPREF_LOGIN_STATE()) {
                // 회원 조회
                memberGbn = "MEM";
            }
            String ucstmId = prefData.getPREF_UCSTMID();
            // Turns the date label back into digits, so "yyyy년 MM월 dd일" is sent as "yyyyMMdd".
            String visitDay = visitDate.replace("년 ", "").replace("월 ", "").replace("일", "");
            // Removes the colon from the slot text. For example, "10:30" is sent as "1030".
            String visitTy = visitTime.replaceAll(":", "");
            String rsvName = etName.getText().toString();
            // 전화번호 1번 리스트
            String mobile_1 = mobileNo1;
            String mobile_2 = etPhone2.getText().toString();
            String mobile_3 = etPhone3.getText().toString();

            map.put("ucstmId", ucstmId);
            map.put("memberGbn", memberGbn);
            map.put("brandCd", brandCd);
            map.put("shopCd", shopCd);
            map.put("visitGbn", visitGbn);
            map.put("visitDate", visitDay);
            map.put("visitTime", visitTy);
            // Hardcoded because the submit button only calls this method after both consent views
            // are selected.
            map.put("personalInfoYn", "Y");
            map.put("consignmentYn", "Y");
            map.put("rsvName", rsvName);
            // 연락처 1~3
            map.put("mobileno1", mobile_1);
            map.put("mobileno2", mobile_2);
            map.put("mobileno3", mobile_3);
            map.put("liveYn", liveYn);
            map.put("age", age);
            map.put("makeupContent", makeupContent);
            map.put("artistYn", artistYn);
            map.put("productYn", productYn);
            // 이벤트 정보 추가
            map.put("vstEvtSeq", vstEvtSeq);
            map.put("vstEvtNm", vstEvtNm);
            // 코멘트
            map.put("vstRsvCmmt", "");
            // 제품
            map.put("vstPrdctCd", "");
            // QUIK 예약
            map.put("quickRsvYn", "Y");

            // The call is added to the shared APICallRuller queue and does not run until runNext
            // is called below.
            APICallRuller.getInstance().addCall(new CallInsertVisitData(mContext, map, new ActionResponseListener<InsertVisitObject>() {
                @Override
                public void onFailure() {
                    hideProgress();
                }

                @Override
                public void onResponse(InsertVisitObject object) {
                    hideProgress();
                    try {
                        // Only result code 200 returns RESULT_OK to the caller and closes this
                        // screen. Every other outcome keeps the form open.
                        if ("200".equals(object.getResultCode())) {
                            setResult(RESULT_OK);
                            finishActivity();
                        } else if (!StringUtil.isEmpty(object.getCouponError())) {
                            String couponError = object.getCouponError();
                            Toast.makeText(mContext, couponError, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.str_event_roulette_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));

            // Starts the next queued call, which carries out the request added just above.
            APICallRuller.getInstance().runNext();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
