/*
 * Holds only a result code and a message, both raw strings set by Gson from the keys resultCode
 * and resultMsg and left null when a key is absent. It carries no other data back to the caller.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * ===============================================
 * 메인 이미지변경 객체
 * ===============================================
 */
public class MyPageBrandChgObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    public MyPageBrandChgObject(String resultCode, String resultMsg) {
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
