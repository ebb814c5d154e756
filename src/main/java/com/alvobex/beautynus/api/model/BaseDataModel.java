package com.alvobex.beautynus.api.model;

/**
 * Response header shared by API models; resultCode and resultMsg are set from the reply, and
 * notiMsg carries a message meant for a popup.
 */
public class BaseDataModel {
    public String resultCode; //DB10042
    public String resultMsg; //로그인 되어있지 않습니다.//페이징의 끝 경우도 포함. 아래의 notiMsg 확인 요함
    public String notiMsg; //팝업 노출용 메시지
}
