/*
 * Carries one product of a product response with six String fields, each bound to its JSON key by
 * @SerializedName. When Gson reads a row it bypasses the constructor, because no no-argument one
 * exists. Keys absent from the JSON then leave their fields null. Getters and setters pass values
 * through without checks or conversion.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * One product row, built by the constructor or filled by Gson.
 */
public class ProductList {
    @SerializedName("productCd")
    public String productCd; /*제품코드*/
    @SerializedName("productNm")
    public String productNm; /*제품명*/
    @SerializedName("imagePath")
    public String imagePath; /*제품이미지*/
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("simpleComment")
    public String simpleComment; /*간단설명*/
    /**
     * Raw string, left unformatted.
     */
    @SerializedName("price")
    public String price;

    /**
     * Fills every field.
     */
    public ProductList(String productCd, String productNm, String imagePath, String brandCd, String simpleComment,
            String price) {
        this.productCd = productCd;
        this.productNm = productNm;
        this.imagePath = imagePath;
        this.brandCd = brandCd;
        this.simpleComment = simpleComment;
        this.price = price;
    }

    /**
     * Getters return the stored references unchanged; each one is null when its key was missing in
     * the JSON.
     */
    public String getBrandCd() {
        return brandCd;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns the text exactly as stored, so a caller wanting grouped digits must format it, as
     * PremiumTP does in its own getters.
     */
    public String getPrice() {
        return price;
    }

    public String getProductCd() {
        return productCd;
    }

    public String getProductNm() {
        return productNm;
    }

    public String getSimpleComment() {
        return simpleComment;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Accepts any string, including null or non-numeric text, since no parsing happens here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public void setSimpleComment(String simpleComment) {
        this.simpleComment = simpleComment;
    }
}
