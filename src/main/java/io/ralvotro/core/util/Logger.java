/*
 * Wraps android.util.Log with three gates checked in order: the static PRINT_LOG switch, the
 * category switch from LogOption, and the platform switch. Messages go out under "IMQAAgent" plus
 * a platform tag, with the caller's tag in brackets before the text. Overloads without a Type use
 * Type.ALL, and overloads without a platform use the static platform field.
 */
package io.ralvotro.core.util;

import android.util.Log;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption.Type;

public class Logger {

    private static final String IMQA_TAG = "IMQAAgent";
    /**
     * Starts false, so nothing prints until setPrintLog(true) is called; it is checked first and
     * && short-circuits, so while it is false CoreContext is not touched at all.
     */
    private static boolean PRINT_LOG = false;

    /**
     * Not reassigned here, so it stays "Common", which checkPlatform always accepts; the overloads
     * that use it skip the MPM and Crash print switches.
     */
    private static String platform = Constants.IMQA_COMMON_TAG;

    private static boolean checkLog(LogOption.Type type) {
        return CoreContext.getInstance().getOption().getLogOption().isSetLog(type);
    }

    /**
     * Throws NullPointerException on a null platform; any string other than MPM or Crash, matched
     * case-sensitively, is let through.
     */
    private static boolean checkPlatform(String platform) {
        if (platform.equals(Constants.IMQA_MPM_TAG)) {
            return CoreContext.getInstance().getOption().getPrintLog();
        } else if (platform.equals(Constants.IMQA_CRASH_TAG)) {
            return CoreContext.getInstance().getOption().isSetPrintCrashLog();
        } else if (platform.equals(Constants.IMQA_COMMON_TAG)) {
            return true;
        } else {
            return true;
        }
    }


    /**
     * Example: d("sent") calls d("", "sent") and then d(Type.ALL, "", "sent"), which prints "[]
     * sent" under tag "IMQAAgentCommon" only if PRINT_LOG is on and every switch that ALL checks
     * is true.
     */
    public static void d(String message) {
        d("", message);
    }

    public static void e(String tag, String message) {
        e(Type.ALL, tag, message);
    }

    public static void i(String tag, String message) {
        i(Type.ALL, tag, message);
    }

    public static void setPrintLog(boolean print_log) {
        Logger.PRINT_LOG = print_log;
    }


    public static void d(String tag, String message) {
        d(Type.ALL, tag, message);
    }

    public static void e(Type type, String tag, String message) {

        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    public static void i(Type type, String tag, String message) {

        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    public static void d(Type type, String tag, String message) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    /**
     * The platform argument shadows the static field, so both the gate and the tag use the
     * caller's value; for example "Crash" prints under "IMQAAgentCrash" only when
     * isSetPrintCrashLog() is true.
     */
    public static void e(String platform, Type type, String tag, String message) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    public static void i(String platform, Type type, String tag, String message) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    public static void d(String platform, Type type, String tag, String message) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + message);
        }
    }

    /**
     * Throwable variants pass tr to Log so its stack trace prints after the message; the gating
     * matches the overloads above.
     */
    public static void e(String tag, String message, Throwable tr) {
        e(Type.ALL, tag, message, tr);
    }

    public static void i(String tag, String message, Throwable tr) {
        i(Type.ALL, tag, message, tr);
    }

    public static void d(String tag, String message, Throwable tr) {
        d(Type.ALL, tag, message, tr);
    }

    public static void e(Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }

    public static void i(Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }

    public static void d(Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }


    public static void e(String platform, Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.e(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }

    public static void i(String platform, Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.i(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }

    public static void d(String platform, Type type, String tag, String message, Throwable tr) {
        if (PRINT_LOG && checkLog(type) && checkPlatform(platform)) {
            Log.d(IMQA_TAG + platform, "[" + tag + "] " + message, tr);
        }
    }

}
