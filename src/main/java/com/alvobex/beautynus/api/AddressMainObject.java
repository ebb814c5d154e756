/*
 * Holds a response with two address sets, each made of two lines plus a zip code, along with
 * privacyApplyYn and the resultCode/resultMsg pair. Gson fills every field from the JSON key in
 * its annotation and leaves absent ones null. The getters and setters only read or write single
 * fields.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class AddressMainObject {
    /**
     * The ba and ec prefixes mark two parallel sets, each with Addr1, Addr2 and a Zipcode. Nothing
     * here checks that a set is complete or that both sets are present.
     */
    @SerializedName("baAddr1")
    public String baAddr1;
    @SerializedName("baAddr2")
    public String baAddr2;

    @SerializedName("ecAddr1")
    public String ecAddr1;
    @SerializedName("ecAddr2")
    public String ecAddr2;

    @SerializedName("baZipcode")
    public String baZipcode;
    @SerializedName("ecZipcode")
    public String ecZipcode;

    @SerializedName("privacyApplyYn")
    public String privacyApplyYn;

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Argument order differs from field order. resultCode and resultMsg come first, then baAddr1,
     * baAddr2, ecAddr1, ecAddr2, baZipcode, ecZipcode and privacyApplyYn. Since all nine are
     * Strings, a misordered call still compiles and only shows up as wrong values at run time.
     */
    public AddressMainObject(String resultCode, String resultMsg, String baAddr1, String baAddr2, String ecAddr1, String ecAddr2, String baZipcode, String ecZipcode, String privacyApplyYn) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.baAddr1 = baAddr1;
        this.baAddr2 = baAddr2;
        this.ecAddr1 = ecAddr1;
        this.ecAddr2 = ecAddr2;
        this.baZipcode = baZipcode;
        this.ecZipcode = ecZipcode;
        this.privacyApplyYn = privacyApplyYn;
    }

    public String getBaAddr1() {
        return baAddr1;
    }

    public String getBaAddr2() {
        return baAddr2;
    }

    public String getBaZipcode() {
        return baZipcode;
    }

    public String getEcAddr1() {
        return ecAddr1;
    }

    public String getEcAddr2() {
        return ecAddr2;
    }

    public String getEcZipcode() {
        return ecZipcode;
    }

    public String getPrivacyApplyYn() {
        return privacyApplyYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setBaAddr1(String baAddr1) {
        this.baAddr1 = baAddr1;
    }

    public void setBaAddr2(String baAddr2) {
        this.baAddr2 = baAddr2;
    }

    public void setBaZipcode(String baZipcode) {
        this.baZipcode = baZipcode;
    }

    public void setEcAddr1(String ecAddr1) {
        this.ecAddr1 = ecAddr1;
    }

    public void setEcAddr2(String ecAddr2) {
        this.ecAddr2 = ecAddr2;
    }

    public void setEcZipcode(String ecZipcode) {
        this.ecZipcode = ecZipcode;
    }

    public void setPrivacyApplyYn(String privacyApplyYn) {
        this.privacyApplyYn = privacyApplyYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
