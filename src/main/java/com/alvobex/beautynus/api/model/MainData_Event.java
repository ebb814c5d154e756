package com.alvobex.beautynus.api.model;

/**
 * Home event entry. When title or text is missing, an image is shown in its place.
 */
public class MainData_Event {
    public String eventSeq;
    public String evtText;
    public String evtColor;
    public String imagePath;
    public String eventTitle;
    public String brandCd;
    public String title; //이 데이터가 내려오지 않을 경우 이미지로 대치가 필요함, 그리고 내려오지 않는 경우도 특별히 제한하진 않음
    public String text; //이 데이터가 내려오지 않을 경우 이미지로 대치가 필요함, 그리고 내려오지 않는 경우도 특별히 제한하진 않음
    public String eventGbn; //이제부터 해당 값에 따라 백그라운드 색이 결정된다. 공통영역에서 생성토록 처리를 해줘야 할 것으로 보임.
    public String commentYn; //해당값이 Y일 경우만 푸시 설정되도록 설정 변경
    public String couponSold; //요게 true일 경우 무조건 재고소진 처리, false일 경우 상품을 전부 확인하고 처리함. null일경우도 있고 이곳도 상품 하나씩 확인해야 함
}
