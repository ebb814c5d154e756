package io.ralvotro.core.crash;

import io.ralvotro.core.crash.data.CallStackData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import java.io.PrintWriter;
import java.io.StringWriter;

public class IMQACrashCallstack {
    /**
     * The printed trace, causes included.
     */
    public static String getCallStack(Throwable throwable) {
        StringWriter w = new StringWriter();
        throwable.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    /**
     * Error name is the first trace line; class and line come from the direct cause when there is
     * one (one level only), else from the throwable. A throwable without frames gives "" and 0.
     */
    public static CallStackData ParseStackTrace(Throwable throwable, String callStack) {
        CallStackData data = new CallStackData();
        // The first line of the printed trace is the throwable's toString, e.g.
        // "java.lang.IllegalStateException: bad state".
        data.errorName = callStack.split("\n")[0].trim();
        Throwable origin = throwable.getCause() != null ? throwable.getCause() : throwable;
        // Only one level: a cause of the cause is never followed.
        StackTraceElement[] ste = origin.getStackTrace();
        if (ste.length > 0) {
            data.className = ste[0].getClassName();
            data.lineNum = ste[0].getLineNumber();
        }
        // Read when parsing, so it is the screen current at that moment.
        data.activityName = ActivityStack.getInstance().getCurrentActivity();
        return data;
    }
}
