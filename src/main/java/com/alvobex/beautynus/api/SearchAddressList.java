/*
 * Holds an address search reply: a result code and message plus a list of SearchAddressObject
 * rows. Gson builds the rows from the array under the cicdedRdnmLdgrAddrTcVo key.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchAddressList {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("cicdedRdnmLdgrAddrTcVo")
    public ArrayList<SearchAddressObject> cicdedRdnmLdgrAddrTcVo;


    /**
     * Returns the list held in the field itself. It is null when the key is absent and empty when
     * the reply sends an empty array.
     */
    public ArrayList<SearchAddressObject> getCicdedRdnmLdgrAddrTcVo() {
        return cicdedRdnmLdgrAddrTcVo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCicdedRdnmLdgrAddrTcVo(ArrayList<SearchAddressObject> cicdedRdnmLdgrAddrTcVo) {
        this.cicdedRdnmLdgrAddrTcVo = cicdedRdnmLdgrAddrTcVo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public SearchAddressList(String resultCode, String resultMsg, ArrayList<SearchAddressObject> cicdedRdnmLdgrAddrTcVo){
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.cicdedRdnmLdgrAddrTcVo = cicdedRdnmLdgrAddrTcVo;
    }

}
