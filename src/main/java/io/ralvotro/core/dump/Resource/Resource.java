/*
 * Contract for exposing collected data as a JSON object, a JSON array or a JSON string.
 */
package io.ralvotro.core.dump.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

public interface Resource {
    JSONObject toJson();
    JSONArray toJsonArray();
    String toJsonString();
}
