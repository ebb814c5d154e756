/*
 * Holds a reply with two flag strings, checkYn and viewYn, plus a result code and message. No
 * value here is checked or converted, so flag tests must compare the raw strings.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SumMemberPopYnObject {
    @SerializedName("checkYn")
    public String checkYn;
    @SerializedName("viewYn")
    public String viewYn;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    public SumMemberPopYnObject(String checkYn, String viewYn, String resultCode, String resultMsg) {
        this.checkYn = checkYn;
        this.viewYn = viewYn;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getCheckYn() {
        return this.checkYn;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getViewYn() {
        return this.viewYn;
    }

    /**
     * The resultCode accessors are spelled getresultCode and setresultCode with a lower-case r,
     * unlike the other response classes shown, so code written against getResultCode cannot call
     * them on this type.
     */
    public String getresultCode() {
        return this.resultCode;
    }

    public void setCheckYn(String checkYn) {
        this.checkYn = checkYn;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setViewYn(String viewYn) {
        this.viewYn = viewYn;
    }

    public void setresultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
