package io.ralvotro.core.monitor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One sample of a monitor; isNew() tells a sample with no reading yet.
 */
public interface MonitorItem {
    void init();

    /**
     * True until a reading is in; CPUMonitor computes no usage from such a sample.
     */
    boolean isNew();

    JSONArray toJsonArray();

    JSONObject toJson();

    String toJsonString();

    String toLogString();
}
