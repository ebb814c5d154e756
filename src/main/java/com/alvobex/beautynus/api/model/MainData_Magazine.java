/*
 * Holds a page of content items with the total count, the result code and the message.
 */
package com.alvobex.beautynus.api.model;

import com.alvobex.beautynus.api.BeautyContentsList;

import java.util.List;

public class MainData_Magazine {
    public String resultCode;
    public String resultMsg;
    public String totCnt;
    public List<BeautyContentsList> list;
}
