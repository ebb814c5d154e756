package com.elvelia.and.base.tracker.util;

import android.content.Context;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the app's GA tracker, the campaign URL for the next hit, and the user data the common
 * dimensions read.
 */
public class GoogleAnalyticsUtil {

    private static Tracker tracker;
    private static String campaignUrl;

    /**
     * Makes the tracker from the GA config xml and keeps its client id for dimension 25.
     */
    public static void init(Context context, int globalTrackerXmlId) {
        // Until this runs, setUserData only stores the fields and no GA user id is set.
        tracker = GoogleAnalytics.getInstance(context).newTracker(globalTrackerXmlId);
        // &cid is the per-install client id. It is stored so dimension 25 can read it without the
        // tracker.
        PrefsUtil.setTaggingGACID(context, tracker.get("&cid"));
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static String getCampaignUrl() {
        return campaignUrl;
    }

    public static void setCampaignUrl(String url) {
        campaignUrl = url;
    }

    /**
     * Stores the user fields for dimensions 1 to 9 and 19, and sets the GA user id.
     */
    public static void setUserData(GACommonUserData userData) {
        // getContext must already be set, so AmoreTracker.init comes first.
        PrefsUtil.setTaggingUserData(AmoreTracker.getContext(), userData);
        if (tracker != null) tracker.set("&uid", userData.userLoginId);
    }

    /**
     * Forgets the signed-in user: the stored user fields and the GA user id.
     */
    public static void resetUserData() {
        // An empty GACommonUserData writes null for every stored field, which removes them.
        PrefsUtil.setTaggingUserData(AmoreTracker.getContext(), new GACommonUserData());
        if (tracker != null) tracker.set("&uid", null);
    }
}
