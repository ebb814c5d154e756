/*
 * Carries a server reply whose resultCode and resultMsg sit beside popupYn, imagePath, productCd
 * and productNm, each mapped by Gson from the JSON key named in its annotation. All six values are
 * Strings, and fields absent from the JSON stay null because Gson does not run the constructor.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ProductReviewPopObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * popupYn is stored as received; the class does not check its value or tie it to the image and
     * product fields.
     */
    @SerializedName("popupYn")
    public String popupYn;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("productCd")
    public String productCd;
    @SerializedName("productNm")
    public String productNm;
    public String getResultCode() {
        return resultCode;
    }
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
    public String getResultMsg() {
        return resultMsg;
    }
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
    public String getPopupYn() {
        return popupYn;
    }
    public void setPopupYn(String popupYn) {
        this.popupYn = popupYn;
    }
    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public String getProductCd() {
        return productCd;
    }
    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
    public String getProductNm() {
        return productNm;
    }
    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }
    /**
     * Argument order follows field order, and all six are Strings, so a swapped pair compiles
     * unnoticed.
     */
    public ProductReviewPopObject(String resultCode, String resultMsg, String popupYn, String imagePath, String productCd, String productNm) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.popupYn = popupYn;
        this.imagePath = imagePath;
        this.productCd = productCd;
        this.productNm = productNm;
    }
}
