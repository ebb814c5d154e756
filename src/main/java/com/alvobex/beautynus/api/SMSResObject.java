/*
 * Carries a four-string API reply: a result code, a message, ciNo and ucstmId. Gson binds each
 * field to the JSON key named in its annotation, and the getters and setters read and write the
 * fields with no checks.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SMSResObject {
    @SerializedName("ciNo")
    public String ciNo;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    public String getUcstmId() {
        return ucstmId;
    }

    /**
     * Although this field is declared after its getter, Gson binds it like the others, and it is
     * null when the reply has no ucstmId key.
     */
    @SerializedName("ucstmId")
    public String ucstmId;

    public String getCiNo() { return ciNo; }
    public String getResultCode() { return resultCode; }
    public String getResultMsg() { return resultMsg; }

    public void setCiNo(String ciNo) { this.ciNo = ciNo; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }

    public void setUcstmId(String ucstmId) { this.ucstmId = ucstmId; }

    /**
     * The arguments run code, message, ciNo, ucstmId, which is not the order the fields are
     * declared in, so positional calls must follow this list.
     */
    public SMSResObject(String resultCode, String resultMsg, String ciNo, String ucstmId){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.ciNo = ciNo;
        this.ucstmId = ucstmId;
    }
}
