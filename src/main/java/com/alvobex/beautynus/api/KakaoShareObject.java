/*
 * Carries share content, namely an image, title, message, description and two button links, plus a
 * result code and message. Four fields are annotated for Gson and four are not.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class KakaoShareObject {

    /**
     * These four unannotated public fields are still seen by Gson, which under its default naming
     * matches them to JSON keys spelled like the field, so renaming one changes the key it reads
     * and writes.
     */
    public String message;
    public String description;
    public String buttonLink1;
    public String buttonLink2;

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    @SerializedName("imgUrl")                       public String imgUrl;
    @SerializedName("title")                        public String title;

    /**
     * Gson uses this no-argument constructor when present, so all eight fields start null and only
     * keys found in the JSON are filled.
     */
    public KakaoShareObject() {
    }

    /**
     * Parameter order differs from field order: message, both links and description come between
     * title and the result fields, and all eight are Strings, so a misplaced argument compiles.
     */
    public KakaoShareObject(String imgUrl, String title, String message, String buttonLink1,
                            String buttonLink2, String description, String resultCode, String resultMsg) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.message = message;
        this.buttonLink1 = buttonLink1;
        this.buttonLink2 = buttonLink2;
        this.description = description;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getButtonLink1() {
        return buttonLink1;
    }

    public String getButtonLink2() {
        return buttonLink2;
    }

    public String getDescrption() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonLink1(String buttonLink1) {
        this.buttonLink1 = buttonLink1;
    }

    public void setButtonLink2(String buttonLink2) {
        this.buttonLink2 = buttonLink2;
    }

    public void setDescrption(String descrption) {
        this.description = descrption;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
