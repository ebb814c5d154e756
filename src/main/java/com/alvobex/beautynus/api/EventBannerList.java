/*
 * Describes one banner item as Gson reads it from JSON, with every field a String. It repeats all
 * six fields of EventList under the same keys (eventSeq, imagePath, eventGbn, postGbn, commentYn
 * and couponSold). To these it adds brandCd, title, eventTitle, evtText, text and evtColor. The
 * two classes share no type, so one cannot stand in for the other, and a change to the shared keys
 * must be made in both.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventBannerList {
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * title and eventTitle are separate keys, as are evtText and text. Each is read on its own,
     * and any of them may be null.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("eventTitle")
    public String eventTitle;
    @SerializedName("eventGbn")
    public String eventGbn;
    @SerializedName("postGbn")
    public String postGbn;
    @SerializedName("commentYn")
    public String commentYn;
    @SerializedName("couponSold")
    public String couponSold;
    @SerializedName("evtText")
    public String evtText;
    @SerializedName("text")
    public String text;
    @SerializedName("evtColor")
    public String evtColor;

    /**
     * The parameter order differs from the field order, since commentYn comes before eventGbn and
     * postGbn. All twelve parameters are Strings, so a swap compiles and silently puts values in
     * the wrong fields.
     */
    public EventBannerList(String brandCd, String eventSeq, String imagePath, String title, String eventTitle, String commentYn, String eventGbn, String postGbn, String couponSold, String evtText, String text, String evtColor) {
        this.brandCd = brandCd;
        this.eventSeq = eventSeq;
        this.imagePath = imagePath;
        this.title = title;
        this.eventTitle = eventTitle;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
        this.postGbn = postGbn;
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

    public String getPostGbn() {
        return postGbn;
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

    public void setPostGbn(String postGbn) {
        this.postGbn = postGbn;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
