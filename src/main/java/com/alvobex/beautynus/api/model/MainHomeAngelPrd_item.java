/*
 * One promotion banner entry with its sequence numbers, brand code, type, colour, titles, banner
 * image and comment flag, all kept as strings.
 */
package com.alvobex.beautynus.api.model;

public class MainHomeAngelPrd_item {
    public String mainSeq;
    public String evtText;
    public String brandCd;
    public String evtGbn;
    public String evtColor;
    public String promoTitle;
    public String promoSubTitle;
    public String bannerImg;
    public String evtNm;
    public String commentYn;
    public String evtSeq;
}
