package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * Minimal response carrying only the result code and message.
 */
public class ReportObject {
    @SerializedName("resultCode")
    public  String resultCode;
    @SerializedName("resultMsg")
    public  String resultMsg;

    /**
     * @return the resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * @param resultCode the resultCode to set
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * @return the resultMsg
     */
    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * @param resultMsg the resultMsg to set
     */
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Only used when building by hand; Gson fills the fields without calling this.
     */
    public ReportObject(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }
}
