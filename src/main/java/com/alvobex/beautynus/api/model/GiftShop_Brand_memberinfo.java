/*
 * Holds the member details of a gift-shop reply, with a total price and one price per brand, all
 * kept as strings.
 */
package com.alvobex.beautynus.api.model;

public class GiftShop_Brand_memberinfo {
    public String memberGrade;
    public String ucstmId;
    public String ecrisCstmId;
    public String priceTotal;
    public String memberId;
    public String priceAP;
    public String priceHera;
    public String priceSulwhasoo;
    public String userNm;
}
