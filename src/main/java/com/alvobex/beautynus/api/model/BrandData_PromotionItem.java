package com.alvobex.beautynus.api.model;

import java.util.List;

/**
 * Same shape as BrandData_EventList but kept as its own type for the promotion list.
 */
public class BrandData_PromotionItem {
    public String eventSeq;
    public String eventTitle;
    public String promoTitle;
    public String promoSubTitle;
    public String imagePath;
    public String brandCd;
    public String eventGbn;
    public String commentYn;
    public List<BrandData_Products> products;
    public String couponSold; //요게 true일 경우 무조건 재고소진 처리, false일 경우 상품을 전부 확인하고 처리함. null일경우도 있고 이곳도 상품 하나씩 확인해야 함
}
