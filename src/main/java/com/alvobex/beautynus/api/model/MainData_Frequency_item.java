/*
 * One entry for each brand and event pair: a current count and a maximum, both as strings.
 */
package com.alvobex.beautynus.api.model;

public class MainData_Frequency_item {
    public String brandCd;
    public String evtSeq;
    public String count;
    public String maxCount;
}
