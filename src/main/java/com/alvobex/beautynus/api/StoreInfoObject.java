/*
 * Holds a store detail reply: a result code and message, an address, x and y coordinates, a short
 * comment, a phone number and two link lists of KakaoObject and NaverObject items. Gson fills each
 * field from its annotated key wherever the field sits in the class. The getters return the stored
 * values untouched.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreInfoObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("address")
    public String address;
    /**
     * The coordinates stay as strings, and parsing is left to callers, who must allow for null or
     * text that is not a number.
     */
    @SerializedName("xCordnat")
    public String xCordnat;
    @SerializedName("yCordnat")
    public String yCordnat;
    @SerializedName("simpleComment")
    public String simpleComment;
    @SerializedName("accountTel")
    public String accountTel;

    public String getAccountTel() {
        return accountTel;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    /**
     * Although declared after some accessors, this list is bound like the other fields, and it is
     * null when the reply has no kakaoUrlList key. The same holds for naverUrlList.
     */
    @SerializedName("kakaoUrlList")
    public ArrayList<KakaoObject> kakaoUrlList;

    @SerializedName("naverUrlList")
    public ArrayList<NaverObject> naverUrlList;

    public String getAddress() {
        return address;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSimpleComment() {
        return simpleComment;
    }

    /**
     * The accessor names keep the lower-case x and y of the fields, as in getxCordnat and
     * setyCordnat.
     */
    public String getxCordnat() {
        return xCordnat;
    }

    public String getyCordnat() {
        return yCordnat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setxCordnat(String xCordnat) {
        this.xCordnat = xCordnat;
    }

    public void setyCordnat(String yCordnat) {
        this.yCordnat = yCordnat;
    }

    public void setSimpleComment(String simpleComment) {
        this.simpleComment = simpleComment;
    }

    public ArrayList<KakaoObject> getKakaoUrlList() {
        return kakaoUrlList;
    }

    public void setKakaoUrlList(ArrayList<KakaoObject> kakaoUrlList) {
        this.kakaoUrlList = kakaoUrlList;
    }

    public ArrayList<NaverObject> getNaverUrlList() {
        return naverUrlList;
    }

    public void setNaverUrlList(ArrayList<NaverObject> naverUrlList) {
        this.naverUrlList = naverUrlList;
    }

    /**
     * Takes nine arguments in field order, with accountTel before the two lists, and stores the
     * list references exactly as given rather than copying them.
     */
    public StoreInfoObject(String resultCode, String resultMsg, String address, String xCordnat, String yCordnat, String simpleComment, String accountTel, ArrayList<KakaoObject> kakaoUrlList, ArrayList<NaverObject> naverUrlList){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.address = address;
        this.xCordnat = xCordnat;
        this.yCordnat = yCordnat;
        this.simpleComment = simpleComment;
        this.accountTel = accountTel;
        this.kakaoUrlList = kakaoUrlList;
        this.naverUrlList = naverUrlList;
    }

}
