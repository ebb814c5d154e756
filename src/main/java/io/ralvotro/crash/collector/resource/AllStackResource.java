/*
 * Captures the stack of every thread reported by ThreadTraceResource at construction and
 * serialises it as a JSON array of thread_name and callstack objects. Only the array form is
 * produced.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllStackResource implements Resource {

    public HashMap<String, List<StackTraceElement>> allThreads = new HashMap<>();

    public AllStackResource() {
        //get all threads

        allThreads = new ThreadTraceResource().getAllThreadTracing();
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray threads = new JSONArray();
        try {

            // Order follows HashMap iteration, so threads come out in no set order. A
            // JSONException ends the loop and returns the entries already added.
            for (String key : allThreads.keySet()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("thread_name", key);
                StringBuilder value = new StringBuilder();
                // Each frame is followed by a newline and a tab, so two frames give f1, newline,
                // tab, f2, newline, tab.
                for (StackTraceElement element : allThreads.get(key))
                    value.append(element.toString()).append("\n\t");

                jsonObject.put("callstack", value.toString());
                threads.put(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return threads;
    }

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public String toJsonString() {
        return null;
    }
}
