/*
 * Holds one coupon entry of eleven strings, each set by Gson from the JSON key in its
 * @SerializedName and kept exactly as sent. None of the date-like or count-like values is parsed
 * or checked here, so callers that compare or compute with them must parse them first and handle
 * null. It is the element type of MyCouponListObject's list.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class MyCouponList {

    @SerializedName("cpUserSeq")
    public String cpUserSeq;
    @SerializedName("cpNm")
    public String cpNm;
    /**
     * validitySdtm and validityEdtm are plain strings; the class neither parses them nor checks
     * that the start comes before the end.
     */
    @SerializedName("validitySdtm")
    public String validitySdtm;
    @SerializedName("validityEdtm")
    public String validityEdtm;
    @SerializedName("shopNm")
    public String shopNm;
    /**
     * imagePath is stored as given, with no base path added.
     */
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("cpPublishSeq")
    public String cpPublishSeq;
    /**
     * The field dDay uses the key dDay, and its accessors are spelled getdDay and setdDay, with a
     * lower-case d after get and set.
     */
    @SerializedName("dDay")
    public String dDay;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("downDtm")
    public String downDtm;
    @SerializedName("prdCd")
    public String prdCd;

    /**
     * All eleven parameters are strings in one row, so swapped arguments compile. The order here
     * follows the fields and differs from the alphabetical order of the getters.
     */
    public MyCouponList(String cpUserSeq, String cpNm, String validitySdtm, String validityEdtm, String shopNm, String imagePath, String cpPublishSeq, String dDay, String brandCd, String downDtm, String prdCd) {
        this.cpUserSeq = cpUserSeq;
        this.cpNm = cpNm;
        this.validitySdtm = validitySdtm;
        this.validityEdtm = validityEdtm;
        this.shopNm = shopNm;
        this.imagePath = imagePath;
        this.cpPublishSeq = cpPublishSeq;
        this.dDay = dDay;
        this.brandCd = brandCd;
        this.downDtm = downDtm;
        this.prdCd = prdCd;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getCpNm() {
        return cpNm;
    }

    public String getCpPublishSeq() {
        return cpPublishSeq;
    }

    public String getCpUserSeq() {
        return cpUserSeq;
    }

    public String getDownDtm() {
        return downDtm;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrdCd() {
        return prdCd;
    }

    public String getShopNm() {
        return shopNm;
    }

    public String getValidityEdtm() {
        return validityEdtm;
    }

    public String getValiditySdtm() {
        return validitySdtm;
    }

    public String getdDay() {
        return dDay;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setCpNm(String cpNm) {
        this.cpNm = cpNm;
    }

    public void setCpPublishSeq(String cpPublishSeq) {
        this.cpPublishSeq = cpPublishSeq;
    }

    public void setCpUserSeq(String cpUserSeq) {
        this.cpUserSeq = cpUserSeq;
    }

    public void setDownDtm(String downDtm) {
        this.downDtm = downDtm;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPrdCd(String prdCd) {
        this.prdCd = prdCd;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    public void setValidityEdtm(String validityEdtm) {
        this.validityEdtm = validityEdtm;
    }

    public void setValiditySdtm(String validitySdtm) {
        this.validitySdtm = validitySdtm;
    }

    public void setdDay(String dDay) {
        this.dDay = dDay;
    }
}
