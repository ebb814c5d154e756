// Stand-in for Google Analytics (play-services-analytics-impl is not served): makes trackers that record their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** The config xml is not read; its id is kept as the tracker's "&configResId". */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        tracker.set("&configResId", String.valueOf(configResId));
        return tracker;
    }
}
