package io.ralvotro.mpm.network;

import android.os.Message;

import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps a socket's output and reports each HTTP request line written through it
 * ("GET /path?a=1 HTTP/1.1") to the callback as method, path and params (PATH_MSG).
 */
public class SocketMonitoringOutputStream extends OutputStream {
    private final OutputStream out;
    private final NetworkCallback callbackHandler;

    public SocketMonitoringOutputStream(OutputStream out, NetworkCallback callbackHandler) {
        this.out = out;
        this.callbackHandler = callbackHandler;
    }

    /**
     * Single bytes pass through without inspection, so a request line written byte by byte is
     * never reported.
     */
    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // The socket gets every byte first. Only the first 2048 bytes of the chunk are inspected.
        out.write(b, off, len);
        // ISO-8859-1 maps each byte to one char, so any byte sequence decodes.
        inspect(new String(b, off, Math.min(len, 2048), "ISO-8859-1"));
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    /**
     * Only a chunk that starts with a request line counts; body bytes and TLS records do not.
     */
    private void inspect(String chunk) {
        int end = chunk.indexOf("\r\n");
        String[] parts = (end < 0 ? chunk : chunk.substring(0, end)).split(" ");
        // "GET /a?b=1 HTTP/1.1" gives exactly three parts. The method must be uppercase letters,
        // and the last part must start with "HTTP/".
        if (parts.length != 3 || !parts[2].startsWith("HTTP/") || !parts[0].matches("[A-Z]+")) {
            return;
        }
        HttpData data = new HttpData();
        data.setMethod(parts[0]);
        int query = parts[1].indexOf('?');
        data.setPathName(query < 0 ? parts[1] : parts[1].substring(0, query));
        // Without '?' the params are null; "/a?" gives empty params.
        data.setParams(query < 0 ? null : parts[1].substring(query + 1));
        Message message = new Message();
        message.what = MPMSocketImpl.PATH_MSG;
        message.obj = data;
        callbackHandler.complete(message);
    }
}
