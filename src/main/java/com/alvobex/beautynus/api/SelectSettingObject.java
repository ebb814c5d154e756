/*
 * Holds a settings reply: a result code and message, six push flags and angelCnt. Each is a string
 * that Gson binds from its annotated key and that its getter returns untouched. Nothing checks the
 * flag values, so callers must compare the strings themselves and allow for null on any key the
 * reply leaves out.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SelectSettingObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("infoPushYn")
    public String infoPushYn;
    @SerializedName("adPushYn")
    public String adPushYn;
    @SerializedName("pAdPushYn")
    public String pAdPushYn;
    @SerializedName("aAdPushYn")
    public String aAdPushYn;
    @SerializedName("sAdPushYn")
    public String sAdPushYn;
    @SerializedName("hAdPushYn")
    public String hAdPushYn;
    /**
     * This count is kept as text, so callers must parse it before doing arithmetic and must allow
     * for null or non-numeric input.
     */
    @SerializedName("angelCnt")
    public String angelCnt;

    public String getAdPushYn() {
        return adPushYn;
    }

    public String getAngelCnt() {
        return angelCnt;
    }

    public String getInfoPushYn() {
        return infoPushYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * For fields whose second letter is upper case, the accessors keep the field's lower-case
     * first letter, as in getaAdPushYn and setaAdPushYn, so these names are easy to mistype.
     */
    public String getaAdPushYn() {
        return aAdPushYn;
    }

    public String gethAdPushYn() {
        return hAdPushYn;
    }

    public String getpAdPushYn() {
        return pAdPushYn;
    }

    public String getsAdPushYn() {
        return sAdPushYn;
    }

    public void setAdPushYn(String adPushYn) {
        this.adPushYn = adPushYn;
    }

    public void setAngelCnt(String angelCnt) {
        this.angelCnt = angelCnt;
    }

    public void setInfoPushYn(String infoPushYn) {
        this.infoPushYn = infoPushYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setaAdPushYn(String aAdPushYn) {
        this.aAdPushYn = aAdPushYn;
    }

    public void sethAdPushYn(String hAdPushYn) {
        this.hAdPushYn = hAdPushYn;
    }

    public void setpAdPushYn(String pAdPushYn) {
        this.pAdPushYn = pAdPushYn;
    }

    public void setsAdPushYn(String sAdPushYn) {
        this.sAdPushYn = sAdPushYn;
    }

    /**
     * Unlike SMSResObject and StampUseObject, this constructor takes the message first and the
     * code second. Swapping them at a call site still compiles, but each value then ends up in the
     * other field.
     */
    public SelectSettingObject(String resultMsg, String resultCode, String infoPushYn, String adPushYn, String pAdPushYn,
                               String aAdPushYn, String sAdPushYn, String hAdPushYn, String angelCnt){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.infoPushYn = infoPushYn;
        this.adPushYn = adPushYn;
        this.pAdPushYn = pAdPushYn;
        this.aAdPushYn = aAdPushYn;
        this.sAdPushYn = sAdPushYn;
        this.hAdPushYn = hAdPushYn;
        this.angelCnt = angelCnt;
    }
}
