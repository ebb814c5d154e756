/*
 * Holds one roulette event response decoded by Gson: the result code and message, the event's
 * display fields, what the user won, and counts of coupons, bombs, points and remaining spins.
 * Each public field is bound to a JSON key through @SerializedName, so Gson writes the fields
 * directly, and the getters and setters only read or replace them with no checks. A key absent
 * from the JSON leaves its String field null and its int field 0.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class EventRouletteObject {
    @SerializedName("resultCode")
    public String resultCode;               //응답코드
    @SerializedName("resultMsg")
    public String resultMsg;                // 응답 메시지
    @SerializedName("eventSeq")
    public String eventSeq;                 // 이벤트 순번
    @SerializedName("eventGbn")
    public String eventGbn;                 // 이벤트 구분 (20:룰렛)
    @SerializedName("eventPostSdtm")
    public String eventPostSdtm;            // 이벤트 이미지 게시 시작일시
    @SerializedName("eventPostEdtm")
    public String eventPostEdtm;            // 이베토 이미지 게시 종료일자
    @SerializedName("eventInfo")
    public String eventInfo;	            // 이벤트 참여방법 (HTML)
    @SerializedName("eventNotice")
    public String eventNotice;	            // 이벤트 유의사항 (HTML)
    @SerializedName("eventTitle")
    public String eventTitle;               // 이벤트 제목
    @SerializedName("winProductSeq")
    public String winProductSeq;            // 당첨제품 순번
    @SerializedName("winProductNm")
    public String winProductNm;	            // 당첨 상품명
    @SerializedName("winCouponSeq")
    public String winCouponSeq;             // 당첨발행 쿠폰순번    VarChar(50)
    /**
     * couponCount, bombCount, pointCount, rouletteCnt and stopIdx are ints, so Gson needs a JSON
     * number or a numeric string for them; a fractional or non-numeric value makes parsing fail
     * instead of producing 0.
     */
    @SerializedName("couponCount")
    public int couponCount;                 // 쿠폰 개수
    /**
     * This is the only key here that starts with a capital letter, and Gson matches keys
     * case-sensitively, so a response sending bombCount in lower case would leave this field at 0.
     */
    @SerializedName("BombCount")
    public int bombCount;                    // BOMB 개수
    @SerializedName("winProductGbn")
    public String winProductGbn;            // 상품종류 (10:제품, 20:쿠폰)
    @SerializedName("pointCount")
    public int pointCount;                  // 포인트 개수
    @SerializedName("winRanking")
    public String winRanking;               // 당첨 순위
    @SerializedName("rouletteCnt")
    public int rouletteCnt;                 // 사용자 룰렛 개수
    @SerializedName("stopIdx")
    public int stopIdx;                     // 룰렛 정지 위치

    /**
     * Takes all nineteen values positionally, in field declaration order. Most neighbouring
     * parameters are Strings, so swapping two of them still compiles and callers must match this
     * order exactly.
     */
    public EventRouletteObject(String resultCode, String resultMsg, String eventSeq, String eventGbn,
                               String eventPostSdtm, String eventPostEdtm, String eventInfo, String eventNotice,
                               String eventTitle, String winProductSeq, String winProductNm, String winCouponSeq,
                               int couponCount, int bombCount, String winProductGbn, int pointCount, String winRanking, int rouletteCnt, int stopIdx) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.eventSeq = eventSeq;
        this.eventGbn = eventGbn;
        this.eventPostSdtm = eventPostSdtm;
        this.eventPostEdtm = eventPostEdtm;
        this.eventInfo = eventInfo;
        this.eventNotice = eventNotice;
        this.eventTitle = eventTitle;
        this.winProductSeq = winProductSeq;
        this.winProductNm = winProductNm;
        this.winCouponSeq = winCouponSeq;
        this.couponCount = couponCount;
        this.bombCount = bombCount;
        this.pointCount = pointCount;
        // Assigned after pointCount, out of parameter order, but each field is set exactly once,
        // so the order has no effect.
        this.winProductGbn = winProductGbn;
        this.winRanking = winRanking;
        this.rouletteCnt = rouletteCnt;
        this.stopIdx = stopIdx;
    }

    /**
     * The accessors below are plain field reads and writes with no validation, and because the
     * fields are public, code may also use the fields directly.
     */
    public int getBombCount() {
        return bombCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getEventGbn() {
        return eventGbn;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public String getEventNotice() {
        return eventNotice;
    }

    public String getEventPostEdtm() {
        return eventPostEdtm;
    }

    public String getEventPostSdtm() {
        return eventPostSdtm;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public int getPointCount() {
        return pointCount;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public int getRouletteCnt() {
        return rouletteCnt;
    }

    /**
     * Returned exactly as the response sent it; any bound against the number of roulette slots is
     * left to the caller that uses it as a position.
     */
    public int getStopIdx() {
        return stopIdx;
    }

    public String getWinCouponSeq() {
        return winCouponSeq;
    }

    public String getWinProductGbn() {
        return winProductGbn;
    }

    public String getWinProductNm() {
        return winProductNm;
    }

    public String getWinProductSeq() {
        return winProductSeq;
    }

    public String getWinRanking() {
        return winRanking;
    }

    public void setBombCount(int bombCount) {
        this.bombCount = bombCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setEventGbn(String eventGbn) {
        this.eventGbn = eventGbn;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setEventNotice(String eventNotice) {
        this.eventNotice = eventNotice;
    }

    public void setEventPostEdtm(String eventPostEdtm) {
        this.eventPostEdtm = eventPostEdtm;
    }

    public void setEventPostSdtm(String eventPostSdtm) {
        this.eventPostSdtm = eventPostSdtm;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setRouletteCnt(int rouletteCnt) {
        this.rouletteCnt = rouletteCnt;
    }

    public void setStopIdx(int stopIdx) {
        this.stopIdx = stopIdx;
    }

    public void setWinCouponSeq(String winCouponSeq) {
        this.winCouponSeq = winCouponSeq;
    }

    public void setWinProductGbn(String winProductGbn) {
        this.winProductGbn = winProductGbn;
    }

    public void setWinProductNm(String winProductNm) {
        this.winProductNm = winProductNm;
    }

    public void setWinProductSeq(String winProductSeq) {
        this.winProductSeq = winProductSeq;
    }

    public void setWinRanking(String winRanking) {
        this.winRanking = winRanking;
    }
}
