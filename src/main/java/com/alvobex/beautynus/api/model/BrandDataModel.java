package com.alvobex.beautynus.api.model;

import java.util.List;

/**
 * Brand screen response; it repeats the header fields itself rather than extending BaseDataModel.
 */
public class BrandDataModel {
    public String resultCode; //DB10042
    public String resultMsg; //로그인 되어있지 않습니다.//페이징의 끝 경우도 포함. 아래의 notiMsg 확인 요함
    public List<BrandData_BrandList> brandList;
}
