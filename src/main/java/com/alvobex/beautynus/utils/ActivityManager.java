package com.alvobex.beautynus.utils;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the screens of one flow (content detail, recommendation, reservation search) so that the
 * flow can be closed at once when it is done.
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Screens stay referenced until removeActivity or finishAllActivity.
     */
    private final ArrayList<Activity> activityList = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * A screen added twice is kept once.
     */
    public void addActivity(Activity activity) {
        // Activity does not override equals, so this check matches the same instance.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every kept screen that is not already finishing and forgets them all.
     */
    public void finishAllActivity() {
        // Iterates a copy, so the list may change while screens finish.
        for (Activity activity : new ArrayList<>(activityList)) {
            // Screens already finishing are not finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
