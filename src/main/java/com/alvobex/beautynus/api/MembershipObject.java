/*
 * Holds one parsed membership response: a result code and message, a MembershipInfo object, and
 * two lists of MembershipSpecialList and MembershipAlwaysList entries. Gson writes the public
 * fields directly by reflection from the JSON keys named in each @SerializedName, not through the
 * setters, so changing an annotation string breaks the mapping even though every accessor still
 * compiles.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ===============================================
 * 멤버십 상세몰 객체
 * ===============================================
 */
public class MembershipObject {

    /**
     * resultCode and resultMsg are kept as raw strings; a key missing from the JSON leaves the
     * field null.
     */
    @SerializedName("resultCode")
    public String resultCode;

    @SerializedName("resultMsg")
    public String resultMsg;

    @SerializedName("memberInfo")
    public MembershipInfo memberInfo;

    /**
     * Both lists stay null, not empty, when their key is absent from the JSON, so a caller must
     * check for null before iterating.
     */
    @SerializedName("specialList")
    public ArrayList<MembershipSpecialList> specialList;

    @SerializedName("alwaysList")
    public ArrayList<MembershipAlwaysList> alwaysList;

    public MembershipObject(String resultCode, String resultMsg, MembershipInfo memberInfo, ArrayList<MembershipSpecialList> specialList, ArrayList<MembershipAlwaysList> alwaysList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.memberInfo = memberInfo;
        this.specialList = specialList;
        this.alwaysList = alwaysList;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object.
     */
    public ArrayList<MembershipAlwaysList> getAlwaysList() {
        return alwaysList;
    }

    public MembershipInfo getMemberInfo() {
        return memberInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ArrayList<MembershipSpecialList> getSpecialList() {
        return specialList;
    }

    public void setAlwaysList(ArrayList<MembershipAlwaysList> alwaysList) {
        this.alwaysList = alwaysList;
    }

    public void setMemberInfo(MembershipInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSpecialList(ArrayList<MembershipSpecialList> specialList) {
        this.specialList = specialList;
    }
}
