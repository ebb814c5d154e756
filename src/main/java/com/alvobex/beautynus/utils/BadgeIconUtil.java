package com.alvobex.beautynus.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alvobex.beautynus.preference.PrefData;

/**
 * The launcher icon's badge: the count of pushes received and not yet seen.
 */
public class BadgeIconUtil {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Sends the stored push count to the launcher with the badge broadcast that launchers which
     * show counts listen for. Nothing is sent when the app has no launcher screen.
     */
    public static void updateIconBadge(Context context) {
        // This is null when the app has no launcher activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        ComponentName launcher = launchIntent.getComponent();
        int count = PrefData.getInstance(context).loadPushCnt();

        Intent badgeIntent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        badgeIntent.putExtra("badge_count", count);
        // The launcher activity's package and class name the icon that carries the badge.
        badgeIntent.putExtra("badge_count_package_name", launcher.getPackageName());
        badgeIntent.putExtra("badge_count_class_name", launcher.getClassName());
        // A launcher with no receiver for this action ignores the broadcast.
        context.sendBroadcast(badgeIntent);
    }
}
