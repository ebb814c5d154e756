/*
 * Wraps a list of BeautyContentsList entries with a totCnt and the result pair, all filled by Gson
 * from the annotated keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeautyContentsListObject {

    /**
     * totCnt comes from its own JSON key and is never compared with list.size(), so the two values
     * can differ.
     */
    @SerializedName("totCnt")
    public String totCnt;
    @SerializedName("list")
    public ArrayList<BeautyContentsList> list;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * Takes resultCode and resultMsg first even though they are declared last.
     */
    public BeautyContentsListObject(String resultCode, String resultMsg, String totCnt, ArrayList<BeautyContentsList> list) {
        this.totCnt = totCnt;
        this.list = list;
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
    }

    public ArrayList<BeautyContentsList> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTotCnt() {
        return totCnt;
    }

    public void setList(ArrayList<BeautyContentsList> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }
}
