/*
 * Holds a reply carrying result fields, a movie type and URL, an event sequence, shop and
 * reservation-day flags, and shopList, an array that Gson turns into ShopListObject elements.
 * Every scalar is a String, so callers compare or parse the flags and the sequence themselves.
 * Gson fills fields by annotated keys without calling the constructor, so missing keys stay null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReserveMainObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * movieType and movieUrl are separate strings; nothing here checks that the URL is set or that
     * it matches the type.
     */
    @SerializedName("movieType")
    public String movieType;
    @SerializedName("movieUrl")
    public String movieUrl;
    @SerializedName("eventSeq")
    public String eventSeq;
    @SerializedName("shopPostGbn")
    public String shopPostGbn;
    /**
     * rsvHolidayYn, rsvFridayYn and rsvTodayYn arrive as independent strings; the class applies no
     * rule between them, so any combination can be stored.
     */
    @SerializedName("rsvHolidayYn")
    public String rsvHolidayYn;
    @SerializedName("rsvFridayYn")
    public String rsvFridayYn;
    @SerializedName("rsvTodayYn")
    public String rsvTodayYn;
    /**
     * A missing shopList key leaves this field null, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("shopList")
    public ArrayList<ShopListObject> shopList;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public String getShopPostGbn() {
        return shopPostGbn;
    }

    public void setShopPostGbn(String shopPostGbn) {
        this.shopPostGbn = shopPostGbn;
    }

    public String getRsvHolidayYn() {
        return rsvHolidayYn;
    }

    public void setRsvHolidayYn(String rsvHolidayYn) {
        this.rsvHolidayYn = rsvHolidayYn;
    }

    public String getRsvFridayYn() {
        return rsvFridayYn;
    }

    public void setRsvFridayYn(String rsvFridayYn) {
        this.rsvFridayYn = rsvFridayYn;
    }

    public String getRsvTodayYn() {
        return rsvTodayYn;
    }

    public void setRsvTodayYn(String rsvTodayYn) {
        this.rsvTodayYn = rsvTodayYn;
    }

    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    public void setShopList(ArrayList<ShopListObject> shopList) {
        this.shopList = shopList;
    }

    /**
     * Ten parameters in field order; the nine Strings can be swapped without a compile error, for
     * example passing rsvFridayYn where rsvHolidayYn belongs.
     */
    public ReserveMainObject(String resultCode, String resultMsg, String movieType, String movieUrl, String eventSeq, String shopPostGbn, String rsvHolidayYn, String rsvFridayYn, String rsvTodayYn, ArrayList<ShopListObject> shopList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.movieType = movieType;
        this.movieUrl = movieUrl;
        this.eventSeq = eventSeq;
        this.shopPostGbn = shopPostGbn;
        this.rsvHolidayYn = rsvHolidayYn;
        this.rsvFridayYn = rsvFridayYn;
        this.rsvTodayYn = rsvTodayYn;
        this.shopList = shopList;
    }
}
