/*
 * Builds the session JSON with the project key, device details and the session start time.
 */
package io.ralvotro.crash.session;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.header.DeviceData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One app session as sent to {crash server}/client/connect, and the base of each error report.
 */
public class SessionInfo {
    /**
     * Fixed when the object is built. IMQACrashAgent shares one instance between the session
     * upload and each crash report, so both carry the same session_start.
     */
    private final long startTime = System.currentTimeMillis();

    public JSONObject toJSONObject() throws JSONException {
        // A new DeviceData on each call, so device fields are read at serialization time.
        DeviceData device = new DeviceData();
        JSONObject json = new JSONObject();
        json.put("project_key", CoreContext.getInstance().getProjectKey());
        json.put("uuid", device.getDevicesUUID());
        json.put("session_start", startTime);
        json.put("app_version", device.getAppVersion());
        json.put("os_version", device.getDeviceOs());
        json.put("device", device.getDeviceModel());
        json.put("manufacturer", device.getManufacturer());
        json.put("locale", device.getLocale());
        return json;
    }
}
