/*
 * Holds a response decoded by Gson: a result code and message plus two identifier strings, ucstmId
 * and ciNo, each read from the JSON key of the same spelling. The class adds no checks, a missing
 * key leaves its field null, and the constructor assigns its four arguments in declaration order.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class LoginAgreeObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    /**
     * Both identifiers stay exactly as received; nothing here trims or validates them.
     */
    @SerializedName("ucstmId")                      public String ucstmId;
    @SerializedName("ciNo")                         public String ciNo;

    public LoginAgreeObject(String resultCode, String resultMsg, String ucstmId, String ciNo) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.ucstmId = ucstmId;
        this.ciNo = ciNo;
    }

    public String getCiNo() {
        return ciNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUcstmId() {
        return ucstmId;
    }

    public void setCiNo(String ciNo) {
        this.ciNo = ciNo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setUcstmId(String ucstmId) {
        this.ucstmId = ucstmId;
    }
}
