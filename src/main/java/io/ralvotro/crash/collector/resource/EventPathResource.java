/*
 * Serialises the event path list held by EventPathManager into a JSON array. Each item becomes one
 * object carrying datetime, class name, method name, label and line number.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.eventpath.EventPathItem;
import io.ralvotro.core.eventpath.EventPathManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPathResource implements Resource{

    /**
     * Fetched from the singleton when the instance is created, before the empty constructor body
     * runs.
     */
    public List<EventPathItem> eventpaths = EventPathManager.getInstance().getEventPathList();

    public EventPathResource() {
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray result = new JSONArray();

        try {
            // A JSONException on any item abandons the rest and returns the objects built so far.
            for (EventPathItem eventPathItem : eventpaths) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("datetime", eventPathItem.getDatetime());
                jsonObject.put("classname", eventPathItem.getClassName());
                jsonObject.put("methodname", eventPathItem.getMethodName());
                jsonObject.put("label", eventPathItem.getEventLabel());
                jsonObject.put("linenum", eventPathItem.getLineNum());

                result.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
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
