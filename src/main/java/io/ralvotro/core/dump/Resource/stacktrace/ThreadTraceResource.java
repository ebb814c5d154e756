/*
 * Takes a stack sample of all live threads through Thread.getAllStackTraces() each time
 * getAllThreadTracing or toJson is called, so two calls can differ. toJson writes each frame as
 * its toString text under the thread name. toJsonArray gives null.
 */
package io.ralvotro.core.dump.Resource.stacktrace;

import io.ralvotro.core.dump.Resource.Resource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every live thread's stack, keyed by thread name.
 */
public class ThreadTraceResource implements Resource {
    public HashMap<String, List<StackTraceElement>> getAllThreadTracing() {
        HashMap<String, List<StackTraceElement>> traces = new HashMap<>();
        // The sample also includes the calling thread.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            // Threads that share a name overwrite each other, so only the last one met survives in
            // the map.
            traces.put(entry.getKey().getName(), Arrays.asList(entry.getValue()));
        }
        return traces;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, List<StackTraceElement>> entry : getAllThreadTracing().entrySet()) {
                JSONArray frames = new JSONArray();
                for (StackTraceElement element : entry.getValue()) {
                    // Each frame becomes text such as "pkg.Cls.run(Cls.java:42)".
                    frames.put(element.toString());
                }
                // A thread without frames maps to an empty array.
                json.put(entry.getKey(), frames);
            }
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
        return toJson().toString();
    }
}
