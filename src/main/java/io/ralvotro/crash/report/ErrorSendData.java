package io.ralvotro.crash.report;

import io.ralvotro.crash.collector.CrashInfoResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The exception part of an error report, read from the throwable once.
 */
public class ErrorSendData {
    private final CrashInfoResource info;
    private final String rank;

    public ErrorSendData(Throwable throwable, String rank) {
        this.info = new CrashInfoResource(throwable);
        this.rank = rank;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rank", rank);
        json.put("errorname", info.getErrorName());
        json.put("errorclassname", info.getErrorClass());
        json.put("linenum", info.getErrorLine());
        json.put("lastactivity", info.getErrorActivity());
        json.put("callstack", info.getErrorCallstack());
        return json;
    }
}
