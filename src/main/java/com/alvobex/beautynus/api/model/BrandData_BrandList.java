/*
 * Holds one brand entry of a brand reply: display strings, a favourite-shop marker, and three
 * nested lists of promotions, events and recommended products.
 */
package com.alvobex.beautynus.api.model;

import java.util.ArrayList;
import java.util.List;

public class BrandData_BrandList {
    public String brandCd;
    public String imagePath;
    public String mainTitle;
    public String fontColor;
    public String youtubeUrl;
    public String favoriteShopYn;
    public String favoriteShopNm;
    public String favoriteShopCd;
    /**
     * These three lists start empty rather than null, so a reply that leaves them out still gives
     * loops an empty list.
     */
    public List<BrandData_PromotionItem> promotionItem = new ArrayList();
    public List<BrandData_EventList> eventList = new ArrayList();
    public List<BrandData_RecommendItem> recommendItem = new ArrayList();
}
