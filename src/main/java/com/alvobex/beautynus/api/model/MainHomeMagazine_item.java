/*
 * One item in the magazine list: IDs, title, flags, date, category, brand, image, and the view,
 * comment and like counts, all kept as strings.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeMagazine_item {
    public String contentSeq;
    public String title;
    public String couponYn;
    public String regDtm;
    public String contentGbn;
    public String categoryNm;
    public String brandNm;
    public String imagePath;
    public String viewCnt;
    public String commentCnt;
    public String likeCnt;
    public String newYn;
}
