/*
 * Top-level response holding result strings and the productList array, which Gson parses into
 * PremiumList entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PremiumListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * The JSON key here is productList, not list as in several other list responses, so the
     * annotation string must stay as written.
     */
    @SerializedName("productList")
    public ArrayList<PremiumList> productList;

    public PremiumListObject(String resultCode, String resultMsg, ArrayList<PremiumList> productList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.productList = productList;
    }

    /**
     * Returns the stored list, or null if the key was absent.
     */
    public ArrayList<PremiumList> getProductList() {
        return productList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setProductList(ArrayList<PremiumList> productList) {
        this.productList = productList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
