/*
 * Holds a single fps value that stays -1 until setFramePerSecond stores one. isNew is true while
 * that value is negative. The class has no constructor calling init, so the new item relies on the
 * field initializer for -1. toJsonString prints the value, for example {"fps":58}. toJson parses
 * that string, and toLogString lists it on its own line.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrameMonitorItem implements  MonitorItem{
    public String[] label = {"fps"};

    /**
     * -1 marks an unset value; the single slot matches the single label.
     */
    public long[] items = {-1};


    public long getFramePerSecond(){
        return items[0];
    }

    @Override
    public void init() {
        // Resets the value to -1, so the item counts as new again.
        for( int i = 0; i< label.length; i++) {
            items[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // A negative value, including the initial -1, means no frame rate has been stored.
        if( items[0] < 0){
            return true;
        }
        return false;
    }

    public void setFramePerSecond(long fps){
        items[0] = fps;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The built string holds only a number, so the parse normally succeeds; the catch
            // keeps the empty object otherwise.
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
        // With one label, the loop writes the pair and closes the brace on its only pass.
        for( int i = 0 ; i < label.length; i++){
            stringBuilder.append("\"");
            stringBuilder.append(label[i]);
            stringBuilder.append("\":");
            stringBuilder.append(items[i]);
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
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\n");
        for( int i = 0; i< label.length; i++) {
            stringBuilder.append(label[i]);
            stringBuilder.append(" : ");
            stringBuilder.append(items[i]);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
}
