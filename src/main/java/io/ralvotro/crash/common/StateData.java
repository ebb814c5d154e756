package io.ralvotro.crash.common;

import android.content.Context;
import android.content.pm.PackageManager;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.Constants;

/**
 * Fixed state of the crash client: its server, how much logcat goes into a report and whether the
 * app may read the log at all ("TRUE"/"FALSE", decided when this class is first used).
 */
public class StateData {
    public static String ServerAddress = Constants.CRASH_SERVER_URL;
    /**
     * Number of logcat lines a report asks for.
     */
    public static int LogLine = 500;
    /**
     * Read once, when the class is loaded; if the app context is not set yet at that moment, this
     * stays "FALSE" for the rest of the process.
     */
    public static String hasReadLogsPermission = readLogsPermission();

    private static String readLogsPermission() {
        Context context = CoreContext.getInstance().getAppContext();
        if (context == null) {
            return "FALSE";
        }
        int state = context.getPackageManager().checkPermission("android.permission.READ_LOGS", context.getPackageName());
        return state == PackageManager.PERMISSION_GRANTED ? "TRUE" : "FALSE";
    }
}
