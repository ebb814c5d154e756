/*
 * Holds one recommended product of a brand; the price comes as a string, not a number.
 */
package com.alvobex.beautynus.api.model;

public class BrandData_RecommendItem {
    public String productCd;
    public String productNm;
    public String simpleComment;
    public String price; //needparsing!
    public String imagePath;
    public String brandCd;
}
