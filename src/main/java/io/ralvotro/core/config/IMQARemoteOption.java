/*
 * Each start() makes one config request. run() builds the URL from the option's server URL, sends
 * the option's project key, reads the whole reply into memory and parses it into a ConfigObject.
 * The outcome is posted to the handler, so it is applied on the handler's looper thread, not on
 * this one. A message is sent on success, on a non-200 status and after any caught exception
 * alike.
 */
package io.ralvotro.core.config;

import android.os.Handler;
import android.os.Message;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches the project's remote settings off the main thread: GET {server}/api/config with the
 * project_key header. The handler gets what 1 with a ConfigObject on a 200 JSON answer, what 0
 * on any failure or timeout.
 */
public class IMQARemoteOption extends Thread {
    private final IMQAOption option;
    private final Handler handler;
    private final int timeout;

    public IMQARemoteOption(IMQAOption option, Handler handler, int timeout) {
        this.option = option;
        this.handler = handler;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // Starts as the failure message (what 0, no obj), so a non-200 status needs no extra code
        // to report failure.
        Message message = Message.obtain(handler, 0);
        HttpURLConnection conn = null;
        try {
            String url = option.getServerUrl();
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            conn = (HttpURLConnection) new URL(url + "/api/config").openConnection();
            // The same millisecond value bounds the connect and each read.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("project_key", option.getProjectKey());
            // Only 200 counts as success. Statuses such as 204 or 404 leave the failure message as
            // it is.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
                message.what = 1;
                // The reply is decoded as UTF-8. A body that is not a JSON object throws
                // JSONException, which the catch turns into failure.
                message.obj = new ConfigObject(new JSONObject(body.toString("UTF-8")));
            }
        } catch (Exception e) {
            Logger.e("MPM", LogOption.Type.REMOTE, "IMQARemoteOption", String.valueOf(e));
            // Needed because what is set to 1 just before the JSON parse, and that parse can still
            // throw.
            message.what = 0;
            message.obj = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        handler.sendMessage(message);
    }
}
