/*
 * Holds resultCode, resultMsg and commentCnt as Gson parses them from a JSON response. Any key the
 * response lacks stays null, and each field is reachable directly or through a plain getter and
 * setter.
 */
package com.alvobex.beautynus.api;

import com.google.gson.annotations.SerializedName;

public class CommentsCntObject {
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    /**
     * The count is held as a String, so a caller that needs a number must parse it and handle both
     * null and non-numeric text.
     */
    @SerializedName("commentCnt")
    public String commentCnt;


    public CommentsCntObject(String resultCode, String resultMsg, String commentCnt) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.commentCnt = commentCnt;
    }

    public String getCommentCnt() {
        return commentCnt;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCommentCnt(String commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
