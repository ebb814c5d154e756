/*
 * One category entry with five String fields bound by Gson. Unlike most response classes here, it
 * declares a no-argument constructor, which Gson uses when it creates entries. A full constructor
 * at the end builds entries in code.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryObject {
    @SerializedName("categoryNm")
    public String categoryNm;
    @SerializedName("categoryCd")
    public String categoryCd;
    /**
     * The key begins with a lowercase n, and the accessors keep that as getnLevel and setnLevel.
     */
    @SerializedName("nLevel")
    public String nLevel;
    @SerializedName("ucategoryCd")
    public String ucategoryCd;
    @SerializedName("nSort")
    public String nSort;
    
    /**
     * Leaves every field null; Gson then sets only the keys present in the JSON.
     */
    public ProductCategoryObject() {
        super();
    }
    
    public String getCategoryCd() {
        return categoryCd;
    }
    
    public String getCategoryNm() {
        return categoryNm;
    }
    
    public String getUcategoryCd() {
        return ucategoryCd;
    }
    
    public String getnLevel() {
        return nLevel;
    }
    
    public String getnSort() {
        return nSort;
    }

    public void setCategoryCd(String categoryCd) {
        this.categoryCd = categoryCd;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    public void setUcategoryCd(String ucategoryCd) {
        this.ucategoryCd = ucategoryCd;
    }

    public void setnLevel(String nLevel) {
        this.nLevel = nLevel;
    }

    public void setnSort(String nSort) {
        this.nSort = nSort;
    }

    /**
     * Argument order matches field order, with categoryNm first and then categoryCd, not the
     * alphabetical order of the getters.
     */
    public ProductCategoryObject(String categoryNm, String categoryCd, String nLevel, String ucategoryCd, String nSort) {
        this.categoryNm = categoryNm;
        this.categoryCd = categoryCd;
        this.nLevel = nLevel;
        this.ucategoryCd = ucategoryCd;
        this.nSort = nSort;
    }
}
