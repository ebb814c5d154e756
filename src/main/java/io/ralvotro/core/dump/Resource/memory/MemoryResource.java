/*
 * Takes one reading at construction: heap sizes from Runtime, and the low-memory flag from
 * ActivityManager when the app context is set. The getters and toJson all report that same
 * reading, so fresh values need a new instance.
 */
package io.ralvotro.core.dump.Resource.memory;

import android.app.ActivityManager;
import android.content.Context;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app heap (Java runtime) and the system low-memory flag, read at construction. Sizes in bytes.
 */
public class MemoryResource implements Resource {
    private long totalMemory;
    private long freeMemory;
    private long maxMemory;
    private boolean lowMemory;

    public MemoryResource() {
        Runtime runtime = Runtime.getRuntime();
        // totalMemory and freeMemory come from separate calls, so heap activity between them can
        // make alloc slightly off.
        totalMemory = runtime.totalMemory();
        freeMemory = runtime.freeMemory();
        maxMemory = runtime.maxMemory();
        Context context = CoreContext.getInstance().getAppContext();
        // A null context or a missing service leaves lowMemory at false, so false can also mean
        // that no reading was taken.
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            lowMemory = info.lowMemory;
        }
    }

    /**
     * In use: total minus free.
     */
    public long getAllocMemory() {
        // For example, total 64 MB and free 16 MB give 48 MB in use. maxMemory is the ceiling the
        // heap may grow to, not part of this sum.
        return totalMemory - freeMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getMaxMemory() {
        return maxMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public boolean isLowMemory() {
        return lowMemory;
    }

    @Override
    public JSONObject toJson() {
        // A new object is built on each call from the stored reading. Long and boolean values
        // cannot make put fail.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "memory");
            json.put("total", totalMemory);
            json.put("free", freeMemory);
            json.put("max", maxMemory);
            json.put("alloc", getAllocMemory());
            json.put("low_memory", lowMemory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        // The same reading as toJson, rendered as a string.
        return toJson().toString();
    }
}
