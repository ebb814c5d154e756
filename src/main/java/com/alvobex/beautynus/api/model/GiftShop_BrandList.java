/*
 * Holds a gift-shop reply: a result code, per-brand promotion data, member data and a message.
 */
package com.alvobex.beautynus.api.model;

public class GiftShop_BrandList {

    public String resultCode;

    public GiftShop_Brand_promotioninfo promotionInfo;

    public GiftShop_Brand_memberinfo memberInfo;

    public String chooseBrandMainMsg;
}
