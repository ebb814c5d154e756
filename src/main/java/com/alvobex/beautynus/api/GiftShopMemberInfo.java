/*
 * Holds a member's grade, identifiers, name and purchase totals from a gift-shop response decoded
 * by Gson. The totals are stored as raw numeric Strings. Five getters turn them into grouped
 * display text through DecimalFormat and return "0" when StringUtil.isEmpty reports the field
 * empty, while getThisYearPrice returns its value unformatted. The setters store raw Strings, so a
 * value read from a formatting getter cannot be passed back in and read again.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.utils.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class GiftShopMemberInfo {
    @SerializedName("memberGrade")
    public String memberGrade;  //회원 등급
    @SerializedName("memberId")
    public String memberId;  // 회원 아이디
    @SerializedName("ucstmId")
    public String ucstmId;  // 유칼립투스 아이디
    @SerializedName("ecrisCstmId")
    public String ecrisCstmId;  // 통합 멤버 ID
    @SerializedName("thisYearPrice")
    public String thisYearPrice;  // 올해 구매 금액
    @SerializedName("userNm")
    public String userNm;  // 회원 이름
    @SerializedName("priceTotal")
    public String priceTotal;  // 설화수,헤라, 아리에 퍼시픽 구분 없는 전체 총액 누적
    @SerializedName("priceSulwhasoo")
    public String priceSulwhasoo;  // 설화수 구매 누적 금액
    @SerializedName("priceHera")
    public String priceHera;  // 헤라 구매 누적 금액
    @SerializedName("priceAP")
    public String priceAP;  // 아리에 퍼시픽 구매 누적 금액
    @SerializedName("pricePrimera")
    public String pricePrimera;  // IOPE,라네즈,라롬,마몽드,아이오페,이니스프리,에스쁘아,이자녹 구매 누적 금액

    public GiftShopMemberInfo(String memberGrade, String memberId, String ucstmId, String ecrisCstmId, String thisYearPrice, String userNm, String priceTotal, String priceSulwhasoo, String priceHera, String priceAP, String pricePrimera) {
        this.memberGrade = memberGrade;
        this.memberId = memberId;
        this.ucstmId = ucstmId;
        this.ecrisCstmId = ecrisCstmId;
        this.thisYearPrice = thisYearPrice;
        this.userNm = userNm;
        this.priceTotal = priceTotal;
        this.priceSulwhasoo = priceSulwhasoo;
        this.priceHera = priceHera;
        this.priceAP = priceAP;
        this.pricePrimera = pricePrimera;
    }

    public String getEcrisCstmId() {
        return ecrisCstmId;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Parses the stored String with Integer.parseInt and formats it with a separator every three
     * digits: "1234567" becomes "1,234,567", and "-2500" becomes "-2,500". A value with a decimal
     * point, existing separators, or a value above 2147483647 makes parseInt throw
     * NumberFormatException. The separator character comes from the default locale.
     */
    public String getPriceAP() {
        if (StringUtil.isEmpty(priceAP)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Integer.parseInt(priceAP));
    }

    /**
     * Uses the same empty check, parse and grouping as getPriceAP, applied to priceHera.
     */
    public String getPriceHera() {
        if (StringUtil.isEmpty(priceHera)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Integer.parseInt(priceHera));
    }

    /**
     * Reads pricePrimera despite the shorter method name, with the same empty check, parse and
     * grouping as getPriceAP.
     */
    public String getPricePri() {
        if (StringUtil.isEmpty(pricePrimera)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Integer.parseInt(pricePrimera));
    }

    /**
     * Reads priceSulwhasoo despite the shorter method name, with the same rules as getPriceAP.
     */
    public String getPriceSul() {
        if (StringUtil.isEmpty(priceSulwhasoo)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Integer.parseInt(priceSulwhasoo));
    }

    /**
     * Uses the same rules as getPriceAP; "0" is returned only for an empty field, while a stored
     * "0" goes through parsing and also yields "0".
     */
    public String getPriceTotal() {
        if (StringUtil.isEmpty(priceTotal)) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(Integer.parseInt(priceTotal));
    }

    /**
     * Returned unformatted, unlike the five price getters, so callers must group the digits
     * themselves where needed.
     */
    public String getThisYearPrice() {
        return thisYearPrice;
    }

    public String getUcstmId() {
        return ucstmId;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setEcrisCstmId(String ecrisCstmId) {
        this.ecrisCstmId = ecrisCstmId;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPriceAP(String priceAP) {
        this.priceAP = priceAP;
    }

    public void setPriceHera(String priceHera) {
        this.priceHera = priceHera;
    }

    /**
     * Stores into pricePrimera. Pass raw digits only, since a grouped value such as "12,000" makes
     * getPricePri throw.
     */
    public void setPricePri(String pricePri) {
        this.pricePrimera = pricePri;
    }

    /**
     * Stores into priceSulwhasoo. Raw digits only, for the same reason as setPricePri.
     */
    public void setPriceSul(String priceSul) {
        this.priceSulwhasoo = priceSul;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setThisYearPrice(String thisYearPrice) {
        this.thisYearPrice = thisYearPrice;
    }

    public void setUcstmId(String ucstmId) {
        this.ucstmId = ucstmId;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }
}
