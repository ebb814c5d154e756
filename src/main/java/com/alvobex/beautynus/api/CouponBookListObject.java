/*
 * Wraps a response that has resultCode, resultMsg and two CouponBookList lists, one under the JSON
 * key list and one under banner. Either list stays null when its key is missing, and the getters
 * return the held lists themselves.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponBookListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("list")
    public ArrayList<CouponBookList> list;
    @SerializedName("banner")
    public ArrayList<CouponBookList> banner;




    /**
     * Takes banner before list, which is the reverse of their field order. Both are
     * ArrayList<CouponBookList>, so swapping them still compiles and quietly exchanges the two
     * lists.
     */
    public CouponBookListObject(String resultCode, String resultMsg, ArrayList<CouponBookList> banner, ArrayList<CouponBookList> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.banner = banner;
        this.list = list;
    }

    public ArrayList<CouponBookList> getBanner() {
        return banner;
    }

    public ArrayList<CouponBookList> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setBanner(ArrayList<CouponBookList> banner) {
        this.banner = banner;
    }

    public void setList(ArrayList<CouponBookList> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
