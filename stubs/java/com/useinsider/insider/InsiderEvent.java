// Stand-in for the Insider SDK's event: keeps its name and parameters and records itself on build.
package com.useinsider.insider;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Build only appends the event to Insider.Instance.events, and nothing is sent.
 */
public class InsiderEvent {
    public final String name;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithDouble(String key, double value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithInt(String key, int value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithBoolean(String key, boolean value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithDate(String key, Date value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithArray(String key, String[] value) { parameters.put(key, value); return this; }

    public void build() {
        Insider.Instance.record(this);
    }
}
