/*
 * Groups a tab title with the list of gift-shop entries shown under it; both are set in the
 * constructor and can be replaced later through the setters.
 */
package com.alvobex.beautynus.api.model;

import com.alvobex.beautynus.api.GiftShopRegObject;

import java.util.List;

public class FreeGiftShopData {

    private String tabTitle;
    private List<GiftShopRegObject> brandList;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it also show here.
     */
    public FreeGiftShopData(String title, List<GiftShopRegObject> list) {
        tabTitle = title;
        brandList = list;
    }

    /**
     * Getter functions
     */

    public List<GiftShopRegObject> getBrandList() {
        return brandList;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    /**
     * Setters
     */

    public void setBrandList(List<GiftShopRegObject> list) {
        brandList = list;
    }

    public void setTabTitle(String title) {
        tabTitle = title;
    }
}
