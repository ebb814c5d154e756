/*
 * Holds a bare result code and message from a response, read by Gson from the matching JSON keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class UpdateSettingObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * Arguments run resultMsg first and resultCode second, matching the field order here but not
     * UpdateGradePopYNObject's constructor.
     */
    public UpdateSettingObject(String resultMsg, String resultCode) {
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
