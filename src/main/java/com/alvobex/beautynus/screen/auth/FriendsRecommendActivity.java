/*
 * Collects a recommender code from the user and registers it in two server round trips. The
 * confirm click trims the input into inputCode and, when it passes the validity check,
 * requestRecommendPeople looks the code up; on "200" the user confirms the recommender's name,
 * which starts checkRecommendCode with the same inputCode. Both steps are AsyncTasks that write a
 * shared result field in the background and read it in onPostExecute on the main thread. Every
 * dialog is built on dialogContext, so setFindById must run before any click or back press.
 */
package com.alvobex.beautynus.screen.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.FriendsRecommendObject;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class FriendsRecommendActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public EditText codeInput;
    public ButtonWrap laterButton;
    public ButtonWrap confirmButton;

    /**
     * Written by the background step of checkRecommendCode and read in its onPostExecute; a
     * request that throws leaves it null.
     */
    public FriendsRecommendObject recommendCodeObject;      //추천인 코드
    /**
     * Written by requestRecommendPeople in the background and read on the main thread, where
     * getUcstmNm also supplies the name shown in the confirm dialog.
     */
    public FriendsRecommendObject recommendPeopleObject;    //추천인

    /**
     * Set to this activity in setFindById; all dialogs use it, so it stays null until onCreate has
     * called setFindById.
     */
    public Context dialogContext;
    /**
     * Captured once per confirm click and sent as the codeInp query value by both requests, so the
     * lookup and the registration always use the same code.
     */
    public String inputCode = "";

    @Override
    public void finishActivity() {
        super.finishActivity();
        // Passing 0 for both animations turns off the closing transition, so the screen vanishes
        // at once; it follows the finish call in super.finishActivity.
        overridePendingTransition(0, 0);
    }

    /**
     * Second step, run only from the confirm dialog in requestRecommendPeople. It sends the same
     * inputCode that was looked up. "200" tells the user the recommender is registered and "400"
     * that the code is wrong; any other response leads to the failure dialog. Success and failure
     * close the screen.
     */
    public final void checkRecommendCode() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Shown on the main thread before the request starts; onPostExecute hides it
                // again.
                showProgress();
            }

            @Override
            public Void doInBackground(Void... unused) {
                try {
                    // The user id comes from preferences and the code from inputCode, e.g.
                    // inputCode "AB12" gives AppRecommendCode + "?ucstmId=" + id +
                    // "&codeInp=AB12".
                    String data = ReadURL.getJsonData(Common.AppRecommendCode + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&codeInp=" + inputCode);
                    // A failed request clears the previous object, so no stale result is shown.
                    recommendCodeObject = new GsonBuilder().create().fromJson(data, FriendsRecommendObject.class);
                } catch (Exception e) {
                    recommendCodeObject = null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // Hidden before the result is read. If the request failed, recommendCodeObject
                    // is null, getResultCode throws, and the empty catch ends the step with no
                    // dialog.
                    hideProgress();
                    String resCode = recommendCodeObject.getResultCode();

                    switch (resCode) {
                        case "200":// 추천인 등록성공
                            new AlertDialog.Builder(dialogContext).setMessage("추천인이 등록되었습니다.").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            finishActivity();
                                        }
                                    }).create().show();
                            break;
                        case "400":// 추천인 존재X
                            // Unlike the other cases, OK here leaves the screen open so the user
                            // can edit the code and confirm again.
                            new AlertDialog.Builder(dialogContext).setMessage("추천인 코드가 맞지 않습니다.").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }).create().show();
                            break;
                        // Every other result code ends up here and closes the screen after OK.
                        default:// 등록실패
                            new AlertDialog.Builder(dialogContext).setMessage("등록에 실패하였습니다.").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            finishActivity();
                                        }
                                    }).create().show();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; only OK in this
        // non-cancelable dialog does, through finishActivity.
        new AlertDialog.Builder(dialogContext).setMessage(getResources().getString(R.string.str_friends_recommend_3)).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finishActivity();
                    }
                }).create().show();
    }

    @Override
    public void onClick(View view) {
        // Paired with endEvent at the end of the method. No branch returns early, so every click
        // is closed off.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/auth/FriendsRecommendActivity", "onClick");
        switch (view.getId()) {
            case R.id.bt_activity_friends_recommend_later://나중에 하기
                // Same notice and close behaviour as onBackPressed.
                new AlertDialog.Builder(dialogContext).setMessage(getResources().getString(R.string.str_friends_recommend_3)).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finishActivity();
                            }
                        }).create().show();
                break;
            case R.id.bt_activity_friends_recommend_confirm://추천인 등록
                // Trimmed so leading and trailing spaces are neither validated nor sent in the
                // query.
                inputCode = codeInput.getText().toString().trim();

                if (!StringUtil.isValidString(inputCode)) {
                    new AlertDialog.Builder(dialogContext).setMessage(getResources().getString(R.string.str_friends_recommend_4)).setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create().show();
                } else {
                    // Only looks the code up; registration waits until the user confirms the name
                    // shown in the dialog.
                    requestRecommendPeople();
                }
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/auth/FriendsRecommendActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_recommend);
        // Makes the window fill the screen in both directions after the layout is set.
        FriendsRecommendActivity.this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TrackingHelper.logScreen("뷰티엔젤>친구추천", "friends recommend");

        BALog.d(TAG, "FriendsRecommendActivity");
        // Must run before setClickEvent, which attaches listeners to the buttons this call finds;
        // in the reverse order those fields would be null.
        setFindById();
        setClickEvent();
        setListener();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * First step. It sends inputCode to AppRecommendPeople and reads the same result codes as
     * checkRecommendCode. On "200" it asks the user to confirm the recommender, and only OK starts
     * the registration request. "400" keeps the screen open. Other codes close it after OK.
     */
    public final void requestRecommendPeople() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... unused) {
                try {
                    // Same query parameters as the registration request, sent to the lookup
                    // endpoint instead.
                    String recommendData = ReadURL.getJsonData(Common.AppRecommendPeople + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&codeInp=" + inputCode);
                    // A failed request clears the previous object, so no stale result is shown.
                    recommendPeopleObject = new GsonBuilder().create().fromJson(recommendData, FriendsRecommendObject.class);
                } catch (Exception e) {
                    recommendPeopleObject = null;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // A null recommendPeopleObject throws on the next line after the progress is
                    // hidden, and the empty catch shows nothing.
                    hideProgress();
                    String resCode = recommendPeopleObject.getResultCode();
                    switch (resCode) {
                        case "200":// 추천인 등록성공
                            // The leading space separates the name from the first message part:
                            // str_friends_recommend_1 + " " + name + str_friends_recommend_2.
                            String nickname = " " + recommendPeopleObject.getUcstmNm();

                            new AlertDialog.Builder(dialogContext).setMessage(getResources().getString(R.string.str_friends_recommend_1) + nickname + getResources().getString(R.string.str_friends_recommend_2)).setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Starts the second request with the inputCode that
                                            // was just looked up. Cancel below only dismisses, so
                                            // the user can enter another code.
                                            checkRecommendCode();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }).create().show();
                            break;
                        case "400":// 추천인 존재X
                            new AlertDialog.Builder(dialogContext).setMessage("추천인 코드가 맞지 않습니다.").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    }).create().show();
                            break;
                        default:// 등록실패
                            new AlertDialog.Builder(dialogContext).setMessage("등록에 실패하였습니다.").setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // Closes the screen here, while the "400" branch
                                            // leaves it open.
                                            finishActivity();
                                        }
                                    }).create().show();
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }.execute();
    }

    @Override
    public void setClickEvent() {
        super.setClickEvent();
        // Both buttons go to this activity's onClick, which tells them apart by view id.
        laterButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void setFindById() {
        super.setFindById();
        dialogContext = this;
        codeInput = findViewById(R.id.bt_activity_friends_recommend_input);
        laterButton = findViewById(R.id.bt_activity_friends_recommend_later);
        confirmButton = findViewById(R.id.bt_activity_friends_recommend_confirm);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onResume() {
        // Brackets super.onResume so the agent records the time the resume phase takes.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        
        super.onResume();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        
        super.onStart();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
