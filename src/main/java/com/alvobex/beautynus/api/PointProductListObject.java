/*
 * Top-level response for a point product list: result strings, a total count and the parsed
 * PointProductList entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointProductListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * Stored independently of list; nothing here keeps it equal to list.size().
     */
    @SerializedName("totCnt")
    public String totCnt;
    /**
     * Null rather than empty when the JSON has no list key.
     */
    @SerializedName("list")
    public ArrayList<PointProductList> list;

    public PointProductListObject(String resultCode, String resultMsg, String totCnt, ArrayList<PointProductList> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totCnt = totCnt;
        this.list = list;
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<PointProductList> getList() {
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

    public void setList(ArrayList<PointProductList> list) {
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
