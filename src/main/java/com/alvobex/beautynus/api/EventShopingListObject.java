/*
 * Wraps a store-event list response: Gson reads the result code, message and event title, and
 * turns the JSON array under the key list into EventShopingList elements.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventShopingListObject {
    @SerializedName("resultCode")
    public String resultCode; //응답코드
    @SerializedName("resultMsg")
    public String resultMsg;  // 응답 메시지
    @SerializedName("eventTitle")
    public String eventTitle; // 이벤트명
    /**
     * The field is named shopEventList, but its JSON key and its accessors use list. Only the
     * annotation ties it to the response, so renaming the field keeps decoding working, while
     * changing the annotation value breaks it.
     */
    @SerializedName("list")
    public ArrayList<EventShopingList> shopEventList;  // 매장 리스트

    /**
     * The list comes third, before eventTitle, which differs from the field order. The list is
     * stored by reference, so later changes the caller makes to it show through getList.
     */
    public EventShopingListObject(String resultCode, String resultMsg, ArrayList<EventShopingList> shopEventList, String eventTitle) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.shopEventList = shopEventList;
        this.eventTitle = eventTitle;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public ArrayList<EventShopingList> getList() {
        return shopEventList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setList(ArrayList<EventShopingList> shopEventList) {
        this.shopEventList = shopEventList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
