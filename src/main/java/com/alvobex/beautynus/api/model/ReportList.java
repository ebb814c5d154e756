/*
 * Holds the reviewInfo object and a list of ReportItem options.
 */
package com.alvobex.beautynus.api.model;

import java.util.ArrayList;

public class ReportList {
    public ReportUserModel reviewInfo;
    public ArrayList<ReportItem> list;
}
