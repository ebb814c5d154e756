/*
 * Each dump record type implements this to return itself as a JSON object.
 */
package io.ralvotro.core.dump;

import org.json.JSONObject;

public interface DumpData {
    public JSONObject getDumpData();
}
