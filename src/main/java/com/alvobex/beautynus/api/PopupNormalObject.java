/*
 * Receives a popup response from Gson. Single popup fields such as title, content, imagePath and
 * linkUrl sit beside a popupList of PopupListObject entries and the result strings. Only getters
 * and setters surround the fields, and no constructor is declared.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * With only the implicit no-argument constructor, both Gson and callers start from an instance
 * whose fields are all null.
 */
public class PopupNormalObject {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * The key is spelled popupYN with a capital N, and the field, getter and setter repeat that
     * spelling. Gson matches keys case-sensitively, so the annotation must match the JSON exactly.
     */
    @SerializedName("popupYN")
    public String popupYN;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("resultCode")
    public String resultCode;
    /**
     * Null when the key is missing; otherwise Gson builds each entry as a PopupListObject.
     */
    @SerializedName("popupList")
    public ArrayList<PopupListObject> popupList;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("linkUrl")
    public String linkUrl;

    public String getContent() {
        return content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Returns the stored list reference without copying it.
     */
    public ArrayList<PopupListObject> getPopupList() {
        return popupList;
    }

    public String getPopupYN() {
        return popupYN;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPopupList(ArrayList<PopupListObject> popupList) {
        this.popupList = popupList;
    }

    public void setPopupYN(String popupYN) {
        this.popupYN = popupYN;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
