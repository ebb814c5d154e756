/*
 * Holds a visit-insert response as decoded by Gson: the result code and message plus three coupon
 * fields read from keys of the same name. Nothing here links the coupon fields to the result code,
 * so callers read each one on its own.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class InsertVisitObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    /**
     * The coupon fields are plain strings and stay null when the response leaves their keys out,
     * so check them before use.
     */
    @SerializedName("couponStatus")                 public String couponStatus;
    @SerializedName("couponNm")                     public String couponNm;
    @SerializedName("couponError")                  public String couponError;

    /**
     * Arguments map one-to-one to fields in declaration order.
     */
    public InsertVisitObject(String resultCode, String resultMsg, String couponStatus, String couponNm,
                             String couponError) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.couponStatus = couponStatus;
        this.couponNm = couponNm;
        this.couponError = couponError;
    }

    public String getCouponError() {
        return couponError;
    }

    public String getCouponNm() {
        return couponNm;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCouponError(String couponError) {
        this.couponError = couponError;
    }

    public void setCouponNm(String couponNm) {
        this.couponNm = couponNm;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
