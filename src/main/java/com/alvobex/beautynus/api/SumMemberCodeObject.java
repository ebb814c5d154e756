/*
 * Holds the reply for a member-code request: a result code and message plus two names, userNm and
 * codeOwnerNm, each read by Gson from the JSON key of the same name.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SumMemberCodeObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("userNm")
    public String userNm;
    @SerializedName("codeOwnerNm")
    public String codeOwnerNm;

    public SumMemberCodeObject(String resultMsg, String resultCode, String userNm, String codeOwnerNm) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.userNm = userNm;
        this.codeOwnerNm = codeOwnerNm;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getUserNm() {
        return this.userNm;
    }

    /**
     * The codeOwnerNm accessors are spelled with a lower-case c after get and set, so callers must
     * use getcodeOwnerNm and setcodeOwnerNm exactly. Bean-style tools looking for getCodeOwnerNm
     * will not find them.
     */
    public String getcodeOwnerNm() {
        return this.codeOwnerNm;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public void setcodeOwnerNm(String codeOwnerNm) {
        this.codeOwnerNm = codeOwnerNm;
    }
}
