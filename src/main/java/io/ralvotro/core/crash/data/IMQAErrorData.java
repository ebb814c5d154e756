/*
 * A plain holder that the caller fills field by field. toJSONObject() turns it into JSON, renaming
 * camelCase fields to lowercase keys (errorName becomes "errorname", crashCallstack becomes
 * "callstack"). The event path list becomes an array. Values are read when toJSONObject runs, so
 * changes made before that call show up in the output.
 */
package io.ralvotro.core.crash.data;

import io.ralvotro.core.eventpath.EventPathItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error part of a crash report: where it happened, every thread's stack and the device state.
 */
public class IMQAErrorData {
    public String errorName;
    public String errorClassName;
    public int lineNum;
    public String lastActivity;
    public String crashCallstack;
    public String tag;
    public int rank;
    /**
     * Serialized as a nested object under "all_callstack", with one key per map entry.
     */
    public HashMap<String, String> all_callstack = new HashMap<>();
    public int gpson, wifion, mobileon;
    public int scrwidth, scrheight, scrorientation;
    /**
     * put widens these to double. A NaN or infinite value makes toJSONObject throw JSONException.
     */
    public float xdpi, ydpi;
    public int batterylevel;
    public int availsdcard;
    public int rooted;
    public int cpuusage;
    public int appmemtotal, appmemfree, appmemmax, appmemalloc;
    public int sysmemlow;
    public List<EventPathItem> eventpaths = new ArrayList<>();

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Putting a null string removes the key, so a null errorName (or any other null string
        // field) leaves that key out rather than writing null.
        json.put("errorname", errorName);
        json.put("errorclassname", errorClassName);
        json.put("linenum", lineNum);
        json.put("lastactivity", lastActivity);
        json.put("callstack", crashCallstack);
        json.put("tag", tag);
        json.put("rank", rank);
        json.put("all_callstack", new JSONObject(all_callstack));
        json.put("gpson", gpson);
        json.put("wifion", wifion);
        json.put("mobileon", mobileon);
        json.put("scrwidth", scrwidth);
        json.put("scrheight", scrheight);
        json.put("scrorientation", scrorientation);
        json.put("xdpi", xdpi);
        json.put("ydpi", ydpi);
        json.put("batterylevel", batterylevel);
        json.put("availsdcard", availsdcard);
        json.put("rooted", rooted);
        json.put("cpuusage", cpuusage);
        json.put("appmemtotal", appmemtotal);
        json.put("appmemfree", appmemfree);
        json.put("appmemmax", appmemmax);
        json.put("appmemalloc", appmemalloc);
        json.put("sysmemlow", sysmemlow);
        JSONArray paths = new JSONArray();
        // The list order is kept in the array. A null list or a null item throws
        // NullPointerException here.
        for (EventPathItem item : eventpaths) {
            // The event label goes out under the key "label", and the time under "datetime" as the
            // item's long value.
            paths.put(new JSONObject().put("datetime", item.getDatetime()).put("classname", item.getClassName())
                    .put("methodname", item.getMethodName()).put("label", item.getEventLabel()).put("linenum", item.getLineNum()));
        }
        json.put("eventpaths", paths);
        return json;
    }
}
