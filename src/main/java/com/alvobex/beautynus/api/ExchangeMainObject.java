/*
 * The top-level product-exchange response: Gson reads the result code and message and decodes the
 * object under the view key into an ExchangeInfo. When the response has no view key, exchangeInfo
 * stays null, so callers must check it before reading product fields.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ExchangeMainObject {
    @SerializedName("view")
    public ExchangeInfo exchangeInfo; // 상품정보
    @SerializedName("resultCode")
    public String resultCode; // 응답 코드
    @SerializedName("resultMsg")
    public String resultMsg; // 응답 메시지

    /**
     * Stores the ExchangeInfo reference as given, without copying it.
     */
    public ExchangeMainObject(ExchangeInfo exchangeInfo, String resultCode, String resultMsg) {
        this.exchangeInfo = exchangeInfo;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public ExchangeInfo getExchangeInfo() {
        return exchangeInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setExchangeInfo(ExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
