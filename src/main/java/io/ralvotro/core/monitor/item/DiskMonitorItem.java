/*
 * Holds twelve long values under the same labels as the network item, with a parallel usage array.
 * The class has no named setters, so values are changed only by writing the public items array
 * directly. isNew checks index 0. The JSON and log output print the raw items, not the usages.
 * toJson parses that string back into a JSONObject.
 */
package io.ralvotro.core.monitor.item;

import io.ralvotro.core.monitor.MonitorItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiskMonitorItem implements MonitorItem{
    /**
     * Fixes the index and output key order of the values.
     */
    public String[] label = {"trb","ttb","trp","ttp",
            "mrb","mtb","mrp","mtp",
            "urb","utb","urp","utp"};
    public long[] items = {-1,-1,-1,-1,
            -1,-1,-1,-1,-1,-1,-1,-1};
    public int[] itemUsages = {-1,-1,-1,-1,
            -1,-1,-1,-1,-1,-1,-1,-1};

    public DiskMonitorItem() {
        // Sets every value and usage to -1, so the item reports isNew until items[0] is set to a
        // non-negative value.
        init();
    }

    @Override
    public void init() {
        for( int i = 0; i < label.length; i++){
            items[i] = -1;
            itemUsages[i] = -1;
        }
    }

    @Override
    public boolean isNew() {
        // Only the first value decides newness.
        if (items[0] < 0) {
            return true;
        }
        return false;
    }

    @Override
    public JSONArray toJsonArray() {
        //not supported
        return null;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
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
        for( int i = 0 ; i < label.length; i++){
            stringBuilder.append("\"");
            stringBuilder.append(label[i]);
            stringBuilder.append("\":");
            // The raw values are printed here, so unset entries appear as -1, e.g. {"trb":-1,...}.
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
            // Starts with a newline and writes one "label : value" pair per line.
            stringBuilder.append(items[i]);
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
}
