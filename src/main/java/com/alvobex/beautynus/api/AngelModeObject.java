/*
 * Holds several counters plus brandShopName, together with resultMsg and resultCode, all as
 * Strings that Gson copies from the annotated JSON keys. The class does no parsing or arithmetic,
 * so any numeric use of the counts is left to callers.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class AngelModeObject {
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * Every ...Cnt field here is a String. Gson stores a JSON number's text, so a value of 12
     * arrives as "12" and must be parsed before summing or comparing; string comparison would put
     * "12" before "9".
     */
    @SerializedName("shopNewCnt")
    public String shopNewCnt;
    @SerializedName("primeraCnt")
    public String primeraCnt;

    /**
     * The only payload field here that is not a count.
     */
    @SerializedName("brandShopName")
    public String brandShopName;
    @SerializedName("visitCnt")
    public String visitCnt;
    @SerializedName("shopCnt")
    public String shopCnt;

    @SerializedName("angelCnt")
    public String angelCnt;

    @SerializedName("heraCnt")
    public String heraCnt;

    /**
     * resultMsg comes before resultCode here, the reverse of AngelReservationObject's constructor.
     * With nine String parameters, swapped arguments are not caught at compile time.
     */
    public AngelModeObject(String resultMsg, String resultCode, String shopNewCnt, String primeraCnt, String brandShopName, String visitCnt, String shopCnt, String angelCnt, String heraCnt) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.shopNewCnt = shopNewCnt;
        this.primeraCnt = primeraCnt;
        this.brandShopName = brandShopName;
        this.visitCnt = visitCnt;
        this.shopCnt = shopCnt;
        this.angelCnt = angelCnt;
        this.heraCnt = heraCnt;
    }

    public String getAngelCnt() {
        return angelCnt;
    }

    public String getBrandShopName() {
        return brandShopName;
    }

    public String getHeraCnt() {
        return heraCnt;
    }

    public String getPrimeraCnt() {
        return primeraCnt;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getShopCnt() {
        return shopCnt;
    }

    public String getShopNewCnt() {
        return shopNewCnt;
    }

    public String getVisitCnt() {
        return visitCnt;
    }

    public void setAngelCnt(String angelCnt) {
        this.angelCnt = angelCnt;
    }

    public void setBrandShopName(String brandShopName) {
        this.brandShopName = brandShopName;
    }

    public void setHeraCnt(String heraCnt) {
        this.heraCnt = heraCnt;
    }

    public void setPrimeraCnt(String primeraCnt) {
        this.primeraCnt = primeraCnt;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setShopCnt(String shopCnt) {
        this.shopCnt = shopCnt;
    }

    public void setShopNewCnt(String shopNewCnt) {
        this.shopNewCnt = shopNewCnt;
    }

    public void setVisitCnt(String visitCnt) {
        this.visitCnt = visitCnt;
    }
}
