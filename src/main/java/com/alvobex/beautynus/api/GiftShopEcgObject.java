/*
 * Wraps a gift-shop product list response: Gson reads the result code and message, decodes the
 * ecgList array into GiftShopEcgList elements, and keeps the server's count as the String
 * ecgListCnt.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftShopEcgObject {
    @SerializedName("resultCode")
    public String resultCode; // 응답코드
    @SerializedName("resultMsg")
    public String resultMsg; // 응답 메시지
    @SerializedName("ecgList")
    public ArrayList<GiftShopEcgList> ecgList; // 제품리스트
    /**
     * Taken as sent and not derived from ecgList. Nothing here checks it against ecgList.size(),
     * so use the list size where the two must agree.
     */
    @SerializedName("ecgListCnt")
    public String ecgListCnt; // 제품리스트 수

    /**
     * Takes the count before the list, the reverse of the field order.
     */
    public GiftShopEcgObject(String resultCode, String resultMsg, String ecgListCnt, ArrayList<GiftShopEcgList> ecgList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.ecgListCnt = ecgListCnt;
        this.ecgList = ecgList;
    }

    public ArrayList<GiftShopEcgList> getEcgList() {
        return ecgList;
    }

    public String getEcgListCnt() {
        return ecgListCnt;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setEcgList(ArrayList<GiftShopEcgList> ecgList) {
        this.ecgList = ecgList;
    }

    public void setEcgListCnt(String ecgListCnt) {
        this.ecgListCnt = ecgListCnt;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
