/*
 * Minimal response carrying only the result code and message strings, bound by Gson from those two
 * keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class PremiumPublishCouponObject {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Sets both fields. Gson does not call it, because Gson bypasses constructors when no
     * no-argument one exists.
     */
    public PremiumPublishCouponObject(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
