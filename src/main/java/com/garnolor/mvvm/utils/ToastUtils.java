/*
 * Keeps the application context and posts each toast to the main looper, so showLong can be called
 * from any thread.
 */
package com.garnolor.mvvm.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts from any thread; BaseActivity hands it the application context. */
public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Context context;

    public static void init(Context appContext) {
        // Taking the application context again means an activity passed in is never kept.
        context = appContext.getApplicationContext();
    }

    public static void showLong(final String message) {
        // Until init has run, messages are dropped without a toast.
        if (context == null) {
            return;
        }
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
