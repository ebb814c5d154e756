/*
 * Describes one product in a gift-shop list, decoded by Gson from an element of the ecgList array
 * in GiftShopEcgObject. Every field, counts and rating included, is a String, so the class returns
 * and stores exactly what the JSON sent. Number parsing and Y/N tests are left to callers.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class GiftShopEcgList {
    @SerializedName("thumbImg")
    public String thumbImg; // 대표이미지URL
    @SerializedName("brandNm")
    public String brandNm; // 브랜드명
    @SerializedName("productNm")
    public String productNm; // 제품명
    /**
     * Review count, view count, order count and remaining count are all Strings. Integer.parseInt
     * on them throws NumberFormatException for an empty string or for a value with separators such
     * as "1,200".
     */
    @SerializedName("reviewCnt")
    public String reviewCnt; // 상품리뷰수
    /**
     * If the rating includes a fraction such as "4.5", Integer.parseInt rejects it and
     * Double.parseDouble is needed.
     */
    @SerializedName("starPoint")
    public String starPoint; // 리뷰 평점
    @SerializedName("productSeq")
    public String productSeq; // 상품코드
    @SerializedName("viewCnt")
    public String viewCnt; // 조회 수
    /**
     * soldoutYn and mdRecommendYn are Y/N Strings. Comparing with "Y".equals(...) makes a null
     * from a missing key read as no instead of throwing.
     */
    @SerializedName("soldoutYn")
    public String soldoutYn; // 품절여부
    @SerializedName("mdRecommendYn")
    public String mdRecommendYn; // MD추천제품여부
    @SerializedName("orderCnt")
    public String orderCnt; // 판매수량
    @SerializedName("remainingCnt")
    public String remainingCnt; // 판매잔여수량

    /**
     * Eleven String parameters in field order. Since every one is a String, a swapped pair
     * compiles without error.
     */
    public GiftShopEcgList(String thumbImg, String brandNm, String productNm, String reviewCnt, String starPoint, String productSeq, String viewCnt, String soldoutYn, String mdRecommendYn, String orderCnt, String remainingCnt) {
        this.thumbImg = thumbImg;
        this.brandNm = brandNm;
        this.productNm = productNm;
        this.reviewCnt = reviewCnt;
        this.starPoint = starPoint;
        this.productSeq = productSeq;
        this.viewCnt = viewCnt;
        this.soldoutYn = soldoutYn;
        this.mdRecommendYn = mdRecommendYn;
        this.orderCnt = orderCnt;
        this.remainingCnt = remainingCnt;
    }

    /**
     * The accessors are in alphabetical order, not field order, and each one only returns or
     * stores its field unchanged.
     */
    public String getBrandNm() {
        return brandNm;
    }

    public String getMdRecommendYn() {
        return mdRecommendYn;
    }

    public String getOrderCnt() {
        return orderCnt;
    }

    public String getProductNm() {
        return productNm;
    }

    public String getProductSeq() {
        return productSeq;
    }

    public String getRemainingCnt() {
        return remainingCnt;
    }

    public String getReviewCnt() {
        return reviewCnt;
    }

    public String getSoldoutYn() {
        return soldoutYn;
    }

    public String getStarPoint() {
        return starPoint;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getViewCnt() {
        return viewCnt;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setMdRecommendYn(String mdRecommendYn) {
        this.mdRecommendYn = mdRecommendYn;
    }

    public void setOrderCnt(String orderCnt) {
        this.orderCnt = orderCnt;
    }

    public void setProductNm(String productNm) {
        this.productNm = productNm;
    }

    public void setProductSeq(String productSeq) {
        this.productSeq = productSeq;
    }

    public void setRemainingCnt(String remainingCnt) {
        this.remainingCnt = remainingCnt;
    }

    public void setReviewCnt(String reviewCnt) {
        this.reviewCnt = reviewCnt;
    }

    public void setSoldoutYn(String soldoutYn) {
        this.soldoutYn = soldoutYn;
    }

    public void setStarPoint(String starPoint) {
        this.starPoint = starPoint;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }
}
