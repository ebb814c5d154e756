/*
 * Holds one detail response: resultCode and resultMsg, plus content, starPoint and four image path
 * strings (imagePath and imagePath1 to imagePath3), each under its own JSON key. Gson sets the
 * fields directly, and any key the response lacks leaves its field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class DetailReviewObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("content")
    public String content;
    /**
     * starPoint stays a String, so parse it before any numeric use and expect null when the key is
     * absent.
     */
    @SerializedName("starPoint")
    public String starPoint;
    /**
     * These are three separate numbered fields rather than a list, so code that shows them must
     * check each one for null on its own.
     */
    @SerializedName("imagePath1")
    public String imagePath1;
    @SerializedName("imagePath2")
    public String imagePath2;
    @SerializedName("imagePath3")
    public String imagePath3;


    /**
     * The parameters follow field order, and all eight are Strings, so only their position keeps
     * them apart.
     */
    public DetailReviewObject(String resultCode, String resultMsg, String imagePath, String content, String starPoint, String imagePath1, String imagePath2, String imagePath3) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.imagePath = imagePath;
        this.content = content;
        this.starPoint = starPoint;
        this.imagePath1 = imagePath1;
        this.imagePath2 = imagePath2;
        this.imagePath3 = imagePath3;
    }

    public String getContent() {
        return content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePath1() {
        return imagePath1;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public String getImagePath3() {
        return imagePath3;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getStarPoint() {
        return starPoint;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public void setImagePath3(String imagePath3) {
        this.imagePath3 = imagePath3;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setStarPoint(String starPoint) {
        this.starPoint = starPoint;
    }
}
