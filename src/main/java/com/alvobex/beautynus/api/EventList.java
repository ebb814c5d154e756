/*
 * Holds one event entry whose six String fields Gson reads under matching JSON keys, leaving null
 * for any that are absent. BrandContentsObject and EventListObject both keep lists of these
 * entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventList {
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("eventGbn")
    public String eventGbn;
    @SerializedName("postGbn")
    public String postGbn;
    @SerializedName("commentYn")
    public String commentYn;
    @SerializedName("couponSold")
    public String couponSold;

    /**
     * imagePath comes first, ahead of eventSeq, and commentYn precedes eventGbn and postGbn, which
     * differs from the field order. All six are Strings, so a swap compiles and misplaces values.
     */
    public EventList(String imagePath, String eventSeq, String commentYn, String eventGbn, String postGbn, String couponSold) {
        this.imagePath = imagePath;
        this.eventSeq = eventSeq;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
        this.postGbn = postGbn;
        this.couponSold = couponSold;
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

    public String getImagePath() {
        return imagePath;
    }

    public String getPostGbn() {
        return postGbn;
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

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPostGbn(String postGbn) {
        this.postGbn = postGbn;
    }
}
