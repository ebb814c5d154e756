/*
 * Holds points, eventSeq, eventCommentYn and eventGbn as Strings that Gson copies from the
 * same-named keys. Unlike most classes here, it has no resultCode or resultMsg.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class BeautyInfoObject {
    @SerializedName("points")
    public String points;
    /**
     * Same key name as APStampEventObject.eventSeq.
     */
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("eventCommentYn")
    public String eventCommentYn;
    @SerializedName("eventGbn")
    public String eventGbn;

    /**
     * Parameters follow field declaration order. points stays text, so any numeric use needs
     * parsing first.
     */
    public BeautyInfoObject(String points, String eventSeq, String eventCommentYn, String eventGbn) {
        this.points = points;
        this.eventSeq = eventSeq;
        this.eventCommentYn = eventCommentYn;
        this.eventGbn = eventGbn;
    }

    public String getEventCommentYn() {
        return eventCommentYn;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getPoints() {
        return points;
    }

    public void setEventCommentYn(String eventCommentYn) {
        this.eventCommentYn = eventCommentYn;
    }

    public void setEventGbn(String eventGbn) {
        this.eventGbn = eventGbn;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
