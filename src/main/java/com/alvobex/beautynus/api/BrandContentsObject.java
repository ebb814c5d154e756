/*
 * Carries one brand's contents as Gson reads them from JSON. It holds the brandCd, mainTitle,
 * fontColor, favoriteShopYn, favoriteShopCd, favoriteShopNm, imagePath and youtubeUrl strings,
 * plus lists of EventList, ProductList and MainContentsPromotionObject items. Every field is
 * public and also has a plain getter and setter that store or return the same reference. A list
 * handed out is therefore the very list this object holds, and changes made through it are seen
 * here.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BrandContentsObject {
    @SerializedName("eventList")
    public
    ArrayList<EventList> eventList;
    @SerializedName("brandCd")
    public
    String          brandCd;
    @SerializedName("mainTitle")
    public
    String          mainTitle;
    @SerializedName("fontColor")
    public
    String          fontColor;
    @SerializedName("favoriteShopYn")
    public
    String          favoriteShopYn;
    @SerializedName("favoriteShopCd")
    public
    String          favoriteShopCd;
    @SerializedName("favoriteShopNm")
    public
    String          favoriteShopNm;
    /**
     * The JSON key is recommendItem while the field is recommendItemList, so the field can be
     * renamed without breaking parsing as long as the annotation value stays the same.
     */
    @SerializedName("recommendItem")
    public
    ArrayList<ProductList> recommendItemList;
    /**
     * Same split as above: the key promotionItem fills the field promotionItemList.
     */
    @SerializedName("promotionItem")
    public
    ArrayList<MainContentsPromotionObject> promotionItemList;
    @SerializedName("imagePath")
    public
    String          imagePath;
    @SerializedName("youtubeUrl")
    public
    String          youtubeUrl;


    /**
     * Gson sets these fields directly by key, so this constructor serves code that builds an
     * instance by hand. The lists come first, with promotionItemList before recommendItemList, and
     * then eight Strings in a row, so swapped arguments still compile and put values in the wrong
     * fields.
     */
    public BrandContentsObject(ArrayList<EventList> eventList, ArrayList<MainContentsPromotionObject> promotionItemList, ArrayList<ProductList> recommendItemList, String brandCd, String mainTitle, String fontColor, String favoriteShopYn, String favoriteShopCd, String favoriteShopNm, String imagePath, String youtubeUrl) {
        this.eventList = eventList;
        this.promotionItemList = promotionItemList;
        this.recommendItemList = recommendItemList;
        this.brandCd = brandCd;
        this.mainTitle = mainTitle;
        this.fontColor = fontColor;
        this.favoriteShopYn = favoriteShopYn;
        this.favoriteShopCd = favoriteShopCd;
        this.favoriteShopNm = favoriteShopNm;
        this.imagePath = imagePath;
        this.youtubeUrl = youtubeUrl;
    }

    public String getBrandCd() {
        return brandCd;
    }

    /**
     * Returns the held list itself rather than a copy, so edits made through it show up in this
     * object.
     */
    public ArrayList<EventList> getEventList() {
        return eventList;
    }

    public String getFavoriteShopCd() {
        return favoriteShopCd;
    }

    public String getFavoriteShopNm() {
        return favoriteShopNm;
    }

    public String getFavoriteShopYn() {
        return favoriteShopYn;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public ArrayList<MainContentsPromotionObject> getPromotionItemList() {
        return promotionItemList;
    }

    public ArrayList<ProductList> getRecommendItemList() {
        return recommendItemList;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    public void setEventList(ArrayList<EventList> eventList) {
        this.eventList = eventList;
    }

    public void setFavoriteShopCd(String favoriteShopCd) {
        this.favoriteShopCd = favoriteShopCd;
    }

    public void setFavoriteShopNm(String favoriteShopNm) {
        this.favoriteShopNm = favoriteShopNm;
    }

    public void setFavoriteShopYn(String favoriteShopYn) {
        this.favoriteShopYn = favoriteShopYn;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setPromotionItemList(ArrayList<MainContentsPromotionObject> promotionItemList) {
        this.promotionItemList = promotionItemList;
    }

    public void setRecommendItemList(ArrayList<ProductList> recommendItemList) {
        this.recommendItemList = recommendItemList;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
