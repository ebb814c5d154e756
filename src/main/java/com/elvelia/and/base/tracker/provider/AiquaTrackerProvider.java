/*
 * Passes tracking events and user data to the QG SDK. The constructor stores the app and sender
 * ids, and init sets up the SDK with them and keeps its instance as the tracker. Every later call
 * goes through that instance, so init has to run before them. An AiquaInterpreter turns each event
 * into a name and a JSON payload, which is logged as a custom event. User data and the
 * push-subscription flag become birth fields and custom user parameters.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.AiquaInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.APTrackerUtils;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.quantumgraph.sdk.QG;

import org.json.JSONObject;

public class AiquaTrackerProvider extends TrackerProvider<QG, Pair<String, JSONObject>> {

    private String appId;
    private String senderId;

    public AiquaTrackerProvider(String appId, String senderId) {
        super(null, false);
        trackingType = AmoreTracker.TrackingType.AIQUA;
        this.appId = appId;
        this.senderId = senderId;
    }

    @Override
    public TrackerInterpreter<Pair<String, JSONObject>> createInterpreter() {
        return new AiquaInterpreter();
    }

    @Override
    public void init() {
        // The SDK is initialized only when the shared context is an Application; otherwise the
        // instance is fetched without that setup step.
        if (AmoreTracker.getContext() instanceof Application) {
            QG.initializeSdk((Application) AmoreTracker.getContext(), appId, senderId);
        }
        setTracker(QG.getInstance(AmoreTracker.getContext()));
    }

    @Override
    public void resetUserData() {
        // Replaces the user id with the device id, zeroes all three birth fields and marks the
        // user logged out. Any exception is swallowed, so a failure partway leaves the fields
        // before it already set.
        try {
            getTracker().setUserId(APTrackerUtils.getDeviceId(AmoreTracker.getContext()));
            getTracker().setDayOfBirth(0);
            getTracker().setMonthOfBirth(0);
            getTracker().setYearOfBirth(0);
            getTracker().setCustomUserParameter("login_status", "false");
        } catch (Exception e) {}
    }

    @Override
    public void setPushSubscription(boolean push) {
        // The flag is stored as the string "true" or "false", not as a boolean.
        getTracker().setCustomUserParameter("qg_filter_subscription_push", push ? "true" : "false");
    }

    @Override
    public void setUserData(GACommonUserData userData) {
        try {
            getTracker().setUserId(userData.userProfileId);
            // Birth fields are parsed as integers and sent only when non-empty. A non-numeric
            // value such as "1a" throws NumberFormatException, which the catch swallows, so every
            // step after it is skipped.
            if (!TextUtils.isEmpty(userData.dayOfBirth)) getTracker().setDayOfBirth(Integer.parseInt(userData.dayOfBirth));
            if (!TextUtils.isEmpty(userData.monthOfBirth)) getTracker().setMonthOfBirth(Integer.parseInt(userData.monthOfBirth));
            if (!TextUtils.isEmpty(userData.yearOfBirth)) getTracker().setYearOfBirth(Integer.parseInt(userData.yearOfBirth));
            getTracker().setCustomUserParameter("user_age", userData.age);
            getTracker().setCustomUserParameter("user_gender", userData.gender);
            getTracker().setCustomUserParameter("user_membership", userData.userLevel);
            getTracker().setCustomUserParameter("is_employee", userData.isEmployee);
            // login_status is only ever set to true here, and only for status "Y" with login type
            // "AUTO". In any other case the previous value stays, for example "false" from
            // resetUserData.
            if ("Y".equals(userData.loginStatus) && "AUTO".equals(userData.loginType)) {
                getTracker().setCustomUserParameter("login_status", "true");
            }
        } catch (Exception e) {}
    }

    @Override
    public void send(GADataModel gaData) {
        // A null result from the interpreter skips the event. Logging errors are swallowed, and
        // the debug line is written only after logEvent returns normally.
        Pair<String, JSONObject> trackerData = mTrackerInterpreter.doAction(gaData);
        if (trackerData != null) {
            try {
                getTracker().logEvent(trackerData.first, trackerData.second);
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    AIQUA tracker send key = " + trackerData.first + ", value : " + trackerData.second);
                }
            } catch (Exception e) { }
        }
    }

    @Override
    public void setupWebView(WebView webView) {
        // Hands the WebView to the SDK instance, which needs init to have set the tracker first.
        getTracker().addJavaScriptInterface(webView);
    }
}
