/*
 * Reports network traffic counters as a JSON object of type "network". parseResource joins the
 * support flag and twelve counters into a JSON text, toJsonString returns that text as is, and
 * toJson parses it into a JSONObject. The counters are static, so every instance reports the same
 * values; only the support flag is held per instance.
 */
package io.ralvotro.core.dump.Resource.network;

import io.ralvotro.core.dump.Resource.Resource;
import io.ralvotro.core.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkResource implements Resource {
    /**
     * Each counter maps onto the snake_case key of the same name in parseResource, grouped as
     * total, mobile and uid.
     */
    private static long totalRxBytes;
    private static long totalTxBytes;

    private static long totalRxPackets;
    private static long totalTxPackets;
    private static long mobileRxBytes;
    private static long mobileTxBytes;
    private static long mobileRxPackets;
    private static long mobileTxPackets;
    private static long uidRxBytes;
    private static long uidTxBytes;
    private static long uidRxPackets;
    private static long uidTxPackets;
    private boolean isSupportByAndroid = false;

    public NetworkResource() {

        this.isSupportByAndroid = false;
    }
    private String parseResource() {
        // Values are appended unquoted, so longs become JSON numbers and the flag becomes true or
        // false, with no whitespace, for example
        // {"type":"network","is_android_support":false,...}.
        String fJson = "{" +
                "\"type\":\"network\"," +
                "\"is_android_support\":" + isSupportByAndroid + "," +
                "\"total_rx_bytes\":" + totalRxBytes + "," +
                "\"total_tx_bytes\":" + totalTxBytes + "," +
                "\"total_rx_packets\":" + totalRxPackets + "," +
                "\"total_tx_packets\":" + totalTxPackets + "," +
                "\"mobile_rx_bytes\":" + mobileRxBytes + "," +
                "\"mobile_tx_bytes\":" + mobileTxBytes + "," +
                "\"mobile_rx_packets\":" + mobileRxPackets + "," +
                "\"mobile_tx_packets\":" + mobileTxPackets + "," +
                "\"uid_rx_bytes\":" + uidRxBytes + "," +
                "\"uid_tx_bytes\":" + uidTxBytes + "," +
                "\"uid_rx_packets\":" + uidRxPackets + "," +
                "\"uid_tx_packets\":" + uidTxPackets + "}";

        return fJson;
    }

    @Override
    public JSONObject toJson() {
        // Starts as an empty object, so if parsing fails the caller still gets a non-null
        // JSONObject with no keys.
        JSONObject fJson = new JSONObject();
        try {
            fJson = new JSONObject(parseResource());
        } catch (JSONException e) {
            // The stack trace is written into a string so it can be passed to Logger.e under the
            // NetworkResource tag.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Logger.e("NetworkResource", sw.toString());
        }
        return fJson;
    }

    @Override
    public String toJsonString() {
        // The text is returned without being parsed, so it is not checked the way toJson checks
        // it.
        return parseResource();
    }

    @Override
    public JSONArray toJsonArray() {
        // No array form is produced, so callers must check for null before using the result.
        return null;
    }
}
