/*
 * Holds one element of MyCalendarObject's list: an eventDay string and an eventMonth string taken
 * unchanged from the JSON, with no parsing or range check, so whatever text the server sends,
 * including null, reaches callers as is.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MyCalendarDayObject {

    @SerializedName("eventDay")
    public String eventDay;
    @SerializedName("eventMonth")
    public String eventMonth;

    public MyCalendarDayObject(String eventDay, String eventMonth) {
        this.eventDay = eventDay;
        this.eventMonth = eventMonth;
    }

    public String getEventDay() {
        return eventDay;
    }

    public String getEventMonth() {
        return eventMonth;
    }

    public void setEventDay(String eventDay) {
        this.eventDay = eventDay;
    }

    public void setEventMonth(String eventMonth) {
        this.eventMonth = eventMonth;
    }
}
