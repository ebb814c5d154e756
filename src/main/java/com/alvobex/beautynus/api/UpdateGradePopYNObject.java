/*
 * Holds only the result code and message from a response, filled by Gson from the resultCode and
 * resultMsg keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class UpdateGradePopYNObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Arguments run resultCode then resultMsg, the opposite order to UpdateSettingObject's
     * constructor.
     */
    public UpdateGradePopYNObject(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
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
