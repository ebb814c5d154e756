/*
 * Asks the user to agree to advertising push notifications, showing the stored user name and
 * previous agreement date. The agree button closes the popup and sends "Y". The cancel button
 * closes it and opens a follow-up alert whose buttons send "Y" or "N". requestPushAgreement sends
 * the flag on a background thread, keeps the parsed reply in resultObject, and then, on the main
 * thread, shows a dated confirmation alert or an error toast. prefData must be set in onCreate
 * before any request runs, because the background URL reads it.
 */
package com.alvobex.beautynus.screen.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.api.ResultObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.base.BaseDialog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.mpm.IMQAMpmAgent;

/***
 * description : 광고성 알림 수신 동의 팝업
 */
public class AdvertisePushPopUp extends BaseDialog {

    /**
     * Used for toasts, string resources and every follow-up AlertDialog, so those alerts can still
     * be shown after this popup has been dismissed.
     */
    public Context context;
    public TextView userNameText, agreeDateText;
    public ButtonWrap agreeButton, cancelButton;

    /**
     * Assigned in onCreate, after the views are bound; requestPushAgreement reads the customer IDs
     * from it when it builds the URL.
     */
    public PrefData prefData;
    public String userName = "";
    public String adPushDate;

    /**
     * Shared by the background step and onPostExecute. It is never cleared between calls, so a
     * failed request leaves the previous value in place.
     */
    public ResultObject resultObject;

    public AdvertisePushPopUp(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_push_pop_up);

        // setFindById must run before setClickEvent, because setClickEvent attaches listeners to
        // the buttons that setFindById looks up.
        setFindById();
        setClickEvent();

        prefData = PrefData.getInstance(context);


        userName = prefData.getPREF_NAME();
        adPushDate = prefData.getPREF_ADPUSHDATE();

        // Both the name and the date must be non-empty. Otherwise the two text views keep their
        // layout text and only an error toast is shown.
        if (!TextUtils.isEmpty(adPushDate) && !TextUtils.isEmpty(userName)) {
            // Characters 0–3 become the year, 5–6 the month and 8 onward the day, and the
            // separators at positions 4 and 7 are dropped, so the stored value must be at least
            // eight characters long.
            String str_adPushDate = adPushDate.substring(0, 4) + "년"
                    + adPushDate.substring(5, 7) + "월"
                    + adPushDate.substring(8) + "일";

            userNameText.setText(userName + context.getResources().getString(R.string.str_ad_push_alert_two_year_2));
            agreeDateText.setText(context.getResources().getString(R.string.str_ad_push_alert_two_year_3) + "(" + str_adPushDate + ")");
        } else {
            Toast.makeText(context, "에러발생", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setFindById() {
        userNameText = findViewById(R.id.ad_push_user_name);
        agreeDateText = findViewById(R.id.ad_push_agree_date);

        agreeButton = findViewById(R.id.bt_push_popup_agree);
        cancelButton = findViewById(R.id.bt_push_popup_cancel);
    }

    public void setClickEvent() {
        agreeButton.setOnClickListener(agreeClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
    }

    /*
        동의 버튼
     */
    public View.OnClickListener agreeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/dialog/AdvertisePushPopUp$1", "onClick");
            // The popup is closed before the request starts. The result alerts are built on
            // context, not on this dialog, so they still appear.
            dismiss();
            requestPushAgreement("Y");
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/dialog/AdvertisePushPopUp$1", "onClick");
        }
    };

    /*
       취소 버튼 - 확인 팝업 표시
   */
    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/dialog/AdvertisePushPopUp$2", "onClick");
            dismiss();
            // The follow-up alert cannot be cancelled, so the user has to press one of its two
            // buttons. Positive sends "Y" and negative sends "N".
            new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.str_ad_push_alert_no_after))
                    .setCancelable(false).setPositiveButton(R.string.str_ad_push_alert_after_agree, positiveListener)
                    .setNegativeButton(R.string.str_ad_push_alert_after_non_agree, negativeListener)
                    .create()
                    .show();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/dialog/AdvertisePushPopUp$2", "onClick");
        }
    };

    public DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            requestPushAgreement("Y");
        }
    };

    public DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            requestPushAgreement("N");
        }
    };


    /*
        광고성 알림 수신 동의 여부 전송
     */
    @SuppressLint("StaticFieldLeak")
    public final void requestPushAgreement(final String flag) {
        // onPreExecute shows the progress spinner and doInBackground does the network call on a
        // worker thread. onPostExecute then hides the spinner and reacts to resultObject on the
        // main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {

                String resData = "";

                try {
                    // Sends both customer IDs, the fixed push type AD and the Y/N flag as query
                    // parameters.
                    String url = Common.AppAddAdvertise + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID() + "&pushGbn=AD" + "&pushYn=" + flag;
                    resData = ReadURL.getJsonData(url);

                    Gson gson = new GsonBuilder().create();

                    // Any exception from the request or from parsing is swallowed here, which
                    // leaves resultObject as it was before.
                    resultObject = gson.fromJson(resData, ResultObject.class);
                } catch (Exception e) {

                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                try {

                    hideProgress();

                    // If the request failed, resultObject is null, or it still holds a result from
                    // an earlier call. A null value throws here, and the catch below shows an
                    // error toast. hideProgress runs first, so the spinner is hidden
                    // even in that case.
                    switch (resultObject.getResultCode()) {

                        case "200":

                            // The current date is split on dots. For example, "a.b.c" becomes "a년
                            // b월 c일", and a value with fewer than three parts gives an empty
                            // prefix, so the message is shown without a date.
                            String[] currentDate = DateUtil.getCurrentDate().split("\\.");

                            String modifyDate = "";

                            if (currentDate.length >= 3) {
                                modifyDate = currentDate[0] + "년 " + currentDate[1] + "월 " + currentDate[2] + "일";
                            } else {
                                modifyDate = "";
                            }

                            // The shown callers pass only "Y" or "N". Any other flag produces no
                            // alert even on a 200 reply.
                            if ("Y".equals(flag)) {
                                new AlertDialog.Builder(context)
                                        .setMessage(modifyDate + context.getResources().getString(R.string.str_ad_push_marketing_yes))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if ("N".equals(flag)) {
                                new AlertDialog.Builder(context)
                                        .setMessage(modifyDate + context.getResources().getString(R.string.str_ad_push_marketing_no))
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }

                            break;
                        // A 400 code shows a toast. Any other code does nothing beyond hiding the
                        // spinner.
                        case "400":

                            Toast.makeText(context, context.getResources().getString(R.string.str_error_msg_400), Toast.LENGTH_SHORT).show();

                            break;
                    }
                } catch (Exception e) {
                    // Reached when resultObject is null or when building an alert or toast throws.
                    Toast.makeText(context, "에러발생", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // Called before the background work starts and paired with hideProgress at the
                // start of onPostExecute.
                showProgress();
            }
        }.execute();

    }


}
