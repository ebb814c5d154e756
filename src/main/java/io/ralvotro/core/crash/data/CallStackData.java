package io.ralvotro.core.crash.data;

/**
 * Summary of one throwable: its first trace line, the class and line it was thrown at and the
 * screen shown at the time.
 */
public class CallStackData {
    public String errorName = "";
    public String className = "";
    /**
     * Zero when no frame exists; a negative value means the frame had no line information.
     */
    public int lineNum = 0;
    public String activityName = "";
}
