/*
 * Groups four promotion entries of the same shape, one per named field, into one gift-shop
 * promotion block.
 */
package com.alvobex.beautynus.api.model;

public class GiftShop_Brand_promotioninfo {
    public GiftShop_Brand_promotion_attr ap;
    public GiftShop_Brand_promotion_attr hera;
    public GiftShop_Brand_promotion_attr sulwhasoo;
    public GiftShop_Brand_promotion_attr total;
}
