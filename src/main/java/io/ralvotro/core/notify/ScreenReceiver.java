/*
 * Broadcast receiver that relays screen-on and screen-off events to registered ScreenNotifier
 * objects and can report whether the screen is on now. init registers the shared instance for both
 * actions on the application context from CoreContext, so CoreContext must already hold that
 * context. The keyed notifier map works as in LifecycleReceiver, keeping the first entry per key.
 */
package io.ralvotro.core.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import io.ralvotro.core.CoreContext;

import java.util.HashMap;
import java.util.Map;

/**
 * ScreenReceiver
 */
public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Every notifier in the map at delivery time is called, in HashMap iteration order, which is
     * not fixed.
     */
    private Map<String, ScreenNotifier> notifierList = new HashMap<>();
    private static ScreenReceiver screenReceiver = new ScreenReceiver();

    private ScreenReceiver(){}

    public static ScreenReceiver getInstance() {
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
        }

        return screenReceiver;
    }

    public void addNotifier(String key, ScreenNotifier notifier) {
        if (notifierList.containsKey(key)) {
            return;
        }

        notifierList.put(key, notifier);
    }

    public void removeNotifier(String key) {
        notifierList.remove(key);
    }

    /**
     * Each call adds another registration of the same receiver, so repeated calls deliver each
     * broadcast more than once.
     */
    public void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        CoreContext.getInstance().getAppContext().registerReceiver(screenReceiver, filter);
    }

    /**
     * check this device current screen on
     * @return boolean method
     */
    public boolean isScreenOn() {
        PowerManager pm = (PowerManager) CoreContext.getInstance().getAppContext().getSystemService(Context.POWER_SERVICE);

        boolean isScreenOn = false;
        // When the power service is unavailable the method reports false, the same as screen off.
        if (pm != null) {

            // API level 20 added PowerManager.isInteractive; older levels fall back to isScreenOn.
            if (Build.VERSION.SDK_INT >= 20) {
                // check screen on for updated api
                isScreenOn = pm.isInteractive();
            } else {
                isScreenOn = pm.isScreenOn();
            }
        }

        return isScreenOn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ScreenNotifier notifier : notifierList.values()) {
            // Actions other than these two reach no notifier; the action is checked for each
            // notifier but does not change inside the loop.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                notifier.screenOff(context, intent);
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                notifier.screenOn(context, intent);
            }
        }
    }
}
