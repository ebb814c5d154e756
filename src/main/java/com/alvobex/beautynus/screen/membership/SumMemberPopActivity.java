/*
 * Shows a pop-up where the user types a code, checks it against the server and registers it, or
 * records that the pop-up was dismissed. Confirm first checks locally that the trimmed text is
 * non-empty and exactly six characters long, then sends a check request. If the check returns 200,
 * the user confirms the owner's name, which sends the insert request and shows a success dialog
 * that leads to MainActivity. Cancel and back both lead to finishActivity, which sends the pop-up
 * flag request before closing. The request type picks the URL, and every response lands in one
 * shared field that onPostExecute reads.
 */
package com.alvobex.beautynus.screen.membership;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.SumMemberCodeObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class SumMemberPopActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public Context context;
    public EditText codeInput;
    public ButtonWrap cancelButton, confirmButton;
    
    /**
     * Trimmed code captured when confirm is tapped; the check and insert requests both read it
     * later on the background thread.
     */
    public String inputCode = "";
    /**
     * Parsed reply of the most recent request of any type; a later request overwrites it and a
     * failure sets it to null.
     */
    public SumMemberCodeObject sumMemberCodeObject;
    // request types for executeRequest
    public int checkType = 1000;
    public int insertType = 2000;
    public int popYnType = 3000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The render markers bracket the whole creation step, so the second one comes last, after
        // the views and listeners are set up.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sum_member_pop_up);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TrackingHelper.logScreen("뷰티엔젤>엔젤추천", "membership");

        BALog.d(TAG, "AngelRecommendActivity");

        // Order matters: setFindById assigns context and the buttons, which setClickEvent and
        // every dialog builder use afterwards.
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
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/membership/SumMemberPopActivity",
                "onClick");
        switch (v.getId()) {
            case R.id.bt_activity_sum_member_cancel:
                // The dialog has no cancel button and cannot be dismissed any other way, so once
                // it is shown, OK and closing the screen is the only way out.
                new AlertDialog.Builder(context).setMessage(getString(R.string.str_summember_17)).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finishActivity();
                                }
                            }).create().show();

                break;
            case R.id.bt_activity_sum_member_confirm:
                // Confirm stays disabled until a dialog re-enables it; every early-return dialog
                // and every result dialog does this, which blocks double submission.
                confirmButton.setEnabled(false);

                inputCode = codeInput.getText().toString().trim();

                // Trimming first means input of only spaces, such as "   ", becomes "" and gets
                // the empty-input message.
                if("".equals(inputCode)) {
                    new AlertDialog.Builder(context).setMessage(getString(R.string.str_summember_8)).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    confirmButton.setEnabled(true);
                                }
                            }).create().show();
                    // endEvent is called before each early return so that every startEvent above
                    // has a matching end.
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/membership/SumMemberPopActivity",
                            "onClick");
                    return;
                }

                // The length is checked after trimming, so " AB12CD " passes with 6 characters
                // while "AB12C" fails with 5.
                if(inputCode.length() != 6) {
                    new AlertDialog.Builder(context).setTitle(getString(R.string.str_title)).setMessage(getString(R.string.str_summember_34))
                            .setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    confirmButton.setEnabled(true);
                                }
                            }).create().show();
                    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/membership/SumMemberPopActivity",
                            "onClick");
                    return;
                }

                // Only the check request is sent from here; the insert request comes later from
                // confirmClickListener after the user accepts the owner's name.
                executeRequest(checkType);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/membership/SumMemberPopActivity", "onClick");
    }

    @Override
    public void setFindById() {
        super.setFindById();
        // The activity itself serves as the context for every AlertDialog.Builder in this class.
        context = this;
        codeInput = (EditText) findViewById(R.id.bt_activity_sum_member_input);
        cancelButton = (ButtonWrap) findViewById(R.id.bt_activity_sum_member_cancel);
        confirmButton = (ButtonWrap) findViewById(R.id.bt_activity_sum_member_confirm);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; like cancel, it shows the
        // confirmation and closes only through finishActivity.
        new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.str_summember_17)).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finishActivity();
                    }
                }).create().show();
    }

    @Override
    public void finishActivity() {
        // Every close that goes through this method first sends the request with checkYn=N,
        // including the close after a successful registration.
        executeRequest(popYnType);
        super.finishActivity();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("StaticFieldLeak")
    public final void executeRequest(final int type) {
        // onPreExecute and onPostExecute run on the UI thread around the network call in
        // doInBackground; the progress indicator shown before the call is hidden after it.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    String jsonData = "";

                    // checkType sends the code with checkYn=Y, and insertType sends only the user
                    // id and code.
                    if(type == checkType) {
                        jsonData = ReadURL.getJsonData(Common.AppSumMemberCodeCheck
                                + "?ucstmId=" + prefData.getPREF_UCSTMID()
                                + "&codeInp=" + inputCode
                                + "&checkYn=Y");
                    } else if(type == insertType) {
                        jsonData = ReadURL.getJsonData(Common.AppSumMemberCodeInsert
                                + "?ucstmId=" + prefData.getPREF_UCSTMID()
                                + "&codeInp=" + inputCode);
                    } else {
                        // Any type other than checkType or insertType, in practice popYnType,
                        // falls here and sends no code.
                        jsonData = ReadURL.getJsonData(Common.AppSumMemberPopYnInsert
                                + "?ucstmId=" + prefData.getPREF_UCSTMID()
                                + "&checkYn=N");
                    }

                    Gson gson = new GsonBuilder().create();
                    // If fetching or parsing throws, the catch below sets the shared result to
                    // null, so onPostExecute shows the error dialog.
                    sumMemberCodeObject = gson.fromJson(jsonData, SumMemberCodeObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    sumMemberCodeObject = null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    hideProgress();
                    // sumMemberCodeObject is shared by all request types, and it is cleared if the
                    // request or parsing throws. A null object or result code falls to the default
                    // error dialog, whose OK button re-enables confirm.
                    switch (sumMemberCodeObject == null ? "" : String.valueOf(sumMemberCodeObject.getResultCode())) {
                        // String.valueOf turns the result code into text so it can be compared
                        // with "200"; any other value, including the "" used for a null object,
                        // goes to default.
                        case "200":
                            // A 200 reply to the insert or pop-up flag request does nothing here;
                            // only the check gets the confirmation step.
                            if(type == checkType) {
                                // The message is the code owner's name from the reply followed by
                                // a fixed string; OK continues with confirmClickListener and
                                // Cancel only re-enables confirm.
                                new AlertDialog.Builder(context).setTitle(getString(R.string.str_title)).setMessage(sumMemberCodeObject.getcodeOwnerNm()
                                        + getString(R.string.str_summember_22)).setCancelable(false)
                                        .setPositiveButton(android.R.string.ok, confirmClickListener)
                                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                confirmButton.setEnabled(true);
                                            }
                                        }).create().show();
                            }
                            break;
                        default:
                            new AlertDialog.Builder(context).setMessage(context.getString(R.string.str_event_roulette_error)).setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            confirmButton.setEnabled(true);
                                        }
                                    }).create().show();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        task.execute();
    }

    /**
     * Accepting the owner's name re-enables confirm, shows the success dialog and sends the insert
     * request at once, without waiting for the user to press OK.
     */
    public DialogInterface.OnClickListener confirmClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
            confirmButton.setEnabled(true);
            new AlertDialog.Builder(context).setTitle(getString(R.string.str_title)).setMessage(getString(R.string.str_summember_9))
                    .setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // OK opens MainActivity and then calls finishActivity, which also
                            // sends the pop-up flag request before this screen closes.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_fade, R.anim.anim_hold);
                            finishActivity();
                        }
                    }).create().show();

            // The insert request's result goes through the same onPostExecute; a non-200 reply
            // shows the error dialog on top of the success dialog.
            executeRequest(insertType);
        }
    };
}
