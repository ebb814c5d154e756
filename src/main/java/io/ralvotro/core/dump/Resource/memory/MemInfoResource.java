/*
 * A snapshot reader. The constructor parses /proc/meminfo line by line into memInfo. toJson
 * returns that same object, not a copy, so a caller's later puts change the stored snapshot.
 * toJsonArray gives null.
 */
package io.ralvotro.core.dump.Resource.memory;

import io.ralvotro.core.dump.Resource.Resource;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device memory lines of /proc/meminfo ("MemTotal:  3881080 kB"), in kB, read at construction.
 * An unreadable file gives an object with only its type.
 */
public class MemInfoResource implements Resource {
    private JSONObject memInfo = new JSONObject();

    public MemInfoResource() {
        try {
            memInfo.put("type", "meminfo");
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // "MemTotal:  3881080 kB" splits into "MemTotal" and "3881080 kB". A line that
                    // splits into more or fewer than two parts is skipped.
                    String[] parts = line.split(":\\s+");
                    if (parts.length == 2) {
                        try {
                            // The number 3881080 is stored under "MemTotal". A value that will not
                            // parse as a long skips only that line.
                            memInfo.put(parts[0], Long.parseLong(parts[1].replace("kB", "").trim()));
                        } catch (NumberFormatException ignored) {
                            // not a size line
                        }
                    }
                }
            } finally {
                // The file is closed even when a put or a read throws.
                reader.close();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toJson() {
        return memInfo;
    }

    @Override
    public JSONArray toJsonArray() {
        return null;
    }

    @Override
    public String toJsonString() {
        return memInfo.toString();
    }
}
