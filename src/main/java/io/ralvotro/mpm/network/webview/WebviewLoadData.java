/*
 * Wraps a raw string from a WebView for the collector. getDumpData emits a JSON object whose type
 * is "webview" and whose body is that string, stored as a JSON string rather than as nested JSON.
 */
package io.ralvotro.mpm.network.webview;

import android.util.Log;

import io.ralvotro.core.dump.DumpData;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewLoadData implements DumpData {

    private String activityName;
    private String originData;

    public WebviewLoadData(String activityName, String originData) {
        this.activityName = activityName;
        this.originData = originData;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject dumpData = new JSONObject();
        try {
            dumpData.put("type", "webview");
            dumpData.put("body", originData);
        } catch (JSONException e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Log.e("WebviewLoadData", sw.toString());
        }

        return dumpData;
    }

}
