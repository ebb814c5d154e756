/*
 * Holds one shared set of event-entry values as strings in a lazily created singleton: the user's
 * name, a phone number split into three parts, the event and shop it concerns, and the coupon,
 * coordinate and privacy flags. Callers get the object with getInstance and read or fill its
 * fields, either directly or through the accessors. ClearData drops the object so that the next
 * getInstance starts again from defaults.
 */
package com.alvobex.beautynus.utils;

/**
 * 응모이벤트 정보
 */
public class EventParticipateData {
    /**
     * Null until the first getInstance call and again after ClearData. It is public, so other code
     * can also read or replace it directly.
     */
    public static EventParticipateData instance = null;
    /**
     * The only field with a non-null default. Every other string starts as null on a new instance.
     */
    public String time = "";

    //로그인 유저
    public String userNm; // 이름
    /**
     * The phone number is stored as three separate parts. Nothing here joins or validates them.
     */
    public String particiTel1; //전화번호1
    public String particiTel2; //전화번호2
    public String particiTel3; //전화번호3


    //이벤트 정보
    public String category; //카테고리
    public String cpNm; //회사
    public String eventSeq; //eventSeq
    public String eventTitle; //제목
    public String particiDate; //참여일자
    public String shopCd; //판매처코드
    public String shopNm; //매장명


    //Setting 정보
    public String couponYn; // 쿠폰여부
    public String xCordnat; // x 좌표
    public String yCordnat; // y 좌표


    public String privacyYn;

    /**
     * Drops the shared reference rather than resetting fields. References obtained earlier keep
     * their old values, while later getInstance calls receive a new object with empty fields.
     */
    public static void ClearData() {
        if (instance != null) {
            instance = null;
        }
    }


    /**
     * 자신의 객체를 반환한다. (singleton)
     */
    public static EventParticipateData getInstance() {
        // Created on the first call. Later calls return the same object until ClearData clears the
        // reference.
        if (instance == null) {
            instance = new EventParticipateData();
        }

        return instance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCpNm() {
        return cpNm;
    }

    public void setCpNm(String cpNm) {
        this.cpNm = cpNm;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getParticiDate() {
        return particiDate;
    }

    public void setParticiDate(String particiDate) {
        this.particiDate = particiDate;
    }

    public String getShopCd() {
        return shopCd;
    }

    public void setShopCd(String shopCd) {
        this.shopCd = shopCd;
    }

    public String getShopNm() {
        return shopNm;
    }

    public void setShopNm(String shopNm) {
        this.shopNm = shopNm;
    }

    public String getParticiTel1() {
        return particiTel1;
    }

    public void setParticiTel1(String particiTel1) {
        this.particiTel1 = particiTel1;
    }

    public String getParticiTel2() {
        return particiTel2;
    }

    public void setParticiTel2(String particiTel2) {
        this.particiTel2 = particiTel2;
    }

    public String getParticiTel3() {
        return particiTel3;
    }

    public void setParticiTel3(String particiTel3) {
        this.particiTel3 = particiTel3;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getCouponYn() {
        return couponYn;
    }

    public void setCouponYn(String couponYn) {
        this.couponYn = couponYn;
    }

    public String getxCordnat() {
        return xCordnat;
    }

    public void setxCordnat(String xCordnat) {
        this.xCordnat = xCordnat;
    }

    public String getyCordnat() {
        return yCordnat;
    }

    public void setyCordnat(String yCordnat) {
        this.yCordnat = yCordnat;
    }

    public String getPrivacyYn() {
        return privacyYn;
    }

    public void setPrivacyYn(String privacyYn) {
        this.privacyYn = privacyYn;
    }

}
