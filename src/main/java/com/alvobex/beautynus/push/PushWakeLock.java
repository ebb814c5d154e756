/*
 * Holds one screen wake lock for the whole process in a shared static field. While a lock is held,
 * acquireWakeLock returns without doing anything, so one releaseWakeLock call undoes any number of
 * acquires.
 */
package com.alvobex.beautynus.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public class PushWakeLock {
	public static PowerManager.WakeLock wakeLock = null;

	@SuppressLint("InvalidWakeLockTag")
	public static void acquireWakeLock(Context context) {
		if (wakeLock != null) return;

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		// Turns the screen on brightly and keeps it on briefly after release
		int levelAndFlags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK
		        | PowerManager.ACQUIRE_CAUSES_WAKEUP
		        | PowerManager.ON_AFTER_RELEASE;
		// No timeout is given, so the lock stays held until releaseWakeLock runs.
		wakeLock = pm.newWakeLock(levelAndFlags, "hello");
		wakeLock.acquire();
	}

	public static void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			// Clearing the field lets the next acquireWakeLock build a fresh lock.
			wakeLock = null;
		}
	}
}
