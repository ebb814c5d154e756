/*
 * Describes one experience-group entry, decoded by Gson from an element of the endList array in
 * ExperienceListObject. It carries the image URL, sequence, comment flag, event code and coupon
 * sold-out flag as Strings with plain accessors.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ExperienceList {
    @SerializedName("imagePath")
    public String imagePath; // 체험단 이미지 URL
    @SerializedName("eventSeq")
    public String eventSeq; // 체험단 순번
    @SerializedName("commentYn")
    public String commentYn; // 댓글 여부
    /**
     * The code is a String such as "40", so callers must compare it with equals and not with ==,
     * which tests reference identity.
     */
    @SerializedName("eventGbn")
    public String eventGbn; //이벤트 구분(40:VIP-체험단, 50:VIP-앰버서더, 51:VIP-BA)
    /**
     * A caller that tests "Y".equals(couponSold) treats null, from a missing key, and any other
     * value as not sold out.
     */
    @SerializedName("couponSold")
    public String couponSold; // 쿠폰소진여부(Y:소진)

    public ExperienceList(String imagePath, String eventSeq, String commentYn, String eventGbn, String couponSold) {
        this.imagePath = imagePath;
        this.eventSeq = eventSeq;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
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
}
