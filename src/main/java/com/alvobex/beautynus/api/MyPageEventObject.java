/*
 * Holds one event entry of eleven strings, the element type of MyPageEventList's event list, which
 * Gson sets from the JSON keys in the @SerializedName annotations. Every value, including
 * commentYn, couponSold and evtColor, is kept exactly as the server sends it. Callers decide how
 * to read each one and must handle null for any key the JSON omits.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MyPageEventObject {

    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * title and eventTitle are separate keys; the class does not fall back from one to the other
     * when either is null.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("eventTitle")
    public String eventTitle;
    @SerializedName("commentYn")
    public String commentYn;
    @SerializedName("eventGbn")
    public String eventGbn;
    @SerializedName("couponSold")
    public String couponSold;
    /**
     * evtText and text are likewise two distinct keys that are stored independently.
     */
    @SerializedName("evtText")
    public String evtText;
    @SerializedName("text")
    public String text;
    /**
     * evtColor is raw text with no format check; any conversion of it happens in callers, so a
     * malformed value fails there, not during parsing.
     */
    @SerializedName("evtColor")
    public String evtColor;

    /**
     * Parameter order follows the field order, with eleven adjacent strings, so swapped arguments
     * compile silently.
     */
    public MyPageEventObject(String brandCd, String eventSeq, String imagePath, String title, String eventTitle, String commentYn, String eventGbn, String couponSold, String evtText, String text, String evtColor) {
        this.brandCd = brandCd;
        this.eventSeq = eventSeq;
        this.imagePath = imagePath;
        this.title = title;
        this.eventTitle = eventTitle;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
        this.couponSold = couponSold;
        this.evtText = evtText;
        this.text = text;
        this.evtColor = evtColor;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getCommentYn() {
        return commentYn;
    }

    public String getCouponSold() {
        return couponSold;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEvtColor() {
        return evtColor;
    }

    public String getEvtText() {
        return evtText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setCommentYn(String commentYn) {
        this.commentYn = commentYn;
    }

    public void setCouponSold(String couponSold) {
        this.couponSold = couponSold;
    }

    public void setEventGbn(String eventGbn) {
        this.eventGbn = eventGbn;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEvtColor(String evtColor) {
        this.evtColor = evtColor;
    }

    public void setEvtText(String evtText) {
        this.evtText = evtText;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
