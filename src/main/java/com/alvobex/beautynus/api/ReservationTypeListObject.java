/*
 * Holds a reply with result fields, a selMakeYn string and the reserveType array, which Gson turns
 * into ReservationTypeObject elements.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReservationTypeListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * selMakeYn is kept as received; the class does not check its value or relate it to the
     * reserveType list.
     */
    @SerializedName("selMakeYn")
    public String selMakeYn;
    /**
     * The JSON key and the field are both reserveType, while the accessors are named
     * getReserveTypeList and setReserveTypeList. Gson reads the field directly, so the accessor
     * names do not affect parsing.
     */
    @SerializedName("reserveType")
    public ArrayList<ReservationTypeObject> reserveType;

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
    public String getSelMakeYn() {
        return selMakeYn;
    }
    public void setSelMakeYn(String selMakeYn) {
        this.selMakeYn = selMakeYn;
    }
    public ArrayList<ReservationTypeObject> getReserveTypeList() {
        return reserveType;
    }
    public void setReserveTypeList(ArrayList<ReservationTypeObject> reserveType) {
        this.reserveType = reserveType;
    }
    public ReservationTypeListObject(String resultCode, String resultMsg, String selMakeYn,
                                     ArrayList<ReservationTypeObject> reserveType) {
        super();
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.selMakeYn = selMakeYn;
        this.reserveType = reserveType;
    }
}
