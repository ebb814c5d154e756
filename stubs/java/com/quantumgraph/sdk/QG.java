// Stand-in for the Aiqua (QGraph) SDK, not served: records the setup, user values, events and web views it is given.
package com.quantumgraph.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Pair;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records everything it is given in public fields and sends nothing. getInstance ignores its
 * context, and every call shares one instance.
 */
public class QG {
    private static QG instance;

    public String appId;
    public String senderId;
    public String userId;
    public int dayOfBirth;
    public int monthOfBirth;
    public int yearOfBirth;
    public final Map<String, Object> customUserParameters = new ConcurrentHashMap<>();
    /** Logged events as (name, body), in order. */
    public final List<Pair<String, JSONObject>> events = new ArrayList<>();
    public final List<WebView> webViews = new ArrayList<>();

    public static void initializeSdk(Application application, String appId, String senderId) {
        QG qg = getInstance(application);
        qg.appId = appId;
        qg.senderId = senderId;
    }

    public static synchronized QG getInstance(Context context) {
        if (instance == null) instance = new QG();
        return instance;
    }

    public void setUserId(String userId) { this.userId = userId; }
    public void setDayOfBirth(int day) { this.dayOfBirth = day; }
    public void setMonthOfBirth(int month) { this.monthOfBirth = month; }
    public void setYearOfBirth(int year) { this.yearOfBirth = year; }

    public void setCustomUserParameter(String key, Object value) {
        if (value == null) customUserParameters.remove(key);
        else customUserParameters.put(key, value);
    }

    public synchronized void logEvent(String name, JSONObject body) {
        events.add(new Pair<>(name, body));
    }

    public void addJavaScriptInterface(WebView webView) {
        webViews.add(webView);
    }
}
