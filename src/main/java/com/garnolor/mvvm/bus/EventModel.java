package com.garnolor.mvvm.bus;

/**
 * Event sent on RxBus. id names the event; msg, isType and pos carry its value, depending on which
 * constructor made it.
 */
public class EventModel {
    public String id;
    public String msg;
    public boolean isType;
    public int pos;

    /**
     * Fields a constructor does not set keep Java defaults: null msg, false isType, 0 pos. Check
     * id before reading them.
     */
    public EventModel(String id) {
        this.id = id;
    }

    public EventModel(String id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public EventModel(String id, boolean isType) {
        this.id = id;
        this.isType = isType;
    }

    public EventModel(String id, int pos) {
        this.id = id;
        this.pos = pos;
    }
}
