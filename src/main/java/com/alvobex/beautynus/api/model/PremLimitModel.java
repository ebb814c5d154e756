/*
 * Holds four limit values as strings, one for each single-letter prefix.
 */
package com.alvobex.beautynus.api.model;

public class PremLimitModel {
    public String sPreLimit;
    public String aPreLimit;
    public String pPreLimit;
    public String hPreLimit;
}
