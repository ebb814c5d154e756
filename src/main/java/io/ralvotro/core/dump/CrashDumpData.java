/*
 * Captures the crash context at construction: the screen comes from ActivityStack and the time
 * from the wall clock. For both to match the crash, the object must be built while the crash is
 * handled. getDumpData() writes these together with the given callstack on each call.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.dump.Resource.activity.ActivityStack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An uncaught exception as the agent saw it.
 *
 * { "type": "crash", "activity_name": "MainActivity", "crash_time": 1000,
 *   "callstack": "java.lang.IllegalStateException: ...\n\tat ..." }
 */
public class CrashDumpData implements DumpData {
    private String callstack;
    private String activityName;
    private long crashTime;

    public CrashDumpData(String callstack) {
        this.callstack = callstack;
        this.activityName = ActivityStack.getInstance().getCurrentActivity();
        // Wall-clock milliseconds since the epoch, not time since boot.
        this.crashTime = System.currentTimeMillis();
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "crash");
            json.put("activity_name", activityName);
            json.put("crash_time", crashTime);
            json.put("callstack", callstack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
