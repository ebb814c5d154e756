/*
 * A decorator made through wrap(). Callers use it as an ordinary HttpURLConnection, and every
 * overridden method delegates to conn. begin() and finish() share startTime and recorded: begin
 * marks the start once, and finish reads the status. The first valid status builds one HttpData
 * from the URL and hands it to HttpCollector. The blacklist is read from CoreContext's option at
 * record time, not at wrap time. startTime and recorded are plain fields with no locking.
 */
package io.ralvotro.core.http;

import io.ralvotro.core.CoreContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * An HttpURLConnection that forwards every call to the wrapped one and records the call once its
 * status is known: the clock starts at the first connect, output or response access, and stops
 * when the status arrives. Calls to the agent's own servers are not recorded, and neither is a
 * call that fails before it has a status.
 */
public class ConnectionWrapper extends HttpURLConnection {
    protected final HttpURLConnection conn;
    /**
     * Zero means the clock has not started yet.
     */
    private long startTime = 0;
    /**
     * Ensures that only the first valid status read records. Later getResponseCode or
     * getResponseMessage calls just return the status.
     */
    private boolean recorded = false;

    /**
     * The parent gets its own URL, but the method, headers and streams live only in conn, which is
     * why every accessor is forwarded.
     */
    protected ConnectionWrapper(HttpURLConnection conn) {
        super(conn.getURL());
        this.conn = conn;
    }

    /**
     * Declared as URLConnection, so callers cast back to HttpURLConnection.
     */
    public static URLConnection wrap(HttpURLConnection connection) {
        return new ConnectionWrapper(connection);
    }

    private void begin() {
        // Keeps the earliest mark. A connect at t=100 and then getResponseCode at t=300 keep 100
        // as the start.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    private int finish() throws IOException {
        // When the status is the first access, the start is marked here, just before the blocking
        // status read.
        begin();
        int status = conn.getResponseCode();
        // -1 means the reply is not valid HTTP, so nothing is recorded and a later call tries
        // again. An IOException from getResponseCode leaves before recorded is set, so a failed
        // call is never recorded.
        if (!recorded && status != -1) {
            recorded = true;
            URL url = conn.getURL();
            // Needs CoreContext's option to be set. The match is made on the full URL string,
            // query included.
            if (!CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL(url.toString())) {
                HttpData data = new HttpData(url.getProtocol());
                data.setHostName(url.getHost());
                // Without an explicit port, http gives 80 and https gives 443.
                data.setPort(url.getPort() != -1 ? url.getPort() : url.getDefaultPort());
                data.setPathName(url.getPath().isEmpty() ? "/" : url.getPath());
                data.setParams(url.getQuery());
                data.setMethod(conn.getRequestMethod());
                data.setStatus(String.valueOf(status));
                data.setStartTime(startTime);
                // The end is when the status is first known, not when the body is read, so the
                // duration covers the request up to the response headers.
                data.setEndTime(System.currentTimeMillis());
                HttpCollector.collect(data);
            }
        }
        return status;
    }

    @Override
    public void connect() throws IOException {
        begin();
        // Connecting only starts the clock. Recording waits for the status.
        conn.connect();
    }

    @Override
    public void disconnect() {
        // Neither records nor resets. A connection whose status is never read is never recorded.
        conn.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return conn.usingProxy();
    }

    @Override
    public int getResponseCode() throws IOException {
        return finish();
    }

    @Override
    public String getResponseMessage() throws IOException {
        // Records first, so asking only for the message still records the call.
        finish();
        return conn.getResponseMessage();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        begin();
        try {
            return conn.getInputStream();
        } finally {
            // An error status throws here, yet the call is still recorded with that status.
            try {
                // finish's IOException is dropped so that the caller gets the original outcome of
                // getInputStream: the stream or its exception.
                finish();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public InputStream getErrorStream() {
        // Reading the error stream neither starts the clock nor records. Recording happens once
        // the status is read.
        return conn.getErrorStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // Opening the request body starts the clock, so the upload time is counted in the
        // duration.
        begin();
        return conn.getOutputStream();
    }

    @Override
    public URL getURL() {
        return conn.getURL();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        conn.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return conn.getRequestMethod();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        conn.setRequestProperty(key, value);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        conn.addRequestProperty(key, value);
    }

    @Override
    public String getRequestProperty(String key) {
        return conn.getRequestProperty(key);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return conn.getRequestProperties();
    }

    @Override
    public String getHeaderField(String name) {
        // Header reads neither start the clock nor record.
        return conn.getHeaderField(name);
    }

    @Override
    public String getHeaderField(int n) {
        return conn.getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return conn.getHeaderFieldKey(n);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return conn.getHeaderFields();
    }

    @Override
    public String getContentType() {
        return conn.getContentType();
    }

    @Override
    public int getContentLength() {
        return conn.getContentLength();
    }

    @Override
    public String getContentEncoding() {
        return conn.getContentEncoding();
    }

    @Override
    public void setDoInput(boolean doInput) {
        conn.setDoInput(doInput);
    }

    @Override
    public boolean getDoInput() {
        return conn.getDoInput();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        conn.setDoOutput(doOutput);
    }

    @Override
    public boolean getDoOutput() {
        return conn.getDoOutput();
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        conn.setUseCaches(useCaches);
    }

    @Override
    public boolean getUseCaches() {
        return conn.getUseCaches();
    }

    @Override
    public void setDefaultUseCaches(boolean defaultUseCaches) {
        conn.setDefaultUseCaches(defaultUseCaches);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        conn.setConnectTimeout(timeout);
    }

    @Override
    public int getConnectTimeout() {
        return conn.getConnectTimeout();
    }

    @Override
    public void setReadTimeout(int timeout) {
        conn.setReadTimeout(timeout);
    }

    @Override
    public int getReadTimeout() {
        return conn.getReadTimeout();
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        conn.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return conn.getInstanceFollowRedirects();
    }

    /**
     * As on the wrapped connection, streaming modes must be set before connecting. The wrapper
     * forwards the value without checks.
     */
    @Override
    public void setChunkedStreamingMode(int chunklen) {
        conn.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }
}
