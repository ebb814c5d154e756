/*
 * Stores one address search row as three strings: zipcode, addrrd and addrnum. Gson copies them
 * from the matching keys with no parsing, so a zipcode keeps any leading zeros.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class SearchAddressObject {
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName("addrrd")
    public String addrrd;
    @SerializedName("addrnum")
    public String addrnum;

    public String getAddrnum() {
        return addrnum;
    }

    public String getAddrrd() {
        return addrrd;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddrnum(String addrnum) {
        this.addrnum = addrnum;
    }

    public void setAddrrd(String addrrd) {
        this.addrrd = addrrd;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * The parameters run zipcode, addrrd, addrnum, matching the order the fields are declared in.
     */
    public SearchAddressObject(String zipcode, String addrrd, String addrnum){
        this.zipcode = zipcode;
        this.addrrd = addrrd;
        this.addrnum = addrnum;
    }
}
