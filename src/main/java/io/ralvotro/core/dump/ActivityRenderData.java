/*
 * An immutable record of one lifecycle step, given all its values at construction. getDumpData()
 * builds a fresh JSONObject on each call. The three constants hold the names onCreate, onStart and
 * onResume for use as lifecycleName.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One lifecycle step of a screen, from its start to its end mark.
 *
 * { "type": "render", "activity_name": "MainActivity", "lifecycle_name": "onCreate",
 *   "start_time": 1000, "end_time": 1350 }
 */
public class ActivityRenderData implements DumpData {
    public static final String CREATED = "onCreate";
    public static final String STARTED = "onStart";
    public static final String RESUMED = "onResume";

    private String activityName;
    private String lifecycleName;
    private long startTime;
    private long endTime;

    /**
     * The times are stored as given, and nothing checks that endTime is at least startTime. In the
     * class example the step lasted 1350 − 1000 = 350.
     */
    public ActivityRenderData(String activityName, String lifecycleName, long startTime, long endTime) {
        this.activityName = activityName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "render");
            json.put("activity_name", activityName);
            json.put("lifecycle_name", lifecycleName);
            json.put("start_time", startTime);
            json.put("end_time", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
