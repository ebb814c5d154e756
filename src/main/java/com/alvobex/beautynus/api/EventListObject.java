/*
 * Parses a list response made of resultCode, resultMsg, totCnt, a list of EventList items and an
 * eventGbn string. It also holds four lists of EventImgList under the keys rgImgList, acImgList,
 * srImgList and cgImgList. Gson fills whichever keys are present and leaves the rest null, so each
 * list needs a null check before use. The getters return the held lists themselves, not copies.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * totCnt is a String and nothing here ties it to the size of list, so parse it before any
     * numeric use.
     */
    @SerializedName("totCnt")
    public String totCnt;
    @SerializedName("list")
    public ArrayList<EventList> list;
    @SerializedName("eventGbn")
    public String eventGbn;
    /**
     * All four image lists share the EventImgList type, so only the JSON key decides which list an
     * entry ends up in.
     */
    @SerializedName("rgImgList")
    public ArrayList<EventImgList> rgImgList;
    @SerializedName("acImgList")
    public ArrayList<EventImgList> acImgList;
    @SerializedName("srImgList")
    public ArrayList<EventImgList> srImgList;
    @SerializedName("cgImgList")
    public ArrayList<EventImgList> cgImgList;

    /**
     * The parameters follow field order. Because the four image lists are of one type, swapping
     * any two of them still compiles.
     */
    public EventListObject(String resultCode, String resultMsg, String totCnt, ArrayList<EventList> list, String eventGbn, ArrayList<EventImgList> rgImgList, ArrayList<EventImgList> acImgList, ArrayList<EventImgList> srImgList, ArrayList<EventImgList> cgImgList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totCnt = totCnt;
        this.list = list;
        this.eventGbn = eventGbn;
        this.rgImgList = rgImgList;
        this.acImgList = acImgList;
        this.srImgList = srImgList;
        this.cgImgList = cgImgList;
    }

    public ArrayList<EventImgList> getAcImgList() {
        return acImgList;
    }

    public ArrayList<EventImgList> getCgImgList() {
        return cgImgList;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public ArrayList<EventList> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ArrayList<EventImgList> getRgImgList() {
        return rgImgList;
    }

    public ArrayList<EventImgList> getSrImgList() {
        return srImgList;
    }

    public String getTotCnt() {
        return totCnt;
    }

    public void setAcImgList(ArrayList<EventImgList> acImgList) {
        this.acImgList = acImgList;
    }

    public void setCgImgList(ArrayList<EventImgList> cgImgList) {
        this.cgImgList = cgImgList;
    }

    public void setEventGbn(String eventGbn) {
        this.eventGbn = eventGbn;
    }

    public void setList(ArrayList<EventList> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setRgImgList(ArrayList<EventImgList> rgImgList) {
        this.rgImgList = rgImgList;
    }

    public void setSrImgList(ArrayList<EventImgList> srImgList) {
        this.srImgList = srImgList;
    }

    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }
}
