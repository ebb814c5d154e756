/*
 * Holds a parsed response with a result message and code, an event list of MyPageEventObject
 * entries, and four lists of EventImgList entries under the keys rgImgList, acImgList, srImgList
 * and cgImgList. Gson fills each field from the JSON key in its annotation, and any list whose key
 * is absent stays null rather than empty.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ===============================================
 * 마이페이지 상세몰 객체
 * ===============================================
 */
public class MyPageEventList {

    @SerializedName("resultMsg")
    public String resultMsg;

    @SerializedName("resultCode")
    public String resultCode;

    /**
     * The JSON key is list but the Java field is eventList, so getEventList and setEventList refer
     * to this array. Changing the annotation string would stop it from being filled.
     */
    @SerializedName("list")
    public ArrayList<MyPageEventObject> eventList;

    @SerializedName("rgImgList")
    public ArrayList<EventImgList> rgImgList;

    @SerializedName("acImgList")
    public ArrayList<EventImgList> acImgList;

    @SerializedName("srImgList")
    public ArrayList<EventImgList> srImgList;

    @SerializedName("cgImgList")
    public ArrayList<EventImgList> cgImgList;

    /**
     * Takes resultMsg before resultCode, followed by four same-typed image lists in a row, so a
     * swapped argument compiles without error.
     */
    public MyPageEventList(String resultMsg, String resultCode, ArrayList<MyPageEventObject> eventList, ArrayList<EventImgList> rgImgList, ArrayList<EventImgList> acImgList, ArrayList<EventImgList> srImgList, ArrayList<EventImgList> cgImgList) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.eventList = eventList;
        this.rgImgList = rgImgList;
        this.acImgList = acImgList;
        this.srImgList = srImgList;
        this.cgImgList = cgImgList;
    }

    /**
     * Each getter returns the stored list itself, so changes a caller makes are seen here.
     */
    public ArrayList<EventImgList> getAcImgList() {
        return acImgList;
    }

    public ArrayList<EventImgList> getCgImgList() {
        return cgImgList;
    }

    public ArrayList<MyPageEventObject> getEventList() {
        return eventList;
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

    public void setAcImgList(ArrayList<EventImgList> acImgList) {
        this.acImgList = acImgList;
    }

    public void setCgImgList(ArrayList<EventImgList> cgImgList) {
        this.cgImgList = cgImgList;
    }

    public void setEventList(ArrayList<MyPageEventObject> eventList) {
        this.eventList = eventList;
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
}
