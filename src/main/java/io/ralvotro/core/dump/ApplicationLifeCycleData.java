/*
 * Holds an application process start event, a process name and its start time, and turns it into a
 * JSON dump record typed start via getDumpData.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class holds IMQA Agent's dump data.
 *
 * start
 *
 * {
 *     "type": "start",
 *     "process_name": "com.demo.demo"
 *     "start_time": 948561455
 * }
 *
 */
public class ApplicationLifeCycleData implements DumpData{
    private String processName;
    private long startTime;

    /**
     * Defaults to an empty process name and time 0 until the setters are used.
     */
    public ApplicationLifeCycleData(){
        this.processName = "";
        this.startTime = 0;
    }

    public ApplicationLifeCycleData(String processName, long startTime){
        this.processName = processName;
        this.startTime = startTime;

    }

    public String getProcessName() {
        return processName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public JSONObject getDumpData() {

        JSONObject json = new JSONObject();

        try {

            json.put("type", "start");
            // A null process name, from the setter or the constructor, drops process_name from the
            // output, since org.json removes keys put with null.
            json.put("process_name", processName);
            json.put("start_time", startTime);

        } catch (JSONException e) {
            // The exception is only printed; the caller still receives the object built so far.
            e.printStackTrace();
        }

        return json;
    }
}
