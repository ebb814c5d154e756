/*
 * Holds one product shown in a brand event or promotion; every value, the price included, is kept
 * as text.
 */
package com.alvobex.beautynus.api.model;

public class BrandData_Products {
    public String price; //needparsing
    public String productNm;
    public String productCd;
    public String imagePath;
    public String reviewCnt;
    public String orderBy;
    public String likeCnt;
}
