/*
 * Holds one user name from the newMemUserList array, read from the upper-case USERNM key, with
 * upper-case accessors to match.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SumMemberNewListObject {
    @SerializedName("USERNM")
    public String userNm;

    public SumMemberNewListObject(String userNm) {
        this.userNm = userNm;
    }

    public String getUSERNM() {
        return this.userNm;
    }

    public void setUSERNM(String userNm) {
        this.userNm = userNm;
    }
}
