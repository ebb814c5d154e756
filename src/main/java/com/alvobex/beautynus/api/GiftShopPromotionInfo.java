/*
 * Carries one promotion's details as decoded by Gson: identifiers and names, two start/end date
 * pairs, nested limit and sample models, two free-text fields and a price list. Each public field
 * is bound by its annotation to a JSON key of the same spelling, so renaming a Java field does not
 * affect decoding, but changing an annotation string does. The getters and setters only read and
 * replace fields, and nothing here checks or converts values.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.api.model.PremLimitModel;
import com.alvobex.beautynus.api.model.SampleInfoModel;
import com.google.gson.annotations.SerializedName;

public class GiftShopPromotionInfo {

    @SerializedName("promotionSeq")                 public String promotionSeq;
    @SerializedName("promotionNm")                  public String promotionNm;
    /**
     * The dates stay as raw strings in whatever format the JSON carries; no parsing or
     * start-before-end check happens here, so any comparison is up to the caller.
     */
    @SerializedName("postSdate")                    public String postSdate;
    @SerializedName("postEdate")                    public String postEdate;
    @SerializedName("purchaseSdate")                public String purchaseSdate;
    @SerializedName("purchaseEdate")                public String purchaseEdate;
    /**
     * premLimit and sampleInfo decode into their own model types; each is null when its key is
     * absent.
     */
    @SerializedName("premLimit")                    public PremLimitModel premLimit;
    @SerializedName("sampleInfo")                   public SampleInfoModel sampleInfo;
    @SerializedName("noteG")                        public String noteG;
    @SerializedName("policyG")                      public String policyG;
    /**
     * priceInfo decodes from a JSON array, and the getter and setter hand over the same array
     * reference, so changing an element through one holder changes it for every holder.
     */
    @SerializedName("priceInfo")                    public String[] priceInfo;

    /**
     * Parameters follow field order, eleven in all, and most are Strings, so a swapped pair of
     * arguments compiles and silently stores values in the wrong fields.
     */
    public GiftShopPromotionInfo(String promotionSeq, String promotionNm, String postSdate, String postEdate,
                                 String purchaseSdate, String purchaseEdate, PremLimitModel premLimit,
                                 SampleInfoModel sampleInfo, String noteG, String policyG, String[] priceInfo) {
        this.promotionSeq = promotionSeq;
        this.promotionNm = promotionNm;
        this.postSdate = postSdate;
        this.postEdate = postEdate;
        this.purchaseSdate = purchaseSdate;
        this.purchaseEdate = purchaseEdate;
        this.premLimit = premLimit;
        this.sampleInfo = sampleInfo;
        this.noteG = noteG;
        this.policyG = policyG;
        this.priceInfo = priceInfo;
    }

    public String getNoteG() {
        return noteG;
    }

    public String getPolicyG() {
        return policyG;
    }

    public String getPostEdate() {
        return postEdate;
    }

    public String getPostSdate() {
        return postSdate;
    }

    public PremLimitModel getPremLimit() {
        return premLimit;
    }

    public String[] getPriceInfo() {
        return priceInfo;
    }

    public String getPromotionNm() {
        return promotionNm;
    }

    public String getPromotionSeq() {
        return promotionSeq;
    }

    public String getPurchaseEdate() {
        return purchaseEdate;
    }

    public String getPurchaseSdate() {
        return purchaseSdate;
    }

    public SampleInfoModel getSampleInfo() {
        return sampleInfo;
    }

    public void setNoteG(String noteG) {
        this.noteG = noteG;
    }

    public void setPolicyG(String policyG) {
        this.policyG = policyG;
    }

    public void setPostEdate(String postEdate) {
        this.postEdate = postEdate;
    }

    public void setPostSdate(String postSdate) {
        this.postSdate = postSdate;
    }

    public void setPremLimit(PremLimitModel premLimit) {
        this.premLimit = premLimit;
    }

    public void setPriceInfo(String[] priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setPromotionNm(String promotionNm) {
        this.promotionNm = promotionNm;
    }

    public void setPromotionSeq(String promotionSeq) {
        this.promotionSeq = promotionSeq;
    }

    public void setPurchaseEdate(String purchaseEdate) {
        this.purchaseEdate = purchaseEdate;
    }

    public void setPurchaseSdate(String purchaseSdate) {
        this.purchaseSdate = purchaseSdate;
    }

    public void setSampleInfo(SampleInfoModel sampleInfo) {
        this.sampleInfo = sampleInfo;
    }
}
