/*
 * Groups a reply that nests two objects beside a result code, a message and a note. totPrice is a
 * SampleShopTPObject whose getters format the amounts, and promotionInfo is a
 * GiftShopPromotionInfo. Gson builds both nested objects from the JSON objects under those keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SampleShopPPObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("totPrice")
    public SampleShopTPObject totPrice;

    @SerializedName("promotionInfo")
    public GiftShopPromotionInfo promotionInfo;
    @SerializedName("note")
    public String note;

    public String getNote() {
        return note;
    }

    public GiftShopPromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Returns null when the reply has no totPrice key, so callers must check for null before
     * calling its formatting getters.
     */
    public SampleShopTPObject getTotPrice() {
        return totPrice;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPromotionInfo(GiftShopPromotionInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTotPrice(SampleShopTPObject totPrice) {
        this.totPrice = totPrice;
    }

    /**
     * Stores the nested objects exactly as given, keeping the references the caller passed in
     * rather than copies.
     */
    public SampleShopPPObject(String resultCode, String resultMsg, SampleShopTPObject totPrice,
                              GiftShopPromotionInfo promotionInfo, String note){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totPrice = totPrice;
        this.promotionInfo = promotionInfo;
        this.note = note;
    }
}
