package com.elvelia.and.base.tracker.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.AmoreTracker;

/**
 * Starts the AppsFlyer SDK with the dev key from the tracker resources, and reports the deep link
 * an activity was opened with.
 */
public class AppsFlyerUtil {

    /**
     * Without a dev key the SDK is not started, so no event leaves the device.
     */
    public static void init(Application application, AppsFlyerConversionListener conversionListener) {
        String devKey = application.getString(R.string.tracker_appsflyer_dev_key);
        if (TextUtils.isEmpty(devKey)) {
            Log.e(AmoreTracker.TAG, "AppsFlyer dev key is empty; AppsFlyer is not started");
            return;
        }
        // Reads AmoreTracker's debug flag, so AmoreTracker.init must run first or getInstance
        // throws.
        AppsFlyerLib.getInstance().setDebugLog(AmoreTracker.getInstance().isDebugEnable());
        // init comes before start, and the conversion listener is only set here.
        AppsFlyerLib.getInstance().init(devKey, conversionListener, application);
        AppsFlyerLib.getInstance().start(application);
    }

    /**
     * The activity's link also becomes the GA campaign URL, sent with the next GA hit.
     */
    public static void sendDeepLinkData(Activity activity) {
        // An activity opened without a data URI sends nothing and keeps the earlier campaign URL.
        if (activity.getIntent() == null || activity.getIntent().getData() == null) return;
        GoogleAnalyticsUtil.setCampaignUrl(activity.getIntent().getData().toString());
        // The full intent is passed, so AppsFlyer sees the same link GA got.
        AppsFlyerLib.getInstance().performOnDeepLinking(activity.getIntent(), activity);
    }
}
