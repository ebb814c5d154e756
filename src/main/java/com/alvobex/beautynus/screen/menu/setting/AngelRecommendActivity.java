/*
 * Lets the user type an angel ID and submit it as a recommendation for the current customer. A
 * confirm click trims and checks the input, then requestRecommendation runs an AsyncTask that
 * calls the recommend endpoint off the main thread and parses the JSON into the recommendation
 * field. Back on the main thread it shows a dialog chosen from the result code. onCreate must call
 * setFindById before setClickEvent, because the listeners go onto buttons that setFindById looks
 * up, and every dialog uses the context set there. Lifecycle phases and clicks are wrapped in
 * start and end calls to the performance agent.
 */
package com.alvobex.beautynus.screen.menu.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.AngelRecommendObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class AngelRecommendActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in setFindById; every dialog on this screen is built with it.
     */
    public Context context;
    /**
     * Holds the trimmed input from the last confirm click. It is assigned before
     * requestRecommendation starts, and the background request reads it.
     */
    public String angelId = "";
    /**
     * Written on the worker thread in doInBackground and read in onPostExecute. AsyncTask runs
     * these in order, so the read sees either the parsed response or null.
     */
    public AngelRecommendObject recommendation;

    public EditText input;
    public ButtonWrap cancel;
    public ButtonWrap confirm;

    @Override
    public void finishActivity() {
        super.finishActivity();
        // Passing zero for both animations removes the exit transition when this screen closes.
        overridePendingTransition(0, 0);
    }


    /**
     * Only called once angelId has passed the check in onClick. The progress indicator shown in
     * onPreExecute is hidden first thing in onPostExecute, on both the failure and success paths.
     */
    public final void requestRecommendation() {
        /***** 엔젤 추천하기 api *****/
        // parameter : 엔젤 아이디
        @SuppressLint("StaticFieldLeak")
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Any network or parse failure leaves recommendation null, which onPostExecute
                // reports to the user.
                recommendation = null;
                try {
                    String jsonData;
                    // The customer ID from prefData and angelId are appended as the ucstmId and
                    // angelId query parameters.
                    jsonData = ReadURL.getJsonData(Common.AppRecommendAngel
                            + "?ucstmId=" + prefData.getPREF_UCSTMID()
                            + "&angelId=" + angelId);
                    Gson gson = new GsonBuilder().create();
                    recommendation = gson.fromJson(jsonData, AngelRecommendObject.class);
                } catch (Exception e) {
                    BALog.d(TAG, "requestRecommendation failed: " + e);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // A null recommendation means the request failed; an error dialog is shown and the
                // screen stays open for retry.
                try {
                    hideProgress();
                    if (recommendation == null) {
                        new AlertDialog.Builder(context)
                                .setMessage(getResources().getString(R.string.str_error_msg_400))
                                .setPositiveButton(android.R.string.ok, null)
                                .create()
                                .show();
                        return;
                    }
                    String message = "\uc5d4\uc824 \ucd94\ucc9c \uc131\uacf5";
                    // A null result code becomes an empty string so the switch does not throw. Any
                    // code other than "400" or "401", including "" and "200", keeps the default
                    // message, while "401", for example, selects the second message.
                    switch (recommendation.getResultCode()==null?"":recommendation.getResultCode()){
                        case "400" :
                            message = "\uc5d4\uc824 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
                            break;
                        case "401" :
                            message = "\uc774\ubbf8 \ucc38\uc5ec \ud558\uc600\uc2b5\ub2c8\ub2e4.";
                            break;
                    }
                    // This dialog cannot be cancelled, so the only way out is OK, which closes the
                    // screen. Once any response has parsed, the activity ends whatever the result
                    // code was.
                    new AlertDialog.Builder(context)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    finishActivity();
                                }
                            })
                            .create()
                            .show();
                } catch (Exception e) {
                }
            }
        };
        task.execute();
    }


    @Override
    public void onBackPressed() {
        // Back uses finishActivity, so it gets the same no-animation exit as the cancel button.
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        // The same screen path and "onClick" strings go to endEvent at the end, so the two calls
        // bracket all of the click handling.
        agent.startEvent("com/alvobex/beautynus/screen/menu/setting/AngelRecommendActivity",
                "onClick");

        switch (v.getId()) {
            case R.id.bt_activity_angel_recommend_confirm:

                /***** 엔젤 추천하기 api 호출 *****/
                angelId = input.getText().toString().trim();

                // If the trimmed ID fails StringUtil.isValidString, a non-cancelable notice is
                // shown and no request is sent. Its empty OK listener only lets the dialog close.
                if(!StringUtil.isValidString(angelId)){
                    new AlertDialog.Builder(context)
                            .setMessage(getResources().getString(R.string.str_angel_recommend_4))
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {

                                }
                            })
                            .create()
                            .show();
                } else {
                    requestRecommendation();
                }
                /***** 엔젤 추천하기 api 호출 *****/


                break;

            case R.id.bt_activity_angel_recommend_cancel:
                finishActivity();
                break;

            default:
                break;

        }
        agent.endEvent("com/alvobex/beautynus/screen/menu/setting/AngelRecommendActivity",
                "onClick");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.CREATED);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angel_recommend);
        // Makes the window match its parent in both width and height.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Records a screen view under a fixed label and the "angeltalktalk" category.
        TrackingHelper.logScreen("\ubdf0\ud2f0\uc5d4\uc824>\uc5d4\uc824\ucd94\ucc9c", "angeltalktalk");
        BALog.d(TAG, "AngelRecommendActivity");


        // Views must be found before setClickEvent registers this activity on cancel and confirm.
        setFindById();
        setClickEvent();
        setListener();

        agent.endRender(this, ActivityRenderData.CREATED);
    }


    @Override
    @CallSuper
    public void setClickEvent() {
        super.setClickEvent();
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

    }

    @Override
    @CallSuper
    public void setFindById() {
        super.setFindById();
        // Assigned here, ahead of any click, so the dialogs in onClick and requestRecommendation
        // have a context.
        context = this;
        input = findViewById(R.id.bt_activity_angel_recommend_input);
        cancel = findViewById(R.id.bt_activity_angel_recommend_cancel);
        confirm = findViewById(R.id.bt_activity_angel_recommend_confirm);
    }

    @Override
    @CallSuper
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.RESUMED);

        super.onResume();

        agent.endRender(this, ActivityRenderData.RESUMED);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent agent = IMQAMpmAgent.getInstance();
        agent.startRender(this, ActivityRenderData.STARTED);

        super.onStart();

        agent.endRender(this, ActivityRenderData.STARTED);
    }
}
