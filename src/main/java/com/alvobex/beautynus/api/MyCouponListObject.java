/*
 * Holds a parsed coupon list response: a result code and message, a total count, a
 * recommendCouponYn string, a list of MyCouponList entries and a recommendCouponList of
 * MyCouponRecommendList entries. Gson fills the fields by JSON key, so placing recommendCouponList
 * at the end of the class, after the methods that use it, has no effect on parsing or on the
 * constructor.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 내 쿠폰리스트 전송 객체
 */
public class MyCouponListObject {



    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * totCnt is text and is not tied to list.size(); nothing here keeps the two in agreement.
     */
    @SerializedName("totCnt")
    public String totCnt;
    /**
     * This class stores the server's text for recommendCouponYn unchanged. It does not link that
     * value to whether recommendCouponList is null or empty.
     */
    @SerializedName("recommendCouponYn")
    public String recommendCouponYn;


    @SerializedName("list")
    public ArrayList<MyCouponList> list;

    public MyCouponListObject(String resultCode, String resultMsg, String totCnt, String recommendCouponYn, ArrayList<MyCouponList> list, ArrayList<MyCouponRecommendList> recommendCouponList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totCnt = totCnt;
        this.recommendCouponYn = recommendCouponYn;
        this.list = list;
        this.recommendCouponList = recommendCouponList;
    }

    public ArrayList<MyCouponList> getList() {
        return list;
    }

    public ArrayList<MyCouponRecommendList> getRecommendCouponList() {
        return recommendCouponList;
    }

    public String getRecommendCouponYn() {
        return recommendCouponYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTotCnt() {
        return totCnt;
    }

    public void setList(ArrayList<MyCouponList> list) {
        this.list = list;
    }

    public void setRecommendCouponList(ArrayList<MyCouponRecommendList> recommendCouponList) {
        this.recommendCouponList = recommendCouponList;
    }

    public void setRecommendCouponYn(String recommendCouponYn) {
        this.recommendCouponYn = recommendCouponYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }

    @SerializedName("recommendCouponList")
    public ArrayList<MyCouponRecommendList> recommendCouponList;


}
