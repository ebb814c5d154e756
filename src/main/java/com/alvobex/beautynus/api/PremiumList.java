/*
 * One premium product entry as bound by Gson, with six String fields; PremiumListObject carries a
 * list of these under its productList key.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class PremiumList {
    @SerializedName("productSeq")
    public String productSeq;
    @SerializedName("productNm")
    public String productNm;
    @SerializedName("productCd")
    public String productCd;
    @SerializedName("thumbImg")
    public String thumbImg;
    @SerializedName("subTitle")
    public String subTitle;
    /**
     * Raw string; the class does not interpret its value.
     */
    @SerializedName("soldoutYn")
    public String soldoutYn;



    /**
     * Arguments follow field order and are all Strings, so a swapped pair compiles and stores
     * values under the wrong fields. Gson bypasses this constructor, since no no-argument one
     * exists.
     */
    public PremiumList(String productSeq, String productNm, String productCd, String thumbImg, String subTitle,
            String soldoutYn) {
        this.productSeq = productSeq;
        this.productNm = productNm;
        this.productCd = productCd;
        this.thumbImg = thumbImg;
        this.subTitle = subTitle;
        this.soldoutYn = soldoutYn;
    }

    /**
     * Getters return the stored strings untouched, or null for keys the JSON lacked.
     */
    public String getProductCd() {
        return productCd;
    }

    public String getProductNm() {
        return productNm;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public String getSoldoutYn() {
        return soldoutYn;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public void setSoldoutYn(String soldoutYn) {
        this.soldoutYn = soldoutYn;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
