/*
 * Plain holder of two public strings, left null until assigned.
 */
package com.alvobex.beautynus.api;

public class NaverObject {
    public String brandNm;
    public String naverUrl;
    
    public NaverObject() {
        super();
    }
}
