/*
 * Holds the resultCode and resultMsg strings that Gson reads from a JSON response, each left null
 * when its key is absent. The fields are public and are mirrored by plain getters and setters.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class CancelOrderObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;


    /**
     * Gson fills the fields by key rather than through this constructor, which is used only for
     * construction by hand.
     */
    public CancelOrderObject(String resultCode, String resultMsg) {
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
