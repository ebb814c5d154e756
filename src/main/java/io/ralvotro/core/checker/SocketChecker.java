/*
 * A raw TCP probe. run() dials the URL's host on the constructor's port and writes the request
 * line, headers and UTF-8 body itself. It then reads just the first reply line for the log. An
 * error at any step is logged and swallowed. The socket is closed in the finally block before the
 * callback fires, so the caller learns that the attempt ended but not how it went.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Writes one HTTP POST by hand over a plain socket to the URL's host on the given port, logs the
 * status line, and reports completion (not success) on its own thread.
 */
public class SocketChecker extends Thread {
    public interface SocketCallback {
        void next();
    }

    private final String url;
    private final int port;
    private final String body;
    private final SocketCallback callback;

    public SocketChecker(String url, int port, String body, SocketCallback callback) {
        this.url = url;
        this.port = port;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        Socket socket = new Socket();
        try {
            URI uri = new URI(url);
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            socket.connect(new InetSocketAddress(uri.getHost(), port), 20000);
            socket.setSoTimeout(20000);
            // Encoded before the headers are built so that Content-Length counts bytes, not chars:
            // a body of "é" gives a length of 2.
            byte[] bytes = body.getBytes("UTF-8");
            OutputStream out = socket.getOutputStream();
            // "Connection: close" asks the server to end the stream after its reply, so nothing
            // waits on a kept-alive connection.
            out.write(("POST " + path + " HTTP/1.1\r\nHost: " + uri.getHost() + "\r\nContent-Type: application/json\r\n"
                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            out.write(bytes);
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // Only the status line is read, for example "HTTP/1.1 200 OK"; headers and body stay
            // unread. If the server closes without replying, "null" is logged.
            Logger.d("Common", LogOption.Type.ALWAYS, NetworkChecker.TAG, "Socket response : " + in.readLine());
        } catch (Exception e) {
            Logger.e("Common", LogOption.Type.ALWAYS, NetworkChecker.TAG, String.valueOf(e));
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
        callback.next();
    }
}
