/*
 * Holds the resultCode and resultMsg pair that Gson parses from a JSON reply, with null for any
 * missing key. The public fields have matching plain getters and setters.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class CancelVisitObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;


    /**
     * Used only when code builds an instance by hand; Gson parsing assigns the fields directly.
     */
    public CancelVisitObject(String resultCode, String resultMsg) {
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
