/*
 * Declares the server endpoints as Retrofit methods; each returns a Call that the proxy built in
 * APIClient executes and decodes into the named model. Most endpoints are GETs whose QueryMap
 * becomes the query string. The two login posts send a form body from a FieldMap, review and
 * comment writes send multipart parts from a PartMap of RequestBody values like those
 * APICall.toRequestBody makes, and the coupon post sends a JsonObject body. getKakaoSync and
 * getReserveMainList take no parameters. Some paths back more than one method with different
 * result types, such as mainFrequency.do, eventList.do and productinfo/list.do.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.api.model.BaseDataModel;
import com.alvobex.beautynus.api.model.BrandDataModel;
import com.alvobex.beautynus.api.model.GiftShop_BrandList;
import com.alvobex.beautynus.api.model.KakaoCiModel;
import com.alvobex.beautynus.api.model.KakaoSyncModel;
import com.alvobex.beautynus.api.model.MainDataModel;
import com.alvobex.beautynus.api.model.MainData_Frequency;
import com.alvobex.beautynus.api.model.MainData_Magazine;
import com.alvobex.beautynus.api.model.MainHomeAngelPrd;
import com.alvobex.beautynus.api.model.ReportList;
import com.alvobex.beautynus.api.model.ReservMainListModel;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves each path against the base URL. A path starting with a slash replaces any path
 * in the base URL and keeps only scheme and host. The report reason path, which has no leading
 * slash, is resolved under the base URL's own path instead. A null map, or a null key or value
 * inside a QueryMap, FieldMap or PartMap, makes Retrofit throw IllegalArgumentException when the
 * request is built. Each returned Call can be executed or enqueued only once, so a retry needs
 * clone().
 */
public interface APIInterface {

    ///*** 마이페이지 ***///
    @GET("/front/mypage/mainmypage.do")
    Call<MyPageInfoObject> getMyPageMainData(@QueryMap Map<String,String> params);
    /**
     * Requests the same mainFrequency.do path as getMainFrequencyData, but Gson decodes the reply
     * into MainFrequency instead of MainData_Frequency. A change to that response's shape
     * therefore affects both model classes.
     */
    @GET("/front/appmain/mainFrequency.do")
    Call<MainFrequency> getMyPageFrequencyData(@QueryMap Map<String,String> params);
    //이벤트 리스트
    @GET("/front/event/eventList.do")
    Call<MyPageEventList> getMyPageNewEventData(@QueryMap Map<String,String> params);
    //프로필 이미지
    @GET("/front/mypage/selectMyImage.do")
    Call<MyPageImgObject> getMyPageProfileImgData(@QueryMap Map<String,String> params);

    ///*** 로그인 ***///
    //omni 로그아웃
    @GET("/front/omni/logout.do")
    Call<BaseDataModel> getLogoutData(@QueryMap Map<String, String> params);
    //사용자 포인트 정보
    @FormUrlEncoded
    @POST("/front/omni/mainLogin.do")
    Call<LoginObject> getUserPointData(@FieldMap Map<String, String> options);
    //약관 동의
    @GET("/front/omni/agree.do")
    Call<LoginAgreeObject> getAgreeData(@QueryMap Map<String, String> params);
    //기존 로그아웃
    @GET("/front/login/logout.do")
    Call<BaseDataModel> getLogoutData_old(@QueryMap Map<String, String> params);
    //네이티브 로그인시
    @FormUrlEncoded
    @POST("/front/new/login/newlogin.do")
    Call<LoginObject> getNativeLoginData(@FieldMap Map<String, String> options);
    //기존 약관 동의
    @GET("/front/new/login/agree.do")
    Call<LoginAgreeObject> getAgreeData_old(@QueryMap Map<String, String> params);

    ///*** 메인 ***///
    //추천 제품
    @GET("/front/appmain/angelRecommendProd.do")
    Call<MainHomeAngelPrd> getMainAngelProdData(@QueryMap Map<String,String> params);
    //홈에 있는 스탬프 데이터 가져옴
    @GET("/front/appmain/mainFrequency.do")
    Call<MainData_Frequency> getMainFrequencyData(@QueryMap Map<String,String> params);
    //홈의 상품 모두 가져옴
    @GET("/front/appmain/mainContentsV3.do")
    Call<MainDataModel> getMainContentsData(@QueryMap Map<String,String> params);

    // magazine (mc) 정보 가져옴
    @GET("/front/btcontent/list.do")
    Call<MainData_Magazine> getMagazineData(@QueryMap Map<String,String> params);


    ///*** 스탬프 ***///
    //브랜드별 스탬프
    @GET("/front/frequency/ap/view.do")
    Call<APStampEventObject> getStampApData(@QueryMap Map<String,String> params);
    /**
     * Same request shape and result type as getStampApData; only the brand path segment differs,
     * here primera.
     */
    @GET("/front/frequency/primera/view.do")
    Call<APStampEventObject> getStampPriData(@QueryMap Map<String,String> params);
    /**
     * The hera segment of the same stamp view, with the query map passed through unchanged.
     */
    @GET("/front/frequency/hera/view.do")
    Call<APStampEventObject> getStampHeraData(@QueryMap Map<String,String> params);
    /**
     * The sulwhasoo segment of the same stamp view, decoded into APStampEventObject like the
     * others.
     */
    @GET("/front/frequency/sulwhasoo/view.do")
    Call<APStampEventObject> getStampSulData(@QueryMap Map<String,String> params);
    /**
     * The etc segment, decoded into the same APStampEventObject as the four brand-specific paths
     * above it.
     */
    @GET("/front/frequency/etc/view.do")
    Call<APStampEventObject> getStampEtcData(@QueryMap Map<String,String> params);

    ///*** 뷰티뉴스 ***///
    //뷰티뉴스 리스트 받음
    @GET("/front/btcontent/recVList.do")
    Call<BeautyContentsListObject> getContensRecListData(@QueryMap Map<String,String> params);
    //like 버튼 클릭
    @GET("/front/btcontent/updateLike.do")
    Call<BeautyContentsLikeObject> getUpdateLikeData(@QueryMap Map<String,String> params);
    //like 기본갯수
    @GET("/front/btcontent/likeCnt.do")
    Call<BeautyContentsLikeObject> getLikeData(@QueryMap Map<String,String> params);

    ///*** 카카오 싱크 ***///
    //카카오싱크 CI
    @GET("/front/kakao/kakaoSync.do")
    Call<KakaoCiModel> getKaKaoSyncCiData(@QueryMap Map<String, String> options);
    //카카오싱크 사전정보 가져옴
    @GET("/front/kakao/kakaoSyncInfo.do")
    Call<KakaoSyncModel> getKakaoSync();
    //공유 정보
    @GET("/front/share.do")
    Call<KakaoShareObject> getShareDataData(@QueryMap Map<String,String> params);
    //위치 정보 수집 허용 사용자 정보를 서버에 전송
    @GET("/front/appmain/insertLocationLog.do")
    Call<BaseDataModel> getLocationPerms(@QueryMap Map<String,String> params);

    ///*** 미션 ***///
    @GET("/front/mission/missionV2.do")
    Call<BeautyMissionObject> getBeautyMissionData(@QueryMap Map<String,String> params);
    //미션 달력
    @GET("/front/mission/calendar.do")
    Call<MissionResultObject> getMissionData(@QueryMap Map<String,String> params);


    //제품 추천 리스트
    @GET("/front/product/productinfo/list.do")
    Call<ProductListObject> getProductData(@QueryMap Map<String,String> params);
    //관심 제품 등록된 정보
    @GET("/front/product/productinfo/interestYn.do")
    Call<InterestedProductObject> getProductInterestedData(@QueryMap Map<String, String> options);
    //관심 제품 등록
    @GET("/front/product/productinfo/updateYn.do")
    Call<InterestedProductObject> getProductInterestedUpdateData(@QueryMap Map<String,String> params);
    //제품 추천 검색
    @GET("/front/product/productinfo/list.do")
    Call<ProductListObject> getSearchPrdData(@QueryMap Map<String,String> params);


    //제품 후기
    //제품 후기(리뷰) 리스트
    @GET("/front/product/productreview/list.do")
    Call<ProductReviewListObject> getSearchReviewData(@QueryMap Map<String,String> params);
    //제품 후기(리뷰) 상품 리스트
    @GET("/front/product/productinfo/list.do")
    Call<ProductListObject> getReviewPrdData(@QueryMap Map<String,String> params);
    //후기 상세보기
    @GET("/front/comment/selectCommentV2.do")
    Call<DetailReviewObject> getReviewData(@QueryMap Map<String,String> params);
    //후기 등록
    @Multipart
    @POST("/front/comment/insertCommentV2.do")
    Call<BaseDataModel> getReviewInsertData(@PartMap Map<String, RequestBody> options);
    /**
     * The _prim variant posts the same PartMap shape to insertCommentV3.do rather than
     * insertCommentV2.do. Each map entry becomes one part named by its key, so text fields and
     * file bodies travel together in one request. Retrofit labels each part with a binary transfer
     * encoding, the default for PartMap.
     */
    @Multipart
    @POST("/front/comment/insertCommentV3.do")
    Call<BaseDataModel> getReviewInsertData_prim(@PartMap Map<String, RequestBody> options);
    //후기 수정
    @Multipart
    @POST("/front/comment/updateCommentV2.do")
    Call<BaseDataModel> getReviewModifyData(@PartMap Map<String, RequestBody> options);
    /**
     * Update counterpart of the V3 insert: the same parts, posted to updateCommentV3.do and
     * decoded into BaseDataModel.
     */
    @Multipart
    @POST("/front/comment/updateCommentV3.do")
    Call<BaseDataModel> getReviewModifyData_prim(@PartMap Map<String, RequestBody> options);
    //댓글 등록
    @Multipart
    @POST("/front/comment/insertComment.do")
    Call<CommentsEditObject> getInsertCommentData(@PartMap Map<String, RequestBody> options);
    //댓글 수정
    @Multipart
    @POST("/front/comment/updateComment.do")
    Call<CommentsEditObject> getEditCommentData(@PartMap Map<String, RequestBody> options);

    //신고 등록
    @GET("/front/report/insertReport.do")
    Call<BaseDataModel> getReportInsertData(@QueryMap Map<String,String> params);
    //사용자 신고
    @GET("/front/report/insertUserReport.do")
    Call<BaseDataModel> getReportCutOffData(@QueryMap Map<String,String> params);
    //신고 사유 리스트
    @GET("front/code/selectCodeList2.do")
    Call<ReportList> getReportData(@QueryMap Map<String,String> params);


    ///*** 응모 ***///
    //응모중인 경험단 리스트
    @GET("/front/event/expEventList.do")
    Call<ExperienceBannerObject> getExperienceData(@QueryMap Map<String,String> params);
    //진행이 끝난 경험단 리스트
    @GET("/front/event/expEndEventList.do")
    Call<ExperienceListObject> getEndExperienceData(@QueryMap Map<String,String> params);
    //경험단 응모
    @GET("/front/webview/event/experience/insertExpAttend.do")
    Call<BaseDataModel> getRequestExperienceData(@QueryMap Map<String,String> params);

    ///*** 이벤트 ***///
    //이벤트 리스트
    @GET("/front/event/eventList.do")
    Call<EventListObject> getEventData(@QueryMap Map<String,String> params);
    //선착순 이벤트 상세페이지
    @GET("/front/promotion/sampleshop/listV2.do")
    Call<SampleListObject> getSampleListData(@QueryMap Map<String,String> params);
    //선착순 이벤트 응모
    @POST("/front/promotion/sampleshop/publishCouponV2.do")
    Call<BaseDataModel> getCouponDownloadData(@Body JsonObject options);

    //구매금액 응모 상세조회
    @GET("/front/promotion/premium/list.do")
    Call<PremiumListObject> getPremiumListData(@QueryMap Map<String,String> params);
    //구매금액 응모하기
    @GET("/front/promotion/premium/insertOrder.do")
    Call<InsertOrderObject> getInsertPremiumExchangeViewData(@QueryMap Map<String,String> params);

    //이벤트 룰렛
    @GET("/front/event/eventroulette/rouletteView.do")
    Call<EventRouletteObject> getEventRouletteData(@QueryMap Map<String,String> params);
    /**
     * Participation lookup for the first roulette; its eventroulette2 twin below uses the same
     * file name and result type.
     */
    @GET("/front/event/eventroulette/roulettepacifi.do")
    Call<EventRouletteParticipationObject> getEventRouletteParticiData(@QueryMap Map<String,String> params);
    /**
     * The action reply decodes into EventRouletteObject, the same type as the view reply, so both
     * are read through one model class.
     */
    @GET("/front/event/eventroulette/rouletteAction.do")
    Call<EventRouletteObject> getRoulettePData(@QueryMap Map<String,String> params);
    //이벤트 룰렛2
    @GET("/front/event/eventroulette2/rouletteViewV2.do")
    Call<EventRouletteObject> getEventRoulette2Data(@QueryMap Map<String,String> params);
    /**
     * Mirrors getEventRouletteParticiData under the eventroulette2 path.
     */
    @GET("/front/event/eventroulette2/roulettepacifi.do")
    Call<EventRouletteParticipationObject> getEventRoulettePartici2Data(@QueryMap Map<String,String> params);
    /**
     * Mirrors getRoulettePData under eventroulette2. Its view call uses rouletteViewV2.do, while
     * this action keeps the unversioned file name.
     */
    @GET("/front/event/eventroulette2/rouletteAction.do")
    Call<EventRouletteObject> getRouletteCData(@QueryMap Map<String,String> params);


    ///*** 프러스텐 물품교환 ***///
    @GET("/front/promotion/premium/thisYearPrice.do")
    Call<PremiumPriceObject> getPremiumPriceData(@QueryMap Map<String,String> params);
    //프러스텐 물품 교환 로딩
    @GET("/front/promotion/premium/goExchangeView.do")
    Call<ExchangeMainObject> getPremiumExchangeViewData(@QueryMap Map<String,String> params);

    /**
     * The side menu list decodes into PointProductListObject and takes the same free-form QueryMap
     * as the other GETs.
     */
    @GET("/front/sidemenu/list.do")
    Call<PointProductListObject> getPointProductListData(@QueryMap Map<String,String> params);

    //브랜드 클릭시 모두 가져옴
    @GET("/front/brandmain/brandContents.do")
    Call<BrandDataModel> getBrandData(@QueryMap Map<String,String> params);
    //선물샵 교환 신청
    @GET("/front/promotion/giftshop/insertOrder.do")
    Call<InsertOrderObject> getInsertGiftExchangeViewData(@QueryMap Map<String,String> params);


    ///*** 선물샵 ***///
    //선물샵 메인
    @GET("/front/promotion/giftshop/mainV2.do")
    Call<GiftShopObject> getGiftShopList(@QueryMap Map<String,String> params);
    //브랜드 리스트
    @GET("/front/promotion/giftshop/chooseBrandMain.do")
    Call<GiftShop_BrandList> getGiftShopBrandListData(@QueryMap Map<String,String> params);
    //선물샵 List
    @GET("/front/promotion/giftshop/selectRegListByPriceV2.do")
    Call<GiftShopRegObject> getGiftShopPriceList(@QueryMap Map<String,String> params);

    //선물샵 교환 로딩
    @GET("/front/promotion/giftshop/goExchangeView.do")
    Call<ExchangeMainObject> getGiftExchangeViewData(@QueryMap Map<String,String> params);


    //미션 카드 체크
    @GET("/front/mission/cardgame/checkQualification.do")
    Call<BeautyMissionPlay> getBeautyMissionCardCheck(@QueryMap Map<String,String> params);
    //미션 참여
    @GET("/front/mission/insertMission.do")
    Call<BeautyMissionPlay> getBeautyMissionPlay(@QueryMap Map<String,String> params);
    //미션 카드 게임
    @GET("/front/mission/cardgame/missionCardGame.do")
    Call<BeautyMissionPlay> getBeautyMissionCardGame(@QueryMap Map<String,String> params);


    /**
     * The store check sits under the /front/new/login path. Unlike the form-encoded login post
     * there, it is a plain GET that takes a QueryMap.
     */
    @GET("/front/new/login/store.do")
    Call<StoreCheckObject> getStoreData(@QueryMap Map<String,String> params);
    //매장 정보 가져옴
    @GET("/front/brandmain/shopInfo.do")
    Call<StoreInfoObject> getStoreInfoData(@QueryMap Map<String,String> params);

    //주소 정보 가져옴
    @GET("/front/mypage/addr/get.do")
    Call<AddressMainObject> getAddressInfoData(@QueryMap Map<String, String> params);
    //주소 변경
    @GET("/front/mypage/addr/set.do")
    Call<AddUpdateAddressObject> getAddressUpdateData(@QueryMap Map<String,String> params);
    //주소 개인정보 설정
    @GET("/front/mypage/addr/privacy/set.do")
    Call<AddressPrivacyObject> getAddressPrivacyData(@QueryMap Map<String,String> params);

    //알림 리스트
    @GET("/front/setting/selectPushMsg.do")
    Call<NotificationObject> getNotiListData(@QueryMap Map<String,String> params);


    //멤버십 api
    //멤버십 메인 api
    @GET("/front/membership/mainV2.do")
    Call<MembershipObject> getMembershipInfo(@QueryMap Map<String,String> params);
    //welcome 팝업 flag
    @GET("/front/membership/updateGradePopYn.do")
    Call<UpdateGradePopYNObject> getWelcomePopupData(@QueryMap Map<String,String> params);


    //공지사항 팝업 api
    @GET("/front/popup/popup.do")
    Call<PopupNormalObject> getPopupData(@QueryMap Map<String,String> params);

    //예약 이용정보
    @GET("/front/reservation/reserveMain.do")
    Call<ReserveMainObject> getReserveMainData(@QueryMap Map<String,String> params);

    /*예약가능한 브랜드 타입 리스트*/
    @GET("/front/reservation/reserveTypeList.do")
    Call<ReservationTypeListObject> getReserveTypeList(@QueryMap Map<String,String> params);
    ///*** 예약 ***///

    //메이크업 해당 연도 이벤트 리스트
    @GET("/front/reservation/makeupEventInfo.do")
    Call<MakeupEventInfoObject> getMakeupEventInfo(@QueryMap Map<String,String> params);

    //방문 예약 등록
    @GET("/front/reservation/insertVisit.do")
    Call<InsertVisitObject> getInsertVisitData(@QueryMap Map<String,String> params);
    //예약 가능 시간표
    @GET("/front/reservation/selAvlTimeList.do")
    Call<AvlTimeListObject> getAppSelAvlTimeList(@QueryMap Map<String,String> params);
    //예약 메인 리스트
    @GET("/front/reservation/reserveMainList.do")
    Call<ReservMainListModel> getReserveMainList();

}
