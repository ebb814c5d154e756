/*
 * Holds two strings, stampRecieveCnt and receiveYn, which Gson binds from those exact keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class StampPagerList {
    /**
     * The field and its key share the spelling Recieve, so a reply that spells the key any other
     * way leaves this field null.
     */
    @SerializedName("stampRecieveCnt")
    public String stampRecieveCnt;
    @SerializedName("receiveYn")
    public String receiveYn;

    public String getReceiveYn() {
        return receiveYn;
    }

    public String getStampRecieveCnt() {
        return stampRecieveCnt;
    }

    public void setReceiveYn(String receiveYn) {
        this.receiveYn = receiveYn;
    }

    public void setStampRecieveCnt(String stampRecieveCnt) {
        this.stampRecieveCnt = stampRecieveCnt;
    }

    public StampPagerList(String stampRecieveCnt, String receiveYn){
        this.stampRecieveCnt = stampRecieveCnt;
        this.receiveYn = receiveYn;
    }
}
