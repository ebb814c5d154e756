/*
 * Holds four info strings, one for each single-letter prefix, matching PremLimitModel's layout.
 */
package com.alvobex.beautynus.api.model;

public class SampleInfoModel {
    public String sInfo;
    public String aInfo;
    public String pInfo;
    public String hInfo;
}
