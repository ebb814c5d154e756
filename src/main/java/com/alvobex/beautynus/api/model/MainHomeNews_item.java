/*
 * One news entry: four brand image URLs, the event sequence, text, file name and ID, type, order,
 * names, comment flag and image path, all kept as strings.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeNews_item {
    public String apImgURL;
    public String priImgURL;
    public String sulImgURL;
    public String heImgURL;
    public String mainSeq;
    public String evtText;
    public String evtFileNm;
    public String evtFileId;
    public String evtGbn;
    public String evtOrder;
    public String evtNm; //프로모션명
    public String productNm;
    public String commentYn;
    public String evtSeq;
    public String imagePath;
}
