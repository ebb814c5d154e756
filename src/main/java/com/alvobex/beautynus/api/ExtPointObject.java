/*
 * Holds one row of a point history as decoded by Gson: the amount, the date, whether the points
 * were earned or used, and the category, all as Strings. Nothing here interprets them, so sums or
 * date ordering need parsing by the caller, and a key missing from the JSON leaves its field null.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ExtPointObject {
    @SerializedName("normalPoint")
    public String normalPoint; // 포인트
    @SerializedName("normalDate")
    public String normalDate; // 획득일자
    @SerializedName("normalType")
    public String normalType; // 획득/사용여부
    @SerializedName("normalContent")
    public String normalContent; // 구분

    /**
     * Parameters follow field order: point, date, type, content.
     */
    public ExtPointObject(String normalPoint, String normalDate, String normalType, String normalContent) {
        this.normalPoint = normalPoint;
        this.normalDate = normalDate;
        this.normalType = normalType;
        this.normalContent = normalContent;
    }

    public String getNormalContent() {
        return normalContent;
    }

    public String getNormalDate() {
        return normalDate;
    }

    public String getNormalPoint() {
        return normalPoint;
    }

    public String getNormalType() {
        return normalType;
    }

    public void setNormalContent(String normalContent) {
        this.normalContent = normalContent;
    }

    public void setNormalDate(String normalDate) {
        this.normalDate = normalDate;
    }

    public void setNormalPoint(String normalPoint) {
        this.normalPoint = normalPoint;
    }

    public void setNormalType(String normalType) {
        this.normalType = normalType;
    }
}
