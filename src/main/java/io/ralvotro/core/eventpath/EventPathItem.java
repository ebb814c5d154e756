/*
 * An immutable value: the constructor sets all five fields, and the getters only read them back.
 * IMQAErrorData reads them when it writes its event path array.
 */
package io.ralvotro.core.eventpath;

/**
 * One step of the user's path before a crash: when, where in code, and what.
 */
public class EventPathItem {
    private long datetime;
    private String className;
    private String methodName;
    private String eventLabel;
    private int lineNum;

    /**
     * No null checks are made. A null string is stored as is, and its key is dropped when
     * IMQAErrorData serializes the item.
     */
    public EventPathItem(long datetime, String className, String methodName, String eventLabel, int lineNum) {
        this.datetime = datetime;
        this.className = className;
        this.methodName = methodName;
        this.eventLabel = eventLabel;
        this.lineNum = lineNum;
    }

    public String getClassName() {
        return className;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getMethodName() {
        return methodName;
    }
}
