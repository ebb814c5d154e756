/*
 * Holds one content entry as eleven Strings, including counts, a regDtm value and an image path,
 * all copied by Gson from the JSON keys in the annotations. BeautyContentsListObject collects
 * these entries in its list field. The accessors only read or write single fields, with no
 * parsing.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class BeautyContentsList {

    @SerializedName("contentSeq")
    public String contentSeq;
    @SerializedName("contentGbn")
    public String contentGbn;
    @SerializedName("categoryNm")
    public String categoryNm;
    @SerializedName("brandNm")
    public String brandNm;
    @SerializedName("title")
    public String title;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * Kept as raw text; this class compares it with nothing, and the same holds for newYn.
     */
    @SerializedName("couponYn")
    public String couponYn;
    /**
     * likeCnt and viewCnt hold numbers as text. Sorting them as strings puts "1500" before "200",
     * so they must be parsed before any numeric ordering or arithmetic.
     */
    @SerializedName("likeCnt")
    public String likeCnt;
    /**
     * Stored exactly as received; nothing here parses or formats it.
     */
    @SerializedName("regDtm")
    public String regDtm;
    @SerializedName("newYn")
    public String newYn;
    @SerializedName("viewCnt")
    public String viewCnt;

    /**
     * Takes eleven positional Strings in field declaration order. Swapping two of them, such as
     * likeCnt and viewCnt, still compiles and only shows up at run time.
     */
    public BeautyContentsList(String contentSeq, String contentGbn, String categoryNm, String brandNm, String title, String imagePath, String couponYn, String likeCnt, String regDtm, String newYn, String viewCnt) {
        this.contentSeq = contentSeq;
        this.contentGbn = contentGbn;
        this.categoryNm = categoryNm;
        this.brandNm = brandNm;
        this.title = title;
        this.imagePath = imagePath;
        this.couponYn = couponYn;
        this.likeCnt = likeCnt;
        this.regDtm = regDtm;
        this.newYn = newYn;
        this.viewCnt = viewCnt;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public String getContentGbn() {
        return contentGbn;
    }

    public String getContentSeq() {
        return contentSeq;
    }

    public String getCouponYn() {
        return couponYn;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLikeCnt() {
        return likeCnt;
    }

    public String getNewYn() {
        return newYn;
    }

    public String getRegDtm() {
        return regDtm;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCnt() {
        return viewCnt;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    public void setContentGbn(String contentGbn) {
        this.contentGbn = contentGbn;
    }

    public void setContentSeq(String contentSeq) {
        this.contentSeq = contentSeq;
    }

    public void setCouponYn(String couponYn) {
        this.couponYn = couponYn;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLikeCnt(String likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public void setRegDtm(String regDtm) {
        this.regDtm = regDtm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }
}
