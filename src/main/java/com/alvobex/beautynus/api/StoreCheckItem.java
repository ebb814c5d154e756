/*
 * Holds three strings, checkYNC, checkCode and checkName, which are read and written only through
 * the constructor and the plain accessors.
 */
package com.alvobex.beautynus.api;

public class StoreCheckItem {
    /**
     * These fields carry no SerializedName annotation, so under Gson's default naming they match
     * JSON keys by their exact Java names, case included.
     */
    public String checkYNC;
    public String checkCode;
    public String checkName;

    public String getCheckCode() {
        return checkCode;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getCheckYNC() {
        return checkYNC;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setCheckYNC(String checkYNC) {
        this.checkYNC = checkYNC;
    }

    public StoreCheckItem(String checkYNC, String checkCode, String checkName){
        this.checkYNC = checkYNC;
        this.checkCode = checkCode;
        this.checkName = checkName;
    }
}
