/*
 * Wraps one captured HTTP exchange and flattens its timing, host, status, path, method, protocol
 * and port into a JSON object tagged "request". Addon data is added under "addonData" only when
 * the core option enables the HTTP addon and the exchange carries some.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.http.HttpData;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseData implements DumpData {
    /**
     * Must be non-null before getDumpData or toString is called, since both dereference it.
     */
    public HttpData httpData;

    public HttpResponseData(HttpData httpData) {
        this.httpData = httpData;
    }

    @Override
    public JSONObject getDumpData() {
        JSONObject dataObject = new JSONObject();

        try {
            dataObject.put("type", "request");

            dataObject.put("request_time", httpData.getStartTime());
            dataObject.put("response_time", httpData.getEndTime());
            dataObject.put("host", httpData.getHostName());
            dataObject.put("status", httpData.getStatus());
            dataObject.put("path_name", httpData.getPathName());
            dataObject.put("method", httpData.getMethod());
            dataObject.put("protocol", httpData.getProtocol());
            dataObject.put("port", httpData.getPort());

            // Both conditions are needed: with the addon option off, the key is left out even when
            // addon data was captured.
            if (CoreContext.getInstance().getOption().isHttpAddon()
                    && httpData.getAddonData() != null)
                dataObject.put("addonData", httpData.getAddonData().getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataObject;
    }

    @Override
    public String toString() {
        // Delegates to the wrapped exchange, so the text depends entirely on HttpData's toString.
        return this.httpData.toString();
    }
}
