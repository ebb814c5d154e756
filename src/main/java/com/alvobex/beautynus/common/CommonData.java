package com.alvobex.beautynus.common;

/**
 * @packageName : com.alvobex.beautynus.common
 * @fileName : CommonData
 */
public class CommonData {

    // debug mode 설정
    public static Boolean APP_DISTRIBUTION      = true;
    /**
     * SHOW_LOG_MODE and LOGIN_TYPE_NATIVE are mutable public statics, so any class can flip them
     * at runtime. moveToLoginPage reads LOGIN_TYPE_NATIVE on every call to choose native or
     * WebView login.
     */
    public static Boolean SHOW_LOG_MODE         = true;
    public static Boolean LOGIN_TYPE_NATIVE     = false;

    public static Boolean APP_PUSH_DISTRIBUTION = true;

    /* 개발 Log 설정 */
    public static Boolean SHOW_IMQA_LOG_MODE = false;

    // 루팅체크 사용여부
    public static Boolean IS_ROOTING_CHECK = true;

    // Network 상태
    public static String networkYN      = "default";
    /**
     * networkYN and networkType both start as "default" until some code assigns a real network
     * state.
     */
    public static String networkType    = "default";

    public static int[] test            = {0,0,0,0,0};
}
