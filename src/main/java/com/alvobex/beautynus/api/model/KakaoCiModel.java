package com.alvobex.beautynus.api.model;

/**
 * Adds ci to the base header; per the existing comment, the value is encrypted by the API.
 */
public class KakaoCiModel extends BaseDataModel {

    // API 에선 암호화를 진행한 상태
    public String ci;
}
