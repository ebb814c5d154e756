/*
 * Holds one review entry from a JSON response, with Gson mapping each key named in @SerializedName
 * onto the public field of the same name. Every value, including seq and the fields ending in Yn,
 * is kept as a String, so any numeric or boolean meaning has to be parsed by the caller.
 * StoreReviewListObject carries instances of this class in its list field.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class StoreReviewList {
    @SerializedName("profileImagePath")
    public String profileImagePath;
    @SerializedName("userNm")
    public String userNm;
    @SerializedName("regDtm")
    public String regDtm;
    @SerializedName("content")
    public String content;
    @SerializedName("reviewImagePath")
    public String reviewImagePath;
    @SerializedName("bestYn")
    public String bestYn;
    /**
     * seq is a String, so ordering reviews by it compares text unless the caller parses it first:
     * "10" sorts before "9" as text.
     */
    @SerializedName("seq")
    public String seq;
    @SerializedName("regId")
    public String regId;
    @SerializedName("postYn")
    public String postYn;
    @SerializedName("brandCd")
    public String brandCd;

    /**
     * Gson fills the annotated fields directly by reflection, so this constructor and the setters
     * matter only for code that builds or edits entries by hand. The ten arguments are assigned in
     * the order the fields are declared, each unchecked, so null stays null.
     */
    public StoreReviewList(String profileImagePath, String userNm, String regDtm, String content, String reviewImagePath, String bestYn, String seq, String regId, String postYn, String brandCd) {
        this.profileImagePath = profileImagePath;
        this.userNm = userNm;
        this.regDtm = regDtm;
        this.content = content;
        this.reviewImagePath = reviewImagePath;
        this.bestYn = bestYn;
        this.seq = seq;
        this.regId = regId;
        this.postYn = postYn;
        this.brandCd = brandCd;
    }

    /**
     * Getters and setters read and write the public fields with no checks or conversion, so direct
     * field access and accessor calls always see the same value.
     */
    public String getBestYn() {
        return this.bestYn;
    }

    public String getBrandCd() {
        return this.brandCd;
    }

    public String getContent() {
        return this.content;
    }

    public String getPostYn() {
        return this.postYn;
    }

    public String getProfileImagePath() {
        return this.profileImagePath;
    }

    public String getRegDtm() {
        return this.regDtm;
    }

    public String getRegId() {
        return this.regId;
    }

    public String getReviewImagePath() {
        return this.reviewImagePath;
    }

    public String getSeq() {
        return this.seq;
    }

    public String getUserNm() {
        return this.userNm;
    }

    public void setBestYn(String bestYn) {
        this.bestYn = bestYn;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPostYn(String postYn) {
        this.postYn = postYn;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public void setRegDtm(String regDtm) {
        this.regDtm = regDtm;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setReviewImagePath(String reviewImagePath) {
        this.reviewImagePath = reviewImagePath;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }
}
