/*
 * Describes one store in a store-event list, decoded by Gson from an element of the array that
 * EventShopingListObject reads under the key list. The start and end dates stay as yyyyMMdd
 * strings, so comparing or displaying them needs parsing by the caller, and nothing here checks
 * their format.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventShopingList {
    @SerializedName("shopEventSdtm")
    public String shopEventSdtm;  // 매장 이벤트 참여 시작일자	(yyyyMMdd)
    @SerializedName("shopEventEdtm")
    public String shopEventEdtm;  // 매장 이벤트 참여 	종료일자	(yyyyMMdd)
    @SerializedName("shopNm")
    public String shopNm;         // 매장명
    @SerializedName("shopCd")
    public String shopCd;         // 매장코드

    /**
     * Parameters run dates first, then name, then code; all four are Strings, so a swapped
     * argument compiles without error.
     */
    public EventShopingList(String shopEventSdtm, String shopEventEdtm, String shopNm, String shopCd) {
        this.shopEventSdtm = shopEventSdtm;
        this.shopEventEdtm = shopEventEdtm;
        this.shopNm = shopNm;
        this.shopCd = shopCd;
    }

    public String getShopCd() {
        return shopCd;
    }

    public String getShopEventEdtm() {
        return shopEventEdtm;
    }

    public String getShopEventSdtm() {
        return shopEventSdtm;
    }

    public String getShopNm() {
        return shopNm;
    }

    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    public void setShopEventEdtm(String shopEventEdtm) {
        this.shopEventEdtm = shopEventEdtm;
    }

    public void setShopEventSdtm(String shopEventSdtm) {
        this.shopEventSdtm = shopEventSdtm;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }
}
