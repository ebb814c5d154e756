/*
 * Models one entry of a notification list as Gson reads it from JSON, with 16 String fields each
 * bound to its key by @SerializedName. NotificationObject holds a list of these entries. The
 * constructor, getters and setters only move references in and out of those fields, with no
 * parsing or checks. As a result sendDate, the sequence values and every flag stay raw strings.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * Without a no-argument constructor, Gson skips the 16-argument constructor and fills only the
 * keys present, so absent keys stay null.
 */
public class NotificationListObject {
    @SerializedName("pushTitle")
    public String pushTitle;

    @SerializedName("pushContent")
    public String pushContent;

    /**
     * Kept as the raw string from the JSON. No date parsing happens in this class, so whatever
     * format arrives is passed through unchanged.
     */
    @SerializedName("sendDate")
    public String sendDate;

    @SerializedName("brandCd")
    public String brandCd;

    /**
     * Raw string; any meaning of its value is decided by callers, not by this class.
     */
    @SerializedName("linkType")
    public String linkType;

    @SerializedName("linkUrl")
    public String linkUrl;

    @SerializedName("appViewCd")
    public String appViewCd;

    /**
     * Sequence values are Strings, so numeric ordering or arithmetic needs a parse by the caller,
     * and a non-numeric value only fails at that point.
     */
    @SerializedName("appViewSeq")
    public String appViewSeq;

    @SerializedName("commentYn")
    public String commentYn;

    @SerializedName("eventGbn")
    public String eventGbn;

    @SerializedName("contentSeq")
    public String contentSeq;

    @SerializedName("categoryNm")
    public String categoryNm;

    @SerializedName("brandNm")
    public String brandNm;

    @SerializedName("contentGbn")
    public String contentGbn;

    @SerializedName("couponYn")
    public String couponYn;

    @SerializedName("pushAplyGbn")
    public String pushAplyGbn;

    /**
     * Parameter order matches field order. Because all 16 parameters are Strings, swapping two
     * arguments compiles and silently stores values under the wrong keys.
     */
    public NotificationListObject(String pushTitle, String pushContent, String sendDate, String brandCd, String linkType,
                                  String linkUrl, String appViewCd, String appViewSeq, String commentYn, String eventGbn,
                                  String contentSeq, String categoryNm, String brandNm, String contentGbn,
                                  String couponYn, String pushAplyGbn) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.sendDate = sendDate;
        this.brandCd = brandCd;
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.appViewCd = appViewCd;
        this.appViewSeq = appViewSeq;
        this.commentYn = commentYn;
        this.eventGbn = eventGbn;
        this.contentSeq = contentSeq;
        this.categoryNm = categoryNm;
        this.brandNm = brandNm;
        this.contentGbn = contentGbn;
        this.couponYn = couponYn;
        this.pushAplyGbn = pushAplyGbn;
    }

    public String getAppViewCd() {
        return appViewCd;
    }

    public String getAppViewSeq() {
        return appViewSeq;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public String getCommentYn() {
        return commentYn;
    }

    public String getContentGbn() {
        return contentGbn;
    }

    public String getContentSeq() {
        return contentSeq;
    }

    public String getCouponYn() {
        return couponYn;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPushAplyGbn() {
        return pushAplyGbn;
    }

    /**
     * Getters return the stored reference, which is null whenever the key was missing or null in
     * the JSON.
     */
    public String getPushContent() {
        return pushContent;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getSendDate() {
        return sendDate;
    }

    /**
     * Setters assign without checks, so null or empty strings are accepted.
     */
    public void setAppViewCd(String appViewCd) {
        this.appViewCd = appViewCd;
    }

    public void setAppViewSeq(String appViewSeq) {
        this.appViewSeq = appViewSeq;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    public void setCommentYn(String commentYn) {
        this.commentYn = commentYn;
    }

    public void setContentGbn(String contentGbn) {
        this.contentGbn = contentGbn;
    }

    public void setContentSeq(String contentSeq) {
        this.contentSeq = contentSeq;
    }

    public void setCouponYn(String couponYn) {
        this.couponYn = couponYn;
    }

    public void setEventGbn(String eventGbn) {
        this.eventGbn = eventGbn;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPushAplyGbn(String pushAplyGbn) {
        this.pushAplyGbn = pushAplyGbn;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }
}
