/*
 * Holds a reply in which four status strings each come with a shop code and a shop name, plus
 * three partner strings and a result code and message. Gson binds all of them from the annotated
 * keys. Every getter except those for the result code and message returns "" whenever
 * StringUtil.isEmpty reports the stored value empty. getResultCode and getResultMsg return
 * whatever Gson stored. The setters store values unchanged, so the "" fallback is applied on each
 * read rather than once.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

public class StoreCheckObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Each status field is followed by its shop code and shop name, whose keys carry a two-letter
     * prefix: su, he, ap or pr.
     */
    @SerializedName("sulwhasoo")
    public String sulwhasoo;
    @SerializedName("suShopCd")
    public String suShopCd;
    @SerializedName("suShopNm")
    public String suShopNm;

    @SerializedName("hera")
    public String hera;
    @SerializedName("heShopCd")
    public String heShopCd;
    @SerializedName("heShopNm")
    public String heShopNm;

    /**
     * The JSON key is ap but the field is apStatus. getAp, setAp and the constructor's ap
     * parameter all reach this field, so renaming the field needs no change to the key.
     */
    @SerializedName("ap")
    public String apStatus;
    @SerializedName("apShopCd")
    public String apShopCd;
    @SerializedName("apShopNm")
    public String apShopNm;

    @SerializedName("primera")
    public String primera;
    @SerializedName("prShopCd")
    public String prShopCd;
    @SerializedName("prShopNm")
    public String prShopNm;

    /**
     * The partner fields stand apart from the four groups and have no status string of their own.
     */
    @SerializedName("prtnrId")
    public String prtnrId;
    @SerializedName("prtnrNm")
    public String prtnrNm;
    @SerializedName("prtnrBrandCd")
    public String prtnrBrandCd;

    /**
     * Returns "" in place of any value that StringUtil.isEmpty calls empty, and returns the stored
     * text otherwise. Every other getter below uses the same pattern, except getResultCode and
     * getResultMsg.
     */
    public String getAp() {
        if(StringUtil.isEmpty(apStatus)){
            return "";
        }
        return apStatus;
    }

    public String getApShopCd() {
        if(StringUtil.isEmpty(apShopCd)){
            return "";
        }
        return apShopCd;
    }

    public String getApShopNm() {
        if(StringUtil.isEmpty(apShopNm)){
            return "";
        }
        return apShopNm;
    }

    public String getHeShopCd() {
        if(StringUtil.isEmpty(heShopCd)){
            return "";
        }
        return heShopCd;
    }

    public String getHeShopNm() {
        if(StringUtil.isEmpty(heShopNm)){
            return "";
        }
        return heShopNm;
    }

    public String getHera() {
        if(StringUtil.isEmpty(hera)){
            return "";
        }
        return hera;
    }

    public String getPrShopCd() {
        if(StringUtil.isEmpty(prShopCd)){
            return "";
        }
        return prShopCd;
    }

    public String getPrShopNm() {
        if(StringUtil.isEmpty(prShopNm)){
            return "";
        }
        return prShopNm;
    }

    public String getPrimera() {
        if(StringUtil.isEmpty(primera)){
            return "";
        }
        return primera;
    }

    public String getPrtnrBrandCd() {
        if(StringUtil.isEmpty(prtnrBrandCd)){
            return "";
        }
        return prtnrBrandCd;
    }

    public String getPrtnrId() {
        if(StringUtil.isEmpty(prtnrId)){
            return "";
        }
        return prtnrId;
    }

    public String getPrtnrNm() {
        if(StringUtil.isEmpty(prtnrNm)){
            return "";
        }
        return prtnrNm;
    }

    /**
     * There is no fallback here, so a reply without a resultCode key gives null. Compare with the
     * literal on the left, or check for null first.
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSuShopCd() {
        if(StringUtil.isEmpty(suShopCd)){
            return "";
        }
        return suShopCd;
    }

    public String getSuShopNm() {
        if(StringUtil.isEmpty(suShopNm)){
            return "";
        }
        return suShopNm;
    }

    public String getSulwhasoo() {
        if(StringUtil.isEmpty(sulwhasoo)){
            return "";
        }
        return sulwhasoo;
    }

    /**
     * Stores into apStatus, the field behind the ap key, without substituting "" for empty input.
     */
    public void setAp(String apStatus) {
        this.apStatus = apStatus;
    }

    public void setApShopCd(String apShopCd) {
        this.apShopCd = apShopCd;
    }

    public void setApShopNm(String apShopNm) {
        this.apShopNm = apShopNm;
    }

    public void setHeShopCd(String heShopCd) {
        this.heShopCd = heShopCd;
    }

    public void setHeShopNm(String heShopNm) {
        this.heShopNm = heShopNm;
    }

    public void setHera(String hera) {
        this.hera = hera;
    }

    public void setPrShopCd(String prShopCd) {
        this.prShopCd = prShopCd;
    }

    public void setPrShopNm(String prShopNm) {
        this.prShopNm = prShopNm;
    }

    public void setPrimera(String primera) {
        this.primera = primera;
    }

    public void setPrtnrBrandCd(String prtnrBrandCd) {
        this.prtnrBrandCd = prtnrBrandCd;
    }

    public void setPrtnrId(String prtnrId) {
        this.prtnrId = prtnrId;
    }

    public void setPrtnrNm(String prtnrNm) {
        this.prtnrNm = prtnrNm;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSuShopCd(String suShopCd) {
        this.suShopCd = suShopCd;
    }

    public void setSuShopNm(String suShopNm) {
        this.suShopNm = suShopNm;
    }

    public void setSulwhasoo(String sulwhasoo) {
        this.sulwhasoo = sulwhasoo;
    }

    /**
     * The parameters are the result code and message, then status, shop code and shop name for
     * each of the four groups in declaration order, then the partner id, name and brand code. All
     * seventeen are strings, so a call with arguments out of order still compiles.
     */
    public StoreCheckObject(String resultCode, String resultMsg, String sulwhasoo, String suShopCd,
                            String suShopNm, String hera, String heShopCd, String heShopNm,
                            String ap, String apShopCd, String apShopNm, String primera,
                            String prShopCd, String prShopNm, String prtnrId, String prtnrNm,
                            String prtnrBrandCd){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.sulwhasoo = sulwhasoo;
        this.suShopCd = suShopCd;
        this.suShopNm = suShopNm;
        this.hera = hera;
        this.heShopCd = heShopCd;
        this.heShopNm = heShopNm;
        // The ap argument lands in apStatus, the only field whose name differs from its parameter.
        this.apStatus = ap;
        this.apShopCd = apShopCd;
        this.apShopNm = apShopNm;
        this.primera = primera;
        this.prShopCd = prShopCd;
        this.prShopNm = prShopNm;
        this.prtnrId = prtnrId;
        this.prtnrNm = prtnrNm;
        this.prtnrBrandCd = prtnrBrandCd;
    }
}
