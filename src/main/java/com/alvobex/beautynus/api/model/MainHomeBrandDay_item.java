package com.alvobex.beautynus.api.model;

/**
 * hpMainType: 1 means VIEW ALL is used, 2 means it is not.
 */
public class MainHomeBrandDay_item {
    public String hpMainSeq;
    public String hpMainType; //이 타입은 브랜드 별로. 1="VIEW ALL 사용, 2=VIEW ALL 미사용"
    public String hpMainNm;
}
