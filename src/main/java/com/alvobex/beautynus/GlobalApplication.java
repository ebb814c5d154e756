package com.alvobex.beautynus;

import android.app.Application;
import android.content.Context;

import com.alvobex.beautynus.preference.PrefData;

/**
 * The app's Application class. It keeps the application context for the classes that have no
 * screen at hand (APIClient, APICall, AndroidUtil, LogoutManager, the cipher behind Preference) and
 * sets up the preferences before any screen starts.
 */
public class GlobalApplication extends Application {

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
        context = getApplicationContext();

        // PrefData keeps the first context it is given for the life of the process, so it gets the
        // application context here rather than the first screen's.
        PrefData.initializeInstance(context);
    }
}
