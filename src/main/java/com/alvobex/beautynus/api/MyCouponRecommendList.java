/*
 * Holds one recommended coupon entry as the element type of MyCouponListObject's
 * recommendCouponList. Its six strings are set by Gson from the JSON keys cpPublishSeq, imagePath,
 * postSdtm, postEdtm, cpNm and downGbn.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MyCouponRecommendList {

    @SerializedName("cpPublishSeq")
    public String cpPublishSeq;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * postSdtm and postEdtm are stored unparsed, with no check that one precedes the other.
     */
    @SerializedName("postSdtm")
    public String postSdtm;
    @SerializedName("postEdtm")
    public String postEdtm;
    @SerializedName("cpNm")
    public String cpNm;
    /**
     * downGbn is kept as the raw string sent; any branching on it happens in callers that compare
     * its exact text.
     */
    @SerializedName("downGbn")
    public String downGbn;

    /**
     * Parameter order matches the field order, not the alphabetical getter order.
     */
    public MyCouponRecommendList(String cpPublishSeq, String imagePath, String postSdtm, String postEdtm, String cpNm, String downGbn) {
        this.cpPublishSeq = cpPublishSeq;
        this.imagePath = imagePath;
        this.postSdtm = postSdtm;
        this.postEdtm = postEdtm;
        this.cpNm = cpNm;
        this.downGbn = downGbn;
    }

    public String getCpNm() {
        return cpNm;
    }

    public String getCpPublishSeq() {
        return cpPublishSeq;
    }

    public String getDownGbn() {
        return downGbn;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPostEdtm() {
        return postEdtm;
    }

    public String getPostSdtm() {
        return postSdtm;
    }

    public void setCpNm(String cpNm) {
        this.cpNm = cpNm;
    }

    public void setCpPublishSeq(String cpPublishSeq) {
        this.cpPublishSeq = cpPublishSeq;
    }

    public void setDownGbn(String downGbn) {
        this.downGbn = downGbn;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPostEdtm(String postEdtm) {
        this.postEdtm = postEdtm;
    }

    public void setPostSdtm(String postSdtm) {
        this.postSdtm = postSdtm;
    }
}
