/*
 * A product entry in the best-review list; it has the same fields as MainData_Product.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeBestReview {
    public String price;
    public String productNm;
    public String productCd;
    public String imagePath;
    public String reviewCnt;
    public String orderBy;
    public String likeCnt;
}
