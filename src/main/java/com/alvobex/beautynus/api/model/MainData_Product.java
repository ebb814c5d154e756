/*
 * One product card on the main screen; it has the same fields as BrandData_Products.
 */
package com.alvobex.beautynus.api.model;

public class MainData_Product {
    public String price;
    public String productNm;
    public String productCd;
    public String imagePath;
    public String reviewCnt;
    public String orderBy;
    public String likeCnt;
}
