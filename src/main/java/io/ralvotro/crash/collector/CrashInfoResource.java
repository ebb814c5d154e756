/*
 * Turns a caught Throwable into crash details: the full printed stack trace as text, plus a
 * CallStackData holding the error line, the top frame's class and line, and the current activity.
 * The getters return these stored values.
 */
package io.ralvotro.crash.collector;

import io.ralvotro.core.crash.data.CallStackData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashInfoResource{

    /**
     * Holds the whole output of printStackTrace, including any "Caused by" sections.
     */
    public String callstackString = "";

    public CallStackData callStackData;

    public CrashInfoResource(Throwable exception) {
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        exception.printStackTrace(pw);

        callstackString = w.toString();
        pw.close();

        // Must run after callstackString is set, because getStackTrace takes the error name from
        // the first line of that text.
        this.callStackData = getStackTrace(exception);
    }

    /**
     * Returns the class name of the first frame whose class loads and is a subclass of
     * android.app.Activity. It returns an empty string when no frame matches or Activity cannot be
     * loaded, and it skips frames whose class fails to load.
     */
    private String searchCallstackinActivity(StackTraceElement[] elements) {
        int index = 0;
        Class activityClass = null;
        try {
            activityClass = Class.forName("android.app.Activity");
        } catch (Exception e) {

        }

        for (index = 0; index < elements.length; index++) {
            StackTraceElement element = elements[index];

            Class elementClass = null;
            try {
                elementClass = Class.forName(element.getClassName());
                if (activityClass != null
                        && activityClass.isAssignableFrom(elementClass)) {
                    return element.getClassName();
                }
            } catch (Exception e) {
                continue;
            }

        }

        return "";
    }

    private CallStackData getStackTrace(Throwable exception){
        CallStackData callStackData = new CallStackData();

        Throwable cause = exception.getCause();
        // Only one level of cause is used. For a RuntimeException wrapping an IOException, class
        // and line come from the IOException's top frame, while errorName stays the outer
        // exception's first line.
        int flag = (cause != null) ? 1 : 0;
        Throwable throwable = flag != 0 ? cause : exception;

        String methodName = callstackString.split("\n")[0];
        callStackData.errorName = methodName;

        StackTraceElement[] ste = throwable.getStackTrace();
        if (ste.length > 0) {
            callStackData.className = ste[0].getClassName();
            callStackData.lineNum = ste[0].getLineNumber();
        }
        callStackData.activityName = ActivityStack.getInstance().getCurrentActivity();

        return callStackData;
    }

    public String getErrorActivity() {
        return callStackData.activityName;
    }

    public String getErrorCallstack() {
        return callstackString;
    }

    public String getErrorClass() {
        return callStackData.className;
    }

    public int getErrorLine() {
        return callStackData.lineNum;
    }

    public String getErrorName() {

        return callStackData.errorName;
    }
}
