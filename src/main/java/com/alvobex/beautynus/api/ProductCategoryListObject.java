/*
 * Category list response: result strings plus the cateList array, which Gson parses into
 * ProductCategoryObject entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductCategoryListObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * The JSON key is cateList, but the accessors are named getList and setList. Gson binds
     * fields, not accessors, so renaming the accessors does not affect parsing.
     */
    @SerializedName("cateList")
    public ArrayList<ProductCategoryObject> cateList;

    public ProductCategoryListObject(String resultCode, String resultMsg, ArrayList<ProductCategoryObject> cateList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.cateList = cateList;
    }

    /**
     * Returns the stored cateList reference, or null if the key was absent.
     */
    public ArrayList<ProductCategoryObject> getList() {
        return cateList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setList(ArrayList<ProductCategoryObject> cateList) {
        this.cateList = cateList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
