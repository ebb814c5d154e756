/*
 * Describes one home block made of a main tile and three sub tiles; each tile has an image URL, a
 * sequence, a type and a name, plus left text, right text and a brand code.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeHpList_item {
    public String hpMainImgURL;
    public String hpSub1ImgURL;
    public String hpSub2ImgURL;
    public String hpSub3ImgURL;
    public String hpMainSeq;
    public String hpSub1Seq;
    public String hpSub2Seq;
    public String hpSub3Seq;
    public String hpLeftText;
    public String hpRightText;
    public String hpMainType;
    public String hpSub1Type;
    public String hpSub2Type;
    public String hpSub3Type;
    public String hpMainNm;
    public String hpSub1Nm;
    public String hpSub2Nm;
    public String hpSub3Nm;
    public String hpBrandCode;
}
