/*
 * Holds one stamp-event response as plain data. Gson fills the public fields from the JSON keys
 * named in each @SerializedName, and callers can read them directly or through the matching
 * getters and setters. Every value except saveList is kept as a raw String, so counts, timestamps
 * and Yn values reach callers unparsed. saveList is the only nested structure, a list of
 * APStampHistoryList entries. No method validates or transforms anything: each accessor reads or
 * writes one field, so the object's state is whatever the last writer put there.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class APStampEventObject {

    /**
     * Paired with postEdtm below. Both stay as received text, and nothing here parses them or
     * checks their order against each other.
     */
    @SerializedName("postSdtm")
    public String postSdtm;
    @SerializedName("postEdtm")
    public String postEdtm;
    @SerializedName("eventTitle")
    public String eventTitle;
    @SerializedName("eventInfo")
    public String eventInfo;
    @SerializedName("eventNotice")
    public String eventNotice;
    /**
     * Kept as whatever text arrives, like newCouponYn, infoYn and noticeYn further down. This
     * class compares none of them with anything, so any meaning given to their values is decided
     * by callers.
     */
    @SerializedName("eventYn")
    public String eventYn;

    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * Same JSON key name as BeautyInfoObject.eventSeq, and both are Strings, so the two can be
     * compared without conversion.
     */
    @SerializedName("eventSeq")
    public String eventSeq;
    /**
     * Other classes here, such as AddUpdateAddressObject, use the same resultCode/resultMsg key
     * pair, so status-checking code can read it the same way across them.
     */
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("detailImagePath")
    public String detailImagePath;
    /**
     * Gson builds this as an ArrayList of APStampHistoryList from the JSON array under "saveList".
     * If the key is absent, the field stays null rather than empty, so code that iterates it needs
     * a null check.
     */
    @SerializedName("saveList")
    public ArrayList<APStampHistoryList> saveList;
    @SerializedName("accountTel")
    public String accountTel;
    @SerializedName("newCouponYn")
    public String newCouponYn;

    /**
     * Starts three parallel groups: the goodsCouponYn, goodsCouponSeq and goodTitle fields, each
     * with suffixes 2, 4, 6 and 8. Nothing in this class ties the three values of one suffix
     * together, so keeping them consistent is left to whoever sets them.
     */
    @SerializedName("goodsCouponYn2")
    public String goodsCouponYn2;
    @SerializedName("goodsCouponYn4")
    public String goodsCouponYn4;
    @SerializedName("goodsCouponYn6")
    public String goodsCouponYn6;
    @SerializedName("goodsCouponYn8")
    public String goodsCouponYn8;
    /**
     * Declared between the Yn and Seq groups, and the constructor takes it in the same position
     * (right after goodsCouponYn8), which matters for positional calls.
     */
    @SerializedName("thumbImagePath")
    public String thumbImagePath;

    @SerializedName("goodsCouponSeq2")
    public String goodsCouponSeq2;
    @SerializedName("goodsCouponSeq4")
    public String goodsCouponSeq4;
    @SerializedName("goodsCouponSeq6")
    public String goodsCouponSeq6;
    @SerializedName("goodsCouponSeq8")
    public String goodsCouponSeq8;

    @SerializedName("goodTitle2")
    public String goodTitle2;
    @SerializedName("goodTitle4")
    public String goodTitle4;
    @SerializedName("goodTitle6")
    public String goodTitle6;
    @SerializedName("goodTitle8")
    public String goodTitle8;

    @SerializedName("newApCoupon")
    public String newApCoupon;

    /**
     * Counts arrive as Strings. Gson's String handling also accepts a JSON number and stores its
     * text, so a count of 3 becomes "3" and needs Integer.parseInt before any arithmetic or
     * comparison with userTotalStampCnt.
     */
    @SerializedName("stampSaveCnt")
    public String stampSaveCnt;
    @SerializedName("userTotalStampCnt")
    public String userTotalStampCnt;
    @SerializedName("infoYn")
    public String infoYn;
    @SerializedName("noticeYn")
    public String noticeYn;

    /**
     * Takes all 31 values positionally in field declaration order, with saveList eleventh. Because
     * almost all are Strings, swapped arguments compile without error. Gson parsing does not need
     * this constructor: with no no-argument constructor, Gson by default allocates the object
     * without running any constructor and sets the fields reflectively.
     */
    public APStampEventObject(String postSdtm, String postEdtm, String eventTitle, String eventInfo, String eventNotice,
                              String eventYn, String resultMsg, String eventSeq, String resultCode,
                              String detailImagePath, ArrayList<APStampHistoryList> saveList,String accountTel,String newCouponYn,
                              String goodsCouponYn2, String goodsCouponYn4, String goodsCouponYn6, String goodsCouponYn8,
                              String thumbImagePath, String goodsCouponSeq2, String goodsCouponSeq4, String goodsCouponSeq6,
                              String goodsCouponSeq8, String goodTitle2, String goodTitle4, String goodTitle6,
                              String goodTitle8, String newApCoupon, String stampSaveCnt, String userTotalStampCnt,
                              String infoYn, String noticeYn)
    {
        this.postSdtm = postSdtm;
        this.postEdtm = postEdtm;
        this.eventTitle = eventTitle;
        this.eventInfo = eventInfo;
        this.eventNotice = eventNotice;
        this.eventYn = eventYn;
        this.resultMsg = resultMsg;

        this.eventSeq = eventSeq;
        this.resultCode = resultCode;
        this.detailImagePath = detailImagePath;
        // Stores the caller's list reference as is, so later changes to that list show through
        // this object.
        this.saveList = saveList;
        this.accountTel = accountTel;
        this.newCouponYn = newCouponYn;

        this.goodsCouponYn2 = goodsCouponYn2;
        this.goodsCouponYn4 = goodsCouponYn4;
        this.goodsCouponYn6 = goodsCouponYn6;
        this.goodsCouponYn8 = goodsCouponYn8;
        this.thumbImagePath = thumbImagePath;

        this.goodsCouponSeq2 = goodsCouponSeq2;
        this.goodsCouponSeq4 = goodsCouponSeq4;
        this.goodsCouponSeq6 = goodsCouponSeq6;
        this.goodsCouponSeq8 = goodsCouponSeq8;

        this.goodTitle2 = goodTitle2;
        this.goodTitle4 = goodTitle4;
        this.goodTitle6 = goodTitle6;
        this.goodTitle8 = goodTitle8;

        this.newApCoupon = newApCoupon;
        this.stampSaveCnt = stampSaveCnt;
        this.userTotalStampCnt = userTotalStampCnt;
        this.infoYn = infoYn;
        this.noticeYn = noticeYn;
    }

    public String getAccountTel() {
        return accountTel;
    }

    public String getDetailImagePath() {
        return detailImagePath;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public String getEventNotice() {
        return eventNotice;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventYn() {
        return eventYn;
    }

    public String getGoodTitle2() {
        return goodTitle2;
    }

    public String getGoodTitle4() {
        return goodTitle4;
    }

    public String getGoodTitle6() {
        return goodTitle6;
    }

    public String getGoodTitle8() {
        return goodTitle8;
    }

    public String getGoodsCouponSeq2() {
        return goodsCouponSeq2;
    }

    public String getGoodsCouponSeq4() {
        return goodsCouponSeq4;
    }

    public String getGoodsCouponSeq6() {
        return goodsCouponSeq6;
    }

    public String getGoodsCouponSeq8() {
        return goodsCouponSeq8;
    }

    public String getGoodsCouponYn2() {
        return goodsCouponYn2;
    }

    public String getGoodsCouponYn4() {
        return goodsCouponYn4;
    }

    public String getGoodsCouponYn6() {
        return goodsCouponYn6;
    }

    public String getGoodsCouponYn8() {
        return goodsCouponYn8;
    }

    public String getInfoYn() {
        return infoYn;
    }

    public String getNewApCoupon() {
        return newApCoupon;
    }

    public String getNewCouponYn() {
        return newCouponYn;
    }

    public String getNoticeYn() {
        return noticeYn;
    }

    public String getPostEdtm() {
        return postEdtm;
    }

    public String getPostSdtm() {
        return postSdtm;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object. It is null when the JSON had no saveList.
     */
    public ArrayList<APStampHistoryList> getSaveList() {
        return saveList;
    }

    public String getStampSaveCnt() {
        return stampSaveCnt;
    }

    public String getThumbImagePath() {
        return thumbImagePath;
    }

    public String getUserTotalStampCnt() {
        return userTotalStampCnt;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public void setDetailImagePath(String detailImagePath) {
        this.detailImagePath = detailImagePath;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setEventNotice(String eventNotice) {
        this.eventNotice = eventNotice;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventYn(String eventYn) {
        this.eventYn = eventYn;
    }

    public void setGoodTitle2(String goodTitle2) {
        this.goodTitle2 = goodTitle2;
    }

    public void setGoodTitle4(String goodTitle4) {
        this.goodTitle4 = goodTitle4;
    }

    public void setGoodTitle6(String goodTitle6) {
        this.goodTitle6 = goodTitle6;
    }

    public void setGoodTitle8(String goodTitle8) {
        this.goodTitle8 = goodTitle8;
    }

    public void setGoodsCouponSeq2(String goodsCouponSeq2) {
        this.goodsCouponSeq2 = goodsCouponSeq2;
    }

    public void setGoodsCouponSeq4(String goodsCouponSeq4) {
        this.goodsCouponSeq4 = goodsCouponSeq4;
    }

    public void setGoodsCouponSeq6(String goodsCouponSeq6) {
        this.goodsCouponSeq6 = goodsCouponSeq6;
    }

    public void setGoodsCouponSeq8(String goodsCouponSeq8) {
        this.goodsCouponSeq8 = goodsCouponSeq8;
    }

    public void setGoodsCouponYn2(String goodsCouponYn2) {
        this.goodsCouponYn2 = goodsCouponYn2;
    }

    public void setGoodsCouponYn4(String goodsCouponYn4) {
        this.goodsCouponYn4 = goodsCouponYn4;
    }

    public void setGoodsCouponYn6(String goodsCouponYn6) {
        this.goodsCouponYn6 = goodsCouponYn6;
    }

    public void setGoodsCouponYn8(String goodsCouponYn8) {
        this.goodsCouponYn8 = goodsCouponYn8;
    }

    public void setInfoYn(String infoYn) {
        this.infoYn = infoYn;
    }

    public void setNewApCoupon(String newApCoupon) {
        this.newApCoupon = newApCoupon;
    }

    public void setNewCouponYn(String newCouponYn) {
        this.newCouponYn = newCouponYn;
    }

    public void setNoticeYn(String noticeYn) {
        this.noticeYn = noticeYn;
    }

    public void setPostEdtm(String postEdtm) {
        this.postEdtm = postEdtm;
    }

    public void setPostSdtm(String postSdtm) {
        this.postSdtm = postSdtm;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Replaces the reference outright and accepts null.
     */
    public void setSaveList(ArrayList<APStampHistoryList> saveList) {
        this.saveList = saveList;
    }

    public void setStampSaveCnt(String stampSaveCnt) {
        this.stampSaveCnt = stampSaveCnt;
    }

    public void setThumbImagePath(String thumbImagePath) {
        this.thumbImagePath = thumbImagePath;
    }

    public void setUserTotalStampCnt(String userTotalStampCnt) {
        this.userTotalStampCnt = userTotalStampCnt;
    }
}
