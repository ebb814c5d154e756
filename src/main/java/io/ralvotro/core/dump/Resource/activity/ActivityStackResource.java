/*
 * Renders the shared activity stack's names as JSON in list order, either as a JSONArray or as a
 * hand-built string.
 */
package io.ralvotro.core.dump.Resource.activity;

import io.ralvotro.core.dump.Resource.Resource;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityStackResource implements Resource {

    @Override
    public JSONObject toJson() {
        return null;
    }

    @Override
    public JSONArray toJsonArray() {
        JSONArray jArray = new JSONArray();
        List<String> activityStackList = ActivityStack.getInstance().getActivityList();

        for (int i = 0; i < activityStackList.size(); i++) {
            jArray.put(activityStackList.get(i));
        }
        return jArray;
    }

    @Override
    public String toJsonString() {
        // The closing bracket comes from the loop's last pass or, for an empty list, from the
        // check below, so names A and B give ["A","B"] and no names give [].
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        List<String> activityStackList = ActivityStack.getInstance().getActivityList();

        for (int i=0;i<activityStackList.size(); i++) {
            sb.append("\"");
            sb.append(activityStackList.get(i));
            sb.append("\"");
            if (i != activityStackList.size()-1) {
                sb.append(",");
            }
            else {
                sb.append("]");
            }
        }
        if (activityStackList.isEmpty()) {
            sb.append("]");
        }

        return sb.toString();
    }
}
