/*
 * A one-shot HTTP probe. The constructor stores the URL, body, method and callback, and start()
 * runs run() on a new thread. run() opens the connection, writes the body only for POST or PUT,
 * reads the status and then closes the connection. Only after that does it hand the 2xx result to
 * the callback. A malformed URL, a refused connection or a timeout is logged under
 * NetworkChecker's tag and reported as false.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one JSON body to a URL on its own thread and reports whether the server answered 2xx.
 */
public class SenderChecker extends Thread {
    public interface SenderCallback {
        void next(boolean requestSuccess);
    }

    private final String url;
    private final String body;
    private final String method;
    private final SenderCallback callback;

    public SenderChecker(String url, String body, String method, SenderCallback callback) {
        this.url = url;
        this.body = body;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean success = false;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            // Connect and read each wait up to 20000 ms before failing into the catch below, which
            // reports false.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty("Content-Type", "application/json");
            // Only methods that carry a body get one.
            if (method.equals("POST") || method.equals("PUT")) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            // For example, 204 counts as success, while 301 or 404 count as failure.
            success = status >= 200 && status < 300;
        } catch (Exception e) {
            Logger.e("Common", LogOption.Type.ALWAYS, NetworkChecker.TAG, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Called on this worker thread, not the thread that called start(), and only after
        // disconnect.
        callback.next(success);
    }
}
