package io.ralvotro.core.eventpath;

import java.util.ArrayList;
import java.util.List;

/**
 * The event path kept for crash reports (the crash module's EventPathResource reads it). Nothing
 * in the tree adds entries, so it stays empty.
 */
public class EventPathManager {
    /**
     * Created when the class loads.
     */
    private static EventPathManager eventPathManager = new EventPathManager();
    /**
     * Guarded by this instance's lock.
     */
    private final List<EventPathItem> eventPathList = new ArrayList<>();

    public static EventPathManager getInstance() {
        return eventPathManager;
    }

    /**
     * A copy, so a report keeps the path as it was when the report was made.
     */
    public synchronized List<EventPathItem> getEventPathList() {
        // A caller can change the copy without touching the kept path.
        return new ArrayList<>(eventPathList);
    }
}
