/*
 * Holds a reply made of a result code, a message and remainingCnt. Gson binds all three from the
 * keys in the annotations.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SamplePublishCouponObject {
    /**
     * This field is a boxed Integer rather than an int, so a reply without remainingCnt leaves it
     * null. Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("remainingCnt")
    public Integer remainingCnt;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    public Integer getRemainingCnt() {
        return remainingCnt;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setRemainingCnt(Integer remainingCnt) {
        this.remainingCnt = remainingCnt;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public SamplePublishCouponObject(String resultCode, String resultMsg, Integer remainingCnt){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.remainingCnt = remainingCnt;
    }
}
