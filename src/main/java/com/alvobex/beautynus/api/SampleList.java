/*
 * Describes one product entry of a list reply as seventeen strings and one int. Gson reads each
 * field from the JSON key in its annotation, and the accessors pass values through unchanged.
 * Nothing is parsed or validated, so counts and flags stay as the server's text and any conversion
 * is left to callers. Any key absent from the reply leaves its string field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SampleList {
    @SerializedName("seq")
    public String seq;
    @SerializedName("thumbImg")
    public String thumbImg;
    @SerializedName("thumbImgId")
    public String thumbImgId;
    @SerializedName("productNm")
    public String productNm;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("couponSeq")
    public String couponSeq;
    @SerializedName("productCd")
    public String productCd;
    @SerializedName("categoryCd1")
    public String categoryCd1;
    /**
     * This JSON key starts with an upper-case C, unlike the key for categoryCd1. Gson matches keys
     * by exact case, so a reply that sends the key as categoryCd2 leaves this field null.
     */
    @SerializedName("CategoryCd2")
    public String categoryCd2;
    @SerializedName("useYn")
    public String useYn;
    @SerializedName("brandNm")
    public String brandNm;
    @SerializedName("setYn")
    public String setYn;
    @SerializedName("premiumYn")
    public String premiumYn;
    /**
     * This count, exchangeMaxCnt and totalCnt are kept as strings. A caller doing arithmetic must
     * parse them and handle null for a missing key or text that is not a number.
     */
    @SerializedName("setDeductionCnt")
    public String setDeductionCnt;
    @SerializedName("exchangeMaxCnt")
    public String exchangeMaxCnt;
    @SerializedName("totalCnt")
    public String totalCnt;
    @SerializedName("mdRecommendYn")
    public String mdRecommendYn;

    public String getBrandCd() {
        return brandCd;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getCategoryCd1() {
        return categoryCd1;
    }

    public String getCategoryCd2() {
        return categoryCd2;
    }

    public String getCouponSeq() {
        return couponSeq;
    }

    public String getExchangeMaxCnt() {
        return exchangeMaxCnt;
    }

    public String getMdRecommendYn() {
        return mdRecommendYn;
    }

    public String getPremiumYn() {
        return premiumYn;
    }

    public String getProductCd() {
        return productCd;
    }

    public String getProductNm() {
        return productNm;
    }

    /**
     * Returns 0 when the reply has no selectQuantity key, because an absent primitive field keeps
     * its default value.
     */
    public int getSelectQuantity() {
        return selectQuantity;
    }

    public String getSeq() {
        return seq;
    }

    public String getSetDeductionCnt() {
        return setDeductionCnt;
    }

    public String getSetYn() {
        return setYn;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getThumbImgId() {
        return thumbImgId;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getUseYn() {
        return useYn;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setCategoryCd1(String categoryCd1) {
        this.categoryCd1 = categoryCd1;
    }

    public void setCategoryCd2(String categoryCd2) {
        this.categoryCd2 = categoryCd2;
    }

    public void setCouponSeq(String couponSeq) {
        this.couponSeq = couponSeq;
    }

    public void setExchangeMaxCnt(String exchangeMaxCnt) {
        this.exchangeMaxCnt = exchangeMaxCnt;
    }

    public void setMdRecommendYn(String mdRecommendYn) {
        this.mdRecommendYn = mdRecommendYn;
    }

    public void setPremiumYn(String premiumYn) {
        this.premiumYn = premiumYn;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    /**
     * This is one of the few values that is numeric rather than text, so callers set it as an int
     * with no parsing.
     */
    public void setSelectQuantity(int selectQuantity) {
        this.selectQuantity = selectQuantity;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSetDeductionCnt(String setDeductionCnt) {
        this.setDeductionCnt = setDeductionCnt;
    }

    public void setSetYn(String setYn) {
        this.setYn = setYn;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    /**
     * Writes thumbImgId, but the method is spelled setThumnImgId, and callers must use that exact
     * name.
     */
    public void setThumnImgId(String thumbImgId) {
        this.thumbImgId = thumbImgId;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }

    /**
     * Although this field is declared after the accessors, Gson binds it like the rest. As an int
     * it can never hold null and starts at 0.
     */
    @SerializedName("selectQuantity")
    public int selectQuantity;

    /**
     * Builds an entry in code. The parameters follow the field declaration order except that
     * selectQuantity comes second to last, just before mdRecommendYn. The body assigns the fields
     * in a different order, which does not change the result.
     */
    public SampleList(String seq, String thumbImg, String thumbImgId, String productNm, String brandCd, String couponSeq,
                      String productCd, String categoryCd1, String categoryCd2, String useYn, String brandNm,
                      String setYn, String premiumYn, String setDeductionCnt, String exchangeMaxCnt, String totalCnt, int selectQuantity,
                      String mdRecommendYn){
        this.setYn = setYn;
        this.premiumYn = premiumYn;
        this.setDeductionCnt = setDeductionCnt;
        this.exchangeMaxCnt = exchangeMaxCnt;
        this.totalCnt = totalCnt;
        this.mdRecommendYn = mdRecommendYn;
        this.selectQuantity = selectQuantity;
        this.seq = seq;
        this.thumbImg = thumbImg;
        this.thumbImgId = thumbImgId;
        this.productNm = productNm;
        this.brandCd = brandCd;
        this.couponSeq = couponSeq;
        this.productCd = productCd;
        this.categoryCd1 = categoryCd1;
        this.categoryCd2 = categoryCd2;
        this.useYn = useYn;
        this.brandNm = brandNm;

    }
}
