/*
 * Pairs a type code with its display name, both Strings mapped by Gson from the typeCd and typeNm
 * keys.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class ReservationTypeObject {
    @SerializedName("typeCd")
    public String typeCd;
    @SerializedName("typeNm")
    public String typeNm;
    public String getTypeCd() {
        return typeCd;
    }
    public void setTypeCd(String typeCd) {
        this.typeCd = typeCd;
    }
    public String getTypeNm() {
        return typeNm;
    }
    public void setTypeNm(String typeNm) {
        this.typeNm = typeNm;
    }
    /**
     * The first argument, eventSeq, is stored in typeCd, and the second, eventNm, in typeNm.
     */
    public ReservationTypeObject(String eventSeq, String eventNm) {
        super();
        this.typeCd = eventSeq;
        this.typeNm = eventNm;
    }

}
