/*
 * Wraps the banner list response: Gson reads the result code and message and turns the bannerList
 * array into ExperienceBannerList elements, which getBanner and setBanner expose.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExperienceBannerObject {
    @SerializedName("resultCode")
    public String resultCode; // 응답 코드
    @SerializedName("resultMsg")
    public String resultMsg; // 응답메지
    @SerializedName("bannerList")
    public ArrayList<ExperienceBannerList> bannerList; //상품정보

    public ExperienceBannerObject(String resultCode, String resultMsg, ArrayList<ExperienceBannerList> bannerList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.bannerList = bannerList;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. It is null
     * when the response had no bannerList key.
     */
    public ArrayList<ExperienceBannerList> getBanner() {
        return bannerList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setBanner(ArrayList<ExperienceBannerList> bannerList) {
        this.bannerList = bannerList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
