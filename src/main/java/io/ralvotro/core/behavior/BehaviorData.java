/*
 * Holds one screen-visit record (a start timestamp, a screen name and a depth) and turns it into a
 * JSON object tagged with type "behavior" for the dump pipeline. toString reuses that same JSON,
 * so both views show the same fields.
 */
package io.ralvotro.core.behavior;

import io.ralvotro.core.dump.DumpData;

import org.json.JSONException;
import org.json.JSONObject;

public class BehaviorData implements DumpData {

    private long datetime;
    private String screenName;
    private int depth;

    public BehaviorData(long datetime, String screenName, int depth) {
        this.datetime = datetime;
        this.screenName = screenName;
        this.depth = depth;
    }

    public long getDatetime() {
        return datetime;
    }

    public int getDepth() { return depth; }

    @Override
    public JSONObject getDumpData() {
        // A new JSONObject is built on each call. If a put throws JSONException, the trace is
        // printed and the partly filled object is still returned, not null. With org.json, putting
        // a null screenName removes the key, so "screen_name" is then missing.
        JSONObject data = new JSONObject();
        try {
            data.put("type", "behavior");
            data.put("screen_name", screenName);
            data.put("start_time", datetime);
            data.put("depth", depth);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public String toString() {
        return getDumpData().toString();
    }
}
