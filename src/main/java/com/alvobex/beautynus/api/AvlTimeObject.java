/*
 * Holds one time entry as three Strings, rsvTime, rsvHour and rsvMinute, which Gson copies from
 * the same-named keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class AvlTimeObject {
    @SerializedName("rsvTime")
    public String rsvTime;
    @SerializedName("rsvHour")
    public String rsvHour;
    @SerializedName("rsvMinute")
    public String rsvMinute;

    /**
     * Nothing checks that rsvHour and rsvMinute agree with rsvTime. Each is stored exactly as
     * given, and none is parsed.
     */
    public AvlTimeObject(String rsvTime, String rsvHour, String rsvMinute) {
        this.rsvTime = rsvTime;
        this.rsvHour = rsvHour;
        this.rsvMinute = rsvMinute;
    }

    public String getRsvHour() {
        return rsvHour;
    }

    public String getRsvMinute() {
        return rsvMinute;
    }

    public String getRsvTime() {
        return rsvTime;
    }

    public void setRsvHour(String rsvHour) {
        this.rsvHour = rsvHour;
    }

    public void setRsvMinute(String rsvMinute) {
        this.rsvMinute = rsvMinute;
    }

    public void setRsvTime(String rsvTime) {
        this.rsvTime = rsvTime;
    }
}
