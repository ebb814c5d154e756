/*
 * Wraps the custom log lines taken from CustomLogCollector at construction as a JSON array in
 * reverse order. The object forms return null.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.logs.CustomLogCollector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomLogResource implements Resource {

    public List<String> customLogs = new ArrayList<>();

    public CustomLogResource() {
        customLogs = CustomLogCollector.getCustomLog();
    }

    @Override
    public JSONArray toJsonArray() {
        // make Logs array

        JSONArray log = new JSONArray();
        // Walks from the last entry, so ["a","b","c"] becomes ["c","b","a"]. An empty list gives
        // an empty array.
        for (int i = customLogs.size() - 1; i >= 0; i--) {
            log.put(customLogs.get(i));
        }
        return log;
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
