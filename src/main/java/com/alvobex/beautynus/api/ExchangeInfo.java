/*
 * Holds the product and delivery details of a product-exchange response, found under the view key
 * of ExchangeMainObject. Gson fills the public fields by key. Every field is a String, including
 * the exchange count changeCnt and the flag soldoutYn, so numeric or Y/N checks happen in the
 * caller after reading them through the getters.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ExchangeInfo {
    @SerializedName("productSeq")
    public String productSeq; // 상품 코드
    @SerializedName("productNm")
    public String productNm; // 제품명

    // 증정일 변경할때
    @SerializedName("brandNm")
    public String brandNm; // 브랜드명
    @SerializedName("changeCnt")
    public String changeCnt; // 제품교환 가능 횟수
    @SerializedName("cstmNm")
    public String cstmNm; // 고객명
    /**
     * The phone number arrives split into three parts, and joining them, with or without
     * separators, is left to the caller.
     */
    @SerializedName("phone1")
    public String phone1; // 휴대폰 번호 앞자리
    @SerializedName("phone2")
    public String phone2; // 휴대폰 번호 중간 자리
    @SerializedName("phone3")
    public String phone3; // 휴대폰 번호 뒷자리
    /**
     * The postal code and the two address lines are kept exactly as sent, with no trimming or
     * checks, so an empty or missing part is passed through as empty or null.
     */
    @SerializedName("toUserZipCd")
    public String toUserZipCd; // 우편번호
    @SerializedName("toUserZip1")
    public String toUserZip1; // 주소 1
    @SerializedName("toUserZip2")
    public String toUserZip2; // 주소 2
    @SerializedName("thumbImg")
    public String thumbImg; // 이미지
    /**
     * A Y/N String; comparing with "Y".equals(...) makes a null from a missing key read as not
     * exhausted instead of throwing.
     */
    @SerializedName("soldoutYn")
    public String soldoutYn; // 횟수&기간 소진여부
    @SerializedName("ptnPrdCd")
    public String ptnPrdCd;
    @SerializedName("manageUser")
    public String manageUser;

    /**
     * Fifteen String parameters in field order. Because they share one type, a swapped pair still
     * compiles, so calls must follow this order exactly.
     */
    public ExchangeInfo(String productSeq, String productNm, String brandNm, String changeCnt, String cstmNm, String phone1, String phone2, String phone3, String toUserZipCd, String toUserZip1, String toUserZip2, String thumbImg, String soldoutYn, String ptnPrdCd, String manageUser) {
        this.productSeq = productSeq;
        this.productNm = productNm;
        this.brandNm = brandNm;
        this.changeCnt = changeCnt;
        this.cstmNm = cstmNm;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.phone3 = phone3;
        this.toUserZipCd = toUserZipCd;
        this.toUserZip1 = toUserZip1;
        this.toUserZip2 = toUserZip2;
        this.thumbImg = thumbImg;
        this.soldoutYn = soldoutYn;
        this.ptnPrdCd = ptnPrdCd;
        this.manageUser = manageUser;
    }

    /**
     * The accessors are in alphabetical order, not field order, and each one only returns or
     * stores its field unchanged.
     */
    public String getBrandNm() {
        return brandNm;
    }

    public String getChangeCnt() {
        return changeCnt;
    }

    public String getCstmNm() {
        return cstmNm;
    }

    public String getManageUser() {
        return manageUser;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public String getProductNm() {
        return productNm;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public String getPtnPrdCd() {
        return ptnPrdCd;
    }

    public String getSoldoutYn() {
        return soldoutYn;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getToUserZip1() {
        return toUserZip1;
    }

    public String getToUserZip2() {
        return toUserZip2;
    }

    public String getToUserZipCd() {
        return toUserZipCd;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setChangeCnt(String changeCnt) {
        this.changeCnt = changeCnt;
    }

    public void setCstmNm(String cstmNm) {
        this.cstmNm = cstmNm;
    }

    public void setManageUser(String manageUser) {
        this.manageUser = manageUser;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public void setPtnPrdCd(String ptnPrdCd) {
        this.ptnPrdCd = ptnPrdCd;
    }

    public void setSoldoutYn(String soldoutYn) {
        this.soldoutYn = soldoutYn;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setToUserZip1(String toUserZip1) {
        this.toUserZip1 = toUserZip1;
    }

    public void setToUserZip2(String toUserZip2) {
        this.toUserZip2 = toUserZip2;
    }

    public void setToUserZipCd(String toUserZipCd) {
        this.toUserZipCd = toUserZipCd;
    }
}
