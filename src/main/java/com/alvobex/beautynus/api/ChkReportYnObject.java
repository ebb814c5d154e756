/*
 * Holds resultCode, resultMsg and chkReportYn, all Strings that Gson reads from JSON under the
 * same names. A missing key leaves its field null, and the getters and setters simply pass the
 * values through.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ChkReportYnObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * Kept as the raw string from the response; any check of its value is left to the caller,
     * which should also expect null.
     */
    @SerializedName("chkReportYn")
    public String chkReportYn;


    public ChkReportYnObject(String resultCode, String resultMsg, String chkReportYn) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.chkReportYn = chkReportYn;
    }

    public String getChkReportYn() {
        return chkReportYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setChkReportYn(String chkReportYn) {
        this.chkReportYn = chkReportYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
