/*
 * Collects a name, phone number, carrier, birth date, gender and nationality on one screen and
 * sends them to an SMS identity-check endpoint. onCreate calls setFindById, setClickEvent and
 * setListener in that order, because the last two use the views the first one finds. The confirm
 * button runs validateInputs. On Android M and later it then runs requestSmsPermission, whose
 * grant path or permission callback calls trimInputs; older versions call trimInputs directly.
 * trimInputs strips whitespace into fields and calls requestSmsAuth, which builds a query URL from
 * those shared fields on a background thread. On a "Y" result it opens
 * PersonConfirmResultActivity, otherwise it shows an alert chosen by the result code.
 */
package com.alvobex.beautynus.screen.auth;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.SMSReqObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 본인확인 이름휴대폰번호 활성혹
 */
public class PersonConfirmInfoActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Assigned the current instance in setFindById; being static, it is one slot shared by every
     * instance of this class.
     */
    public static Activity personConfirmInfoActivity = null;


    /**
     * Set to this activity in setFindById before anything else uses it; toasts, dialogs, the
     * spinner adapter and the result intent all read it.
     */
    public Context context;
    public View backButton;
    public ButtonWrap smsButton;
    public TextView titleView;
    public EditText nameEdit;
    public EditText phone1Edit;
    public EditText phone2Edit;
    /**
     * Buttons 1 to 6 form the carrier group, 7 and 8 the gender group, 9 and 10 the nationality
     * group; each routes to selectOption with its own number.
     */
    public ButtonWrap radio1Button;
    public ButtonWrap radio2Button;
    public ButtonWrap radio3Button;
    public ButtonWrap radio4Button;
    public ButtonWrap radio5Button;
    public ButtonWrap radio6Button;
    public ButtonWrap radio7Button;
    public ButtonWrap radio8Button;
    public ButtonWrap radio9Button;
    public ButtonWrap radio10Button;
    public ButtonWrap birthButton;
    public ButtonWrap phoneButton;
    /**
     * Selection is shown only through setSelected on these icons; the matching codes live in
     * carrier, genderCode and nationCode.
     */
    public ImageView radio1Icon;
    public ImageView radio2Icon;
    public ImageView radio3Icon;
    public ImageView radio4Icon;
    public ImageView radio5Icon;
    public ImageView radio6Icon;
    public ImageView radio7Icon;
    public ImageView radio8Icon;
    public ImageView radio9Icon;
    public ImageView radio10Icon;
    public LinearLayout phoneLayout;
    public TextView birthView;

    /**
     * birthMonth is 1-based (1 to 12), unlike DatePicker; defaults are 1980, 1, 1 from
     * setFindById.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /**
     * phonePrefix starts as "010" and follows the spinner; carrier holds the code string sent as
     * mobileCorp.
     */
    public String phonePrefix;
    public String carrier;
    /**
     * Filled only by trimInputs, with all whitespace removed, and read by requestSmsAuth when it
     * builds the URL.
     */
    public String userName;
    public String phoneMiddle;
    public String phoneLast;
    /**
     * genderCode is 0 for radio 7 and 1 for radio 8; nationCode is 0 for radio 9 and 1 for radio
     * 10; the defaults are 1 and 0.
     */
    public int genderCode;
    public int nationCode;

    /**
     * Read from the launching intent's extras and forwarded unchanged to the result screen; it
     * stays null when the extra is absent.
     */
    public String autoLoginYn;

    public AppCompatSpinner phoneSpinner;

    // 스마트폰 기기에 따른 PERMISSION CHECK
    @TargetApi(Build.VERSION_CODES.M)
    public final void requestSmsPermission() {
        // This code must equal the one checked in onRequestPermissionsResult, which declares its
        // own copy of the same value.
        final int PERMISSION_REQUEST_CODE = 1342;
        String permission = Manifest.permission.RECEIVE_SMS;
        int grant = checkSelfPermission(permission);

        String[] permission_list = new String[1];
        permission_list[0] = permission;
        if (grant != PackageManager.PERMISSION_GRANTED) {
            // The platform returns true here after an earlier denial where the user did not opt
            // out of further prompts, so the toast explains the request only then.
            if (shouldShowRequestPermissionRationale(permission)) {
                String msg = "인증번호 자동입력을 위해서는 권한이 필요합니다.";
                Toast.makeText(PersonConfirmInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            // The request is asynchronous and the flow resumes in onRequestPermissionsResult; when
            // the permission is already granted, the else branch calls trimInputs straight away.
            requestPermissions(permission_list, PERMISSION_REQUEST_CODE);
        } else {
            //동적으로 추가
            trimInputs();
        }
    }

    //입력 폼 체크
    public final Boolean validateInputs()
    {
        // Checks the raw view text, trimmed at the ends only; the stored fields are not touched
        // here, because trimInputs fills them later.
        String uName;
        String uPhoneMiddle;
        String uPhoneLast;

        uName = nameEdit.getText().toString();
        uPhoneMiddle = phone1Edit.getText().toString();
        uPhoneLast = phone2Edit.getText().toString();

        //input trim
        uName = uName.trim();
        uPhoneMiddle = uPhoneMiddle.trim();
        uPhoneLast = uPhoneLast.trim();

        // Lengths are counted in bytes of the default encoding; digits take one byte each, so a
        // middle part of "12" fails (2 < 3), "123" passes, and the last part needs at least 4.
        if (uName.getBytes().length <= 0) {
            // The first failing check shows its toast and returns false, so only one message
            // appears per tap.
            Toast.makeText(context, "이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (uPhoneMiddle.getBytes().length < 3) {
            Toast.makeText(context, "휴대폰 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (uPhoneLast.getBytes().length < 4) {
            Toast.makeText(context, "휴대폰 번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // 선택 버튼 체크
    public final void selectOption(int selNum) {
        // Each group clears and sets only its own icons, so picking a carrier leaves the gender
        // and nationality choices as they were; numbers outside 1 to 10 change nothing.
        switch (selNum) {
            case 1: {
                radio1Icon.setSelected(true);
                radio2Icon.setSelected(false);
                radio3Icon.setSelected(false);
                radio4Icon.setSelected(false);
                radio5Icon.setSelected(false);
                radio6Icon.setSelected(false);

                // Example: selectOption(5) selects only icon 5 and sets carrier to "KTM".
                carrier = "SKT";
                break;
            }
            case 2: {
                radio1Icon.setSelected(false);
                radio2Icon.setSelected(true);
                radio3Icon.setSelected(false);
                radio4Icon.setSelected(false);
                radio5Icon.setSelected(false);
                radio6Icon.setSelected(false);

                carrier = "KTF";
                break;
            }
            case 3: {
                radio1Icon.setSelected(false);
                radio2Icon.setSelected(false);
                radio3Icon.setSelected(true);
                radio4Icon.setSelected(false);
                radio5Icon.setSelected(false);
                radio6Icon.setSelected(false);

                carrier = "LGT";
                break;
            }
            case 4: {
                radio1Icon.setSelected(false);
                radio2Icon.setSelected(false);
                radio3Icon.setSelected(false);
                radio4Icon.setSelected(true);
                radio5Icon.setSelected(false);
                radio6Icon.setSelected(false);

                carrier = "SKM";
                break;
            }
            case 5: {
                radio1Icon.setSelected(false);
                radio2Icon.setSelected(false);
                radio3Icon.setSelected(false);
                radio4Icon.setSelected(false);
                radio5Icon.setSelected(true);
                radio6Icon.setSelected(false);

                carrier = "KTM";
                break;
            }
            case 6: {
                radio1Icon.setSelected(false);
                radio2Icon.setSelected(false);
                radio3Icon.setSelected(false);
                radio4Icon.setSelected(false);
                radio5Icon.setSelected(false);
                radio6Icon.setSelected(true);

                carrier = "LGM";
                break;
            }
            case 7: {
                radio7Icon.setSelected(true);
                radio8Icon.setSelected(false);

                // The gender code goes into the request URL as the gender parameter.
                genderCode = 0;

                break;
            }
            case 8: {
                radio7Icon.setSelected(false);
                radio8Icon.setSelected(true);

                genderCode = 1;

                break;
            }
            case 9: {
                radio9Icon.setSelected(true);
                radio10Icon.setSelected(false);

                // The nation code goes into the request URL as the nation parameter.
                nationCode = 0;

                break;
            }
            case 10: {
                radio9Icon.setSelected(false);
                radio10Icon.setSelected(true);

                nationCode = 1;

                break;
            }
            default:
                break;
        }
    }

    // 성별/국적 기본선택 셋팅
    public final void selectDefaultGender() {
        // Icon state only; it matches genderCode = 1, which setFindById sets separately, so the
        // two must be changed together.
        radio7Icon.setSelected(false);
        radio8Icon.setSelected(true);
    }

    public final void selectDefaultNation()
    {
        // Icon state only; it matches nationCode = 0, which setFindById sets separately.
        radio9Icon.setSelected(true);
        radio10Icon.setSelected(false);
    }

    //국번체크
    public final void setupPhoneSpinner() {
        // The entries come from a resource array, and setListener maps spinner positions 0 to 5 to
        // prefixes, so the array order must match that mapping.
        ArrayAdapter<CharSequence> phoneSpinnerAdapter = ArrayAdapter.createFromResource(context,
                R.array.phone_first_num, R.layout.spinner_item_2);
        phoneSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        phoneSpinner.setAdapter(phoneSpinnerAdapter);
    }

    public final void resetCarrierSelection() {
        // Icon state only; it matches the default carrier "SKT" set later in setFindById.
        radio1Icon.setSelected(true);
        radio2Icon.setSelected(false);
        radio3Icon.setSelected(false);
        radio4Icon.setSelected(false);
        radio5Icon.setSelected(false);
        radio6Icon.setSelected(false);
    }


    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are 0-based. Picking 5 March 1990 gives month 2, which stores
            // birthMonth 3 and shows "1990년 03월 05일".
            String date = String.format("%04d년 %02d월 %02d일", year, month + 1, day);
            birthYear = year;
            birthMonth = month + 1;
            birthDay = day;

            birthView.setText(date);
        }
    };

    public final void showAlert(String msg) {
        // The OK button has an empty handler, so it only dismisses; any exception while building
        // or showing the dialog is swallowed.
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage(msg).setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).create().show();
        } catch (Exception e) {

        }
    }

    //공백 체크
    public final void trimInputs() {
        // The views are read again rather than reusing what validateInputs saw.
        userName = nameEdit.getText().toString();
        phoneMiddle = phone1Edit.getText().toString();
        phoneLast = phone2Edit.getText().toString();


        // \s matches every whitespace character, inner ones included: "12 34" becomes "1234" and
        // "Kim Min" becomes "KimMin".
        Pattern p = Pattern.compile("\\s");

        Matcher uName = p.matcher(userName);
        userName = uName.replaceAll("");

        Matcher uFront = p.matcher(phoneMiddle);
        phoneMiddle = uFront.replaceAll("");

        Matcher uBack = p.matcher(phoneLast);
        phoneLast = uBack.replaceAll("");

        // Must come after the fields are filled, since requestSmsAuth reads userName, phoneMiddle
        // and phoneLast.
        requestSmsAuth();

    }

    @Override
    public void finishActivity() {
        // Delegates unchanged; the back-arrow click calls it.
        super.finishActivity();
    }

    /**
     * API통신 완료 후 처리데이터
     */
    public SMSReqObject smsResponse;

    //휴대폰 본인인증 API
    public final void requestSmsAuth() {
        // onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it; the
        // shared smsResponse field carries the parsed result from the background step to the post
        // step.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                PersonConfirmInfoActivity.this.showProgress();
            }

            @Override
            public Void doInBackground(Void... ppParam) {
                try {

                    // Month and day are zero-padded (3 becomes "03") and the year is not. Only the
                    // name passes through EncodingUTF8; the other values are appended as they are.
                    String url = Common.AppSMSReq;
                    url += "?mobileNo1=" + phonePrefix + "&mobileNo2=" + phoneMiddle + "&mobileNo3=" + phoneLast +
                            "&mobileCorp=" + carrier + "&birthYear=" + birthYear + "&birthMonth=" + String.format("%02d", birthMonth) + "&birthDay="
                            + String.format("%02d", birthDay) + "&gender=" + genderCode + "&nation=" + nationCode + "&name=" + EncodingUTF8(userName);

                    // Any exception from the fetch or the Gson parse leaves smsResponse null,
                    // which onPostExecute turns into the generic alert.
                    String jsonData = ReadURL.getJsonData(url);

                    Gson gson = new GsonBuilder().create();
                    smsResponse = gson.fromJson(jsonData, SMSReqObject.class);

                } catch (Exception e) {
                    smsResponse = null;
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                try {
                    // The progress indicator is hidden before any branch, so it goes away on
                    // success, on error and on the early return.
                    hideProgress();


                    // smsResponse is null if doInBackground threw; the generic error message is
                    // shown in that case.
                    if (smsResponse == null) {
                        showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kis));
                        return;
                    }
                    // Calling equals on the literal keeps a missing "result" entry from throwing;
                    // only an exact "Y" counts as success.
                    if ("Y".equals(smsResponse.getResObj().get("result"))) {

                        // The three check values are cast to String and passed on with
                        // autoLoginYn. This activity is not finished, so it stays on the back
                        // stack.
                        Intent intent = new Intent(context, PersonConfirmResultActivity.class);
                        intent.putExtra("autoLoginYn", autoLoginYn);
                        intent.putExtra("check1", (String) smsResponse.getResObj().get("check_1"));
                        intent.putExtra("check2", (String) smsResponse.getResObj().get("check_2"));
                        intent.putExtra("check3", (String) smsResponse.getResObj().get("check_3"));
                        startActivity(intent);
                        PersonConfirmInfoActivity.this.overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    } else {
                        // Known result codes map to their own string resources; any other code
                        // falls to the generic message.
                        String resultCode = (String) smsResponse.getResObj().get("resultCode");

                        switch (resultCode) {
                            case "KISH0001":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0001));
                                break;
                            case "KISH0002":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0002));
                                break;
                            case "KISH0003":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0003));
                                break;
                            case "KISH0004":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0004));
                                break;
                            case "KISH0005":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0005));
                                break;
                            case "KISH0006":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0006));
                                break;
                            case "KISH0008":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0008));
                                break;
                            case "KISH0009":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0009));
                                break;
                            case "KISH0014":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish0014));
                                break;
                            case "KISQ9207":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish9207));
                                break;

                            case "KISQ9117":
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kish9117));
                                break;

                            default:
                                //그 외 본인 확인 과정에서 오류 발생
                                showAlert(PersonConfirmInfoActivity.this.getResources().getString(R.string.hp_kis));
                                break;
                        }
                    }

                } catch (Exception e) {
                    // Exceptions raised while handling the response are only printed, and no alert
                    // is shown.
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // Default back behaviour; no state is saved or cleared here.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The start and end calls share the same key. Every case ends in break, not return, so the
        // end call runs after each handled click.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/auth/PersonConfirmInfoActivity", "onClick");
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finishActivity();
                break;
            case R.id.bt_person_confirm_sms:
                // Nothing is sent unless validation passes. The runtime permission path exists
                // only on M and later, and both paths end in trimInputs.
                if (validateInputs()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestSmsPermission();
                    } else {
                        trimInputs();
                    }
                }
                break;
            // Carrier, gender and nationality buttons all go through selectOption with their own
            // number.
            case R.id.bt_person_confirm_radio_1:
                selectOption(1);
                break;
            case R.id.bt_person_confirm_radio_2:
                selectOption(2);
                break;
            case R.id.bt_person_confirm_radio_3:
                selectOption(3);
                break;
            case R.id.bt_person_confirm_radio_4:
                selectOption(4);
                break;
            case R.id.bt_person_confirm_radio_5:
                selectOption(5);
                break;
            case R.id.bt_person_confirm_radio_6:
                selectOption(6);
                break;
            case R.id.bt_person_confirm_radio_7:
                selectOption(7);
                break;
            case R.id.bt_person_confirm_radio_8:
                selectOption(8);
                break;
            case R.id.bt_person_confirm_radio_9:
                selectOption(9);
                break;
            case R.id.bt_person_confirm_radio_10:
                selectOption(10);
                break;
            case R.id.bt_person_confirm_birth:
                try {
                    // The picker opens on the stored date; subtracting 1 turns birthMonth back
                    // into DatePicker's 0-based month, so the first open shows 1 January 1980.
                    int year = birthYear;
                    int month = birthMonth - 1;
                    int day = birthDay;
                    DatePickerDialog picker = new DatePickerDialog(this, dateSetListener, year, month, day);
                    DatePicker dp = picker.getDatePicker();
                    // Hides the calendar view so only the date fields are shown.
                    dp.setCalendarViewShown(false);
                    picker.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_person_confirm_phone:
                // The separate phone button opens the spinner's dropdown by code.
                phoneSpinner.performClick();
                break;

            case R.id.ll_person_confirm:
                // Tapping the layout hides the keyboard; nameEdit's window token identifies the
                // window, which every field on this screen shares.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/auth/PersonConfirmInfoActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render start and end calls bracket the whole of onCreate, including the view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        // layout 설정
        setContentView(R.layout.activity_person_confirm_info);

        // Records a screen view with the tracking helper.
        TrackingHelper.logScreen("뷰티엔젤>휴대폰 로그인", "login");

        // Views and defaults must exist before setClickEvent and setListener attach handlers to
        // them.
        setFindById();

        setClickEvent();

        setListener();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);

    }

    @Override
    public void onStart() {
        // Measures only the super call, bracketed by start and end marks.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        // Measures only the super call, bracketed by start and end marks.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        // Adds nothing; a request still running keeps going and reports to this activity.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the default teardown.
        super.onDestroy();
    }

    @Override
    public void setClickEvent() {
        // Every registered view routes to the same onClick, which tells them apart by view id.
        super.setClickEvent();

        backButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        radio1Button.setOnClickListener(this);
        radio2Button.setOnClickListener(this);
        radio3Button.setOnClickListener(this);
        radio4Button.setOnClickListener(this);
        radio5Button.setOnClickListener(this);
        radio6Button.setOnClickListener(this);
        radio7Button.setOnClickListener(this);
        radio8Button.setOnClickListener(this);
        radio9Button.setOnClickListener(this);
        radio10Button.setOnClickListener(this);
        birthButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);

        // The layout also gets a click handler so a tap on it hides the keyboard.
        phoneLayout.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // context must be set before the helpers below, since setupPhoneSpinner uses it.
        context = this;
        personConfirmInfoActivity = this;

        Bundle b = null;

        try {
            // When there are no extras, getExtras returns null and getString throws; the empty
            // catch then leaves autoLoginYn null.
            b = getIntent().getExtras();

            autoLoginYn = b.getString("autoLoginYn");
        } catch (Exception e) {

        }

        backButton = findViewById(R.id.iv_nav_back);
        smsButton = (ButtonWrap) findViewById(R.id.bt_person_confirm_sms);
        titleView = (TextView) findViewById(R.id.tv_nav_title);
        // The title view is shared navigation chrome; this screen only sets its text.
        titleView.setText(getString(R.string.str_person_confirm_info_title));
        radio1Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_1);
        radio2Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_2);
        radio3Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_3);
        radio4Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_4);
        radio5Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_5);
        radio6Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_6);
        radio7Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_7);
        radio8Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_8);
        radio9Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_9);
        radio10Button = (ButtonWrap) findViewById(R.id.bt_person_confirm_radio_10);
        birthButton = (ButtonWrap) findViewById(R.id.bt_person_confirm_birth);
        phoneButton = (ButtonWrap) findViewById(R.id.bt_person_confirm_phone);
        radio1Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_1);
        radio2Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_2);
        radio3Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_3);
        radio4Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_4);
        radio5Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_5);
        radio6Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_6);
        radio7Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_7);
        radio8Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_8);
        radio9Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_9);
        radio10Icon = (ImageView) findViewById(R.id.iv_person_confirm_radio_10);

        phoneLayout = (LinearLayout) findViewById(R.id.ll_person_confirm);

        nameEdit = (EditText) findViewById(R.id.et_person_confirm_name);

        birthView = (TextView) findViewById(R.id.tv_person_confirm_birth);

        phone1Edit = (EditText) findViewById(R.id.et_person_confirm_phone_1);
        phone2Edit = (EditText) findViewById(R.id.et_person_confirm_phone_2);

        phoneSpinner = (AppCompatSpinner) findViewById(R.id.acs_person_confirm_phone);

        phoneSpinner.setEnabled(true);
        // Deferred by 100 ms so the keyboard request for the name field runs after this setup
        // finishes, not inside it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(nameEdit, 0);
            }
        }, 100);

        //통신사 선택 초기화
        resetCarrierSelection();
        //성별 기본값 셋팅
        selectDefaultGender();
        //내외국인 기본값 셋팅
        selectDefaultNation();
        //국번 정보 셋팅
        setupPhoneSpinner();

        // These defaults pair with the icon states set just above; birthView keeps its layout text
        // until a date is picked.
        birthYear = 1980;
        birthMonth = 1;
        birthDay = 1;
        carrier = "SKT"; // 초기 선택 통신사

        genderCode = 1;
        nationCode = 0;

        // Matches spinner position 0, which setListener maps to the same prefix.
        phonePrefix = "010";
    }

    @Override
    public void setListener() {
        super.setListener();

        // Next, or the Enter key, moves focus to the middle phone field; returning true marks the
        // event as handled.
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_NEXT) || ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    phone1Edit.requestFocus();
                    return true;
                }
                return false;
            }
        });

        phone1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus jumps only at exactly 4 characters; a 3-digit middle part, which
                // validation accepts, needs a manual move.
                if (phone1Edit.getText().length() == 4) {
                    phone2Edit.requestFocus();
                }
            }
        });

        phoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 map to prefixes; any other position leaves phonePrefix as it
                // was.
                switch (position) {
                    case 0:
                        phonePrefix = "010";
                        break;
                    case 1:
                        phonePrefix = "011";
                        break;
                    case 2:
                        phonePrefix = "016";
                        break;
                    case 3:
                        phonePrefix = "017";
                        break;
                    case 4:
                        phonePrefix = "018";
                        break;
                    case 5:
                        phonePrefix = "019";
                        break;
                }
            }
        });


    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must match the code used in requestSmsPermission; other request codes are ignored.
        final int PERMISSION_REQUEST_CODE = 1342;
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Grant and denial both call trimInputs, so the request is sent either way; the toast
            // in requestSmsPermission links the permission only to auto-filling the code.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //동적으로 추가

                trimInputs();
            } else {
                trimInputs();
            }
        }
    }
}
