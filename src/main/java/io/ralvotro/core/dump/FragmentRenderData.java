/*
 * Records one fragment lifecycle step with its activity, fragment, lifecycle name and start and
 * end times, and serializes it as JSON tagged "fragment_render". The string constants at the end
 * equal the Android fragment callback method names and can be passed as the lifecycle name.
 * Defaults are empty strings and 0L, so every key is written even for an unfilled record.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRenderData implements DumpData {
    private String activityName = "";
    private String fragmentName = "";
    /**
     * A free-form string; nothing checks it against the constants below.
     */
    private String lifecycleName = "";
    private Long startTime = 0L;
    private Long endTime = 0L;

    public FragmentRenderData() { }

    public FragmentRenderData(String activityName, String fragmentName, String lifecycleName,
                              Long startTime, Long endTime) {
        this.activityName = activityName;
        this.fragmentName = fragmentName;
        this.lifecycleName = lifecycleName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject logObject = new JSONObject();

        try {
            logObject.put("type", "fragment_render");
            logObject.put("activity_name", getActivityName());
            logObject.put("fragment_name", getFragmentName());
            logObject.put("lifecycle_name", getLifecycleName());
            // A null Long set through the setters makes put drop the key, so the object then has
            // no start_time.
            logObject.put("start_time", getStartTime());
            logObject.put("end_time", getEndTime());
        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Logger.e("FragmentRenderData", sw.toString());
        }
        return logObject;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getLifecycleName() {
        return lifecycleName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityName(String activityName){
        this.activityName = activityName;
    }

    public void setEndTime(Long endTime){
        this.endTime = endTime;
    }

    public void setFragmentName(String fragmentName){
        this.fragmentName = fragmentName;
    }

    public void setLifecycleName(String lifecycleName){
        this.lifecycleName = lifecycleName;
    }

    public void setStartTime(Long startTime){
        this.startTime = startTime;
    }

    /**
     * Each value is the exact Android fragment callback method name, so lifecycle_name in the JSON
     * reads as that callback's name.
     */
    public static final String STARTED = "onStart";
    public static final String STOPPED = "onStop";
    public static final String RESUMED = "onResume";
    public static final String VIEW_CREATED = "onCreateView";
    public static final String VIEW_DESTROYED = "onDestroyView";
    public static final String CREATED = "onCreate";
    public static final String ACTIVITY_CREATED = "onActivityCreated";
    public static final String DESTROYED = "onDestroy";
    public static final String PAUSED = "onPause";
    public static final String ATTACHED = "onAttach";
    public static final String DETACHED = "onDetach";
}
