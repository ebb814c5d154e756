package io.ralvotro.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Facts about the process the agent runs in, read through the application context.
 */
public class ProcessManager {
    private static ProcessManager processManager = new ProcessManager();

    private ProcessManager() {
    }

    public static ProcessManager getInstance() {
        return processManager;
    }

    /**
     * Null when there is no app context yet, no activity manager, no process list, or this pid is
     * not in it.
     */
    private ActivityManager.RunningAppProcessInfo myProcess() {
        Context context = CoreContext.getInstance().getAppContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * The process name, or the package name when the platform does not tell it (a process of the
     * package that is not found is taken as the main one).
     */
    public String getProcessName() {
        // API 28 added Application.getProcessName, which avoids scanning the running processes.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager.RunningAppProcessInfo info = myProcess();
        if (info != null && info.processName != null) {
            return info.processName;
        }
        // Needs CoreContext initialised: the app context is read here without a null check.
        return CoreContext.getInstance().getAppContext().getPackageName();
    }

    /**
     * True while this process is the one the user sees (importance FOREGROUND).
     */
    public boolean isAppForeground() {
        ActivityManager.RunningAppProcessInfo info = myProcess();
        // A process that cannot be found counts as not foreground.
        return info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * True for the main process, whose name is the package name; ":remote" style processes are
     * not.
     */
    public boolean isPackageProcess() {
        // Same precondition as above; a process found under another name is not the main one.
        return getProcessName().equals(CoreContext.getInstance().getAppContext().getPackageName());
    }
}
