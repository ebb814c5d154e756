/*
 * Holds a bare reply of a result code and a message, which Gson binds from those keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class StampUseObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    public String getResultCode() { return resultCode; }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Takes the code first and the message second, although the body assigns them in the opposite
     * order.
     */
    public StampUseObject(String resultCode, String resultMsg){
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
    }
}
