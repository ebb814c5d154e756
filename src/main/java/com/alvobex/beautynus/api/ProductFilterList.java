/*
 * A single filter entry of two Strings, bound from JSON by Gson; ProductFilterObject holds a list
 * of these entries.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ProductFilterList {

    @SerializedName("lowrCd")
    public String lowrCd;
    @SerializedName("cdNm")
    public String cdNm;

    /**
     * Gson skips this constructor; it serves callers that build entries directly.
     */
    public ProductFilterList(String lowrCd, String cdNm) {
        this.lowrCd = lowrCd;
        this.cdNm = cdNm;
    }


    public String getCdNm() {
        return cdNm;
    }

    public String getLowrCd() {
        return lowrCd;
    }

    public void setCdNm(String cdNm) {
        this.cdNm = cdNm;
    }

    public void setLowrCd(String lowrCd) {
        this.lowrCd = lowrCd;
    }
}
