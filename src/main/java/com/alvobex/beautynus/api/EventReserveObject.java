/*
 * Holds a response with resultCode and resultMsg, plus the cpNm, xCordnat, yCordnat and couponYn
 * strings. Gson reads each under its own key and leaves it null when the key is absent, and each
 * field is public with a plain getter and setter.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventReserveObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("cpNm")
    public String cpNm;
    /**
     * Kept as a String, like yCordnat, so parse both before any numeric use. Their getters and
     * setters are named getxCordnat and setxCordnat (and the y pair), with a lowercase letter
     * right after get or set.
     */
    @SerializedName("xCordnat")
    public String xCordnat;
    @SerializedName("yCordnat")
    public String yCordnat;
    @SerializedName("couponYn")
    public String couponYn;


    /**
     * The parameters follow field order, and all six are Strings, so their position alone
     * separates xCordnat from yCordnat.
     */
    public EventReserveObject(String resultCode, String resultMsg, String cpNm, String xCordnat, String yCordnat, String couponYn) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.cpNm = cpNm;
        this.xCordnat = xCordnat;
        this.yCordnat = yCordnat;
        this.couponYn = couponYn;
    }

    public String getCouponYn() {
        return couponYn;
    }

    public String getCpNm() {
        return cpNm;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getxCordnat() {
        return xCordnat;
    }

    public String getyCordnat() {
        return yCordnat;
    }

    public void setCouponYn(String couponYn) {
        this.couponYn = couponYn;
    }

    public void setCpNm(String cpNm) {
        this.cpNm = cpNm;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setxCordnat(String xCordnat) {
        this.xCordnat = xCordnat;
    }

    public void setyCordnat(String yCordnat) {
        this.yCordnat = yCordnat;
    }
}
