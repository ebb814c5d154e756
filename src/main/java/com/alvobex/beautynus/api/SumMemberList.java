/*
 * Describes one link between two members, a from side and a to side, each with an id, a name, a
 * profile image path and a further identifier. Gson reads these values from upper-case JSON keys
 * such as FROMID and TOID.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SumMemberList {
    @SerializedName("FROMUCSTMID")
    public String fromUcstmId;
    @SerializedName("TOUCSTMID")
    public String toUcstmId;
    @SerializedName("TOPROFILE")
    public String toProfile;
    @SerializedName("TONM")
    public String toNm;
    @SerializedName("FROMID")
    public String fromId;
    @SerializedName("TOID")
    public String toId;
    @SerializedName("FROMNM")
    public String fromNm;
    @SerializedName("FROMPROFILE")
    public String fromProfile;

    public SumMemberList(String fromUcstmId, String toUcstmId, String toProfile, String toNm, String fromId, String toId, String fromNm, String fromProfile) {
        this.fromUcstmId = fromUcstmId;
        this.toUcstmId = toUcstmId;
        this.toProfile = toProfile;
        this.toNm = toNm;
        this.fromId = fromId;
        this.toId = toId;
        this.fromNm = fromNm;
        this.fromProfile = fromProfile;
    }

    /**
     * Accessors keep the upper-case JSON spelling; for example, getFROMID returns fromId, so a
     * search for getFromId finds nothing.
     */
    public String getFROMID() {
        return this.fromId;
    }

    public String getFROMNM() {
        return this.fromNm;
    }

    public String getFROMPROFILE() {
        return this.fromProfile;
    }

    public String getFROMUCSTMID() {
        return this.fromUcstmId;
    }

    public String getTOID() {
        return this.toId;
    }

    public String getTONM() {
        return this.toNm;
    }

    public String getTOPROFILE() {
        return this.toProfile;
    }

    public String getTOUCSTMID() {
        return this.toUcstmId;
    }

    public void setFROMID(String fromId) {
        this.fromId = fromId;
    }

    public void setFROMNM(String fromNm) {
        this.fromNm = fromNm;
    }

    public void setFROMPROFILE(String fromProfile) {
        this.fromProfile = fromProfile;
    }

    public void setFROMUCSTMID(String fromUcstmId) {
        this.fromUcstmId = fromUcstmId;
    }

    public void setTOID(String toId) {
        this.toId = toId;
    }

    public void setTONM(String toNm) {
        this.toNm = toNm;
    }

    public void setTOPROFILE(String toProfile) {
        this.toProfile = toProfile;
    }

    public void setTOUCSTMID(String toUcstmId) {
        this.toUcstmId = toUcstmId;
    }
}
