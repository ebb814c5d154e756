/*
 * Represents one activity flow entry as a dump record; getDumpData serializes it into a JSON
 * object typed flow, carrying the activity name and the flow time.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class holds IMQA Agent's dump data.
 *
 *  dump field
 * {
 *     "type": "flow",
 *
 *     "activity_name": "Intro",
 *
 *     "flow_time": 10000,
 * }
 *
 */
public class ActivityFlowData implements DumpData {

    public String activityName;
    public  Long flowTime;

    public ActivityFlowData(){
        activityName = "Others";
        // The no-argument constructor takes its name from the activity stack's current activity
        // and starts flowTime at 0.
        activityName = ActivityStack.getInstance().getCurrentActivity();
        flowTime = 0L;
    }

    public ActivityFlowData(String name, Long flowTime){
        this.activityName = name;
        this.flowTime = flowTime;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "flow");
            json.put("activity_name", activityName);
            // org.json's put removes the key when the value is null, so a null name or flow time
            // leaves that field out. A JSONException is logged, and the partly filled object is
            // still returned.
            json.put("flow_time", flowTime);

        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Logger.e("ActivityFlowData", sw.toString());
        }
        return json;
    }
}
