/*
 * Holds resultMsg and resultCode as Gson parses them from JSON, with null for a missing key. The
 * public fields have plain getters and setters.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class CouponConfirmObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;


    /**
     * Takes resultMsg before resultCode, unlike the similar result classes. Both are Strings, so a
     * swapped call compiles and exchanges the two values.
     */
    public CouponConfirmObject(String resultMsg, String resultCode) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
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
