/*
 * Holds one crash report. The caller sets the public fields, and toJSONObject() builds the body
 * with snake_case header keys. It nests the error part by calling IMQAErrorData.toJSONObject(). A
 * JSONException from either object passes up to the caller.
 */
package io.ralvotro.core.crash.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash report as sent to {crash server}/client/send/exception: header fields plus "error".
 */
public class IMQAReportData {
    /**
     * boottime is a long and goes out as a number, while datetime is a string sent as given.
     */
    public long boottime;
    public String imqaVersion;
    public String uuid;
    public String projectKey;
    public String datetime;
    public String appversion;
    public String osversion;
    public String device;
    public String kernelversion;
    public String locale;
    public String carrier;
    public String stage;
    public String build_id;
    public String version_code;
    public String version_name;
    public String architecture;
    /**
     * rooted and sysmemlow also exist in IMQAErrorData. Each copy is written as set, with no check
     * that they agree.
     */
    public int rooted;
    public int sysmemlow;
    public String manufacturer;
    public IMQAErrorData errorData;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("boottime", boottime);
        // Any string field left null is dropped from the JSON, because put with null removes the
        // key.
        json.put("imqa_version", imqaVersion);
        json.put("uuid", uuid);
        json.put("project_key", projectKey);
        json.put("datetime", datetime);
        json.put("appversion", appversion);
        json.put("osversion", osversion);
        json.put("device", device);
        json.put("kernelversion", kernelversion);
        json.put("locale", locale);
        json.put("carrier", carrier);
        json.put("stage", stage);
        json.put("build_id", build_id);
        json.put("version_code", version_code);
        json.put("version_name", version_name);
        json.put("architecture", architecture);
        json.put("rooted", rooted);
        json.put("sysmemlow", sysmemlow);
        json.put("manufacturer", manufacturer);
        // With no errorData, the report has no "error" key at all rather than a null one.
        if (errorData != null) {
            json.put("error", errorData.toJSONObject());
        }
        return json;
    }
}
