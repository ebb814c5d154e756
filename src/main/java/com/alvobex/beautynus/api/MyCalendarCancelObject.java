/*
 * Holds only a result code and a message, both raw strings that Gson sets from the keys resultCode
 * and resultMsg and leaves null when a key is absent.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MyCalendarCancelObject {

    @SerializedName("resultCode")
    public String resultCode;

    @SerializedName("resultMsg")
    public String resultMsg;

    public MyCalendarCancelObject(String resultCode, String resultMsg) {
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
