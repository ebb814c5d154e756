/*
 * Filter response: result strings plus a list array that Gson turns into ProductFilterList
 * entries. The accessors only read and write the three fields.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductFilterObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("list")
    public ArrayList<ProductFilterList> list;

    public ProductFilterObject(String resultCode, String resultMsg, ArrayList<ProductFilterList> list) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.list = list;
    }

    /**
     * Returns the held list reference, or null when the JSON had no list key.
     */
    public ArrayList<ProductFilterList> getList() {
        return list;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<ProductFilterList> list) {
        this.list = list;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
