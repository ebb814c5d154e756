package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

/**
 * One reservation entry; every field is a String, including the date, time and all Y/N flags.
 */
public class ReservationHistoryObject {
    @SerializedName("visitSeq")
    public String visitSeq;
    @SerializedName("visitGbn")
    public String visitGbn;
    @SerializedName("visitGbnNm")
    public String visitGbnNm;
    @SerializedName("brandCd")
    public String brandCd;
    @SerializedName("brandNm")
    public String brandNm;
    @SerializedName("shopCd")
    public String shopCd;
    @SerializedName("shopNm")
    public String shopNm;
    /**
     * vstCnclYn and vstConfirmYn are separate text flags; this class does not enforce any
     * combination of them.
     */
    @SerializedName("vstCnclYn")
    public String vstCnclYn;
    @SerializedName("vstConfirmYn")
    public String vstConfirmYn;
    @SerializedName("visitGbnDetail")
    public String visitGbnDetail;
    @SerializedName("reserveState")
    public String reserveState;
    @SerializedName("contents")
    public String contents;
    @SerializedName("vstEveSeq")
    public String vstEveSeq;
    @SerializedName("vstPrdctCd")
    public String vstPrdctCd;
    /**
     * visitDate and visitTime are kept as raw strings in whatever format the server sends; parse
     * them before doing any date arithmetic.
     */
    @SerializedName("visitDate")
    public String visitDate;
    @SerializedName("visitTime")
    public String visitTime;
    /**
     * The JSON key is spelled "watingYn"; the field name and key must stay identical to the
     * server's spelling, or the value parses as null.
     */
    @SerializedName("watingYn")
    public String watingYn;

    /**
     * @return the visitSeq
     */
    public String getVisitSeq() {
        return visitSeq;
    }

    /**
     * @param visitSeq the visitSeq to set
     */
    public void setVisitSeq(String visitSeq) {
        this.visitSeq = visitSeq;
    }

    /**
     * @return the visitGbn
     */
    public String getVisitGbn() {
        return visitGbn;
    }

    /**
     * @param visitGbn the visitGbn to set
     */
    public void setVisitGbn(String visitGbn) {
        this.visitGbn = visitGbn;
    }

    /**
     * @return the visitGbnNm
     */
    public String getVisitGbnNm() {
        return visitGbnNm;
    }

    /**
     * @param visitGbnNm the visitGbnNm to set
     */
    public void setVisitGbnNm(String visitGbnNm) {
        this.visitGbnNm = visitGbnNm;
    }

    /**
     * @return the brandCd
     */
    public String getBrandCd() {
        return brandCd;
    }

    /**
     * @param brandCd the brandCd to set
     */
    public void setBrandCd(String brandCd) {
        this.brandCd = brandCd;
    }

    /**
     * @return the brandNm
     */
    public String getBrandNm() {
        return brandNm;
    }

    /**
     * @param brandNm the brandNm to set
     */
    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    /**
     * @return the shopCd
     */
    public String getShopCd() {
        return shopCd;
    }

    /**
     * @param shopCd the shopCd to set
     */
    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    /**
     * @return the shopNm
     */
    public String getShopNm() {
        return shopNm;
    }

    /**
     * @param shopNm the shopNm to set
     */
    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    /**
     * @return the vstCnclYn
     */
    public String getVstCnclYn() {
        return vstCnclYn;
    }

    /**
     * @param vstCnclYn the vstCnclYn to set
     */
    public void setVstCnclYn(String vstCnclYn) {
        this.vstCnclYn = vstCnclYn;
    }

    /**
     * @return the vstConfirmYn
     */
    public String getVstConfirmYn() {
        return vstConfirmYn;
    }

    /**
     * @param vstConfirmYn the vstConfirmYn to set
     */
    public void setVstConfirmYn(String vstConfirmYn) {
        this.vstConfirmYn = vstConfirmYn;
    }

    /**
     * @return the visitGbnDetail
     */
    public String getVisitGbnDetail() {
        return visitGbnDetail;
    }

    /**
     * @param visitGbnDetail the visitGbnDetail to set
     */
    public void setVisitGbnDetail(String visitGbnDetail) {
        this.visitGbnDetail = visitGbnDetail;
    }

    /**
     * @return the reserveState
     */
    public String getReserveState() {
        return reserveState;
    }

    /**
     * @param reserveState the reserveState to set
     */
    public void setReserveState(String reserveState) {
        this.reserveState = reserveState;
    }

    /**
     * @return the contents
     */
    public String getContents() {
        return contents;
    }

    /**
     * @param contents the contents to set
     */
    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * @return the vstEveSeq
     */
    public String getVstEveSeq() {
        return vstEveSeq;
    }

    /**
     * @param vstEveSeq the vstEveSeq to set
     */
    public void setVstEveSeq(String vstEveSeq) {
        this.vstEveSeq = vstEveSeq;
    }

    /**
     * @return the vstPrdctCd
     */
    public String getVstPrdctCd() {
        return vstPrdctCd;
    }

    /**
     * @param vstPrdctCd the vstPrdctCd to set
     */
    public void setVstPrdctCd(String vstPrdctCd) {
        this.vstPrdctCd = vstPrdctCd;
    }

    /**
     * @return the visitDate
     */
    public String getVisitDate() {
        return visitDate;
    }

    /**
     * @param visitDate the visitDate to set
     */
    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * @return the visitTime
     */
    public String getVisitTime() {
        return visitTime;
    }

    /**
     * @param visitTime the visitTime to set
     */
    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getWatingYn() {
        return watingYn;
    }

    public void setWatingYn(String watingYn) {
        this.watingYn = watingYn;
    }

    /**
     * Seventeen String parameters in field order; a misplaced argument compiles without error, so
     * match names carefully when calling.
     */
    public ReservationHistoryObject(String visitSeq, String visitGbn, String visitGbnNm, String brandCd, String brandNm, String shopCd, String shopNm, String vstCnclYn, String vstConfirmYn, String visitGbnDetail,
                                    String reserveState, String contents, String vstEveSeq, String vstPrdctCd, String visitDate, String visitTime, String watingYn) {
        super();
        this.visitSeq = visitSeq;
        this.visitGbn = visitGbn;
        this.visitGbnNm = visitGbnNm;
        this.brandCd = brandCd;
        this.brandNm = brandNm;
        this.shopCd = shopCd;
        this.shopNm = shopNm;
        this.vstCnclYn = vstCnclYn;
        this.vstConfirmYn = vstConfirmYn;
        this.visitGbnDetail = visitGbnDetail;
        this.reserveState = reserveState;
        this.contents = contents;
        this.vstEveSeq = vstEveSeq;
        this.vstPrdctCd = vstPrdctCd;
        this.visitDate = visitDate;
        this.visitTime = visitTime;
        this.watingYn = watingYn;
    }
}
