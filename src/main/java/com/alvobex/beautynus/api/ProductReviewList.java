/*
 * Holds one review entry decoded by Gson from JSON, with each field filled from the key named in
 * its @SerializedName annotation. Every value, including price and seq, is kept as a String, so
 * any arithmetic or ordering has to parse it first. Keys missing from the JSON leave their field
 * null. Fields are public and also reachable through plain getters and setters, and the class is
 * the element type of the review list in ProductReviewListObject.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ProductReviewList {
    /**
     * The three image paths (profile, product, review) and thumbImg arrive as independent strings;
     * nothing here ties one to another or checks that any is present.
     */
    @SerializedName("profileImagePath")
    public String profileImagePath;
    @SerializedName("userNm")
    public String userNm;
    /**
     * bestYn, like postYn, is stored as received; the class accepts any text and leaves comparing
     * the flag to its callers.
     */
    @SerializedName("bestYn")
    public String bestYn;
    @SerializedName("regDtm")
    public String regDtm;
    @SerializedName("productImagePath")
    public String productImagePath;
    @SerializedName("content")
    public String content;
    @SerializedName("reviewImagePath")
    public String reviewImagePath;
    @SerializedName("seq")
    public String seq;
    @SerializedName("productNm")
    public String productNm;
    @SerializedName("regId")
    public String regId;
    @SerializedName("postYn")
    public String postYn;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("thumbImg")
    public String thumbImg;
    /**
     * Because price is a String, Gson stores it as text whether the JSON carries a string or a
     * number, and any parsing is left to the caller.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("brandNm")
    public String brandNm;

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getBestYn() {
        return bestYn;
    }

    public void setBestYn(String bestYn) {
        this.bestYn = bestYn;
    }

    public String getRegDtm() {
        return regDtm;
    }

    public void setRegDtm(String regDtm) {
        this.regDtm = regDtm;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReviewImagePath() {
        return reviewImagePath;
    }

    public void setReviewImagePath(String reviewImagePath) {
        this.reviewImagePath = reviewImagePath;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getProductNm() {
        return productNm;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getPostYn() {
        return postYn;
    }

    public void setPostYn(String postYn) {
        this.postYn = postYn;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    /**
     * Parameters come in the same order as the field declarations, and all fifteen are Strings, so
     * swapping two arguments still compiles and silently stores values in the wrong fields. Gson
     * finds no no-argument constructor and creates instances without running this one, so only
     * hand-built objects pass through it.
     */
    public ProductReviewList(String profileImagePath, String userNm, String bestYn, String regDtm, String productImagePath, String content, String reviewImagePath, String seq, String productNm, String regId, String postYn, String brandCd, String thumbImg, String price, String brandNm) {
        this.profileImagePath = profileImagePath;
        this.userNm = userNm;
        this.bestYn = bestYn;
        this.regDtm = regDtm;
        this.productImagePath = productImagePath;
        this.content = content;
        this.reviewImagePath = reviewImagePath;
        this.seq = seq;
        this.productNm = productNm;
        this.regId = regId;
        this.postYn = postYn;
        this.brandCd = brandCd;
        this.thumbImg = thumbImg;
        this.price = price;
        this.brandNm = brandNm;
    }
}
