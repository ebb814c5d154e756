/*
 * Carries just a resultCode and resultMsg read by Gson from the same-named JSON keys, with no
 * other data; the constructor and accessors only copy these two Strings.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class AddUpdateAddressObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    public AddUpdateAddressObject(String resultCode, String resultMsg) {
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
