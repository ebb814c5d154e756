/*
 * Adds the event fields category, action and label to the shared builder, and the constructor
 * marks every event builder with type "E" before any subclass constructor runs.
 */
package com.elvelia.and.base.tracker.builder;

/**
 * 基础的EventBuilder
 */
public abstract class BasicEventBuilder<T> extends BasicBuilder<T> {
    public String category;
    public String action;
    public String label;

    public BasicEventBuilder() {
        setType("E");
    }

    public T setCategory(String category) {
        this.category = category;
        return (T) this;
    }

    public T setAction(String action) {
        this.action = action;
        return (T) this;
    }

    public T setLabel(String label) {
        this.label = label;
        return (T) this;
    }
}
