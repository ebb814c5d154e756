package com.elvelia.and.base.tracker.provider;

/**
 * Gets the JSON copy of each hit a backlogging provider sent.
 */
public interface OnTrackerProviderListener {
    /**
     * AmoreTracker stores this string and parses it as a JSON array. Anything else is dropped at
     * post time.
     */
    void onPostSending(String sendingData);
}
