/*
 * Wraps the single string the server sends under the JSON key dd, one per entry of
 * MissionResultObject's missionList.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * ===============================================
 * 미션 결과 상세몰 객체
 * ===============================================
 */
public class MissionResultList {

    @SerializedName("dd")
    public String dd;

    public MissionResultList(String dd) {
        this.dd = dd;
    }

    public String getDd() {
        return dd;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }
}
