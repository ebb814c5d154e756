/*
 * Debug logging helpers for Android Logcat that do nothing unless CommonData.SHOW_LOG_MODE is
 * true. Most methods tag each entry with the calling file's name and line number, taken from the
 * stack trace of a newly created Throwable. Most methods also wrap the message between START and
 * END rule lines, so that one call stands out as a block in Logcat. The variants differ in log
 * level, in whether a caller-supplied label is put before the message, and in extra data such as a
 * URL with data, an elapsed time, or a map of request parameters printed one entry per line. Any
 * exception raised while building a tag or writing the entry is caught and printed, so a logging
 * call does not throw back to its caller.
 */
package com.alvobex.beautynus.utils;

import android.util.Log;

import com.alvobex.beautynus.common.CommonData;

import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no state. Every method checks the flag first, so calls do almost
 * no work when logging is off.
 */
public class BALog {
    /* Log Print */
    public static void n(String message) {
        // Returns before any Throwable is created; capturing the stack trace is the costly part of
        // each call.
        if(!CommonData.SHOW_LOG_MODE) return;
        /* 로그출력시 라인 번호도 같이 표시 */
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            Log.d(TAG, message);
        }catch(Exception e){
            // Catches anything thrown while the tag is built or the entry is written, such as an
            // out-of-range stack index, so a logging call cannot end the app.
            e.printStackTrace();
        }
    }
    /**
     * One line as it is, under the tag "HTTP": APIClient's body log calls it for every line.
     */
    public static void logLine(String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        // Uses a fixed tag and no caller lookup or START/END rules, so a run of calls appears as
        // unbroken consecutive lines under one tag.
        Log.d("HTTP", message);
    }
    /* Log Print */
    public static void d(String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        /* 로그출력시 라인 번호도 같이 표시 */
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            // The START and END rules bracket the message, so a multi-line message can be picked
            // out from other Logcat output. All three entries share the caller-derived tag.
            Log.d(TAG, "======================================================================================================================================[START]");
            Log.d(TAG, message);
            Log.d(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The first argument is a label, not the Logcat tag. It is joined into the text as "label  :
     * message", while the Logcat tag is still built from the caller's file and line.
     */
    public static void d(String TAG, String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String LOG_TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            Log.d(LOG_TAG, "======================================================================================================================================[START]");
            Log.d(LOG_TAG, TAG + "  :  " + message);
            Log.d(LOG_TAG, "======================================================================================================================================[END]");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /* Log Print */
    public static void e(String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        /* 로그출력시 라인 번호도 같이 표시 */
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            // Same block layout as d(String) but at error level, so the block also appears when
            // Logcat is filtered to errors.
            Log.e(TAG, "======================================================================================================================================[START]");
            Log.e(TAG, message);
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Error-level counterpart of d(String, String). The label goes into the message text and does
     * not replace the caller-derived tag.
     */
    public static void e(String TAG, String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String LOG_TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            Log.e(LOG_TAG, "======================================================================================================================================[START]");
            Log.e(LOG_TAG, TAG + "  :  " + message);
            Log.e(LOG_TAG, "======================================================================================================================================[END]");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* Log Print */
    public static void e(String message, Throwable throwable) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            Log.e(TAG, "======================================================================================================================================[START]");
            // The three-argument Log.e prints the throwable's stack trace after the message, so
            // the trace also falls inside the START/END block.
            Log.e(TAG, message, throwable);
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /* Log Print */
    public static void i(String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[2].getLineNumber() + "]";

            Log.e(TAG, "======================================================================================================================================[START]");
            Log.e(TAG, message);
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void i(String TAG, String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String LOG_TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[2].getLineNumber() + "]";

            Log.e(LOG_TAG, "======================================================================================================================================[START]");
            Log.e(LOG_TAG, message);
            Log.e(LOG_TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /* Log Print */
    public static void p(String message) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            // Produces the same output as e(String): caller-derived tag, error level and a framed
            // message.
            Log.e(TAG, "======================================================================================================================================[START]");
            Log.e(TAG, message);
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /* 클래스 Filename + url + data 같이 출력 */
    public static void r(String url, String data) {
        if(!CommonData.SHOW_LOG_MODE) return;
        try {
            // This tag is the caller's file name only, with no line number.
            String TAG = new Throwable().getStackTrace()[1].getFileName();

            Log.e(TAG, "======================================================================================================================================[START]");
            // URL and data go out as one entry split by a newline. For example, url "a" and data
            // "b" print "[URL : a" on one line and "[DATA] : b" on the next.
            Log.e(TAG, "[URL : " + url + "\n[DATA] : " + data);
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /* Log Print */
    public static void t(String message, long startTime, long endTime) {
        if(!CommonData.SHOW_LOG_MODE) return;
        /* 로그출력시 라인 번호도 같이 표시 */
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[1].getLineNumber() + "]";

            Log.e(TAG, "======================================================================================================================================[START]");
            // Elapsed time is endTime minus startTime, in whatever unit the caller used. For
            // example, start 1000 and end 1350 with message "load" print "[load ] during : 350".
            // The order of the arguments is not checked, so swapping them gives a negative number.
            Log.e(TAG, "[" + message + " ] during : " + (endTime - startTime));
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /* Log Print */
    public static void n(String url, Map<String,String> params) {
        if(!CommonData.SHOW_LOG_MODE) return;
        /* 로그출력시 라인 번호도 같이 표시 */
        try {
            /* 호출한 Method의 FileName + Line 가져오기 */
            String TAG = new Throwable().getStackTrace()[1].getFileName() + " [Line : " + new Throwable().getStackTrace()[4].getLineNumber() + "]";

            Log.e(TAG, "======================================================================================================================================[START]");
            Log.e(TAG, "[URL : " + url);
            // A null map prints only the URL inside the block. Otherwise every key is printed with
            // its value, one entry per line, in the map's own iteration order.
            if(params != null){
                Set<String> keys = params.keySet();
                for ( String key : keys ) {
                    Log.e(TAG, "[Key] : " + key + "   [Value] : " + params.get(key));
                }
            }
            Log.e(TAG, "======================================================================================================================================[END]");
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
