/*
 * One product entry of a point product response, bound key by key by Gson; PointProductListObject
 * carries a list of these entries. All five values, price included, remain Strings with no
 * formatting, unlike PremiumTP, whose getters format prices.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class PointProductList {
    @SerializedName("productCd")
    public String productCd;
    @SerializedName("productNm")
    public String productNm;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * Raw price string with no digit grouping added here, so callers format it if needed.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("brandCd")
    public String brandCd;

    /**
     * Gson does not call this constructor because no no-argument one exists; it serves code that
     * builds entries by hand.
     */
    public PointProductList(String productCd, String productNm, String imagePath, String price, String brandCd) {
        this.productCd = productCd;
        this.productNm = productNm;
        this.imagePath = imagePath;
        this.price = price;
        this.brandCd = brandCd;
    }

    public String getBrandCd() {
        return brandCd;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCd() {
        return productCd;
    }

    public String getProductNm() {
        return productNm;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }
}
