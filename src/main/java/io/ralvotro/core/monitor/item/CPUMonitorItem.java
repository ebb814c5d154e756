/*
 * Holds ten int CPU counters under the names in label, each with a parallel usage value at the
 * same index. Every value starts at -1. The named getters and setters map each name to a fixed
 * index. Nothing here computes usages; callers set them through the usage setters. Both the JSON
 * and log output print only the usages, never the raw counters. isNew reports true while the user
 * counter is still negative.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CPUMonitorItem implements MonitorItem{
    /**
     * The label order fixes each counter's index in both arrays and the key order of the JSON and
     * log output.
     */
    public String[] label = {"user","nice","system","idle","iowait","irq","softirq","steal","guest","guest_nice"};

    /**
     * -1 marks a counter that has not been set; both arrays are parallel to label.
     */
    public int[] items = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
    public int[] itemUsages = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};

    public CPUMonitorItem() {
        // Resets both arrays to -1, so a new item reports isNew until setUser stores a
        // non-negative value.
        init();
    }

    public int getGuest() {
        return items[8];
    }

    public int getGuestUsage() {
        return itemUsages[8];
    }

    public int getGuest_nice() {
        return items[9];
    }

    public int getGuest_niceUsage() {
        return itemUsages[9];
    }

    public int getIdle() {
        return items[3];
    }

    public int getIdleUsage() {
        return itemUsages[3];
    }

    public int getIowait() {
        return items[4];
    }

    public int getIowaitUsage() {
        return itemUsages[4];
    }

    public int getIrq() {
        return items[5];
    }

    public int getIrqUsage() {
        return itemUsages[5];
    }

    public int getNice() {
        return items[1];
    }

    public int getNiceUsage() {
        return itemUsages[1];
    }

    public int getSoftirq() {
        return items[6];
    }

    public int getSoftirqUsage() {
        return itemUsages[6];
    }

    public int getSteal() {
        return items[7];
    }

    public int getStealUsage() {
        return itemUsages[7];
    }

    public int getSystem() {
        return items[2];
    }

    public int getSystemUsage() {
        return itemUsages[2];
    }

    public int getUser() {
        return items[0];
    }

    public int getUserUsage() {
        return itemUsages[0];
    }

    @Override
    public void init() {
        // Loops over label.length, so both arrays must be at least as long as label.
        for( int i = 0; i < label.length; i++){
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only the user counter decides newness; the other nine fields are not checked.
        if (items[0] < 0) {
            return true;
        }
        return false;
    }

    public void setGuest(int guest) {
        items[8] = guest;
    }

    public void setGuestUsage(int guestUsage) {
        itemUsages[8] = guestUsage;
    }

    public void setGuest_nice(int guest_nice) {
        items[9] = guest_nice;
    }

    public void setGuest_niceUsage(int guest_niceUsage) {
        itemUsages[9] = guest_niceUsage;
    }

    public void setIdle(int idle) {
        items[3] = idle;
    }

    public void setIdleUsage(int idleUsage) {
        itemUsages[3] = idleUsage;
    }

    public void setIowait(int iowait) {
        items[4] = iowait;
    }

    public void setIowaitUsage(int iowaitUsage) {
        itemUsages[4] = iowaitUsage;
    }

    public void setIrq(int irq) {
        items[5] = irq;
    }

    public void setIrqUsage(int irqUsage) {
        itemUsages[5] = irqUsage;
    }

    public void setNice(int nice) {
        items[1] = nice;
    }

    public void setNiceUsage(int niceUsage) {
        itemUsages[1] = niceUsage;
    }

    public void setSoftirq(int softirq) {
        items[6] = softirq;
    }

    public void setSoftirqUsage(int softirqUsage) {
        itemUsages[6] = softirqUsage;
    }

    public void setSteal(int steal) {
        items[7] = steal;
    }

    public void setStealUsage(int stealUsage) {
        itemUsages[7] = stealUsage;
    }

    public void setSystem(int system) {
        items[2] = system;
    }

    public void setSystemUsage(int systemUsage) {
        itemUsages[2] = systemUsage;
    }

    public void setUser(int user) {
        items[0] = user;
    }

    public void setUserUsage(int userUsage) {
        itemUsages[0] = userUsage;
    }

    @Override
    public JSONArray toJsonArray() {
        //not supported
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject= new JSONObject();
        try {
            // The string built from ints is valid JSON, so the parse normally succeeds; the catch
            // still keeps the empty object as a fallback.
            jsonObject = new JSONObject(this.toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toJsonString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{");
        // Writes each label with its usage, separated by commas, and closes the brace after the
        // last one, e.g. {"user":12,"nice":0,...,"guest_nice":-1}.
        for( int i = 0 ; i < label.length; i++){
            stringBuilder.append("\"");
            stringBuilder.append(label[i]);
            stringBuilder.append("\":");
            stringBuilder.append(itemUsages[i]);
            // The closing brace is appended only inside the loop, so an empty label array would
            // leave just "{".
            if( i == label.length-1) {
                stringBuilder.append("}");
            } else {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String toLogString() {
        // Starts with a newline and puts one "label : usage" pair on each line, for readable
        // multi-line log entries.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\n");
        for( int i = 0; i< label.length; i++) {
            stringBuilder.append(label[i]);
            stringBuilder.append(" : ");
            stringBuilder.append(itemUsages[i]);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
}
