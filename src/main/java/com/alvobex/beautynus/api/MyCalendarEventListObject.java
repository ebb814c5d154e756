/*
 * Holds one calendar event entry of eighteen strings. Gson fills it from the JSON keys in the
 * @SerializedName annotations, and it can also be rebuilt from an Android Parcel. writeToParcel
 * writes the eighteen fields in a fixed order, and readFromParcel reads them back in that same
 * order. The two lists must stay in step: a Parcel carries no field names, so a mismatch silently
 * shifts every later value into the wrong field. CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package com.alvobex.beautynus.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Field declarations are scattered between the constructor and the getters. Gson matches by key
 * and the Parcel by the explicit order in writeToParcel, so where a field sits in the source
 * changes neither.
 */
public class MyCalendarEventListObject implements Parcelable {
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("eventTitle")
    public String eventTitle;

    /**
     * Takes all eighteen values positionally as strings, so two swapped arguments compile without
     * error; the parameter order matches the write order in writeToParcel.
     */
    public MyCalendarEventListObject(String eventSeq, String eventTitle, String particiDate, String particiDay, String particiTime, String particiTel, String confirmReason, String listGbn, String eventDay, String title, String contents, String shopNm, String status, String brandNm, String visitTime, String brandCd, String particiNm, String visitSeq) {
        this.eventSeq = eventSeq;
        this.eventTitle = eventTitle;
        this.particiDate = particiDate;
        this.particiDay = particiDay;
        this.particiTime = particiTime;
        this.particiTel = particiTel;
        this.confirmReason = confirmReason;
        this.listGbn = listGbn;
        this.eventDay = eventDay;
        this.title = title;
        this.contents = contents;
        this.shopNm = shopNm;
        this.status = status;
        this.brandNm = brandNm;
        this.visitTime = visitTime;
        this.brandCd = brandCd;
        this.particiNm = particiNm;
        this.visitSeq = visitSeq;
    }

    @SerializedName("particiDate")
    public String particiDate;
    @SerializedName("particiDay")
    public String particiDay;
    @SerializedName("particiTime")
    public String particiTime;
    @SerializedName("particiTel")
    public String particiTel;
    @SerializedName("confirmReason")
    public String confirmReason;
    @SerializedName("listGbn")
    public String listGbn;
    @SerializedName("eventDay")
    public String eventDay;
    @SerializedName("title")
    public String title;

    @SerializedName("contents")
    public String contents;

    @SerializedName("shopNm")
    public String shopNm;

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    public String status;

    public String getBrandNm() {
        return brandNm;
    }

    /**
     * The blank line between this annotation and the field is allowed; the annotation still
     * applies to brandNm.
     */
    @SerializedName("brandNm")

    public String brandNm;

    public String getVisitTime() {
        return visitTime;
    }

    @SerializedName("visitTime")

    public String visitTime;

    public String getBrandCd() {
        return brandCd;
    }

    @SerializedName("brandCd")
    public String brandCd;

    public String getParticiNm() {
        return particiNm;
    }

    @SerializedName("particiNm")
    public String particiNm;

    public String getVisitSeq() {
        return visitSeq;
    }

    @SerializedName("visitSeq")
    public String visitSeq;


    public String getEventSeq() {
        return eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getParticiDate() {
        return particiDate;
    }

    public String getParticiDay() {
        return particiDay;
    }

    public String getParticiTime() {
        return particiTime;
    }

    public String getParticiTel() {
        return particiTel;
    }

    public String getConfirmReason() {
        return confirmReason;
    }

    public String getListGbn() {
        return listGbn;
    }

    public String getEventDay() {
        return eventDay;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getShopNm() {
        return shopNm;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setConfirmReason(String confirmReason) {
        this.confirmReason = confirmReason;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setEventDay(String eventDay) {
        this.eventDay = eventDay;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setListGbn(String listGbn) {
        this.listGbn = listGbn;
    }

    public void setParticiDate(String particiDate) {
        this.particiDate = particiDate;
    }

    public void setParticiDay(String particiDay) {
        this.particiDay = particiDay;
    }

    public void setParticiNm(String particiNm) {
        this.particiNm = particiNm;
    }

    public void setParticiTel(String particiTel) {
        this.particiTel = particiTel;
    }

    public void setParticiTime(String particiTime) {
        this.particiTime = particiTime;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitSeq(String visitSeq) {
        this.visitSeq = visitSeq;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(eventSeq);
        parcel.writeString(eventTitle);
        parcel.writeString(particiDate);
        parcel.writeString(particiDay);
        parcel.writeString(particiTime);
        parcel.writeString(particiTel);
        parcel.writeString(confirmReason);
        parcel.writeString(listGbn);
        parcel.writeString(eventDay);
        parcel.writeString(title);
        parcel.writeString(contents);
        parcel.writeString(shopNm);
        parcel.writeString(status);
        parcel.writeString(brandNm);
        parcel.writeString(visitTime);
        parcel.writeString(brandCd);
        parcel.writeString(particiNm);
        parcel.writeString(visitSeq);
    }
    /**
     * Used by CREATOR; every field comes from the parcel, in the order readFromParcel reads them.
     */
    public MyCalendarEventListObject(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, eventSeq first and
     * visitSeq last. For example, dropping the particiTel read would put confirmReason's text into
     * particiTel and shift each later field by one. Being final, it can't be overridden, so the
     * call from the constructor always runs this body.
     */
    public final void readFromParcel(Parcel parcel) {
        eventSeq = parcel.readString();
        eventTitle = parcel.readString();
        particiDate = parcel.readString();
        particiDay = parcel.readString();
        particiTime = parcel.readString();
        particiTel = parcel.readString();
        confirmReason = parcel.readString();
        listGbn = parcel.readString();
        eventDay = parcel.readString();
        title = parcel.readString();
        contents = parcel.readString();
        shopNm = parcel.readString();
        status = parcel.readString();
        brandNm = parcel.readString();
        visitTime = parcel.readString();
        brandCd = parcel.readString();
        particiNm = parcel.readString();
        visitSeq = parcel.readString();

    }
    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * reads one entry, and newArray makes an array of the given size with null slots.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public MyCalendarEventListObject createFromParcel(Parcel parcel) {
            return new MyCalendarEventListObject(parcel);
        }

        @Override
        public MyCalendarEventListObject[] newArray(int i) {
            return new MyCalendarEventListObject[i];
        }
    };
}
