/*
 * Holds a bare result code and message from a response, read by Gson from the matching JSON keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class UpdateStampObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * Arguments run resultCode then resultMsg, although the fields are declared in the other
     * order. Both are Strings, so a call with them reversed still compiles and stores them
     * crosswise.
     */
    public UpdateStampObject(String resultCode, String resultMsg) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
