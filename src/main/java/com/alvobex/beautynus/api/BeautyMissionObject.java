package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * Beauty mission of the day for the user's place: the mission's sequence number (sent back when the
 * mission is played) and the weather there (temperature, weather name and code). resultCode "400"
 * means no weather for the place.
 */
public class BeautyMissionObject {
    /**
     * Read this first. With "400" the weather fields carry nothing to show.
     */
    @SerializedName("resultCode")
    public String resultCode;
    /**
     * Kept as the server's text and sent back unchanged when the mission is played.
     */
    @SerializedName("seq")
    public String seq;
    @SerializedName("temp")
    public String temp;
    @SerializedName("weCd")
    public String weCd;
    @SerializedName("weNm")
    public String weNm;

    public String getResultCode() {
        return resultCode;
    }

    public String getSeq() {
        return seq;
    }

    public String getTemp() {
        return temp;
    }

    public String getWeCd() {
        return weCd;
    }

    public String getWeNm() {
        return weNm;
    }
}
