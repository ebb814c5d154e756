/*
 * Holds only resultMsg and resultCode from Gson. Its constructor takes resultMsg first, the
 * reverse of AngelReservationObject, so positional calls must follow this order.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class BeautyMissionPlay {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    public BeautyMissionPlay(String resultMsg, String resultCode){
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
