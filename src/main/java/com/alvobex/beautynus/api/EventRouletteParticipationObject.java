/*
 * Carries only the result code and message that Gson reads from a roulette participation response;
 * the constructor and accessors copy the two Strings with no checks, and a missing key leaves its
 * field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventRouletteParticipationObject {
    @SerializedName("resultCode")
    public String resultCode;                   //응답코드
    @SerializedName("resultMsg")
    public String resultMsg;                    // 응답 메시지

    public EventRouletteParticipationObject(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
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
