/*
 * Holds four lists of event images, split by a two-letter prefix.
 */
package com.alvobex.beautynus.api.model;

import com.alvobex.beautynus.api.EventImgList;

import java.util.ArrayList;

public class MainHomeEventImg_item {
    public ArrayList<EventImgList> rgImgList;
    public ArrayList<EventImgList> acImgList;
    public ArrayList<EventImgList> srImgList;
    public ArrayList<EventImgList> cgImgList;


    /**
     * The constructor makes all four lists empty, so code can add to them or loop over them
     * without a null check.
     */
    public MainHomeEventImg_item() {
        rgImgList = new ArrayList<>();
        acImgList = new ArrayList<>();
        srImgList = new ArrayList<>();
        cgImgList = new ArrayList<>();
    }
}
