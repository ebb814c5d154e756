/*
 * Wraps the experience-group list response: Gson reads the result code and message and decodes the
 * array under endList into ExperienceList elements.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExperienceListObject {

    @SerializedName("resultCode")
    public String resultCode;  // 응답 코드
    @SerializedName("resultMsg")
    public String resultMsg;  // 응답 메시지
    /**
     * The JSON key is endList, while the field is experienceList and the accessors are getList and
     * setList. Only the annotation ties the field to the response, so it must change if the key
     * changes.
     */
    @SerializedName("endList")
    public ArrayList<ExperienceList> experienceList;

    public ExperienceListObject(String resultCode, String resultMsg, ArrayList<ExperienceList> experienceList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.experienceList = experienceList;
    }

    public ArrayList<ExperienceList> getList() {
        return experienceList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<ExperienceList> experienceList) {
        this.experienceList = experienceList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
