/*
 * Two public strings, a link and a brand name, both null until assigned.
 */
package com.alvobex.beautynus.api;

public class KakaoObject {

    public String kakaoUrl;
    public String brandNm;

    public KakaoObject() {
    }
}
