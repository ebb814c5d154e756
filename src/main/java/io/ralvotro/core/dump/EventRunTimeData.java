/*
 * Holds the timing of a named event inside an activity and serializes it as a JSON object tagged
 * type "event". Fields start as empty strings and 0L, so a record built with the no-argument
 * constructor still writes every key.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRunTimeData implements DumpData {
    private String activityName = "";
    private String eventName = "";
    /**
     * Boxed Long, so a setter can store null; JSONObject.put with a null value removes the key
     * instead of writing it.
     */
    private Long startTime = 0L;
    private Long endTime = 0L;

    public EventRunTimeData() { }

    public EventRunTimeData(String activityName, String eventName, Long startTime, Long endTime) {
        this.activityName = activityName;
        this.eventName = eventName;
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
            logObject.put("type", "event");
            logObject.put("activity_name", getActivityName());
            logObject.put("event_name", getEventName());
            logObject.put("start_time", getStartTime());
            logObject.put("end_time", getEndTime());
        } catch (JSONException e) {
            // A JSONException leaves the keys already put in place, and the partly filled object
            // is still returned.
            e.printStackTrace();
        }
        return logObject;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getEventName() {
        return eventName;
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

    public void setEventName(String eventName){
        this.eventName = eventName;
    }

    public void setStartTime(Long startTime){
        this.startTime = startTime;
    }

}
