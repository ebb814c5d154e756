/*
 * Holds a parsed response of a result code, a message and a list of MyCalendarDayObject entries
 * read from the JSON array under the key list. The class does no sorting or checks, so entries
 * arrive in the server's order.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyCalendarObject {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("list")
    public ArrayList<MyCalendarDayObject> list;

    public MyCalendarObject(String resultCode, String resultMsg, ArrayList<MyCalendarDayObject> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.list = list;
    }

    /**
     * Returns the stored list itself, or null if the key was missing.
     */
    public ArrayList<MyCalendarDayObject> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<MyCalendarDayObject> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
