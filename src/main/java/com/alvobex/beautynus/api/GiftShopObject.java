/*
 * Holds one decoded gift-shop response: a result code and message plus nested member and promotion
 * objects, each bound by Gson to the JSON key named in its annotation. Gson fills the public
 * fields directly, so the getters and setters serve other callers, and a key absent from the JSON
 * leaves its field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class GiftShopObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    /**
     * Gson decodes both nested objects recursively; either one is null when the response omits its
     * key, so check before reading into it.
     */
    @SerializedName("memberInfo")                   public GiftShopMemberInfo memberInfo;
    @SerializedName("promotionInfo")                public GiftShopPromotionInfo promotionInfo;

    public GiftShopObject(String resultCode, String resultMsg, GiftShopMemberInfo memberInfo, GiftShopPromotionInfo promotionInfo) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.memberInfo = memberInfo;
        this.promotionInfo = promotionInfo;
    }

    public GiftShopMemberInfo getMemberInfo() {
        return memberInfo;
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

    public void setMemberInfo(GiftShopMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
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
}
