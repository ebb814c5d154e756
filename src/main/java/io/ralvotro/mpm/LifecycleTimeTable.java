package io.ralvotro.mpm;

import java.util.HashMap;
import java.util.Map;

/**
 * Start times of each screen's lifecycle steps, keyed by screen name then step name. Used from
 * the main thread only.
 */
class LifecycleTimeTable {
    private final Map<String, Map<String, Long>> table = new HashMap<>();

    /**
     * A second time for the same screen and step replaces the first.
     */
    void addScreenTime(String screenName, String lfcName, long time) {
        Map<String, Long> steps = table.get(screenName);
        if (steps == null) {
            steps = new HashMap<>();
            table.put(screenName, steps);
        }
        steps.put(lfcName, time);
    }

    /**
     * Drops every step of that screen, so later lookups for it give -1.
     */
    void deleteScreenTime(String screenName) {
        table.remove(screenName);
    }

    /**
     * -1 when that step of that screen was not recorded.
     */
    long getScreenTime(String screenName, String lfcName) {
        Map<String, Long> steps = table.get(screenName);
        Long time = steps == null ? null : steps.get(lfcName);
        return time == null ? -1 : time;
    }
}
