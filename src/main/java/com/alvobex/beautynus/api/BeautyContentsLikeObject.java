/*
 * Holds likeYn and likeCnt next to the resultCode/resultMsg pair, all Strings that Gson fills from
 * the annotated keys. Nothing here updates likeCnt when likeYn changes.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class BeautyContentsLikeObject {

    @SerializedName("likeYn")
    public String likeYn;
    @SerializedName("likeCnt")
    public String likeCnt;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Parameters run resultCode, resultMsg, likeCnt, likeYn, the exact reverse of the field
     * declarations. All are Strings, so a call written in field order compiles but stores every
     * value in the wrong field.
     */
    public BeautyContentsLikeObject(String resultCode, String resultMsg, String likeCnt, String likeYn) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.likeCnt = likeCnt;
        this.likeYn = likeYn;
    }

    public String getLikeCnt() {
        return likeCnt;
    }

    public String getLikeYn() {
        return likeYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setLikeCnt(String likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
