/*
 * Carries one popup from the server's JSON to a screen: Gson fills the public fields by their
 * serialized names, and the popup then crosses to another screen as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same seventeen strings in the same order, and
 * CREATOR is what Android uses to rebuild the object from the parcel. Screens read the popup
 * through the getters or straight from the public fields.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One popup of the popup response (notice popups of the intro and main screens, gift shop
 * notices). linkGbn says where a tap leads: linkUrl, or the app screen named by appViewCd and
 * appViewSeq with its event, coupon and content values. Parcelable so that the popups travel to
 * InfoPopupActivity in an intent.
 */
public class PopupListObject implements Parcelable {
    /**
     * Every field is a String exactly as sent; a key missing from the JSON leaves its field null,
     * and null travels through the parcel unchanged.
     */
    @SerializedName("popupSeq")
    public String popupSeq;
    @SerializedName("title")
    public String title;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("linkGbn")
    public String linkGbn;
    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("appViewCd")
    public String appViewCd;
    @SerializedName("appViewSeq")
    public String appViewSeq;
    @SerializedName("eventGbn")
    public String eventGbn;
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("commentYn")
    public String commentYn;
    @SerializedName("couponYn")
    public String couponYn;
    @SerializedName("categoryNm")
    public String categoryNm;
    @SerializedName("brandNm")
    public String brandNm;
    @SerializedName("contentGbn")
    public String contentGbn;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("startDt")
    public String startDt;
    @SerializedName("endDt")
    public String endDt;

    /**
     * Arguments in field order; the intro and main screens fill only imagePath (the third).
     */
    public PopupListObject(String popupSeq, String title, String imagePath, String linkGbn, String linkUrl, String appViewCd, String appViewSeq, String eventGbn, String eventSeq, String commentYn, String couponYn, String categoryNm, String brandNm, String contentGbn, String brandCd, String startDt, String endDt) {
        // Arguments are stored as given, with no check or default, so a null argument stays null.
        this.popupSeq = popupSeq;
        this.title = title;
        this.imagePath = imagePath;
        this.linkGbn = linkGbn;
        this.linkUrl = linkUrl;
        this.appViewCd = appViewCd;
        this.appViewSeq = appViewSeq;
        this.eventGbn = eventGbn;
        this.eventSeq = eventSeq;
        this.commentYn = commentYn;
        this.couponYn = couponYn;
        this.categoryNm = categoryNm;
        this.brandNm = brandNm;
        this.contentGbn = contentGbn;
        this.brandCd = brandCd;
        this.startDt = startDt;
        this.endDt = endDt;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one method must go at the
     * same position in the other, or every later field is shifted: if brandCd were written before
     * contentGbn, the restored contentGbn would hold the brand code.
     */
    protected PopupListObject(Parcel in) {
        popupSeq = in.readString();
        title = in.readString();
        imagePath = in.readString();
        linkGbn = in.readString();
        linkUrl = in.readString();
        appViewCd = in.readString();
        appViewSeq = in.readString();
        eventGbn = in.readString();
        eventSeq = in.readString();
        commentYn = in.readString();
        couponYn = in.readString();
        categoryNm = in.readString();
        brandNm = in.readString();
        contentGbn = in.readString();
        brandCd = in.readString();
        startDt = in.readString();
        endDt = in.readString();
    }

    /**
     * Only some fields have getters; popupSeq, title, brandCd, startDt and endDt are read through
     * the public fields.
     */
    public String getImagePath() {
        return imagePath;
    }

    public String getLinkGbn() {
        return linkGbn;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAppViewCd() {
        return appViewCd;
    }

    public String getAppViewSeq() {
        return appViewSeq;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getCommentYn() {
        return commentYn;
    }

    public String getCouponYn() {
        return couponYn;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getContentGbn() {
        return contentGbn;
    }

    /**
     * Parcel order is field order, both ways.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(popupSeq);
        dest.writeString(title);
        dest.writeString(imagePath);
        dest.writeString(linkGbn);
        dest.writeString(linkUrl);
        dest.writeString(appViewCd);
        dest.writeString(appViewSeq);
        dest.writeString(eventGbn);
        dest.writeString(eventSeq);
        dest.writeString(commentYn);
        dest.writeString(couponYn);
        dest.writeString(categoryNm);
        dest.writeString(brandNm);
        dest.writeString(contentGbn);
        dest.writeString(brandCd);
        dest.writeString(startDt);
        dest.writeString(endDt);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android looks up a static field with exactly this name when it unparcels the popup, for
     * example from an intent extra, so it must not be renamed.
     */
    public static final Creator<PopupListObject> CREATOR = new Creator<PopupListObject>() {
        @Override
        public PopupListObject createFromParcel(Parcel source) {
            return new PopupListObject(source);
        }

        @Override
        public PopupListObject[] newArray(int size) {
            // Returns an array of nulls of the given size, which the framework then fills.
            return new PopupListObject[size];
        }
    };
}
