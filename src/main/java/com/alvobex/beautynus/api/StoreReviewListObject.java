/*
 * Wraps a review list response: a result code and message, a total count, and the StoreReviewList
 * entries that Gson builds from the JSON array under the list key.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreReviewListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * totCnt is a String and is set apart from list; nothing here ties it to list.size(), and it
     * must be parsed before use as a number.
     */
    @SerializedName("totCnt")
    public String totCnt;
    /**
     * Stays null when the response has no list key, so callers should check for null before
     * iterating.
     */
    @SerializedName("list")
    public ArrayList<StoreReviewList> list;

    public StoreReviewListObject(String resultCode, String resultMsg, String totCnt, ArrayList<StoreReviewList> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totCnt = totCnt;
        this.list = list;
    }

    public ArrayList<StoreReviewList> getList() {
        return this.list;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getTotCnt() {
        return this.totCnt;
    }

    public void setList(ArrayList<StoreReviewList> list) {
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
