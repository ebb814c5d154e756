/*
 * Describes one brand slot in a promotion: its code, name, image URL and active flag.
 */
package com.alvobex.beautynus.api.model;

public class GiftShop_Brand_promotion_attr {
    public String brandCd;
    public String imgUrl;
    public String brandNm;
    public String activeYn;
}
