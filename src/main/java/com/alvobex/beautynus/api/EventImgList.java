/*
 * Holds one image entry. With no @SerializedName, Gson matches the JSON keys to these exact
 * uppercase field names.
 */
package com.alvobex.beautynus.api;

public class EventImgList {
    public String IMG_SEQ;
    public String IMG_TYPE;
    public String IMG;
    public String POST_YN;
    public String UPDATE_DATE;
}
