/*
 * Runs the SMS code entry step of phone login: it shows a three-minute countdown, sends the typed
 * code to the server and, on success, finishes signing the user in. setFindById reads the check1
 * to check3 values and auto-login flag from the intent and starts the countdown. A verified code
 * sets off a chain of calls in order: verifyAuthNo, then fetchUserInfo, then checkStore, then
 * login200Proc. login200Proc copies the saved loginResult into prefData and opens MainActivity.
 * Resending restarts the countdown and swaps in the check values the server returns, so later
 * verification uses the new ones.
 */
package com.alvobex.beautynus.screen.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.ReSMSReqObject;
import com.alvobex.beautynus.api.SMSResObject;
import com.alvobex.beautynus.api.StoreCheckItem;
import com.alvobex.beautynus.api.StoreCheckObject;
import com.alvobex.beautynus.api.call.CallStoreCheckData;
import com.alvobex.beautynus.api.call.CallUserData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PersonConfirmResultActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Server-issued check values, sent unencoded on both the verify and the resend requests; a
     * successful resend replaces all three.
     */
    public String check1;
    public String check2;
    public String check3;

    public Context context;
    /**
     * Set to this instance in setFindById so it is reachable from a static context.
     */
    public static Activity personConfirmResultActivity;

    public View closeButton;
    public ButtonWrap resendButton;
    public ButtonWrap confirmButton;
    public LinearLayout inputLayout;

    public TextView titleText, timeText;
    public EditText et_person_confirm_input_num;

    public String autoLoginYn;         //자동로그인여부

    /**
     * Seconds left to enter the code; starts at 180 and drops by one on each timer tick. The
     * confirm button only verifies while it is above zero.
     */
    public int countdownSeconds;
    /**
     * Derived from countdownSeconds by updateRemainingTime and used only to format the time label.
     */
    public int minutesLeft;
    public int secondsLeft;

    /**
     * Kept from fetchUserInfo's response so that login200Proc, reached later through checkStore,
     * can copy its fields into prefData.
     */
    public LoginObject loginResult;
    public SMSResObject smsResult;
    public ReSMSReqObject resendResult;

    /**
     * Created in startCountDown; cancelled and replaced on each resend, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render agent's start and end calls bracket the whole creation step, so the setup
        // methods fall inside the measured span.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_confirm_input);

        setFindById();
        setClickEvent();
        setListener();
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from cancel is caught and ignored, so teardown always finishes.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/auth/PersonConfirmResultActivity", "onClick");
        switch (view.getId()) {
            case R.id.bt_person_confirm_resms: {

                // Clears the old code before asking for a new SMS, so a stale code can't be sent
                // against the new check values.
                et_person_confirm_input_num.setText("");
                requestResendSms();
            }
            break;
            case R.id.bt_person_confirm_input: {
                // Once the countdown reaches zero the code is not sent; a timeout dialog with a
                // no-op OK button is shown instead.
                if (countdownSeconds > 0)
                    verifyAuthNo(et_person_confirm_input_num.getText().toString());
                else {
                    try {
                        new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.hp_timeout))
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int arg1) {

                                    }
                                })
                                .create()
                                .show();
                    } catch (Exception e) {

                    }
                }
            }
            break;
            case R.id.ll_person_confirm_input: {

                // Tapping the layout around the input hides the soft keyboard.
                InputMethodManager immhide = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                immhide.hideSoftInputFromWindow(et_person_confirm_input_num.getWindowToken(), 0);
            }
            break;
            case R.id.base_header_menu_local_close: {

                finishActivity();
            }
            break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/auth/PersonConfirmResultActivity", "onClick");
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        closeButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        inputLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        context = this;
        personConfirmResultActivity = this;

        // Any missing extra or missing extras bundle is ignored, so the check values and
        // autoLoginYn stay null.
        try {
            Intent intent = getIntent();
            autoLoginYn = intent.getExtras().getString("autoLoginYn");
            check1 = intent.getExtras().getString("check1");
            check2 = intent.getExtras().getString("check2");
            check3 = intent.getExtras().getString("check3");
        } catch (Exception e) {

        }

        closeButton = (findViewById(R.id.base_header_menu_local_close));
        resendButton = findViewById(R.id.bt_person_confirm_resms);
        confirmButton = findViewById(R.id.bt_person_confirm_input);
        inputLayout = findViewById(R.id.ll_person_confirm_input);

        titleText = (findViewById(R.id.tv_base_header_menu_local_title));
        titleText.setText(getString(R.string.str_person_confirm_input_title));

        timeText = (findViewById(R.id.tv_person_confirm_time));
        et_person_confirm_input_num = findViewById(R.id.et_person_confirm_input_num);

        try {
            // The keyboard is shown after a 100 ms delay rather than straight away, which gives
            // the view time to be laid out.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager immshow = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    immshow.showSoftInput(et_person_confirm_input_num, 0);
                }
            }, 100);

            // The initial label is drawn here because the first tick only arrives about a second
            // after the timer starts. For 180 seconds it reads 03 minutes 00 seconds.
            countdownSeconds = 180;

            updateRemainingTime();

            timeText.setText(String.format("%02d분 %02d초", minutesLeft, secondsLeft));
            startCountDown();
        } catch (Exception e) {

        }
    }

    @Override
    public void setListener() {
        super.setListener();

        // With the Done action and the listener below, the user can submit from the keyboard.
        // Unlike the confirm button, this path does not check countdownSeconds.
        et_person_confirm_input_num.setImeOptions(EditorInfo.IME_ACTION_DONE);

        et_person_confirm_input_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Key code 66 is the Android Enter key, so a hardware Enter submits the code too.
                if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == 66) {
                    String authNo = et_person_confirm_input_num.getText().toString();
                    verifyAuthNo(authNo);
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * 남은 시간(분, 초) 계산
     */
    public final void updateRemainingTime() {
        // For 125 seconds this gives 125 % 3600 = 125, so 125 / 60 = 2 minutes and 125 % 60 = 5
        // seconds.
        int seconds = countdownSeconds;
        minutesLeft = (seconds % 3600) / 60;
        secondsLeft = (seconds % 3600) % 60;
    }

    @SuppressLint("StaticFieldLeak")
    public final void verifyAuthNo(String authNo) {
        // The HTTP call runs on a background thread. Its result goes through the smsResult field
        // to onPostExecute on the main thread, which reads it only after doInBackground has
        // finished.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Only authNo is URL-encoded. If the request or parsing throws, smsResult is
                    // cleared and onPostExecute shows the error message.
                    String jsonStr = ReadURL.getJsonData(Common.AppSMSRes + "?authNo=" + URLEncoder.encode(authNo, "UTF-8") + "&check_1=" + check1 + "&check_2=" + check2 + "&check_3=" + check3);
                    smsResult = new GsonBuilder().create().fromJson(jsonStr, SMSResObject.class);
                } catch (Exception e) {
                    smsResult = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    // The progress shown in onPreExecute is hidden before any branch runs, so no
                    // outcome leaves it on screen.
                    hideProgress();
                    if (smsResult == null) {
                        Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only 200 continues the login. It saves the customer id and CI number from
                    // the SMS response and then fetches the user record. Result codes not listed
                    // here do nothing beyond hiding the progress.
                    if ("200".equals(smsResult.getResultCode())) {
                        prefData.setPREF_UCSTMID(smsResult.getUcstmId());
                        prefData.setPREF_CI_NO(smsResult.getCiNo());

                        fetchUserInfo();

                    } else if ("400".equals(smsResult.getResultCode())) {

                        Toast.makeText(context, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();

                    } else if ("401".equals(smsResult.getResultCode())) {
                        Toast.makeText(context, getResources().getString(R.string.hp_discord), Toast.LENGTH_SHORT).show();

                    } else if ("402".equals(smsResult.getResultCode())) {
                        // Besides the toast, 402 closes both the earlier info screen, through its
                        // static reference, and this one.
                        Toast.makeText(context, getResources().getString(R.string.str_alert_not_beautypoint_member), Toast.LENGTH_SHORT).show();
                        ((PersonConfirmInfoActivity) PersonConfirmInfoActivity.personConfirmInfoActivity).finish();
                        finishActivity();
                    } else if ("500".equals(smsResult.getResultCode())) {
                        Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }
        }.execute();
    }

    /**
     * 사용자 정보 조회
     */
    public final void fetchUserInfo() {
        // Shows progress before the request is queued; each branch of onResponse and onFailure
        // hides it again.
        showProgress();

        // The call is added to the shared call queue and started by runNext below; the response
        // comes back through this listener.
        APICallRuller.getInstance().addCall(new CallUserData(context, new ActionResponseListener<LoginObject>() {
            @Override
            public void onResponse(LoginObject userInfo) {

                try {
                    hideProgress();
                    loginResult = userInfo;

                    switch (userInfo.getResultCode()) {
                        case "200": {
                            // An empty session key keeps whatever key prefData already holds.
                            if (!TextUtils.isEmpty(loginResult.getSessionkey())) {
                                prefData.setPREF_SESSIONKEY(loginResult.getSessionkey());
                            }

                            // Continues the chain only after the session key is saved; checkStore
                            // and then login200Proc rely on the loginResult set above.
                            checkStore();
                        }
                        break;
                        case "300": {

                            // For 300 the dialog can't be cancelled, so the user must pick a
                            // button. Both buttons close this screen and the info screen; OK also
                            // opens the membership site in a browser.
                            AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setMessage(R.string.str_check_dormant_account)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            ((PersonConfirmInfoActivity) PersonConfirmInfoActivity.personConfirmInfoActivity).finish();
                                            finishActivity();

                                            Intent dormantIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.membership.example/header/login.do"));
                                            startActivity(dormantIntent);
                                        }
                                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {

                                            dialog.dismiss();
                                            ((PersonConfirmInfoActivity) PersonConfirmInfoActivity.personConfirmInfoActivity).finish();
                                            finishActivity();
                                        }
                                    }).create();

                            alertDialog.show();
                        }
                        break;
                        case "400": {

                            Toast.makeText(context, getResources().getString(R.string.str_error_msg_400), Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case "402": {

                            Toast.makeText(context, getResources().getString(R.string.str_error_msg_402), Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case "406": {
                            // Passes the auto-login choice on as a boolean to the terms screen
                            // opened for 406. Any value other than "Y", including null, gives
                            // false.
                            boolean isAutoLogin = StringUtil.isValidStringReturn(autoLoginYn).equals("Y") ? true : false;

                            Intent ageInputIntent = new Intent(context, SMSAccessTermsActivity.class);
                            ageInputIntent.putExtra("auto", isAutoLogin);
                            startActivity(ageInputIntent);
                            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                        }
                        break;
                        default: {
                            Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));

        // Without runNext the queued call would not start.
        APICallRuller.getInstance().runNext();
    }

    /**
     * 매장 확인
     */
    public final void checkStore() {
        showProgress();

        APICallRuller.getInstance().addCall(new CallStoreCheckData(context, new ActionResponseListener<StoreCheckObject>() {
            @Override
            public void onResponse(StoreCheckObject storeCheck) {

                try {
                    hideProgress();
                    StringUtil.isValidStringReturn(autoLoginYn).equals("Y");

                    switch (storeCheck.getResultCode()) {
                        case "200": {
                            // Builds one entry per brand from the response. Each entry pairs that
                            // brand's store code with its Y/N/C status.
                            ArrayList<StoreCheckItem> storeList = new ArrayList<>();
                            storeList.add(new StoreCheckItem(storeCheck.getSulwhasoo(), storeCheck.getSuShopCd(), storeCheck.getSuShopNm()));
                            storeList.add(new StoreCheckItem(storeCheck.getHera(), storeCheck.getHeShopCd(), storeCheck.getHeShopNm()));
                            storeList.add(new StoreCheckItem(storeCheck.getAp(), storeCheck.getApShopCd(), storeCheck.getApShopNm()));
                            storeList.add(new StoreCheckItem(storeCheck.getPrimera(), storeCheck.getPrShopCd(), storeCheck.getPrShopNm()));

                            // Starts as "N" when the response has no partner id. Otherwise the
                            // partner's name, id and brand are saved and it starts as "Y".
                            String storeYn;
                            if (StringUtil.isEmpty(storeCheck.getPrtnrId())) {
                                storeYn = "N";
                            } else {
                                prefData.setPREF_MYSTORE(storeCheck.getPrtnrNm());
                                prefData.setPREF_MYSTORE_CD(storeCheck.getPrtnrId());
                                prefData.setPREF_MYSTORE_BRAND(storeCheck.getPrtnrBrandCd());
                                storeYn = "Y";
                            }

                            // If the partner id matches a brand's store code, that brand's status
                            // replaces storeYn; with more than one match the last one wins. For
                            // example, a partner id equal to the third entry's code with status
                            // "C" ends up on the closed-store branch.
                            for (int i = 0; i < storeList.size(); i++) {
                                if (storeCheck.getPrtnrId() != null && storeCheck.getPrtnrId().equals(storeList.get(i).getCheckCode())) {
                                    storeYn = storeList.get(i).getCheckYNC();
                                }
                            }

                            // "Y" finishes the login. "N" and "C" open the brand join flow with an
                            // empty-store or closed-store message that includes the saved name. A
                            // null storeYn makes the switch throw, which lands in the catch below.
                            switch (storeYn) {
                                case "Y": {
                                    login200Proc();
                                }
                                break;
                                case "N": {
                                    String message = String.format(getResources().getString(R.string.str_alert_empty_store), prefData.getPREF_NAME());
                                    startBrandJoin(PersonConfirmResultActivity.this, message, "phone_login_200", false);
                                }
                                break;
                                case "C": {
                                    String message = String.format(getResources().getString(R.string.str_alert_close_store), prefData.getPREF_NAME());
                                    startBrandJoin(PersonConfirmResultActivity.this, message, "phone_login_200", false);
                                }
                                break;
                                default: {
                                    Toast.makeText(context, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
                                    finishActivity();
                                }
                                break;
                            }
                        }
                        break;
                        case "400": {
                            Toast.makeText(context, getResources().getString(R.string.str_summember_29), Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                        break;
                        default: {
                            Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                            finishActivity();
                        }
                        break;
                    }
                } catch (Exception e) {
                    // Any exception in the branches above shows the generic error and closes the
                    // screen.
                    Toast.makeText(context, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                    finishActivity();
                }
            }

            @Override
            public void onFailure() {
                hideProgress();
            }
        }));

        APICallRuller.getInstance().runNext();
    }

    /**
     * 카운트다운 시작
     */
    public final void startCountDown() {
        try {
            // Runs for 180 seconds with one tick per second. The label's numbers come from
            // countdownSeconds, not from millisUntilFinished.
            countDownTimer = new CountDownTimer(180000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // The guard stops countdownSeconds at zero, so the confirm button's timeout
                    // check sees exactly 0.
                    if (countdownSeconds > 0) {
                        --countdownSeconds;

                        updateRemainingTime();

                        timeText.setText(String.format("%02d분 %02d초", minutesLeft, secondsLeft));
                    }
                }

                @Override
                public void onFinish() {
                    // Shows zero when the timer ends, since the last tick may arrive before
                    // countdownSeconds hits zero.
                    timeText.setText("00분 00초");
                }
            }.start();
        } catch (Exception e) {

        }
    }

    /**
     * SMS 재전송 요청
     */
    public final void requestResendSms() {
        // No progress is shown here. The countdown is reset in onPreExecute, before the request is
        // sent.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String jsonStr = ReadURL.getJsonData(Common.AppReSMSReq + "?check_1=" + check1 + "&check_2=" + check2 + "&check_3=" + check3);
                    Gson backGson = new GsonBuilder().create();
                    resendResult = backGson.fromJson(jsonStr, ReSMSReqObject.class);
                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    // Only a "Y" result replaces the check values. Any failure, including a null
                    // resendResult, is caught and the current values are kept.
                    if ("Y".equals(resendResult.getResObj().get("result"))) {
                        //재전송 성공 check값 변경
                        check1 = (String) resendResult.getResObj().get("check_1");
                        check2 = (String) resendResult.getResObj().get("check_2");
                        check3 = (String) resendResult.getResObj().get("check_3");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // Cancels the running timer before starting a new one, so two timers never
                    // decrement countdownSeconds at once.
                    countDownTimer.cancel();
                    countdownSeconds = 180;

                    updateRemainingTime();

                    timeText.setText(String.format("%02d분 %02d초", minutesLeft, secondsLeft));
                    startCountDown();
                } catch (Exception e) {

                }
            }
        }.execute();
    }

    /**
     * 200 이면 로그인 프로세스 진행
     */
    public void login200Proc() {

        // The auto-login setting is only ever set to "Y" here and never cleared.
        if (StringUtil.isValidStringReturn(autoLoginYn).equals("Y"))
            prefData.setPREF_SETTING_AUTO_LOGIN("Y");

        String currentDate = DateUtil.getCurrentDate();


        // Strips dots so a dotted date becomes plain digits. If fewer than eight characters
        // remain, today's date is formatted again as yyyyMMdd.
        if (currentDate.contains(".")) {
            currentDate = currentDate.replace(".", "");
        }

        if (currentDate.length() < 8) {

            Calendar cal = new GregorianCalendar(Locale.KOREA);
            cal.setTime(new Date());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

            currentDate = simpleDateFormat.format(cal.getTime());
        }

        prefData.setPREF_SETTING_AUTO_LOGIN_DATE(currentDate);

        // With no main brand code in the response, the brand currently being viewed is used as the
        // user's brand.
        if (loginResult.getMainBrandCd() != null)
            prefData.setPREF_MY_BRAND(changeBrandCd(loginResult.getMainBrandCd()));
        else
            prefData.setPREF_MY_BRAND(prefData.getPREF_VIEW_BRAND());

        prefData.setPREF_MEMBERSHIP_GRADE(loginResult.getMembershipGrade());

        // 전화번호 3개
        prefData.setPREF_TEL_1(loginResult.getUserTel1());
        prefData.setPREF_TEL_2(loginResult.getUserTel2());
        prefData.setPREF_TEL_3(loginResult.getUserTel3());
        //유저 포인트
        prefData.setPREF_BEAUTYPOINT(loginResult.getUserPoint());
        // 유저 아이디
        prefData.setPREF_USER_ID(loginResult.getUserId());
        prefData.setPREF_LAST_USER_ID(loginResult.getUserId());
        // 유저 이름
        prefData.setPREF_NAME(loginResult.getUserName());
        //유저 생일
        prefData.setPREF_BIRTH(loginResult.getUserBirth());
        // 유저 프로필
        prefData.setPREF_PROFILE(loginResult.getUserProfile());
        //ucstmId
        prefData.setPREF_UCSTMID(loginResult.getUcstmId());
        //encUcstmId
        prefData.setPREF_ENCUCSTMID(loginResult.getEncUcstmId());
        //ci_no
        prefData.setPREF_CI_NO(loginResult.getCiNo());

        // agree
        prefData.setPREF_AGREE_1(loginResult.getAgree());
        prefData.setPREF_AGREE_2(loginResult.getAgree1());
        prefData.setPREF_AGREE_3(loginResult.getAgree2());
        prefData.setPREF_AGREE_4(loginResult.getAgree3());

        // Runs after all user fields are saved, so the badge check works on the new user's data.
        AndroidUtil.checkUserBadgeTime(this);


        // CLEAR_TOP makes an existing MainActivity in the task come to the front, and the
        // activities above it are cleared.
        final Intent rIntent = new Intent(this, MainActivity.class);
        rIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(rIntent);

        finishActivity();

    }
}
