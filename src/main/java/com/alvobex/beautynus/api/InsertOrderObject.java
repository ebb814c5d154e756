/*
 * Holds the result code and message Gson decodes from an order-insert response; both stay null if
 * the JSON omits their keys, and the accessors only read or replace them.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class InsertOrderObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;

    public InsertOrderObject(String resultCode, String resultMsg) {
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
