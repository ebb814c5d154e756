/*
 * Holds one shop entry as three strings: shopNm, shopCd and brandCd. Gson binds them from their
 * keys, and plain accessors read and write them unchanged.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ShopListObject {
    @SerializedName("shopNm")
    public String shopNm;
    @SerializedName("shopCd")
    public String shopCd;
    @SerializedName("brandCd")
    public String brandCd;

    public String getBrandCd() {
        return brandCd;
    }

    public String getShopCd() {
        return shopCd;
    }

    public String getShopNm() {
        return shopNm;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    /**
     * The arguments run name, code, brand, matching the order the fields are declared in, so a
     * swapped call still compiles.
     */
    public ShopListObject(String shopNm, String shopCd, String brandCd){
        this.shopNm = shopNm;
        this.shopCd = shopCd;
        this.brandCd = brandCd;
    }
}
