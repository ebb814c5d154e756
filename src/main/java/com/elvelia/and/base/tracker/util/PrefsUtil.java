/*
 * Reads and writes the tracker's values in one private SharedPreferences file. Every string getter
 * goes through get, so a key never written comes back as null. getCollectAppInfosLastTime instead
 * returns 0 when unset. Each setter opens its own editor and ends with apply, which updates the
 * in-memory values at once and writes the file in the background, so a get right after a set in
 * the same process already sees the new value.
 */
package com.elvelia.and.base.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracker's stored values: user and site data read into the common dimensions, the GA client
 * id, the advertising id and the last ADID collection time.
 */
public class PrefsUtil {
    /**
     * Renaming this file starts an empty store, so every stored value would then read as null or 0
     * until it is set again.
     */
    private static final String PREFS_NAME = "amore_tracker_prefs";

    /**
     * Each call asks the context for the file by name, and the platform hands back the same
     * preferences object for the same name within a process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The null default lets callers tell a key that was never stored from one stored as an empty
     * string.
     */
    private static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getTaggingLoginStatus(Context context) { return get(context, "login_status"); }
    public static String getTaggingUserLoginId(Context context) { return get(context, "user_login_id"); }
    public static String getTaggingUserBeautyNo(Context context) { return get(context, "user_beauty_no"); }
    public static String getTaggingBeautypointUser(Context context) { return get(context, "beautypoint_user"); }
    public static String getTaggingLoginType(Context context) { return get(context, "login_type"); }
    public static String getTaggingUserAge(Context context) { return get(context, "user_age"); }
    public static String getTaggingUserYearOfBirth(Context context) { return get(context, "user_year_of_birth"); }
    public static String getTaggingUserGender(Context context) { return get(context, "user_gender"); }
    public static String getTaggingCustomerLevel(Context context) { return get(context, "customer_level"); }
    public static String getTaggingIsEmployee(Context context) { return get(context, "is_employee"); }
    public static String getTaggingSiteTitle(Context context) { return get(context, "site_title"); }
    public static String getTaggingPageCountry(Context context) { return get(context, "page_country"); }
    public static String getTaggingPageLanguage(Context context) { return get(context, "page_language"); }
    public static String getTaggingSite(Context context) { return get(context, "site"); }
    public static String getTaggingGACID(Context context) { return get(context, "ga_cid"); }
    public static String getAdid(Context context) { return get(context, "adid"); }

    /**
     * Stores the user fields the common dimensions read; null fields remove the earlier value.
     */
    public static void setTaggingUserData(Context context, GACommonUserData userData) {
        // Only ten of the GACommonUserData fields are written, and profile id and day and month of
        // birth are not stored. All ten go through one editor, so they are applied together and no
        // reader sees half of an update.
        prefs(context).edit()
                .putString("login_status", userData.loginStatus)
                .putString("user_login_id", userData.userLoginId)
                .putString("user_beauty_no", userData.userBeautyNo)
                .putString("beautypoint_user", userData.beautyPointUser)
                .putString("login_type", userData.loginType)
                .putString("user_age", userData.age)
                .putString("user_year_of_birth", userData.yearOfBirth)
                .putString("user_gender", userData.gender)
                .putString("customer_level", userData.userLevel)
                .putString("is_employee", userData.isEmployee)
                .apply();
    }

    /**
     * Site, title, country and language are written as one group, and a null argument removes that
     * key.
     */
    public static void setTaggingSiteInfo(Context context, String site, String siteTitle, String country, String language) {
        prefs(context).edit().putString("site", site).putString("site_title", siteTitle)
                .putString("page_country", country).putString("page_language", language).apply();
    }

    /**
     * Receives the GA client id that GoogleAnalyticsUtil.init reads from the tracker, and a null
     * id removes the stored one.
     */
    public static void setTaggingGACID(Context context, String gaCid) {
        prefs(context).edit().putString("ga_cid", gaCid).apply();
    }

    public static void setAdid(Context context, String adid) {
        prefs(context).edit().putString("adid", adid).apply();
    }

    /**
     * Returns 0 when no time was ever stored.
     */
    public static long getCollectAppInfosLastTime(Context context) {
        return prefs(context).getLong("collect_app_infos_last_time", 0);
    }

    /**
     * Stored as a long under its own key and read back by getCollectAppInfosLastTime.
     */
    public static void setCollectAppInfosLastTime(Context context, long time) {
        prefs(context).edit().putLong("collect_app_infos_last_time", time).apply();
    }
}
