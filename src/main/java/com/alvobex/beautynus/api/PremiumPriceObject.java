/*
 * Price response. Beside the result strings and a note, the totPrice key holds a nested object
 * that Gson turns into a PremiumTP, whose getters format each price.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class PremiumPriceObject {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * This field is an object, not a number. If the key is missing the field is null, and calling
     * a PremiumTP getter on it throws NullPointerException.
     */
    @SerializedName("totPrice")
    public PremiumTP totPrice;
    @SerializedName("note")
    public String note;

    public PremiumPriceObject(String resultCode, String resultMsg, PremiumTP totPrice, String note) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totPrice = totPrice;
        this.note = note;
    }

    /**
     * Returns the note string unchanged.
     */
    public String getNote() {
        return note;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public PremiumTP getTotPrice() {
        return totPrice;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTotPrice(PremiumTP totPrice) {
        this.totPrice = totPrice;
    }
}
