package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps a page of reviews; the JSON key is "list", while the constructor and setter call the
 * argument reviewList.
 */
public class ProductReviewListObject {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * Total count as text, which can differ from list.size() when the server pages results.
     */
    @SerializedName("totCnt")
    public String totCnt;
    /**
     * Null when the key is absent from the response, so check it before iterating.
     */
    @SerializedName("list")
    public ArrayList<ProductReviewList> list;

    public ProductReviewListObject(String resultCode, String resultMsg, String totCnt, ArrayList<ProductReviewList> reviewList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.totCnt = totCnt;
        this.list = reviewList;
    }

    /**
     * @return the resultCode
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * @param resultCode the resultCode to set
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * @return the totCnt
     */
    public String getTotCnt() {
        return totCnt;
    }

    /**
     * @param totCnt the totCnt to set
     */
    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }

    /**
     * @return the resultMsg
     */
    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * @param resultMsg the resultMsg to set
     */
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * @return the review list
     */
    public ArrayList<ProductReviewList> getList() {
        return list;
    }

    /**
     * @param reviewList the review list to set
     */
    public void setList(ArrayList<ProductReviewList> reviewList) {
        this.list = reviewList;
    }
}
