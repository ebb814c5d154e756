/*
 * Holds a member-event response in one flat object. It carries event text and images, a posting
 * window given by postSdtm and postEdtm, the caller's own name, code and point, and two nested
 * lists: memberList of SumMemberList pairs and newMemUserList of SumMemberNewListObject names.
 * Gson fills every annotated field from the matching JSON key, builds the nested lists element by
 * element and leaves absent keys null. Counts travel beside their lists as separate Strings and
 * are not derived from them here.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SumMemberInfoObject {

    /**
     * postSdtm and postEdtm are kept as raw Strings, with no date parsing or ordering check here,
     * so comparing the window needs the caller to parse both first.
     */
    @SerializedName("postSdtm")
    public String postSdtm;

    @SerializedName("postEdtm")
    public String postEdtm;

    /**
     * Each element is one SumMemberList pairing a from member with a to member. memberCnt is sent
     * separately, and nothing here keeps it equal to memberList.size().
     */
    @SerializedName("memberList")
    public ArrayList<SumMemberList> memberList;

    @SerializedName("eventTitle")
    public String eventTitle;

    @SerializedName("eventInfo")
    public String eventInfo;

    @SerializedName("eventNotice")
    public String eventNotice;

    @SerializedName("eventYn")
    public String eventYn;

    @SerializedName("resultMsg")
    public String resultMsg;

    @SerializedName("eventSeq")
    public String eventSeq;

    /**
     * memberCnt and newMemUserCnt are Strings, so a value like "3" must go through
     * Integer.parseInt before arithmetic, and a null or empty value would throw a
     * NumberFormatException there.
     */
    @SerializedName("memberCnt")
    public String memberCnt;

    @SerializedName("resultCode")
    public String resultCode;

    @SerializedName("detailImagePath")
    public String detailImagePath;

    @SerializedName("thumbImagePath")
    public String thumbImagePath;

    /**
     * Holds only user names, one SumMemberNewListObject per entry; newMemUserCnt is its separately
     * sent count.
     */
    @SerializedName("newMemUserList")
    public ArrayList<SumMemberNewListObject> newMemUserList;

    @SerializedName("point")
    public String point;

    @SerializedName("myName")
    public String myName;

    @SerializedName("userCode")
    public String userCode;

    @SerializedName("newMemUserCnt")
    public String newMemUserCnt;

    @SerializedName("addYn")
    public String addYn;

    /**
     * The constructor takes all nineteen values positionally in field-declaration order, so adding
     * or reordering a field means updating every call site. Gson fills fields by reflection and
     * does not need this signature.
     */
    public SumMemberInfoObject(String postSdtm, String postEdtm, ArrayList<SumMemberList> memberList, String eventTitle, String eventInfo, String eventNotice, String eventYn, String resultMsg, String eventSeq, String memberCnt, String resultCode,
                               String detailImagePath, String thumbImagePath, ArrayList<SumMemberNewListObject> newMemUserList, String point, String myName, String userCode, String newMemUserCnt, String addYn) {
        this.postSdtm = postSdtm;
        this.postEdtm = postEdtm;
        // The list references are stored as given, so later changes to the caller's list show
        // through getMemberList and getNewMemUserList.
        this.memberList = memberList;
        this.eventTitle = eventTitle;
        this.eventInfo = eventInfo;
        this.eventNotice = eventNotice;
        this.eventYn = eventYn;
        this.resultMsg = resultMsg;
        this.eventSeq = eventSeq;
        this.memberCnt = memberCnt;
        this.resultCode = resultCode;
        this.detailImagePath = detailImagePath;
        this.thumbImagePath = thumbImagePath;
        this.newMemUserList = newMemUserList;
        this.point = point;
        this.myName = myName;
        this.userCode = userCode;
        this.newMemUserCnt = newMemUserCnt;
        this.addYn = addYn;

    }

    public String getDetailImagePath() {
        return this.detailImagePath;
    }

    public String getEventInfo() {
        return this.eventInfo;
    }

    public String getEventNotice() {
        return this.eventNotice;
    }

    public String getEventSeq() {
        return this.eventSeq;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public String getEventYn() {
        return this.eventYn;
    }

    public String getMemberCnt() {
        return this.memberCnt;
    }

    public ArrayList<SumMemberList> getMemberList() {
        return this.memberList;
    }

    public ArrayList<SumMemberNewListObject> getNewMemUserList() {
        return this.newMemUserList;
    }

    public String getPoint() {
        return this.point;
    }

    public String getPostEdtm() {
        return this.postEdtm;
    }

    public String getPostSdtm() {
        return this.postSdtm;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getThumbImagePath() {
        return this.thumbImagePath;
    }

    /**
     * Accessors for addYn, myName, newMemUserCnt and userCode use a lower-case letter after get.
     * setMyName also differs in case from getmyName, so callers must match each spelling exactly.
     */
    public String getaddYn() {
        return this.addYn;
    }

    public String getmyName() {
        return this.myName;
    }

    public String getnewMemUserCnt() {
        return this.newMemUserCnt;
    }

    public String getuserCode() {
        return this.userCode;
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

    public void setMemberCnt(String memberCnt) {
        this.memberCnt = memberCnt;
    }

    public void setMemberList(ArrayList<SumMemberList> memberList) {
        this.memberList = memberList;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setNewMemUserList(ArrayList<SumMemberNewListObject> newMemUserList) {
        this.newMemUserList = newMemUserList;
    }

    public void setPoint(String point) {
        this.point = point;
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

    public void setThumbImagePath(String thumbImagePath) {
        this.thumbImagePath = thumbImagePath;
    }

    public void setaddYn(String addYn) {
        this.addYn = addYn;
    }

    public void setnewMemUserCnt(String newMemUserCnt) {
        this.newMemUserCnt = newMemUserCnt;
    }

    public void setuserCode(String userCode) {
        this.userCode = userCode;
    }
}
