/*
 * Holds a parsed response with a percent value, a result code, content text, a message and a
 * missionList of MissionResultList entries. Gson fills each public field straight from the JSON
 * key in its @SerializedName, so renaming a Java field is harmless but changing an annotation
 * string breaks the mapping.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MissionResultObject {

    /**
     * resultPercent is held as text, so any arithmetic needs it parsed first, and a null or
     * non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("resultPercent")
    public String resultPercent;

    /**
     * Null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("missionList")
    public ArrayList<MissionResultList> missionList;

    @SerializedName("resultCode")
    public String resultCode;

    @SerializedName("resultContent")
    public String resultContent;

    @SerializedName("resultMsg")
    public String resultMsg;

    public MissionResultObject(String resultPercent, ArrayList<MissionResultList> missionList, String resultCode, String resultContent, String resultMsg) {
        this.resultPercent = resultPercent;
        this.missionList = missionList;
        this.resultCode = resultCode;
        this.resultContent = resultContent;
        this.resultMsg = resultMsg;
    }

    public ArrayList<MissionResultList> getMissionList() {
        return missionList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultContent() {
        return resultContent;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResultPercent() {
        return resultPercent;
    }

    public void setMissionList(ArrayList<MissionResultList> missionList) {
        this.missionList = missionList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultPercent(String resultPercent) {
        this.resultPercent = resultPercent;
    }
}
