/*
 * Holds the result code, message and interest flag that Gson decodes from the same-named JSON keys
 * of a response, with accessors that only read or replace them.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class InterestedProductObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    /**
     * interestYn is kept as the raw string and is null when its key is missing, so any comparison
     * on it must allow for null.
     */
    @SerializedName("interestYn")                   public String interestYn;

    public InterestedProductObject(String resultCode, String resultMsg, String interestYn) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.interestYn = interestYn;
    }

    public String getInterestYn() {
        return interestYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setInterestYn(String interestYn) {
        this.interestYn = interestYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
