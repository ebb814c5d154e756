package io.ralvotro.core.logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom log lines attached to crash reports (the crash module's CustomLogResource reads them).
 * Nothing in the tree adds lines, so the list stays empty.
 */
public class CustomLogCollector {
    /**
     * Guarded by the class lock, as the static synchronized getter is.
     */
    private static final List<String> customLogs = new ArrayList<>();

    /**
     * A copy, oldest line first.
     */
    public static synchronized List<String> getCustomLog() {
        return new ArrayList<>(customLogs);
    }
}
