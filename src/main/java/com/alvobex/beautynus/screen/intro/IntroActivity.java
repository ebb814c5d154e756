/*
 * Runs the launch screen as a chain of checks, each started from the callback of the one before.
 * The chain may stop on a notice, ask for an update, restore a saved login or clear it, and
 * otherwise plays the splash animation and opens MainActivity. The order is checkPopup,
 * checkNormalPopup (API), VersionCheckTask with checkUpdateNeeded, checkNewPopup, then
 * checkAutoLogin, which either calls the login and store APIs or logs out; the continuing branches
 * end in startSplash. The scraped checks parse a server page with Jsoup in the background and
 * write shared fields (popupYn, popupList, latestVersion and others), which their onPostExecute
 * reads back on the main thread. Destination parameters read in initData travel unchanged to
 * MainActivity through moveToMain.
 */
package com.alvobex.beautynus.screen.intro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.util.AppsFlyerUtil;
import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.LoginObject;
import com.alvobex.beautynus.api.PopupListObject;
import com.alvobex.beautynus.api.PopupNormalObject;
import com.alvobex.beautynus.api.StoreCheckObject;
import com.alvobex.beautynus.api.call.CallPopupData;
import com.alvobex.beautynus.api.call.CallStoreCheckData;
import com.alvobex.beautynus.api.call.CallUserData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.databinding.ActivityIntroBinding;
import com.alvobex.beautynus.preference.LogoutManager;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.main.MainActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.DateUtil;
import com.alvobex.beautynus.utils.NetworkCheckUtil;
import com.alvobex.beautynus.utils.RootingCheck;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.VersionStr;
import com.facebook.stetho.Stetho;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class IntroActivity extends BaseActivity<ActivityIntroBinding, BaseViewModel> {

    /**
     * Preference store, assigned in initParam and read by initData, the network callbacks, logout
     * and login200Proc, so none of these may run before initParam.
     */
    PrefData prefData;
    /**
     * Destination hints that moveToMain forwards as extras "type", "param", "param2" and "param3".
     * initData overwrites them from a VIEW URI query or from launch extras, so each becomes null
     * when its key is absent.
     */
    String moveType = "";
    String moveParam = "";
    String moveParam2 = "";
    String moveParam3 = "";
    /**
     * Today's date as eight digits yyyyMMdd, built in requestUserLogin. login200Proc saves it as
     * the new auto-login date, which restarts the 60-day window.
     */
    String loginDate;

    /**
     * Login response kept between requestUserLogin and login200Proc; login200Proc reads it and is
     * only reached after requestUserLogin has set it.
     */
    LoginObject loginObject;
    /**
     * Store-check response; requestStoreCheck copies its partner name, id and brand code into
     * preferences before calling login200Proc.
     */
    StoreCheckObject storeCheckObject;

    /**
     * 스플래쉬 타이머
     */
    Timer splashTimer;
    /**
     * 스플래쉬 타이머기능 작업자
     */
    TimerTask splashTask;

    // 네트워크 체크
    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // Any non-null status string from NetworkCheckUtil opens a non-cancelable dialog whose
        // only button finishes the activity; a null status does nothing. The receiver is
        // registered in onResume and removed in onPause, so it only reacts between those two
        // calls.
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = NetworkCheckUtil.getConnectivityStatusString(context);
            if(status != null) {
                new AlertDialog.Builder(context)
                        .setMessage("네트워크 연결이 원활하지 않습니다.\n와이파이 혹은 모바일 데이터 연결을 확인해주세요.")
                        .setCancelable(false)
                        .setPositiveButton("앱 종료", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IntroActivity.this.finish();
                            }
                        })
                        .create()
                        .show();
            }
        }
    };

    // 인포 팝업
    ArrayList<PopupListObject> popupList;

    // 팝업 및 버전 업데이트 정보
    String popupYn = "";
    /**
     * Each scraping task (checkPopup, then checkNewPopup) overwrites these popup fields on its
     * background thread, and only that task's own onPostExecute reads them.
     */
    String popupTitle = "";
    String popupContent = "";
    String popupType = "";
    /**
     * Set only by checkPopup, and only when its page yields more than eight ":::" fields.
     * Otherwise it stays "", which sends checkPopup straight on to checkNormalPopup.
     */
    String popupNewYn = "";
    /**
     * Set only by checkNewPopup, from field 8 or to "Y" when fetching or parsing throws. "Y" makes
     * its onPostExecute go directly to checkAutoLogin.
     */
    String popupSkipYn = "";
    /**
     * Newest published version name. It keeps "0.0.0" when the version page cannot be read, and
     * VersionCheckTask also stores it in preferences.
     */
    String latestVersion = "0.0.0";
    /**
     * updateYn "Y" asks for an update prompt; updateForceYn "Y" turns that prompt into the
     * one-button form that only leads to the store page.
     */
    String updateYn = "";
    String updateForceYn = "";
    String updateExtraInfo;
    /**
     * Reads the version page off the main thread, then hands control to checkUpdateNeeded on the
     * main thread. startVersionCheck runs it on the thread-pool executor.
     */
    public class VersionCheckTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Takes the first script element as text and splits it on ":::". For text
                // x:::x:::x:::Y:::N:::2.1.0"); field 3 gives updateYn "Y", field 4 gives
                // updateForceYn "N", and field 5 cut at its first double quote gives "2.1.0". An
                // exception, such as too few fields, leaves the remaining fields unchanged and is
                // swallowed.
                Document doc = Jsoup.connect(Common.AppVersionCheckNew).get();
                String updateCheck = doc.select("script").get(0).toString().trim();
                BALog.d("IntroActivity", "update Check = " + updateCheck);
                String[] paramarray = updateCheck.split(":::");
                latestVersion = paramarray[5].split("\"")[0];
                prefData.setPREF_NEW_VERSION(latestVersion);
                updateYn = paramarray[3];
                updateForceYn = paramarray[4];
                // Field 6 is optional and is read only when the split produced it.
                if(paramarray.length > 6)
                    updateExtraInfo = paramarray[6];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try{
                BALog.d("IntroActivity", "update Check = " + latestVersion + " | " + updateYn + " | " + updateForceYn);
                // checkUpdateNeeded picks the next step; if it throws, the chain still continues
                // with checkNewPopup.
                checkUpdateNeeded();
            }catch (Exception e){
                checkNewPopup();
            }
        }
    }


    /**
     * Stores the Firebase instance-ID token in preferences. It is called from an asynchronous
     * success listener set in initData, so it may run at any point later in the flow.
     */
    private void savePushToken(InstanceIdResult instanceIdResult) {
        String token = instanceIdResult.getToken();

        BALog.i("token  " + token);
        prefData.setPREF_PUSH_TOKEN(token);
    }



    /**
     * True only when the availability check returns SUCCESS; every other result code counts as
     * unavailable.
     */
    private boolean isGooglePlayAvailable() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isAvailable = instance.isGooglePlayServicesAvailable(this);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    /**
     * 스플래쉬 타이머 시작
     */
    private void startSplashTimer() {
        try {

            // Schedules moveToMain on a timer thread 5000 ms from now. The animation chain calls
            // moveToMain about 2100 ms after startSplash (100 + 500 + 300 + 300 + 600 + 300),
            // before this fires. onPause cancels both the timer and the task.
            splashTask = new TimerTask() {
                @Override
                public void run() {
                    moveToMain();
                }
            };

            splashTimer = new Timer();
            splashTimer.schedule(splashTask, 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //    Brand Code 판단 로직
    public String getBrandCode() {
        // Maps the stored view-brand name to one of three codes and falls back to CD001001 for any
        // other value, including null or "". changeBrandCd maps the other way, so each name it
        // returns round-trips through here. The result is sent to the normal-popup API.
        if ("hera".equals(prefData.getPREF_VIEW_BRAND())) {
            return "CD001002";
        } else if ("alvobex".equals(prefData.getPREF_VIEW_BRAND())) {
            return "CD001003";
        } else  if("primera".equals(prefData.getPREF_VIEW_BRAND())) {
            return "CD001004";
        }else {
            return "CD001001";
        }
    }

    /**
     * With auto-login "Y", the saved login is re-validated by requestUserLogin. Any other value,
     * including null, clears login state through logout, which then starts the splash. The catch
     * retries logout once if the first call throws.
     */
    private void checkAutoLogin() {


        if ("Y".equals(prefData.getPREF_SETTING_AUTO_LOGIN())) {
            requestUserLogin();

        } else {
            try {
                logout();

            } catch (Exception e) {

                logout();
            }
        }


    }

    /**
     * Second scraped popup check, reached after the version check. When the skip flag is not "Y"
     * and popupYn is "Y", the flow stops on an info screen or a finishing dialog; otherwise it
     * continues to checkAutoLogin.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkNewPopup() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    String url = Common.AppPopupNewCheck;
                    BALog.e("POPUP : " + url);
                    Document doc = Jsoup.connect(url).get();
                    String popupCheck = doc.select("script").get(0).toString().trim();

                    // The script text is split on double quotes and index 3 is taken, which is the
                    // content of the second quoted string. For a "b" c "d:::e" the parts are "a ",
                    // "b", " c ", "d:::e". That string is split on ":::" and fields 2 to 8 are
                    // read; fewer than nine fields throws, which sets popupSkipYn to "Y".
                    String urlCheck = popupCheck.split("\"")[3];
                    BALog.d("newPopupAyncTask  url : " + urlCheck);
                    String[] paramarray = urlCheck.split(":::");

                    popupYn = paramarray[2];
                    popupTitle = paramarray[3];
                    popupContent = paramarray[4];
                    popupType = paramarray[5];
                    popupList = new ArrayList<>();
                    popupSkipYn = paramarray[8];

                    // Fields 6 and 7 each add one entry, passed as the third constructor argument,
                    // when they are neither empty nor "N", so popupList holds zero to two entries.
                    if (!TextUtils.isEmpty(paramarray[6]) && !"N".equals(paramarray[6])) {
                        popupList.add(new PopupListObject("", "", paramarray[6], "", "", "", "", "", "", "", "","", "", "", "","", ""));
                    }
                    if(!TextUtils.isEmpty(paramarray[7]) && !"N".equals(paramarray[7])) {
                        popupList.add(new PopupListObject("", "", paramarray[7], "", "", "", "", "", "", "", "","", "", "", "","", ""));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed fetch or parse skips the popup and goes straight to the login step.
                    popupSkipYn = "Y";
                }
                return null;
            }

            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {

                    if ("Y".equals(popupSkipYn)) {
                        checkAutoLogin();
                    } else {

                        // Only "Y" and "N" are handled. For "Y", type "I" opens InfoPopupActivity
                        // with popupList and finishes this activity; any other type shows a dialog
                        // whose OK finishes it. Either way the chain ends here.
                        switch (popupYn) {
                            case "Y":
                                if ("I".equals(popupType)) {
                                    BALog.d("newPopupAyncTask popList: " + popupList.size());
                                    Intent intent = new Intent(mContext, InfoPopupActivity.class);
                                    intent.putParcelableArrayListExtra("popupList", popupList);
                                    mContext.startActivity(intent);
                                    finish();
                                } else {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(popupTitle)
                                            .setMessage(popupContent)
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    finish();
                                                }
                                            }).create()
                                            .show();
                                }
                                break;
                            case "N":
                                checkAutoLogin();
                                break;
                        }
                    }

                }catch (Exception e){
                    // Any exception during the dispatch falls back to checkAutoLogin.
                    checkAutoLogin();
                }


            }
        }.execute();
    }

    private void animateSplashScroll() {
        // Scrolls the background horizontally to 37 dp over 1700 ms; initData widened the
        // background by exactly 37 dp, so the pan covers the extra width. The scroll's start, not
        // its end, triggers fadeInLogo, so the logo steps run alongside the scroll.
        ObjectAnimator oa = ObjectAnimator.ofInt(binding.splashHorizontalScrollView, "scrollX", ScreenUtils.convertDpToPixel(mContext, 37));
        oa.setDuration(1700);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                fadeInLogo();
            }
        });
        oa.start();
    }
    private void moveToMain() {
        // Opens MainActivity with the four destination fields as extras, finishes this screen and
        // replaces the transition with a fade. The call to finish() takes the activity through
        // onPause, which cancels the splash timer if it is still pending.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("type", moveType);
        intent.putExtra("param", moveParam);
        intent.putExtra("param2", moveParam2);
        intent.putExtra("param3", moveParam3);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_fade, R.anim.activity_hold);
    }

    private void animateLogoUp() {
        // Moves the logo to a 20 dp vertical offset in 300 ms, then animateLogoDown brings it back
        // to 0. The steps are chained through onAnimationEnd, so they never overlap.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIntroLogo, "translationY", ScreenUtils.convertDpToPixel(mContext, 20));
        oa.setDuration(300);
        oa.setInterpolator(new AccelerateDecelerateInterpolator());
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animateLogoDown();
            }
        });
        oa.start();
    }

    private void animateLogoDown() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIntroLogo, "translationY", 0);
        oa.setDuration(300);
        oa.setInterpolator(new AccelerateDecelerateInterpolator());
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Both final fades start together and both last 600 ms; only the end listener of
                // fadeInLogo01 moves the flow on.
                fadeInLogo01();
                fadeInLogo00();
            }
        });
        oa.start();
    }

    private void fadeInLogo01() {
        // Fades the first extra logo in over 600 ms and makes it visible at the start, since alpha
        // alone does not change visibility. After the fade ends, it waits 300 ms on a Handler and
        // then calls moveToMain.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIntroLogo01, "alpha", 0, 1);
        oa.setDuration(600);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                binding.ivIntroLogo01.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                new Handler().postDelayed(this::moveToMainDelayed, 300);
            }
            private void moveToMainDelayed() {
                moveToMain();
            }
        });
        oa.start();
    }

    private void fadeInLogo00() {
        // Same fade as fadeInLogo01, applied to the second extra logo, with no follow-up step.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIntroLogo00, "alpha", 0, 1);
        oa.setDuration(600);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                binding.ivIntroLogo00.setVisibility(View.VISIBLE);
            }
        });
        oa.start();
    }

    private void checkNormalPopup() {
        // Asks the popup API about the current brand code with type "E". popupYN "Y" shows a
        // dialog whose OK finishes the activity and stops the flow. "N", an exception or onFailure
        // continue to startVersionCheck. The call is added to APICallRuller and runNext is invoked
        // right after, the same pattern as the login and store calls.
        APICallRuller.getInstance().addCall(
                new CallPopupData(mContext, getBrandCode(), "E", new ActionResponseListener<PopupNormalObject>() {
                    @Override
                    public void onResponse(PopupNormalObject responseData) {
                        try{
                            switch (responseData.getPopupYN()) {
                                case "Y":
                                    new AlertDialog
                                            .Builder(mContext)
                                            .setTitle(responseData.getTitle())
                                            .setMessage(responseData.getContent())
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> finishOnClick(dialog, whichButton))
                                            .create()
                                            .show();

                                    break;
                                case "N":

                                    startVersionCheck();
                                    break;
                            }
                        }catch (Exception e){
                            // A null popupYN makes the string switch throw, which lands here and
                            // still moves on.
                            startVersionCheck();
                        }


                    }

                    private void finishOnClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        startVersionCheck();
                    }
                }));
        APICallRuller.getInstance().runNext();
    }

    private void startVersionCheck() {
        // Uses the shared thread-pool executor rather than the default serial one, so this task
        // does not queue behind other AsyncTasks.
        new VersionCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * 스플래시 시작
     */
    private void startSplash() {

        // Every continuing path passes through here. The scroll animation is posted to run 100 ms
        // later on the scroll view; if posting throws, MainActivity opens at once. The 5000 ms
        // timer is started either way.
        try {
            binding.splashHorizontalScrollView.postDelayed((Runnable) () -> animateSplashScroll(), 100);
        } catch (Exception ex) {
            ex.printStackTrace();
            moveToMain();
        }

        try {
            startSplashTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String changeBrandCd(String data) {
        // Inverse of getBrandCode: maps each of the four codes to its brand name and anything
        // else, including null, to "".
        if ("CD001001".equals(data)) {
            return "sulwhasoo";
        } else if ("CD001002".equals(data)) {
            return "hera";
        } else if ("CD001003".equals(data)) {
            return "alvobex";
        } else if ("CD001004".equals(data)) {
            return "primera";
        } else {
            return "";
        }
    }

    private void fadeInLogo() {
        // First step of the logo chain. It fades the main logo in over 500 ms; animateLogoUp,
        // animateLogoDown and the two final fades then follow, each started from the previous end
        // listener.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivIntroLogo, "alpha", 0, 1);
        oa.setDuration(500);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                binding.ivIntroLogo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animateLogoUp();
            }
        });
        oa.start();
    }

    private void logout() {

        // Drops cookies and stored user fields, turns auto-login off, clears its date and resets
        // the login type to "B". It then continues to startSplash, so a failed or refused
        // auto-login still ends on the main screen as a logged-out user. Brand, store, last user
        // id and the login-expired flag are left as they are.
        LogoutManager logoutManager = new LogoutManager();


        logoutManager.clearAndAddCookies();
        prefData.setPREF_SETTING_AUTO_LOGIN("N");
        prefData.setPREF_SETTING_AUTO_LOGIN_DATE("");
        prefData.setPREF_TEL_1("");
        prefData.setPREF_TEL_2("");
        prefData.setPREF_TEL_3("");
        prefData.clearPushCnt();
        prefData.setPREF_BEAUTYPOINT("");
        prefData.setPREF_GRADE_SULWHASOO("");
        prefData.setPREF_GRADE_HERA("");
        prefData.setPREF_GRADE_ALVOBEX("");
        prefData.setPREF_GRADE_PRIMERA("");
        prefData.setPREF_USER_ID("");
        prefData.setPREF_NAME("");
        prefData.setPREF_BIRTH("");
        prefData.setPREF_PROFILE("");
        prefData.setPREF_UCSTMID("");
        prefData.setPREF_ENCUCSTMID("");
        prefData.setPREF_CI_NO("");
        prefData.setPREF_AGREE_1("");
        prefData.setPREF_AGREE_2("");
        prefData.setPREF_AGREE_3("");
        prefData.setPREF_AGREE_4("");
        prefData.setPREF_LOGIN_TYPE("B");
        prefData.setPREF_SESSIONKEY("");
        prefData.setPREF_ALERT_MEMBERSHIP_BIRTHDAY_CANCEL_TIME(0);
        prefData.setPREF_ALERT_MAIN_BIRTHDAY_CANCEL_TIME(0);

        startSplash();
    }

    private void checkUpdateNeeded() {
        // needUpdateVer is built from the installed version name and currentVer from
        // latestVersion. A compareTo result of at least 0 goes on to checkNewPopup. Otherwise
        // updateYn "Y" shows an alert: forced gives a single button to the store, and any other
        // updateForceYn adds a later button. A non-"Y" updateYn also continues to checkNewPopup.
        VersionStr needUpdateVer = new VersionStr(AndroidUtil.getVersionName(this));
        VersionStr currentVer = new VersionStr(latestVersion);
        if (needUpdateVer.compareTo(currentVer) >= 0) {
            checkNewPopup();
        } else {

            if ("Y".equals(updateYn)) {
                if ("Y".equals(updateForceYn)) {
                    AndroidUtil.showAlert(mContext, getResources().getString(R.string.update_text_single), getResources().getString(R.string.positive), marketListener);
                } else {
                    AndroidUtil.showAlert(mContext, getResources().getString(R.string.update_text_double), getResources().getString(R.string.negative), updateLaterListener, getResources().getString(R.string.update), marketListener);
                }
            } else {
                checkNewPopup();
            }
        }
    }

    DialogInterface.OnClickListener marketListener = new DialogInterface.OnClickListener() {
        // Opens this package's store page through a market: URI and finishes, leaving the flow.
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
            finish();
        }
    };

    DialogInterface.OnClickListener updateLaterListener = new DialogInterface.OnClickListener() {
        // Postponing the update skips checkNewPopup and goes directly to checkAutoLogin.
        public void onClick(DialogInterface dialog, int which) {
            checkAutoLogin();
            dialog.dismiss();
        }
    };

    private void requestStoreCheck() {
        // Only called for login result "200". A non-null response stores the partner name, id and
        // brand code and continues to login200Proc. A null response, an exception while storing,
        // or onFailure start the splash without refreshing the auto-login date or profile fields.
        APICallRuller.getInstance().addCall(
                new CallStoreCheckData(mContext, new ActionResponseListener<StoreCheckObject>() {
                    @Override
                    public void onResponse(StoreCheckObject responseData) {

                        storeCheckObject = responseData;
                        if (storeCheckObject != null) {
                            try {

                                prefData.setPREF_MYSTORE(storeCheckObject.getPrtnrNm());
                                prefData.setPREF_MYSTORE_CD(storeCheckObject.getPrtnrId());
                                prefData.setPREF_MYSTORE_BRAND(storeCheckObject.getPrtnrBrandCd());
                                login200Proc();

                            } catch (Exception e) {
                                e.printStackTrace();
                                startSplash();
                            }
                        } else {
                            startSplash();
                        }
                    }

                    @Override
                    public void onFailure() {
                        startSplash();
                    }
                }));
        APICallRuller.getInstance().runNext();
    }

    private void requestUserLogin() {
        // Re-validates the saved login. The result code is only acted on while the stored
        // auto-login date plus 60 days is still after today; outside that window, on any
        // exception, or on onFailure, the user is logged out.
        APICallRuller.getInstance().addCall(
                new CallUserData(mContext, new ActionResponseListener<LoginObject>() {
                    @Override
                    public void onResponse(LoginObject responseData) {
                        try {

                            loginObject = responseData;
                            loginDate = DateUtil.getCurrentDate();

                            if (!TextUtils.isEmpty(loginObject.getSessionkey())) {
                                prefData.setPREF_SESSIONKEY(loginObject.getSessionkey());
                            }
                            // A dotted date is split into year, month and day, and one-digit month
                            // or day parts are zero-padded, so the joined value has the yyyyMMdd
                            // shape that compares correctly as an integer.
                            if (loginDate.contains(".")) {

                                try {
                                    String[] dateArray = loginDate.split("\\.");
                                    String year = dateArray[0];
                                    String month = dateArray[1];
                                    String day = dateArray[2];
                                    if (month.length() < 2) {
                                        month = "0" + month;
                                    }
                                    if (day.length() < 2) {
                                        day = "0" + day;
                                    }
                                    loginDate = year + month + day;
                                } catch (Exception e) {
                                    // If splitting fails, today is formatted directly; only a
                                    // failure of that as well logs out and stops this handler.
                                    try {
                                        GregorianCalendar cal = new GregorianCalendar(Locale.KOREA);
                                        cal.setTime(new Date());
                                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
                                        loginDate = sdfDate.format(cal.getTime());
                                    } catch (Exception e2) {
                                        logout();
                                        return;
                                    }

                                }
                            }

                            try {
                                // Any value still shorter than eight characters is replaced by
                                // today in yyyyMMdd.
                                if (loginDate.length() < 8) {
                                    GregorianCalendar cal = new GregorianCalendar(Locale.KOREA);
                                    cal.setTime(new Date());
                                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
                                    loginDate = sdfDate.format(cal.getTime());
                                }

                                Date registDate;
                                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
                                try {
                                    // An empty or unparseable stored date makes parse throw. Today
                                    // is then used, so the limit becomes today plus 60 days and
                                    // the window check passes.
                                    registDate = sdfDate.parse(prefData.getPREF_SETTING_AUTO_LOGIN_DATE());
                                } catch (Exception e) {
                                    GregorianCalendar cal = new GregorianCalendar(Locale.KOREA);
                                    cal.setTime(new Date());
                                    registDate = cal.getTime();
                                }

                                GregorianCalendar cal = new GregorianCalendar(Locale.KOREA);
                                cal.setTime(registDate);
                                cal.add(Calendar.DAY_OF_MONTH, 60);
                                String date = sdfDate.format(cal.getTime());
                                BALog.d("date date : " + prefData.getPREF_SETTING_AUTO_LOGIN_DATE() + " | " + loginDate);
                                // Both values are yyyyMMdd, so integer order matches calendar
                                // order, and the limit must be strictly greater than today. A date
                                // stored 59 days ago gives a limit of tomorrow, and login
                                // proceeds. A date stored 60 days ago gives a limit equal to
                                // today, and the user is logged out.
                                if (Integer.parseInt(date) > Integer.parseInt(loginDate)) {

                                    // Only "200" continues, to the store check and the refreshed
                                    // login. Every other code logs out: "300" after a
                                    // dormant-account dialog whose OK also opens the web login
                                    // page, and "452" after marking the login as expired.
                                    switch (loginObject.getResultCode()) {
                                        case "200":
                                            requestStoreCheck();
                                            break;
                                        case "300":
                                            new AlertDialog
                                                    .Builder(mContext)
                                                    .setMessage(R.string.str_check_dormant_account)
                                                    .setCancelable(false)
                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            dialog.dismiss();
                                                            logout();
                                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.points.example/header/login.do")));
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            logout();
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create()
                                                    .show();
                                            break;
                                        case "400":
                                            Toast.makeText(mContext, getResources().getString(R.string.str_auto_login_fail), Toast.LENGTH_SHORT).show();
                                            logout();
                                            break;
                                        case "452":
                                            prefData.setPREF_LOGIN_EXPIRE_STATE(true);
                                            logout();
                                            break;
                                        case "406":
                                            Toast.makeText(mContext, getResources().getString(R.string.str_auto_login_fail), Toast.LENGTH_SHORT).show();
                                            logout();
                                            break;
                                        case "402":
                                            Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_402), Toast.LENGTH_SHORT).show();
                                            logout();
                                            break;
                                        default:
                                            Toast.makeText(mContext, getResources().getString(R.string.str_error_msg_500), Toast.LENGTH_SHORT).show();
                                            logout();
                                            break;
                                    }


                                } else {
                                    logout();
                                }
                            } catch (Exception e) {
                                logout();
                            }

                        } catch (Exception e) {
                            logout();
                        }


                    }

                    @Override
                    public void onFailure() {
                        logout();
                    }
                }));
        APICallRuller.getInstance().runNext();
    }

    private void login200Proc() {

        // Saving loginDate here moves the start of the 60-day auto-login window to today.
        prefData.setPREF_SETTING_AUTO_LOGIN_DATE(loginDate);


        // An empty main brand falls back to the name for CD001001; both the own brand and the
        // viewed brand are set from the same value.
        if (!TextUtils.isEmpty(loginObject.getMainBrandCd())) {
            prefData.setPREF_MY_BRAND(changeBrandCd(loginObject.getMainBrandCd()));
            prefData.setPREF_VIEW_BRAND(changeBrandCd(loginObject.getMainBrandCd()));
        } else {
            prefData.setPREF_VIEW_BRAND(changeBrandCd("CD001001"));
            prefData.setPREF_MY_BRAND(changeBrandCd("CD001001"));
        }

        prefData.setPREF_MEMBERSHIP_GRADE(loginObject.getMembershipGrade());
        prefData.setPREF_TEL_1(loginObject.getUserTel1());
        prefData.setPREF_TEL_2(loginObject.getUserTel2());
        prefData.setPREF_TEL_3(loginObject.getUserTel3());
        prefData.setPREF_BEAUTYPOINT(loginObject.getUserPoint());
        prefData.setPREF_USER_ID(loginObject.getUserId());
        prefData.setPREF_LAST_USER_ID(loginObject.getUserId());
        prefData.setPREF_NAME(loginObject.getUserName());
        prefData.setPREF_BIRTH(loginObject.getUserBirth());
        prefData.setPREF_PROFILE(loginObject.getUserProfile());
        prefData.setPREF_UCSTMID(loginObject.getUcstmId());
        prefData.setPREF_ENCUCSTMID(loginObject.getEncUcstmId());
        prefData.setPREF_CI_NO(loginObject.getCiNo());
        prefData.setPREF_AGREE_1(loginObject.getAgree());
        prefData.setPREF_AGREE_2(loginObject.getAgree1());
        prefData.setPREF_AGREE_3(loginObject.getAgree2());
        prefData.setPREF_AGREE_4(loginObject.getAgree3());
        startSplash();

    }


    DialogInterface.OnClickListener jailbreakExitListener = new DialogInterface.OnClickListener() {
        // Used by the rooted-device alert: dismissing it finishes the activity. initData has
        // already returned by then, so no later check ever starts.
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    };

    @Override
    public void initData() {
        super.initData();

        // When rooting checks are enabled and the device is flagged, the alert is shown and
        // initData returns before the push token, channel, parameters, layout or popup chain are
        // handled.
        if (CommonData.IS_ROOTING_CHECK == true) {

            if (RootingCheck.chkRooting(this)) {

                AndroidUtil.showAlert(IntroActivity.this, getResources().getString(R.string.str_jailbreak_device), getResources().getString(R.string.str_person_confirm_input_bt), jailbreakExitListener);
                return;
            }
        }
        //===============================
        // 구글 플레이 서비스 사용 가능 여부 확인
        //===============================
        if (isGooglePlayAvailable()) {
            BALog.e("checkPlayServices success");

            // The token arrives asynchronously and is stored only on success; no failure listener
            // is attached.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener( instanceIdResult -> {
                savePushToken(instanceIdResult);
            });

        } else {
            BALog.e("checkPlayServices fail");
        }

        // 노티채널 등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel is created once on Android O and later; the preference flag "Y" prevents
            // creating it again on later launches.
            if (!"Y".equals(prefData.getPREF_PUSH_CHANNEL_YN())) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(
                        getString(R.string.push_channel_id),
                        getString(R.string.push_channel_name),
                        importance);

                mChannel.enableLights(true);
                mChannel.setLightColor(Color.GREEN);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 100, 200});

                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);

                prefData.setPREF_PUSH_CHANNEL_YN("Y");
            }
        }

        try {
            Intent intentData = getIntent();
            // A VIEW intent carries the destination in its URI query, and any other launch reads
            // the same four keys from extras. A VIEW intent without data throws on
            // getQueryParameter, which is only logged and leaves all four fields at "".
            if (Intent.ACTION_VIEW.equals(intentData.getAction())) {
                Uri intentUri = intentData.getData();
                moveType = intentUri.getQueryParameter("type");
                moveParam = intentUri.getQueryParameter("param");
                moveParam2 = intentUri.getQueryParameter("param2");
                moveParam3 = intentUri.getQueryParameter("param3");


            } else {
                moveType = getIntent().getStringExtra("type");
                moveParam = getIntent().getStringExtra("param");
                moveParam2 = getIntent().getStringExtra("param2");
                moveParam3 = getIntent().getStringExtra("param3");
            }
            BALog.e("moveType : " + moveType + "    param1 : " + moveParam + "   param2 : " + moveParam2 + "  param3 : "+moveParam3);

        } catch (Exception e) {
            BALog.e(e.toString());
        }

        binding.splashHorizontalScrollView.setOnTouchListener((view,event)->{
            // Consume touches so the user cannot scroll.
            return true;
        });

        // Tablet check: it picks smaller widths for the background logo and brand views, while the
        // second extra logo gets width 90 in both branches.
        if (ScreenUtils.isTabS3(mContext)) {
            ScreenUtils.setResolutionWidth(mContext, binding.bgIntroLogo.getLayoutParams(), 124);
            ScreenUtils.setResolutionWidth(mContext, binding.ivIntroLogo00.getLayoutParams(), 90);
            ScreenUtils.setResolutionWidth(mContext, binding.expandBrand.getLayoutParams(), 141);
        } else {
            ScreenUtils.setResolutionWidth(mContext, binding.bgIntroLogo.getLayoutParams(), 146);
            ScreenUtils.setResolutionWidth(mContext, binding.ivIntroLogo00.getLayoutParams(), 90);
            ScreenUtils.setResolutionWidth(mContext, binding.expandBrand.getLayoutParams(), 164);
        }

        // Makes the background 37 dp wider than the screen, so the 37 dp scroll in
        // animateSplashScroll stays within the image.
        int expandSplashWidth = ScreenUtils.getScreenWidth(mContext) + ScreenUtils.convertDpToPixel(mContext, 37);
        binding.ivIntroBg.getLayoutParams().width = expandSplashWidth;

        // A saved own brand becomes the viewed brand on each launch, which decides the brand code
        // sent by checkNormalPopup.
        if(!"".equals(prefData.getPREF_MY_BRAND())){
            prefData.setPREF_VIEW_BRAND(prefData.getPREF_MY_BRAND());
        }

        // Stetho inspection is enabled only when APP_DISTRIBUTION is false.
        if(!CommonData.APP_DISTRIBUTION){
            Stetho.initializeWithDefaults(this);
        }

        // 팝업 체크
        checkPopup();


    }

    // 팝업 체크
    @SuppressLint("StaticFieldLeak")
    private void checkPopup() {
        // First check of the launch chain. It reads its popup page the same way as checkNewPopup
        // (second quoted string, then ":::" fields), but field 8 is optional and fills popupNewYn.
        // Only popupNewYn "Y" together with popupYn "Y" stops the flow; everything else, including
        // a failed fetch, continues to checkNormalPopup.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    String url = Common.AppPopupCheck;
                    BALog.e("POPUP : " + url);
                    Document doc = Jsoup.connect(url).get();
                    String popupCheck = doc.select("script").get(0).toString().trim();

                    String urlCheck = popupCheck.split("\"")[3];
                    BALog.e(url +  "     url : " + urlCheck);
                    String[] paramarray = urlCheck.split(":::");

                    popupYn = paramarray[2];
                    popupTitle = paramarray[3];
                    popupContent = paramarray[4];
                    popupType = paramarray[5];
                    popupList = new ArrayList<>();

                    // Field 8 is read only when present; without it popupNewYn keeps its earlier
                    // value, "" on a fresh activity.
                    if(paramarray.length > 8){
                        popupNewYn = paramarray[8];
                    }
                    BALog.e("popYn : "+popupYn+"    popTitle : "+ popupTitle + "   popCont : "+popupContent + "   popType : "+ popupType + "   popNewYn : "+ popupNewYn);


                    if (!TextUtils.isEmpty(paramarray[6]) && !"N".equals(paramarray[6])) {
                        popupList.add(new PopupListObject("", "", paramarray[6], "", "", "", "", "", "", "", "","", "", "", "","", ""));
                    }
                    if(!TextUtils.isEmpty(paramarray[7]) && !"N".equals(paramarray[7])) {
                        popupList.add(new PopupListObject("", "", paramarray[7], "", "", "", "", "", "", "", "","", "", "", "","", ""));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @SuppressLint("WrongConstant")
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                try {
                    if ("Y".equals(popupNewYn)) {
                        // Any popupYn other than "Y" or "N" matches no case, so nothing further is
                        // called.
                        switch (popupYn) {
                            case "Y":
                                if ("I".equals(popupType)) {
                                    Intent intent = new Intent(mContext, InfoPopupActivity.class);
                                    intent.putParcelableArrayListExtra("popupList", popupList);
                                    mContext.startActivity(intent);
                                    finish();
                                } else {
                                    new AlertDialog.Builder(mContext)
                                            .setTitle(popupTitle)
                                            .setMessage(popupContent)
                                            .setCancelable(false)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    finish();
                                                }
                                            }).create()
                                            .show();
                                }
                                break;
                            case "N":
                                checkNormalPopup();
                                break;
                        }
                    } else {
                        checkNormalPopup();
                    }

                }catch (Exception e){
                    checkNormalPopup();
                }


            }
        }.execute();
    }

    @Override
    public void initParam() {
        // Creates prefData before anything reads it. It also resets the login-expired flag on each
        // launch, which only a "452" login result sets again.
        super.initParam();
        AmoreTracker.getInstance().sendUserBehaviorData(null);
        AppsFlyerUtil.sendDeepLinkData(this);
        prefData = PrefData.getInstance(this);
        TrackingHelper.logScreen("뷰티엔젤>인트로", "intro");
        prefData.setPREF_LOGIN_EXPIRE_STATE(false);
    }

    @Override
    public void onBackPressed() {
        // Back closes the intro without waiting for any pending check.
        finish();
    }

    @Override
    public void onPause() {
        // Cancels the splash timer and its task, so the delayed moveToMain does not run after the
        // screen pauses, and removes the network receiver. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, which the catch absorbs; it is the last
        // step, so nothing is skipped.
        super.onPause();
        try {
            if (splashTimer != null) {
                splashTimer.cancel();
            }
            if (splashTask != null) {
                splashTask.cancel();
            }

            if(networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Registers for connectivity-change broadcasts on every resume, paired with the unregister
        // in onPause. super.onResume runs between startRender and endRender for the RESUMED state.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        try {
            if(networkReceiver != null) {
                registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is wrapped by startRender and endRender with the CREATED state; onStart
        // and onResume do the same for their own states.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    protected void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_intro;
    }

    @Override
    public int initVariableId() {
        // 데이터바인딩 변수 ID
        return 1;
    }
}
