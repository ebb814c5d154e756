// Stand-in for the Insider SDK's current user: records the custom attributes set on it.
package com.useinsider.insider;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InsiderUser {
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();

    public InsiderUser setCustomAttributeWithString(String key, String value) { attributes.put(key, value); return this; }
    public InsiderUser setCustomAttributeWithDouble(String key, double value) { attributes.put(key, value); return this; }
    public InsiderUser setCustomAttributeWithInt(String key, int value) { attributes.put(key, value); return this; }
    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) { attributes.put(key, value); return this; }
    public InsiderUser setCustomAttributeWithDate(String key, Date value) { attributes.put(key, value); return this; }
    public InsiderUser setCustomAttributeWithArray(String key, String[] value) { attributes.put(key, value); return this; }
}
