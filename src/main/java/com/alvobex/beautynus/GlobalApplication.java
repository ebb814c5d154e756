package com.alvobex.beautynus;

import android.app.Application;
import android.content.Context;

import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.preference.PrefData;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.AiquaTrackerProvider;
import com.elvelia.and.base.tracker.provider.AppsFlyerTrackerProvider;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.elvelia.and.base.tracker.provider.InsiderTrackerProvider;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The app's Application class. It keeps the application context for the classes that have no
 * screen at hand (APIClient, APICall, AndroidUtil, LogoutManager, the cipher behind Preference) and
 * sets up the preferences, the monitoring agent and the tracker before any screen starts.
 */
public class GlobalApplication extends Application {

    /** The app's project on the monitoring agent's collection server. */
    private static final String IMQA_PROJECT_KEY = "beautynus-android";

    /**
     * Set once in onCreate and never cleared. The application context lives as long as the
     * process, so holding it statically keeps no screen alive.
     */
    private static Context context;

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken first in onCreate because PrefData below and the classes named above read it from
        // here.
        context = getApplicationContext();

        // PrefData keeps the first context it is given for the life of the process, so it gets the
        // application context here rather than the first screen's.
        PrefData.initializeInstance(context);

        // The monitoring agent is set up before AmoreTracker.init, so the tracker setup already
        // runs with the agent in place.
        IMQAMpmAgent.getInstance().setContext(IMQA_PROJECT_KEY, this, false, CommonData.SHOW_IMQA_LOG_MODE, "");

        // No GA configuration file ships with the app (0); the tagging backlog goes with the GA hits.
        AmoreTracker.init(this, BuildConfig.DEBUG,
                new GATrackerProvider(0, true),
                new AppsFlyerTrackerProvider(false),
                new InsiderTrackerProvider("beautynus", false),
                new AiquaTrackerProvider("beautynus", "beautynus"),
                new CollectUserAdidProvider());
    }
}
