/*
 * Holds one response body as Gson fills it. Each JSON key named in a @SerializedName annotation
 * lands in the public field below it, and nested keys are handed to ExtPointObject and
 * BeautyInfoObject. Every scalar value, counts and rates included, stays a String, so callers
 * parse or format it themselves. The constructor, getters and setters only read and write these
 * same fields, so code may use the fields directly or go through the accessors with the same
 * effect. No rule here ties one field to another.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * There is no no-argument constructor, so when Gson builds an instance it does not run the
 * 20-argument constructor. It sets only the keys present in the JSON, and every other field stays
 * null.
 */
public class MyPageInfoObject {
    /**
     * The annotation string, not the field name, is the JSON key. Renaming a field leaves parsing
     * unchanged, but editing the string breaks the binding for that key.
     */
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("memBrandNm")
    public String memBrandNm;
    @SerializedName("memBrandCd")
    public String memBrandCd;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("couponCnt")
    public String couponCnt;
    @SerializedName("priRate")
    public String priRate;
    @SerializedName("sulRate")
    public String sulRate;
    /**
     * This key is snake_case unlike its neighbours, and the field and its accessors keep the
     * underscore to match.
     */
    @SerializedName("reservation_cnt")
    public String reservation_cnt;
    @SerializedName("calendarCnt")
    public String calendarCnt;
    @SerializedName("heraRate")
    public String heraRate;
    @SerializedName("apRate")
    public String apRate;
    @SerializedName("suShopYn")
    public String suShopYn;
    @SerializedName("heShopYn")
    public String heShopYn;
    @SerializedName("apShopYn")
    public String apShopYn;
    @SerializedName("prShopYn")
    public String prShopYn;
    @SerializedName("dormancyYn")
    public String dormancyYn;
    /**
     * Gson builds one ExtPointObject per array element. A missing key leaves the list null rather
     * than empty, so iterating without a null check throws NullPointerException.
     */
    @SerializedName("extPoints")
    public ArrayList<ExtPointObject> extPoints;
    @SerializedName("beautyYn")
    public String beautyYn;
    /**
     * A nested JSON object mapped through BeautyInfoObject; null when the key is absent.
     */
    @SerializedName("beautyInfo")
    public BeautyInfoObject beautyInfo;
    
    /**
     * Arguments follow field order. All are Strings except the list in position 18 and the object
     * in position 20, so swapping two adjacent String arguments still compiles but stores values
     * under the wrong keys.
     */
    public MyPageInfoObject(String resultCode, String resultMsg, String memBrandNm, String memBrandCd, String imagePath,
                            String couponCnt, String priRate, String sulRate, String reservation_cnt, String calendarCnt,
                            String heraRate, String apRate, String suShopYn, String heShopYn, String apShopYn,
                            String prShopYn, String dormancyYn, ArrayList<ExtPointObject> extPoints, String beautyYn,
                            BeautyInfoObject beautyInfo) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.memBrandNm = memBrandNm;
        this.memBrandCd = memBrandCd;
        this.imagePath = imagePath;
        this.couponCnt = couponCnt;
        this.priRate = priRate;
        this.sulRate = sulRate;
        this.reservation_cnt = reservation_cnt;
        this.calendarCnt = calendarCnt;
        this.heraRate = heraRate;
        this.apRate = apRate;
        this.suShopYn = suShopYn;
        this.heShopYn = heShopYn;
        this.apShopYn = apShopYn;
        this.prShopYn = prShopYn;
        this.dormancyYn = dormancyYn;
        // Stores the caller's list itself, so later changes the caller makes to it show up here.
        this.extPoints = extPoints;
        this.beautyYn = beautyYn;
        this.beautyInfo = beautyInfo;
    }
    
    public String getApRate() {
        return apRate;
    }
    
    public String getApShopYn() {
        return apShopYn;
    }
    
    public BeautyInfoObject getBeautyInfo() {
        return beautyInfo;
    }
    
    public String getBeautyYn() {
        return beautyYn;
    }
    
    public String getCalendarCnt() {
        return calendarCnt;
    }
    
    public String getCouponCnt() {
        return couponCnt;
    }
    
    public String getDormancyYn() {
        return dormancyYn;
    }
    
    /**
     * Returns the held list without copying, so adding or removing entries through it changes this
     * object's state.
     */
    public ArrayList<ExtPointObject> getExtPoints() {
        return extPoints;
    }
    
    public String getHeShopYn() {
        return heShopYn;
    }
    
    public String getHeraRate() {
        return heraRate;
    }
    
    public String getImagePath() {
        return imagePath;
    }
    
    public String getMemBrandCd() {
        return memBrandCd;
    }
    
    public String getMemBrandNm() {
        return memBrandNm;
    }
    
    public String getPrShopYn() {
        return prShopYn;
    }
    
    public String getPriRate() {
        return priRate;
    }
    
    /**
     * The accessor keeps the underscore so it pairs with the field name.
     */
    public String getReservation_cnt() {
        return reservation_cnt;
    }
    
    /**
     * Only passes on the stored string; nothing here interprets the result code.
     */
    public String getResultCode() {
        return resultCode;
    }
    
    public String getResultMsg() {
        return resultMsg;
    }
    
    public String getSuShopYn() {
        return suShopYn;
    }
    
    public String getSulRate() {
        return sulRate;
    }
    
    /**
     * Setters do no validation or formatting, so any string, including null, is stored as given.
     */
    public void setApRate(String apRate) {
        this.apRate = apRate;
    }
    
    public void setApShopYn(String apShopYn) {
        this.apShopYn = apShopYn;
    }
    
    public void setBeautyInfo(BeautyInfoObject beautyInfo) {
        this.beautyInfo = beautyInfo;
    }
    
    public void setBeautyYn(String beautyYn) {
        this.beautyYn = beautyYn;
    }
    
    public void setCalendarCnt(String calendarCnt) {
        this.calendarCnt = calendarCnt;
    }
    
    public void setCouponCnt(String couponCnt) {
        this.couponCnt = couponCnt;
    }
    
    public void setDormancyYn(String dormancyYn) {
        this.dormancyYn = dormancyYn;
    }
    
    /**
     * Replaces the reference; the previous list itself is not altered.
     */
    public void setExtPoints(ArrayList<ExtPointObject> extPoints) {
        this.extPoints = extPoints;
    }
    
    public void setHeShopYn(String heShopYn) {
        this.heShopYn = heShopYn;
    }
    
    public void setHeraRate(String heraRate) {
        this.heraRate = heraRate;
    }
    
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    
    public void setMemBrandCd(String memBrandCd) {
        this.memBrandCd = memBrandCd;
    }
    
    public void setMemBrandNm(String memBrandNm) {
        this.memBrandNm = memBrandNm;
    }
    
    public void setPrShopYn(String prShopYn) {
        this.prShopYn = prShopYn;
    }
    
    public void setPriRate(String priRate) {
        this.priRate = priRate;
    }
    
    public void setReservation_cnt(String reservation_cnt) {
        this.reservation_cnt = reservation_cnt;
    }
    
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
    
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
    
    public void setSuShopYn(String suShopYn) {
        this.suShopYn = suShopYn;
    }
    
    public void setSulRate(String sulRate) {
        this.sulRate = sulRate;
    }
}
