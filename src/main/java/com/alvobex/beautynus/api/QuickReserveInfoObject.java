/*
 * Gson fills the public fields from the reservation response by their serialized names, and the
 * quick reservation screen reads them back through the getters. No value is converted: counts,
 * flags and the age all stay Strings, and a key the server leaves out gives a null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * A visit reservation read back for the quick reservation screen: store, visit type and its
 * event, the booking rules (holiday, same-day, Friday), the make-up options and the contact of
 * the person who booked. Filled only when resultCode is "200".
 */
public class QuickReserveInfoObject {
    /**
     * Compare it as "200".equals(getResultCode()); a response without the key leaves the field
     * null, so calling equals on it would throw.
     */
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("shopCd")
    public String shopCd;
    @SerializedName("shopNm")
    public String shopNm;
    @SerializedName("visitSeq")
    public String visitSeq;
    @SerializedName("visitGbn")
    public String visitGbn;
    @SerializedName("visitGbnNm")
    public String visitGbnNm;
    @SerializedName("visitGbnDetail")
    public String visitGbnDetail;
    @SerializedName("vstEvtSeq")
    public String vstEvtSeq;
    @SerializedName("vstEvtNm")
    public String vstEvtNm;
    /**
     * The booking rule flags and the make-up option flags further down are strings, so tests on
     * them must use string equality rather than a boolean.
     */
    @SerializedName("rsvHolidayYn")
    public String rsvHolidayYn;
    @SerializedName("rsvTodayYn")
    public String rsvTodayYn;
    @SerializedName("rsvFridayYn")
    public String rsvFridayYn;
    @SerializedName("makeupContent")
    public String makeupContent;
    @SerializedName("artistYn")
    public String artistYn;
    @SerializedName("liveYn")
    public String liveYn;
    @SerializedName("productYn")
    public String productYn;
    @SerializedName("age")
    public String age;
    @SerializedName("rsvName")
    public String rsvName;
    /**
     * The contact number arrives in three parts; any joining or formatting is left to the reader.
     */
    @SerializedName("mobileno1")
    public String mobileno1;
    @SerializedName("mobileno2")
    public String mobileno2;
    @SerializedName("mobileno3")
    public String mobileno3;

    /**
     * Each getter returns its field as Gson set it, null included.
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getShopCd() {
        return shopCd;
    }

    public String getShopNm() {
        return shopNm;
    }

    public String getVisitSeq() {
        return visitSeq;
    }

    public String getVisitGbn() {
        return visitGbn;
    }

    public String getVisitGbnNm() {
        return visitGbnNm;
    }

    public String getVisitGbnDetail() {
        return visitGbnDetail;
    }

    public String getVstEvtSeq() {
        return vstEvtSeq;
    }

    public String getVstEvtNm() {
        return vstEvtNm;
    }

    public String getRsvHolidayYn() {
        return rsvHolidayYn;
    }

    public String getRsvTodayYn() {
        return rsvTodayYn;
    }

    public String getRsvFridayYn() {
        return rsvFridayYn;
    }

    public String getMakeupContent() {
        return makeupContent;
    }

    public String getArtistYn() {
        return artistYn;
    }

    public String getLiveYn() {
        return liveYn;
    }

    public String getProductYn() {
        return productYn;
    }

    public String getAge() {
        return age;
    }

    public String getRsvName() {
        return rsvName;
    }

    public String getMobileno1() {
        return mobileno1;
    }

    public String getMobileno2() {
        return mobileno2;
    }

    public String getMobileno3() {
        return mobileno3;
    }
}
