/*
 * Gives the same JSON layout as the HTTP response record, type "request", but builds it from a
 * NetworkCallbackData. Both capture routes therefore yield records with identical keys: timing,
 * host, status, path, method, protocol and port, plus "addonData" only when the HTTP addon option
 * is on and addon data exists.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.http.NetworkCallbackData;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkResponseData implements DumpData {
    /**
     * Must be non-null before getDumpData or toString is called, since both dereference it without
     * a check.
     */
    public NetworkCallbackData networkResponseData;

    public NetworkResponseData(NetworkCallbackData networkResponseData) {
        this.networkResponseData = networkResponseData;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject dataObject = new JSONObject();

        try {
            dataObject.put("type", "request");

            dataObject.put("request_time", networkResponseData.getStartTime());
            dataObject.put("response_time", networkResponseData.getEndTime());
            dataObject.put("host", networkResponseData.getHostName());
            dataObject.put("status", networkResponseData.getStatus());
            dataObject.put("path_name", networkResponseData.getPathName());
            dataObject.put("method", networkResponseData.getMethod());
            dataObject.put("protocol", networkResponseData.getProtocol());
            dataObject.put("port", networkResponseData.getPort());

            // The addon key depends on the same global option as the HTTP response record, so
            // switching that option changes the output of both record types.
            if (CoreContext.getInstance().getOption().isHttpAddon()
                    && networkResponseData.getAddonData() != null)
                dataObject.put("addonData", networkResponseData.getAddonData().getData());
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the object, filled up to the failing
            // put, is still returned.
            e.printStackTrace();
        }

        return dataObject;
    }

    @Override
    public String toString() {
        // Delegates to the wrapped data, so the text depends entirely on NetworkCallbackData's
        // toString.
        return this.networkResponseData.toString();
    }
}
