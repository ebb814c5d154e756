/*
 * Fans each activity lifecycle event out to every registered LifecycleNotifier. Notifiers are kept
 * in a map under a caller-chosen key. init registers the shared instance with the Application
 * taken from CoreContext, after which Android calls the onActivity methods and each forwards to
 * the matching hook of every notifier. Notifiers can be added before or after init, since the map
 * is read again on each event.
 */
package io.ralvotro.core.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;
import java.util.Map;

/**
 * LifecycleReceiver
 */
public class LifecycleReceiver implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by caller-chosen name; HashMap iteration has no fixed order, so notifiers must not
     * rely on being called before one another.
     */
    private Map<String, LifecycleNotifier> notifierList = new HashMap<>();
    private static LifecycleReceiver lifecycleReceiver = new LifecycleReceiver();

    private LifecycleReceiver(){}

    /**
     * The field is set when the class loads, so this normally returns that same instance.
     */
    public static LifecycleReceiver getInstance(){
        if (lifecycleReceiver == null) {
            lifecycleReceiver = new LifecycleReceiver();
        }
        return lifecycleReceiver;
    }

    public void addNotifier(String key, LifecycleNotifier notifier) {
        // The first notifier under a key stays; a second add with the same key is ignored, so
        // replacing one needs removeNotifier first.
        if(notifierList.containsKey(key)) { return; }
        notifierList.put(key, notifier);
    }

    public void removeNotifier(String key) {
        notifierList.remove(key);
    }

    /**
     * Registration happens only when CoreContext holds a non-null context that is an Application;
     * otherwise no notifier is ever called. Calling init twice registers the receiver twice, so
     * each event reaches every notifier twice.
     */
    public void init() {
        if (CoreContext.getInstance().getAppContext() != null &&
                CoreContext.getInstance().getAppContext() instanceof Application) {
            ((Application)(CoreContext.getInstance().getAppContext()))
                    .registerActivityLifecycleCallbacks(lifecycleReceiver);
        }
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each event loops over the current notifiers; a hook that throws stops the ones after it
        // for that event.
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.created(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.started(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.resumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.paused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.stopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.saveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleNotifier notifier : notifierList.values()) {
            notifier.destroyed(activity);
        }
    }
}
