/*
 * Wraps a list reply: a result code and message plus productList. Gson builds productList as an
 * ArrayList of SampleList entries, one per element of the productList JSON array.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SampleListObject {
    @SerializedName("productList")
    public ArrayList<SampleList> productList;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;

    /**
     * Returns the list held in the field itself, so a caller's changes to it are visible here. It
     * is null when the reply has no productList key.
     */
    public ArrayList<SampleList> getProductList() {
        return productList;
    }

    public String getResultMsg() { return resultMsg; }
    public String getResultCode() { return resultCode; }

    public void setProductList(ArrayList<SampleList> productList) {
        this.productList = productList;
    }

    public void setResultMsg(String resultMsg) { this.resultMsg = resultMsg; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }

    public SampleListObject(String resultCode, String resultMsg, ArrayList<SampleList> productList){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.productList = productList;
    }
}
