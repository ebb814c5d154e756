/*
 * Describes one banner in the experience banner list, decoded by Gson from an element of the
 * bannerList array in ExperienceBannerObject. All six fields are Strings, including the view count
 * and the Y/N flags, so any numeric or boolean use needs conversion by the caller.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ExperienceBannerList {

    @SerializedName("imagePath")
    public String imagePath;  // 이벤트 이미지 URL
    @SerializedName("eventSeq")
    public String eventSeq;  // 이벤트 순번
    @SerializedName("commentYn")
    public String commentYn;  // 댓글 여부
    @SerializedName("eventGbn")
    public String eventGbn;  // 이벤트 구분 (10:BOMB)
    @SerializedName("couponSold")
    public String couponSold;  // 쿠폰소진여부 (Y,N)
    /**
     * A count held as a String, so sorting banners by it compares text unless the caller parses it
     * first; as text, "9" sorts after "10".
     */
    @SerializedName("viewCnt")
    public String viewCnt;  // 조회수

    /**
     * Six String parameters in field order; a swapped pair compiles silently, so the argument
     * order must match exactly.
     */
    public ExperienceBannerList(String imagePath, String eventSeq, String commentYn, String eventGbn, String couponSold, String viewCnt) {
        this.imagePath = imagePath;
        this.eventSeq = eventSeq;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
        this.couponSold = couponSold;
        this.viewCnt = viewCnt;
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

    public String getViewCnt() {
        return viewCnt;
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

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }
}
