// Stand-in for the Google Analytics tracker: keeps its fields and records each sent hit instead of sending it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    /** Every hit sent, with the tracker's fields under it. */
    public final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {
        fields.put("&cid", UUID.randomUUID().toString());
    }

    public synchronized void set(String key, String value) {
        if (value == null) fields.remove(key);
        else fields.put(key, value);
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        sentHits.add(sent);
    }
}
