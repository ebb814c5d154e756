/*
 * Wraps a result pair and a list of AvlTimeObject entries that Gson builds from a JSON array.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvlTimeListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * The JSON key is "availableTime" even though the field is named list. Gson reads only the
     * annotation key, so a payload without "availableTime" leaves this null.
     */
    @SerializedName("availableTime")
    public ArrayList<AvlTimeObject> list;

    public AvlTimeListObject(String resultCode, String resultMsg, ArrayList<AvlTimeObject> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.list = list;
    }

    public ArrayList<AvlTimeObject> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<AvlTimeObject> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
