package io.ralvotro.core.logs;

import android.content.Context;
import android.content.SharedPreferences;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.Constants;

/**
 * The app's own user identity, kept in the "pref" store and written into each dump header.
 * Before the agent has a context every value reads as "" and setting one is ignored.
 */
public class IdentifierCollector {
    private static SharedPreferences prefs() {
        Context context = CoreContext.getInstance().getAppContext();
        // Looked up fresh on every call; null while the agent has no context.
        return context == null ? null : context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        SharedPreferences prefs = prefs();
        // A missing key also reads as "", so "" means either unset or no context.
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void set(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // Null is stored as "", which reads back the same as unset.
            prefs.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    public static String getCustomUserId() {
        return get(Constants.PREF_USER_ID);
    }

    public static String getCustomUserMail() {
        return get(Constants.PREF_USER_EMAIL);
    }

    public static String getCustomUserName() {
        return get(Constants.PREF_USER_NAME);
    }

    public static void setCustomUserId(String id) {
        set(Constants.PREF_USER_ID, id);
    }

    public static void setCustomUserName(String name) {
        set(Constants.PREF_USER_NAME, name);
    }
}
