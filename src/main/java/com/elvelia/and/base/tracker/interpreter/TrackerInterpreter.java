package com.elvelia.and.base.tracker.interpreter;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Turns a GADataModel into what one provider sends (T); null means nothing is sent.
 */
public abstract class TrackerInterpreter<T> {

    public abstract T doAction(GADataModel data);

    /**
     * The event code the interpreters switch on. Page views ("P") are 0 and Insider events ("I")
     * are 14; any other type but "E" is 13, which no provider sends. An "E" event is picked by its
     * action as the builders set it, and any other action is a general event (1).
     */
    public int getEventType(GADataModel data) {
        // Type is checked before action, so "P" and "I" models never reach the action switch.
        if ("P".equals(data.type)) return 0;
        if ("I".equals(data.type)) return 14;
        if (!"E".equals(data.type)) return 13;
        // A string switch on null throws, so a null action is settled here as a general event.
        if (data.action == null) return 1;
        // Matching is case sensitive. "Login" is a general event, not 12.
        switch (data.action) {
            case "search":
                return 2;
            case "addToCart":
                return 3;
            case "product":
                return 4;
            case "checkout1_cartlist":
                return 5;
            case "checkout2_cartlist":
                return 6;
            case "checkout2_prd":
                return 7;
            case "checkout3_orderpage":
                return 8;
            case "checkout4_order":
                return 9;
            case "purchase":
                return 10;
            case "registration":
                return 11;
            case "login":
                return 12;
            default:
                return 1;
        }
    }
}
