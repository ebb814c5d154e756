/*
 * Carries a resultMsg/resultCode pair plus one angelId and angelNm, all copied by Gson from the
 * annotated keys. The accessors only read or write single fields.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class AngelRecommendObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("angelId")
    public String angelId;
    @SerializedName("angelNm")
    public String angelNm;

    /**
     * Parameter order matches field declaration order, with resultMsg first. All four are Strings,
     * so swapping angelId and angelNm would still compile.
     */
    public AngelRecommendObject(String resultMsg, String resultCode, String angelId, String angelNm){
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.angelId = angelId;
        this.angelNm = angelNm;
    }

    public String getAngelId() {
        return angelId;
    }

    public String getAngelNm() {
        return angelNm;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setAngelId(String angelId) {
        this.angelId = angelId;
    }

    public void setAngelNm(String angelNm) {
        this.angelNm = angelNm;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
