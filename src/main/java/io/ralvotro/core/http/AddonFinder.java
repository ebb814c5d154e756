package io.ralvotro.core.http;

/**
 * Header names of the http addon: the request carries the current screen's render speed, the
 * server may answer with its own timing. Response header names are compared upper-cased.
 */
public class AddonFinder {
    private static final String REQUEST_KEY = "X-IMQA-ADDON";
    private static final String RESPONSE_KEY = "X-IMQA-ADDON-RESPONSE";

    public static AddonData getAddon() {
        // Each call returns a new object whose data is null; nothing is shared between calls.
        return new AddonData();
    }

    public static String getRequestKey() {
        return REQUEST_KEY;
    }

    public static String getResponseKey() {
        return RESPONSE_KEY;
    }
}
