/*
 * Holds one agent lifecycle event, a cycle state and its start time, and turns it into a JSON dump
 * record typed agent_lifecycle via getDumpData.
 */
package io.ralvotro.core.dump;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds IMQA Agent's dump data.
 *
 * dump field
 * {
 *    "type": "agent_lifecycle",
 *    "cycle_name": "FOREGROUND",
 *    "start_time": 10000
 *}
 *
 */
public class AgentLifeCycleData implements DumpData{
    private AgentCycle cycleName;
    private long startTime;

    /**
     * Defaults to the STOP state at time 0 until the setters change it.
     */
    public AgentLifeCycleData(){
        this.cycleName = AgentCycle.STOP;
        this.startTime = 0;
    }

    public AgentLifeCycleData(AgentCycle cycleName, long startTime){
        this.cycleName = cycleName;
        this.startTime = startTime;

    }

    public AgentCycle getCycleName() {
        return cycleName;
    }

    public void setCycleName(AgentCycle cycleName) {
        this.cycleName = cycleName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject json = new JSONObject();

        try {
            json.put("type", "agent_lifecycle");
            // The enum value is written as its name, for example FOREGROUND; a null cycleName
            // leaves the key out.
            json.put("cycle_name", cycleName);
            json.put("start_time", startTime);
        } catch (JSONException e) {
            // On failure the stack trace is printed and the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The four states an agent lifecycle record can report.
     */
    public enum AgentCycle {
        STOP, BACKGROUND, FOREGROUND, FORCE_STOP
    }
}
