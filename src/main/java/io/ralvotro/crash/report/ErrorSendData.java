package io.ralvotro.crash.report;

import io.ralvotro.crash.collector.CrashInfoResource;
import io.ralvotro.crash.collector.resource.AllStackResource;
import io.ralvotro.crash.collector.resource.CustomLogResource;
import io.ralvotro.crash.collector.resource.EventPathResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The exception part of an error report, read from the throwable once, with every thread's stack,
 * the event path and the custom log as they were at that moment.
 */
public class ErrorSendData {
    private final CrashInfoResource info;
    private final String rank;
    /**
     * Field initializers run before the constructor body, so these three exist before the
     * throwable is read.
     */
    private final AllStackResource allStack = new AllStackResource();
    private final EventPathResource eventPath = new EventPathResource();
    private final CustomLogResource customLog = new CustomLogResource();

    public ErrorSendData(Throwable throwable, String rank) {
        // The throwable itself is not kept; only what CrashInfoResource takes from it goes into
        // the report.
        this.info = new CrashInfoResource(throwable);
        this.rank = rank;
    }

    /**
     * The keys are the field names the server reads. rank is passed through as given, for example
     * "fatal" from the crash agent.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rank", rank);
        json.put("errorname", info.getErrorName());
        json.put("errorclassname", info.getErrorClass());
        json.put("linenum", info.getErrorLine());
        json.put("lastactivity", info.getErrorActivity());
        json.put("callstack", info.getErrorCallstack());
        json.put("all_callstack", allStack.toJsonArray());
        json.put("eventpath", eventPath.toJsonArray());
        json.put("custom_log", customLog.toJsonArray());
        return json;
    }
}
