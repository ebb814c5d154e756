/*
 * Carries the response to a friend recommendation: the result code and message, the recommender's
 * customer name and an event name, each a String that Gson sets by key.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class FriendsRecommendObject {
    @SerializedName("resultMsg")
    public String resultMsg; //응답메시지
    @SerializedName("resultCode")
    public String resultCode; //응답코드
    @SerializedName("ucstmNm")
    public String ucstmNm; //추천인 고객명
    @SerializedName("event")
    public String event; // 이벤트명

    /**
     * Unlike every other constructor here that takes both values, this one takes resultMsg first
     * and resultCode second, so a call copied from another class would swap them without a compile
     * error.
     */
    public FriendsRecommendObject(String resultMsg, String resultCode, String ucstmNm, String event) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.ucstmNm = ucstmNm;
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUcstmNm() {
        return ucstmNm;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setUcstmNm(String ucstmNm) {
        this.ucstmNm = ucstmNm;
    }
}
