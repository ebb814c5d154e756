/*
 * One report option: a code and its name.
 */
package com.alvobex.beautynus.api.model;

public class ReportItem {
    public String lowrCd;
    public String cdNm;
}
