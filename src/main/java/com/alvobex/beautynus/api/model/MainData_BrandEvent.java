package com.alvobex.beautynus.api.model;

/**
 * Home brand event entry; couponSold may be null, so check the individual products too.
 */
public class MainData_BrandEvent {
    public String eventSeq;
    public String evtText;
    public String evtColor;
    public String eventTitle;
    public String promoTitle;
    public String promoSubTitle;
    public String imagePath;
    public String brandCd;
    public String eventGbn;
    public String commentYn;
    public String couponSold; //요게 true일 경우 무조건 재고소진 처리, false일 경우 상품을 전부 확인하고 처리함. null일경우도 있고 이곳도 상품 하나씩 확인해야 함
}
