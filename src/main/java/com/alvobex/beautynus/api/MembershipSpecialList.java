/*
 * Carries one entry of the membership response's specialList: four strings that Gson sets from the
 * JSON keys bannerImg, eventSeq, eventTitle and subTitle.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MembershipSpecialList {

    /**
     * bannerImg is passed through as sent; the class does no checking or prefixing of its value.
     */
    @SerializedName("bannerImg")
    public String bannerImg;

    /**
     * eventSeq is a String even if the server sends digits, so any numeric use must parse it and
     * handle null.
     */
    @SerializedName("eventSeq")
    public String eventSeq;

    @SerializedName("eventTitle")
    public String eventTitle;

    @SerializedName("subTitle")
    public String subTitle;

    public MembershipSpecialList(String bannerImg, String eventSeq, String eventTitle, String subTitle) {
        this.bannerImg = bannerImg;
        this.eventSeq = eventSeq;
        this.eventTitle = eventTitle;
        this.subTitle = subTitle;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
