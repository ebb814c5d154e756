/*
 * Holds a result code, a result message and one imagePath string, each set by Gson from the key of
 * the same name and left null when that key is missing from the JSON.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * ===============================================
 * 메인 이미지 객체
 * ===============================================
 */
public class MyPageImgObject {


    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * imagePath is passed back unchanged; nothing here checks that it is a usable path or URL.
     */
    @SerializedName("imagePath")
    public String imagePath;

    public MyPageImgObject(String resultCode, String resultMsg, String imagePath) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
