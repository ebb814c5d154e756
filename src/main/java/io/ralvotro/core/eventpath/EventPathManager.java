package io.ralvotro.core.eventpath;

import java.util.ArrayList;
import java.util.List;

/**
 * The event path kept for crash reports. Entries are added by the crash module when it is part of
 * the build; without it the path stays empty.
 */
public class EventPathManager {
    private static EventPathManager eventPathManager = new EventPathManager();
    private final List<EventPathItem> eventPathList = new ArrayList<>();

    public static EventPathManager getInstance() {
        return eventPathManager;
    }

    /**
     * A copy, so a report keeps the path as it was when the report was made.
     */
    public synchronized List<EventPathItem> getEventPathList() {
        return new ArrayList<>(eventPathList);
    }
}
