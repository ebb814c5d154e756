/*
 * Holds the resultCode and resultMsg that Gson reads from a JSON reply, with null for an absent
 * key. The public fields are paired with plain getters and setters.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class CommentsDeleteObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;


    /**
     * Gson sets the fields by key and does not need this constructor; it exists for building an
     * instance in code.
     */
    public CommentsDeleteObject(String resultCode, String resultMsg) {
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
