/*
 * Hands out view ids. On API 17 and later it uses View.generateViewId; otherwise it uses its own
 * atomic counter.
 */
package com.alvobex.beautynus.utils;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class GenerateUniqueViewId {
    public final static AtomicInteger counter = new AtomicInteger(15000000);
    public static int nextId() {
        for (;;) {
            final int result = counter.get();
            int newValue = result + 1;
            // The counter starts at 15000000 and wraps to 1 after 0xFFFFFF (16777215).
            // compareAndSet retries the loop if another thread moved the counter first, so
            // concurrent calls get distinct values until the wrap-around.
            if (newValue > 0xFFFFFF) {
                newValue = 1;
            }
            if (counter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < 17) {
            return nextId();
        } else {
            return View.generateViewId();
        }
    }
}
