/*
 * Holds four parallel groups of values with the prefixes sul, hr, ap and pri; each group has a
 * flag, a current point value and a maximum point value. A result code and message come with them.
 * Gson fills each field from its camel-case JSON key, and every value stays a String, so comparing
 * a point to its maximum needs parsing first. The four groups share no common type, so code that
 * handles them alike must pick the matching getter for each prefix by hand.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class VipLoungeObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("sulVipYn")
    public String sulVipYn;
    @SerializedName("hrVipYn")
    public String hrVipYn;
    @SerializedName("apVipYn")
    public String apVipYn;
    @SerializedName("priVipYn")
    public String priVipYn;
    /**
     * Point fields are text. With sulVipPoint "1200" and sulMaxPoint "3000", Integer.parseInt on
     * each gives 1200 and 3000, a ratio of 0.4. Compared as strings, "1200" would sort before
     * "300", so any numeric use must parse first.
     */
    @SerializedName("sulVipPoint")
    public String sulVipPoint;
    @SerializedName("hrVipPoint")
    public String hrVipPoint;
    @SerializedName("apVipPoint")
    public String apVipPoint;
    @SerializedName("priVipPoint")
    public String priVipPoint;
    /**
     * Each max field pairs with the point field of the same prefix. Nothing here checks that a
     * point stays at or below its max, or that either value parses, so a zero or empty max must be
     * handled before dividing.
     */
    @SerializedName("sulMaxPoint")
    public String sulMaxPoint;
    @SerializedName("hrMaxPoint")
    public String hrMaxPoint;
    @SerializedName("apMaxPoint")
    public String apMaxPoint;
    @SerializedName("priMaxPoint")
    public String priMaxPoint;

    /**
     * Fourteen String arguments are taken positionally: result code and message, then the flags,
     * then the points, then the maxima, each group in sul, hr, ap, pri order. Swapping two
     * adjacent arguments still compiles.
     */
    public VipLoungeObject(String resultCode, String resultMsg, String sulVipYn, String hrVipYn, String apVipYn, String priVipYn, String sulVipPoint, String hrVipPoint, String apVipPoint, String priVipPoint, String sulMaxPoint, String hrMaxPoint, String apMaxPoint, String priMaxPoint) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.sulVipYn = sulVipYn;
        this.hrVipYn = hrVipYn;
        this.apVipYn = apVipYn;
        this.priVipYn = priVipYn;
        this.sulVipPoint = sulVipPoint;
        this.hrVipPoint = hrVipPoint;
        this.apVipPoint = apVipPoint;
        this.priVipPoint = priVipPoint;
        this.sulMaxPoint = sulMaxPoint;
        this.hrMaxPoint = hrMaxPoint;
        this.apMaxPoint = apMaxPoint;
        this.priMaxPoint = priMaxPoint;
    }

    public String getApMaxPoint() {
        return this.apMaxPoint;
    }

    public String getApVipPoint() {
        return this.apVipPoint;
    }

    public String getApVipYn() {
        return this.apVipYn;
    }

    public String getHrMaxPoint() {
        return this.hrMaxPoint;
    }

    public String getHrVipPoint() {
        return this.hrVipPoint;
    }

    public String getHrVipYn() {
        return this.hrVipYn;
    }

    public String getPriMaxPoint() {
        return this.priMaxPoint;
    }

    public String getPriVipPoint() {
        return this.priVipPoint;
    }

    public String getPriVipYn() {
        return this.priVipYn;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getSulMaxPoint() {
        return this.sulMaxPoint;
    }

    public String getSulVipPoint() {
        return this.sulVipPoint;
    }

    public String getSulVipYn() {
        return this.sulVipYn;
    }

    public void setApMaxPoint(String apMaxPoint) {
        this.apMaxPoint = apMaxPoint;
    }

    public void setApVipPoint(String apVipPoint) {
        this.apVipPoint = apVipPoint;
    }

    public void setApVipYn(String apVipYn) {
        this.apVipYn = apVipYn;
    }

    public void setHrMaxPoint(String hrMaxPoint) {
        this.hrMaxPoint = hrMaxPoint;
    }

    public void setHrVipPoint(String hrVipPoint) {
        this.hrVipPoint = hrVipPoint;
    }

    public void setHrVipYn(String hrVipYn) {
        this.hrVipYn = hrVipYn;
    }

    public void setPriMaxPoint(String priMaxPoint) {
        this.priMaxPoint = priMaxPoint;
    }

    public void setPriVipPoint(String priVipPoint) {
        this.priVipPoint = priVipPoint;
    }

    public void setPriVipYn(String priVipYn) {
        this.priVipYn = priVipYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSulMaxPoint(String sulMaxPoint) {
        this.sulMaxPoint = sulMaxPoint;
    }

    public void setSulVipPoint(String sulVipPoint) {
        this.sulVipPoint = sulVipPoint;
    }

    public void setSulVipYn(String sulVipYn) {
        this.sulVipYn = sulVipYn;
    }
}
