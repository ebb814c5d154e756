/*
 * Holds a parsed response of a result code, a message and a list of MyCalendarEventListObject
 * entries. Gson maps the JSON key list onto the list field and fills each entry's fields by
 * reflection from their own keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyCalendarEventObject {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("list")
    public ArrayList<MyCalendarEventListObject> list;

    public MyCalendarEventObject(String resultCode, String resultMsg, ArrayList<MyCalendarEventListObject> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.list = list;
    }

    /**
     * Returns the live list, or null when the key was absent.
     */
    public ArrayList<MyCalendarEventListObject> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<MyCalendarEventListObject> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
