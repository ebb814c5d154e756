/*
 * Wraps a notification list response. Gson puts the result fields and listYn into strings and
 * turns the list array into NotificationListObject entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationObject {

    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("list")
    public ArrayList<NotificationListObject> list;
    @SerializedName("listYn")
    public String listYn;

    /**
     * The constructor's argument order differs from the field declarations: resultMsg comes first,
     * list second and resultCode last. The body assigns each argument to its same-named field
     * regardless of position.
     */
    public NotificationObject(String resultMsg, ArrayList<NotificationListObject> list, String listYn, String resultCode) {
        super();
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.list = list;
        this.listYn = listYn;
    }

    /**
     * Returns the held list itself, or null if the key was absent.
     */
    public ArrayList<NotificationListObject> getList() {
        return list;
    }

    public String getListYn() {
        return listYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<NotificationListObject> list) {
        this.list = list;
    }

    public void setListYn(String listYn) {
        this.listYn = listYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
