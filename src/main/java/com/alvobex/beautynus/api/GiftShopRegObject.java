/*
 * Holds a decoded product-list response: result code and message, two counts, a price field and
 * five lists of GiftShopRegList entries, each bound by Gson to its annotated JSON key. The lists
 * are kept exactly as decoded; nothing here merges, sorts or checks them against the count fields.
 * A list whose key the response omits stays null rather than empty.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftShopRegObject {

    @SerializedName("resultCode")                   public String resultCode;
    @SerializedName("resultMsg")                    public String resultMsg;
    /**
     * regListCnt and totalCnt are strings, so comparing them with a list's size() needs parsing
     * first.
     */
    @SerializedName("regListCnt")                   public String regListCnt;
    /**
     * The four numbered lists and regList are separate JSON keys decoded independently; nothing
     * here removes an entry that appears in more than one of them.
     */
    @SerializedName("regList20")                    public ArrayList<GiftShopRegList> regList20;
    @SerializedName("regList40")                    public ArrayList<GiftShopRegList> regList40;
    @SerializedName("regList60")                    public ArrayList<GiftShopRegList> regList60;
    @SerializedName("regList100")                   public ArrayList<GiftShopRegList> regList100;
    @SerializedName("regList")                      public ArrayList<GiftShopRegList> regList;
    @SerializedName("totalCnt")                     public String totalCnt;
    @SerializedName("priceInfoG")                   public String priceInfoG;

    /**
     * priceInfoG comes before totalCnt in the parameters, the reverse of field order; both are
     * Strings, so swapping them at a call site compiles but stores each value in the other field.
     */
    public GiftShopRegObject(String resultCode, String resultMsg, String regListCnt,
                             ArrayList<GiftShopRegList> regList20, ArrayList<GiftShopRegList> regList40,
                             ArrayList<GiftShopRegList> regList60, ArrayList<GiftShopRegList> regList100,
                             ArrayList<GiftShopRegList> regList, String priceInfoG, String totalCnt) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.regListCnt = regListCnt;
        this.regList20 = regList20;
        this.regList40 = regList40;
        this.regList60 = regList60;
        this.regList100 = regList100;
        this.regList = regList;
        this.totalCnt = totalCnt;
        this.priceInfoG = priceInfoG;
    }

    public String getPriceInfoG() {
        return priceInfoG;
    }

    /**
     * Each list getter returns the stored list itself, so adding or removing through the result
     * changes this object's list.
     */
    public ArrayList<GiftShopRegList> getRegList() {
        return regList;
    }

    public ArrayList<GiftShopRegList> getRegList100() {
        return regList100;
    }

    public ArrayList<GiftShopRegList> getRegList20() {
        return regList20;
    }

    public ArrayList<GiftShopRegList> getRegList40() {
        return regList40;
    }

    public ArrayList<GiftShopRegList> getRegList60() {
        return regList60;
    }

    public String getRegListCnt() {
        return regListCnt;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public void setPriceInfoG(String priceInfoG) {
        this.priceInfoG = priceInfoG;
    }

    public void setRegList(ArrayList<GiftShopRegList> regList) {
        this.regList = regList;
    }

    public void setRegList100(ArrayList<GiftShopRegList> regList100) {
        this.regList100 = regList100;
    }

    public void setRegList20(ArrayList<GiftShopRegList> regList20) {
        this.regList20 = regList20;
    }

    public void setRegList40(ArrayList<GiftShopRegList> regList40) {
        this.regList40 = regList40;
    }

    public void setRegList60(ArrayList<GiftShopRegList> regList60) {
        this.regList60 = regList60;
    }

    public void setRegListCnt(String regListCnt) {
        this.regListCnt = regListCnt;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTotalCnt(String totalCnt) {
        this.totalCnt = totalCnt;
    }
}
