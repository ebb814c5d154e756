/*
 * Holds the main-screen reply: the result code and message, one list or object per home section,
 * the counters, the magazine texts and a set of enable strings, all read straight from public
 * fields.
 */
package com.alvobex.beautynus.api.model;

import com.alvobex.beautynus.api.EventList;

import java.util.ArrayList;
import java.util.List;

public class MainDataModel {
    public String resultCode; //DB10042
    public String resultMsg; //로그인 되어있지 않습니다.//페이징의 끝 경우도 포함. 아래의 notiMsg 확인 요함
    public MainData_Reservation booking_banner;
    public List<MainData_Promotion> brand_promotion;
    public String beautyContentCnt; //뷰티 컨텐츠 등록
    public String couponCnt;
    public List<MainData_Product> fresh_items;
    public List<MainData_BrandEvent> brand_event;
    public List<MainData_Event> event_list;
    public List<MainData_Product> hot_review_items;
    public String experienceYn;
    public String missionCompleteYn;
    public String newEventYn;

    /**
     * The three push counts start at 0, so they stay zero when nothing assigns them.
     */
    public int pushNormalCnt = 0;
    public int pushGiftshopCnt = 0;
    public int pushMembershipCnt = 0;

    public String hotpickPageCnt;
    /**
     * The section lists from here on are declared as ArrayList, the earlier ones as List; none of
     * them is created here, so each stays null until it is assigned.
     */
    public ArrayList<MainHomeBrandDay_item> brandDayEventList;
    public ArrayList<MainHomeHpList_item> hpList;
    public MainHomeBrandImg_item brandMainImgInfo;
    public MainHomeEventImg_item specialBenefitsImgInfo;
    public ArrayList<EventList> specialBenefitsList;
    public ArrayList<MainHomeAngelPrd_item> angelProdList;
    public ArrayList<MainHomeBestReview> bestReviewList;
    public ArrayList<MainHomeNews_item> newsList;
    /**
     * The three magazine strings and magazineList hold the same data that MainHomeMagazine takes
     * in its constructor.
     */
    public String magazineMainText;
    public String magazineSubText;
    public String magazineImgURL;
    public List<MainHomeMagazine_item> magazineList;


    public String enablePopImg;
    public String enableSampleShop;
    public String enableGiftShop;
    public String enableGiftShop2;
    public String enableGiftShopMsg;
    public String enablePremium;


}
