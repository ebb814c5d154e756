/*
 * Wraps a reply whose result fields come with reservationList, which Gson fills from the JSON
 * array with ReservationHistoryObject elements.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationHistoryList {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * A missing reservationList key leaves this field null rather than an empty list.
     */
    @SerializedName("reservationList")
    public ArrayList<ReservationHistoryObject> reservationList;
    public String getResultCode() {
        return resultCode;
    }
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
    public String getResultMsg() {
        return resultMsg;
    }
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
    public ArrayList<ReservationHistoryObject> getReservationList() {
        return reservationList;
    }
    /**
     * The parameter name reserveList differs from the JSON key reservationList; Gson uses only the
     * annotated field, so the parameter name has no effect on parsing.
     */
    public void setReservationList(ArrayList<ReservationHistoryObject> reserveList) {
        this.reservationList = reserveList;
    }
    public ReservationHistoryList(String resultCode, String resultMsg,
                          ArrayList<ReservationHistoryObject> reserveList) {
        super();
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.reservationList = reserveList;
    }
}
