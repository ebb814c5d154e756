/*
 * Runs the settings screen. It binds the layout's rows, shows the login state, stored toggles and
 * version info, and turns taps into preference writes, server requests or navigation. onCreate
 * runs setFindById, then setClickEvent, then setListener. onResume then calls updateLoginUi, which
 * either fetches push settings from the server through loadSettings or redraws the switches
 * straight from stored preferences. The two push toggles go through updatePushSetting, which
 * stores the new value only after the server answers "200"; auto-login, location and streaming
 * toggles are stored locally at once. Background tasks hand results to the UI thread through the
 * selectSettingObject, updateSettingObject and alertMessage fields.
 */
package com.alvobex.beautynus.screen.menu.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.SelectSettingObject;
import com.alvobex.beautynus.api.UpdateSettingObject;
import com.alvobex.beautynus.api.call.CallLogoutData;
import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.screen.base.BaseAppCompatActivity;
import com.alvobex.beautynus.screen.dialog.AdvertisePushPopUp;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.ReadURL;
import com.alvobex.beautynus.utils.SwitchButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * One onClick handler serves every tappable row and dispatches on the view id. The fields below
 * are public and filled in setFindById, so they stay null until onCreate has run.
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Last parsed response of the settings query. It is written on the background thread in
     * loadSettings and read in onPostExecute. A failed fetch leaves whatever was there before,
     * possibly null.
     */
    public SelectSettingObject selectSettingObject;
    public UpdateSettingObject updateSettingObject;
    public Context context;
    public View closeButton;
    public ButtonWrap btnAutoLogin, btnLocationUse, btn3gLteStreaming, btnBeautyAngelNormal, btnBeautyAngelAd, btnLogin, btnServiceTerms, btnPersonTerms, btnLocationTerms, btnUpdate, btnRecommendAngel, btnOpensourceLicense;
    public SwitchButton switchAutoLogin, switchLocationUse, switch3gLteStreaming, switchBeautyAngelNormal, switchBeautyAngelAd;
    public TextView textTitle, textUserName, textUserName2, textVersionNow, textVersionNewest, textUpdate;
    public LinearLayout layoutAutoLogin, layoutBeautyAngelNormal, layoutRecommendAngel;

    /**
     * Text for the confirmation alert. It is set in updatePushSetting's onPostExecute and read by
     * a Runnable posted 300 ms later, so the alert shows whatever the field holds when the
     * Runnable runs.
     */
    public String alertMessage = "";

    /**
     * Reads versionName from the installed package's info. If the package lookup throws
     * NameNotFoundException, it logs the trace and returns the initial empty value.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Fetches the server copy of the push settings and copies it into prefData, with the progress
     * indicator shown from onPreExecute until onPostExecute. It runs only from updateLoginUi's
     * logged-in branch.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadSettings() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    // The user id and its encoded form come from prefData and go into the query
                    // string as they are. A network or parse exception is swallowed, so
                    // selectSettingObject keeps its previous value.
                    String jsonString = ReadURL.getJsonData(Common.AppSelectSetting + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID());

                    Gson gson = new GsonBuilder().create();
                    selectSettingObject = gson.fromJson(jsonString, SelectSettingObject.class);
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                try {
                    hideProgress();
                    // If selectSettingObject is null or has no result code, the exception is
                    // caught below and refreshSwitches is skipped. A result code other than "200"
                    // falls through and redraws the switches from the preferences that are already
                    // stored.
                    switch (selectSettingObject.getResultCode()) {
                        case "200":
                            // Copies the info and ad push flags plus the four per-brand flags, so
                            // later calls to updateSwitchStates show the server's values.
                            prefData.setPREF_APP_NORMAL_PUSH(selectSettingObject.getInfoPushYn());
                            prefData.setPREF_APP_AD_PUSH(selectSettingObject.getAdPushYn());

                            prefData.setPREF_SETTING_SULWHASOO_NOTIFICATION(selectSettingObject.getsAdPushYn());
                            prefData.setPREF_SETTING_HERA_NOTIFICATION(selectSettingObject.gethAdPushYn());
                            prefData.setPREF_SETTING_AP_NOTIFICATION(selectSettingObject.getaAdPushYn());
                            prefData.setPREF_SETTING_PRIMERA_NOTIFICATION(selectSettingObject.getpAdPushYn());

                            // An angel count of "0" shows the recommend-angel row and button; any
                            // other count hides both. A null count throws and is swallowed by the
                            // catch below, which also skips refreshSwitches.
                            if (selectSettingObject.getAngelCnt().equals("0")) {
                                getLayoutRecommendAngel(SettingActivity.this).setVisibility(View.VISIBLE);
                                getBtnRecommendAngel(SettingActivity.this).setVisibility(View.VISIBLE);
                            } else {
                                getLayoutRecommendAngel(SettingActivity.this).setVisibility(View.GONE);
                                getBtnRecommendAngel(SettingActivity.this).setVisibility(View.GONE);
                            }

                            break;
                    }

                    // Runs after the preference writes so the switches show the values just
                    // stored.
                    refreshSwitches(SettingActivity.this);
                } catch (Exception e) {
                }
            }
        }.execute();
    }

    /**
     * Static accessors that forward to fields and instance methods. The anonymous task and
     * listener classes call them with the enclosing activity.
     */
    public static LinearLayout getLayoutRecommendAngel(SettingActivity settingActivity) {
        return settingActivity.layoutRecommendAngel;
    }

    public static ButtonWrap getBtnRecommendAngel(SettingActivity settingActivity) {
        return settingActivity.btnRecommendAngel;
    }

    public static void refreshSwitches(SettingActivity settingActivity) {
        settingActivity.updateSwitchStates();
    }

    public static void refreshLoginUi(SettingActivity settingActivity) {
        settingActivity.updateLoginUi();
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
    public void onClick(View v) {
            // Every tap is bracketed by startEvent and endEvent on IMQAMpmAgent under the same
            // class path and "onClick" label. Each case ends with break, so the switch always
            // reaches endEvent.
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/setting/SettingActivity", "onClick");

            Intent pageIntent;

            switch (v.getId()) {
                case R.id.bt_close:
                    finishActivity();
                    break;

                case R.id.bt_setting_auto_login:
                    // The switch itself is not clickable (see setClickEvent), so the row flips it
                    // here with a 280 ms animation and stores "Y" or "N". Auto-login, location and
                    // streaming are kept only in local preferences.
                    if (switchAutoLogin.isChecked()) {
                        switchAutoLogin.setAnimationDuration(280);
                        switchAutoLogin.setChecked(false);
                        prefData.setPREF_SETTING_AUTO_LOGIN("N");
                    } else {
                        switchAutoLogin.setAnimationDuration(280);
                        switchAutoLogin.setChecked(true);
                        prefData.setPREF_SETTING_AUTO_LOGIN("Y");
                    }
                    break;

                case R.id.bt_setting_location_use:
                    if (switchLocationUse.isChecked()) {
                        switchLocationUse.setAnimationDuration(280);
                        switchLocationUse.setChecked(false);
                        prefData.setPREF_SETTING_LOCATION_USE("N");
                    } else {
                        switchLocationUse.setAnimationDuration(280);
                        switchLocationUse.setChecked(true);
                        prefData.setPREF_SETTING_LOCATION_USE("Y");
                    }
                    break;

                case R.id.bt_setting_3g_lte_streaming:
                    if (switch3gLteStreaming.isChecked()) {
                        switch3gLteStreaming.setAnimationDuration(280);
                        switch3gLteStreaming.setChecked(false);
                        prefData.setPREF_SETTING_3G_LTE_STREAMING("N");
                    } else {
                        switch3gLteStreaming.setAnimationDuration(280);
                        switch3gLteStreaming.setChecked(true);
                        prefData.setPREF_SETTING_3G_LTE_STREAMING("Y");
                    }
                    break;

                case R.id.bt_setting_beautyangel_ad:
                    // The ad and info push rows flip the switch first and then ask the server.
                    // "AD" and "IN" are the pushGbn codes that updatePushSetting recognises. The
                    // preference changes only when the server accepts the change.
                    if (switchBeautyAngelAd.isChecked()) {
                        switchBeautyAngelAd.setAnimationDuration(280);
                        switchBeautyAngelAd.setChecked(false);
                        updatePushSetting("AD", "N");
                    } else {
                        switchBeautyAngelAd.setAnimationDuration(280);
                        switchBeautyAngelAd.setChecked(true);
                        updatePushSetting("AD", "Y");
                    }
                    break;

                case R.id.bt_setting_beautyangel_normal:
                    if (switchBeautyAngelNormal.isChecked()) {
                        switchBeautyAngelNormal.setAnimationDuration(280);
                        switchBeautyAngelNormal.setChecked(false);
                        updatePushSetting("IN", "N");
                    } else {
                        switchBeautyAngelNormal.setAnimationDuration(280);
                        switchBeautyAngelNormal.setChecked(true);
                        updatePushSetting("IN", "Y");
                    }
                    break;

                case R.id.bt_login:
                    // updateLoginUi marks the button selected only when the user is logged out. So
                    // selected means "go to login" and unselected means "log out".
                    if (btnLogin.isSelected()) {
                        CommonUtils.moveToLoginPage((Activity) context, CommonUtils.REQUEST_RESULT_LOGIN_OK);
                    } else {

                        String loginType = prefData.getPREF_LOGIN_TYPE();

                        // Type "B", or any type other than "N" and "K", such as a null type, goes
                        // through logout().
                        if ("B".equals(loginType)) {
                            logout();
                        } else if ("N".equals(loginType)) {
                            // login types "N" and "K" are not logged out here
                        } else if ("K".equals(loginType)) {
                        } else {
                            logout();
                        }
                    }
                    break;

                case R.id.bt_service_terms:
                    // The three terms rows open PublicWebviewActivity with a "url" and a
                    // "view_type" extra. Only the location terms row takes its address from
                    // Common.
                    pageIntent = new Intent(context, PublicWebviewActivity.class);
                    pageIntent.putExtra("url", "https://www.points.example/footer/agreement.do");
                    pageIntent.putExtra("view_type", "WV_TYPE_SERVICE");
                    startActivity(pageIntent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    break;

                case R.id.bt_location_terms:
                    pageIntent = new Intent(context, PublicWebviewActivity.class);
                    pageIntent.putExtra("url", Common.AppLocationTerms);
                    pageIntent.putExtra("view_type", "WV_TYPE_LOCATION");
                    startActivity(pageIntent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    break;

                case R.id.bt_person_terms:
                    pageIntent = new Intent(context, PublicWebviewActivity.class);
                    pageIntent.putExtra("url", "https://www.points.example/footer/privacy.do");
                    pageIntent.putExtra("view_type", "WV_TYPE_PERSON");
                    startActivity(pageIntent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    break;

                case R.id.bt_setting_update:
                    // Opens the store page for this package with an ACTION_VIEW intent on a
                    // market: URI. Any exception, such as no app handling that scheme, is
                    // swallowed and the tap does nothing.
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(marketIntent);
                    } catch (Exception e) {
                    }
                    break;

                case R.id.bt_recommend_angel:
                    // The recommend and licence screens open with no transition animation, unlike
                    // the terms pages.
                    pageIntent = new Intent(context, AngelRecommendActivity.class);
                    startActivity(pageIntent);
                    overridePendingTransition(0, 0);
                    break;

                case R.id.bt_opensource_license:
                    pageIntent = new Intent(context, OpensourceLicenseActivity.class);
                    startActivity(pageIntent);
                    overridePendingTransition(0, 0);
                    break;

            }
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/setting/SettingActivity", "onClick");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
            // Order matters: setFindById must fill the fields before setClickEvent attaches
            // listeners to them. The render timing wraps the whole creation step.
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_setting);

            // Records a screen view under a fixed label and the "setting" name.
            TrackingHelper.logScreen("뷰티엔젤>설정", "setting");

            setFindById();
            setClickEvent();
            setListener();

            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onRestart() {

        super.onRestart();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        // Runs on every resume, so returning from the login page or from another screen rebuilds
        // the login-dependent rows and reloads the settings.
        updateLoginUi();

        // The flag is cleared before the popup shows, so it appears once per "Y". Setting it
        // non-cancelable keeps back presses from dismissing it.
        if ("Y".equals(prefData.getPREF_ADPUSHALERT())) {
            prefData.setPREF_ADPUSHALERT("N");
            AdvertisePushPopUp popup = new AdvertisePushPopUp(context);
            popup.setCancelable(false);
            popup.show();
        }
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }


    /**
     * Sends one push-setting change to the server. pushGbn picks the setting ("IN", "AD", "SA",
     * "HA", "AA" or "PA") and pushYn is "Y" or "N". Only a "200" result stores the value and
     * queues a confirmation alert; "400", other codes and failures store nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public final void updatePushSetting(final String pushGbn, final String pushYn) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgress();
            }

            @Override
            public Void doInBackground(Void... params) {
                try {
                    // pushGbn and pushYn are appended to the query string without encoding. A
                    // request or parse exception is swallowed and leaves updateSettingObject at
                    // its previous value.
                    String jsonString = ReadURL.getJsonData(Common.AppUpdateSetting + "?ucstmId=" + prefData.getPREF_UCSTMID() + "&encUcstmid=" + prefData.getPREF_ENCUCSTMID() + "&pushGbn=" + pushGbn + "&pushYn=" + pushYn);

                    Gson gson = new GsonBuilder().create();
                    updateSettingObject = gson.fromJson(jsonString, UpdateSettingObject.class);
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);

                try {
                    hideProgress();
                    // A null updateSettingObject after a failed first call throws here and is
                    // swallowed after hideProgress has already run, so the progress indicator is
                    // still dismissed.
                    switch (updateSettingObject.getResultCode()) {
                        case "200":
                            // Example: pushGbn "IN" with pushYn "Y" stores "Y" as the normal push
                            // preference and picks str_setting_push_info_yes. The four brand codes
                            // all share the brand yes/no strings.
                            if ("IN".equals(pushGbn)) {
                                prefData.setPREF_APP_NORMAL_PUSH(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_info_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_info_no);
                                }
                            } else if ("AD".equals(pushGbn)) {
                                prefData.setPREF_APP_AD_PUSH(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_marketing_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_marketing_no);
                                }
                            } else if ("SA".equals(pushGbn)) {
                                prefData.setPREF_SETTING_SULWHASOO_NOTIFICATION(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_no);
                                }
                            } else if ("HA".equals(pushGbn)) {
                                prefData.setPREF_SETTING_HERA_NOTIFICATION(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_no);
                                }
                            } else if ("AA".equals(pushGbn)) {
                                prefData.setPREF_SETTING_AP_NOTIFICATION(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_no);
                                }
                            } else if ("PA".equals(pushGbn)) {
                                prefData.setPREF_SETTING_PRIMERA_NOTIFICATION(pushYn);

                                if (pushYn.equals("Y")) {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_yes);
                                } else {
                                    alertMessage = getResources().getString(R.string.str_setting_push_brand_no);
                                }
                            }

                            // The Handler is created on the UI thread in onPostExecute, so the
                            // alert runs there about 300 ms after the result arrives. An
                            // unrecognised pushGbn still posts the alert with the previous
                            // alertMessage.
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    AndroidUtil.showAlert(SettingActivity.this, alertMessage);
                                }
                            }, 300);

                            break;

                        case "400":
                            break;
                    }
                } catch (Exception e) {
                }
            }
        }.execute();
    }

    @Override
    public void setClickEvent() {
        // Every row, including the close button, reports to this activity's onClick.
        super.setClickEvent();

        closeButton.setOnClickListener(this);
        btnAutoLogin.setOnClickListener(this);
        btnLocationUse.setOnClickListener(this);
        btn3gLteStreaming.setOnClickListener(this);
        btnBeautyAngelNormal.setOnClickListener(this);
        btnBeautyAngelAd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnServiceTerms.setOnClickListener(this);
        btnLocationTerms.setOnClickListener(this);
        btnPersonTerms.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        btnRecommendAngel.setOnClickListener(this);
        btnOpensourceLicense.setOnClickListener(this);

        // Making the switches non-clickable sends touches to the wrapping row. That keeps the
        // switch state and the preference write in step in onClick.
        switchAutoLogin.setClickable(false);
        switchLocationUse.setClickable(false);
        switch3gLteStreaming.setClickable(false);
        switchBeautyAngelNormal.setClickable(false);
        switchBeautyAngelAd.setClickable(false);
    }

    @Override
    public void setFindById() {
        super.setFindById();

        // context must be set before isUpdateAvailable runs at the end of this method, because
        // getVersionName reads it.
        context = SettingActivity.this;

        closeButton = findViewById(R.id.bt_close);
        btnAutoLogin = (ButtonWrap) findViewById(R.id.bt_setting_auto_login);
        btnLocationUse = (ButtonWrap) findViewById(R.id.bt_setting_location_use);
        btn3gLteStreaming = (ButtonWrap) findViewById(R.id.bt_setting_3g_lte_streaming);
        btnBeautyAngelNormal = (ButtonWrap) findViewById(R.id.bt_setting_beautyangel_normal);
        btnBeautyAngelAd = (ButtonWrap) findViewById(R.id.bt_setting_beautyangel_ad);
        btnLogin = (ButtonWrap) findViewById(R.id.bt_login);
        btnServiceTerms = (ButtonWrap) findViewById(R.id.bt_service_terms);
        btnPersonTerms = (ButtonWrap) findViewById(R.id.bt_person_terms);
        btnLocationTerms = (ButtonWrap) findViewById(R.id.bt_location_terms);
        btnUpdate = (ButtonWrap) findViewById(R.id.bt_setting_update);
        btnRecommendAngel = (ButtonWrap) findViewById(R.id.bt_recommend_angel);
        btnOpensourceLicense = (ButtonWrap) findViewById(R.id.bt_opensource_license);

        switchAutoLogin = (SwitchButton) findViewById(R.id.sbt_setting_auto_login);
        switchLocationUse = (SwitchButton) findViewById(R.id.sbt_setting_location_use);
        switch3gLteStreaming = (SwitchButton) findViewById(R.id.sbt_setting_3g_lte_streaming);
        switchBeautyAngelNormal = (SwitchButton) findViewById(R.id.sbt_setting_beautyangel_normal);
        switchBeautyAngelAd = (SwitchButton) findViewById(R.id.sbt_setting_beautyangel_ad);

        textTitle = (TextView) findViewById(R.id.tv_title);
        // Sets the shared title view to the settings title string.
        textTitle.setText(getString(R.string.str_setting_title));

        textUserName = (TextView) findViewById(R.id.tv_setting_user_name);
        textUserName2 = (TextView) findViewById(R.id.tv_setting_user_name2);
        textVersionNow = (TextView) findViewById(R.id.tv_version_now);
        textVersionNewest = (TextView) findViewById(R.id.tv_version_newest);
        textUpdate = (TextView) findViewById(R.id.tv_setting_update);
        layoutAutoLogin = (LinearLayout) findViewById(R.id.ll_line_auto_login);
        layoutBeautyAngelNormal = (LinearLayout) findViewById(R.id.ll_line_beautyangel_normal);
        layoutRecommendAngel = (LinearLayout) findViewById(R.id.ll_recommend_angel);

        // The newest version comes from a value already stored in preferences; this screen does
        // not fetch it.
        String newVersion = prefData.getPREF_NEW_VERSION(); // 최신 버전

        textVersionNewest.setText("최신 버전 " + newVersion);
        // The update row appears only when the stored newest version is judged newer than the
        // installed one.
        if (isUpdateAvailable(newVersion)) {
            btnUpdate.setVisibility(View.VISIBLE);
            textUpdate.setText(newVersion + " 업데이트");
        } else {
            btnUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Removes the dots from both version strings and compares them as integers. For example,
     * current "1.2.3" and new "1.2.4" give 123 against 124, so an update is available; equal or
     * higher current numbers give false.
     */
    public final boolean isUpdateAvailable(final String NewVersion) {
        String strCurVersion = getVersionName(context);

        boolean bUpdate = true;

        try {
            // A version with non-digit characters or a null string throws here. The catch then
            // falls back to a plain string comparison.
            int nCurVer = Integer.parseInt(strCurVersion.replaceAll("\\.", ""));
            int nNewVer = Integer.parseInt(NewVersion.replaceAll("\\.", ""));

            BALog.e("curVer : " + strCurVersion + " |  " + nCurVer + "       newVersion : " + NewVersion + " |  " + nNewVer);

            if (nCurVer >= nNewVer) bUpdate = false;

        } catch (Exception e) {
            e.printStackTrace();
            // Fallback: any difference between the two strings counts as an update, for example
            // "1.0a" against "1.0b".
            bUpdate = !strCurVersion.equals(NewVersion);
        }

        return bUpdate;
    }

    public final void updateLoginUi() {
        // Logged in: shows the name and the push and auto-login rows, marks the login button
        // unselected, then loads the server settings, which redraw the switches when done. Logged
        // out: hides those rows and the recommend row, marks the button selected, and redraws the
        // switches from local preferences only.
        if (prefData.getPREF_LOGIN_STATE()) {
            textUserName2.setVisibility(View.VISIBLE);
            textUserName.setText(prefData.getPREF_NAME());
            btnLogin.setSelected(false);
            btnAutoLogin.setVisibility(View.VISIBLE);
            layoutAutoLogin.setVisibility(View.VISIBLE);
            btnBeautyAngelNormal.setVisibility(View.VISIBLE);
            layoutBeautyAngelNormal.setVisibility(View.VISIBLE);
            btnBeautyAngelAd.setVisibility(View.VISIBLE);

            loadSettings();
        } else {
            textUserName2.setVisibility(View.GONE);
            textUserName.setText("로그인 해주세요");
            btnLogin.setSelected(true);
            btnAutoLogin.setVisibility(View.GONE);
            layoutAutoLogin.setVisibility(View.GONE);
            btnBeautyAngelNormal.setVisibility(View.GONE);
            layoutBeautyAngelNormal.setVisibility(View.GONE);
            btnBeautyAngelAd.setVisibility(View.GONE);
            btnRecommendAngel.setVisibility(View.GONE);
            layoutRecommendAngel.setVisibility(View.GONE);

            updateSwitchStates();
        }

        // The current version line is set in both branches.
        textVersionNow.setText("현재 버전 " + getVersionName(context));
    }

    /**
     * Queues a logout call on APICallRuller and starts it with runNext. The addCall-then-runNext
     * order is needed for the call to run.
     */
    public final void logout() {
        showProgress();
        APICallRuller.getInstance().addCall(new CallLogoutData(context, new ActionResponseListener<BaseDataModel>() {
            @Override
            public void onFailure() {
                hideProgress();
                try {
                    // Failure and success take the same path: the stored login is cleared locally
                    // and the UI is rebuilt. So the user always ends up logged out on this device,
                    // whatever the server answered.
                    prefData.setPREF_LOGOUT();
                    refreshLoginUi(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(BaseDataModel responseData) {
                hideProgress();
                try {
                    prefData.setPREF_LOGOUT();
                    refreshLoginUi(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Sets the five switches from stored "Y"/"N" values, where only an exact "Y" counts as on. A
     * zero duration before checking makes a restored on-state appear at once, while onClick sets
     * 280 ms before each user toggle.
     */
    public final void updateSwitchStates() {
        if ("Y".equals(prefData.getPREF_SETTING_AUTO_LOGIN())) {
            switchAutoLogin.setAnimationDuration(0);
            switchAutoLogin.setChecked(true);
        } else {
            switchAutoLogin.setChecked(false);
        }

        if ("Y".equals(prefData.getPREF_APP_NORMAL_PUSH())) {
            switchBeautyAngelNormal.setAnimationDuration(0);
            switchBeautyAngelNormal.setChecked(true);
        } else {
            switchBeautyAngelNormal.setChecked(false);
        }

        if ("Y".equals(prefData.getPREF_APP_AD_PUSH())) {
            switchBeautyAngelAd.setAnimationDuration(0);
            switchBeautyAngelAd.setChecked(true);
        } else {
            switchBeautyAngelAd.setChecked(false);
        }

        if ("Y".equals(prefData.getPREF_SETTING_LOCATION_USE())) {
            switchLocationUse.setAnimationDuration(0);
            switchLocationUse.setChecked(true);
        } else {
            switchLocationUse.setChecked(false);
        }

        if ("Y".equals(prefData.getPREF_SETTING_3G_LTE_STREAMING())) {
            switch3gLteStreaming.setAnimationDuration(0);
            switch3gLteStreaming.setChecked(true);
        } else {
            switch3gLteStreaming.setChecked(false);
        }
    }


    @Override
    public void onStart() {
        // Times the start step of the screen's lifecycle with IMQAMpmAgent, like the create and
        // resume steps.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
