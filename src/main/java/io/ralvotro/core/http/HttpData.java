/*
 * Holds one network call's fields, which collectors fill through the setters as they learn them.
 * isComplete decides when the record has enough to report, and toString renders it as a single
 * line. Both times start at 0, so a record nobody has timed is never complete.
 */
package io.ralvotro.core.http;

/**
 * One network call as the collectors measured it. Port -1 means not known yet.
 */
public class HttpData {
    private String protocol;
    private String hostName;
    private String pathName;
    private String method;
    private String status;
    private String params;
    private int port = -1;
    /**
     * 0 means not set, because isComplete asks for a start time above 0.
     */
    private long startTime = 0;
    /**
     * Stays 0 until set; any end time before the start keeps the record incomplete.
     */
    private long endTime = 0;
    private AddonData addonData;

    public HttpData() {
    }

    public HttpData(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Complete once host, path, method and status are known and both times are set; the socket
     * collector learns these from two streams, so the second one completes the record.
     */
    public boolean isComplete() {
        // The end may equal the start. Start 1000 with end 1000 passes, while start 1000 with end
        // 0 fails.
        return hostName != null && pathName != null && method != null && status != null
                && startTime > 0 && endTime >= startTime;
    }

    public AddonData getAddonData() { return addonData; }

    public long getEndTime() { return endTime; }

    public String getHostName() { return hostName; }

    public String getMethod() { return method; }

    public String getParams() { return params; }

    public String getPathName() { return pathName; }

    public int getPort() { return port; }

    public String getProtocol() { return protocol; }

    public long getStartTime() { return startTime; }

    public String getStatus() { return status; }

    public void setAddonData(AddonData addonData) { this.addonData = addonData; }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    public void setHostName(String hostName) { this.hostName = hostName; }

    public void setMethod(String method) { this.method = method; }

    public void setParams(String params) { this.params = params; }

    public void setPathName(String pathName) { this.pathName = pathName; }

    public void setPort(int port) { this.port = port; }

    public void setProtocol(String protocol) { this.protocol = protocol; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void setStatus(String status) { this.status = status; }

    @Override
    public String toString() {
        // Port -1 drops ":port" and null params drop "?params"; any other null field prints as
        // "null". The duration is endTime minus startTime, with the "ms" label added. For example,
        // start 1000 and end 1250 give "(250 ms)".
        return method + " " + protocol + "://" + hostName + (port == -1 ? "" : ":" + port) + pathName
                + (params == null ? "" : "?" + params) + " -> " + status + " (" + (endTime - startTime) + " ms)";
    }
}
