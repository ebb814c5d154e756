/*
 * Collects the app's shared constants in one class: Intent extra keys, navigation codes, web view
 * types, preference and event-bus keys, login request and result codes, and server endpoint paths.
 * The server host and scheme are picked once, when the class is initialized, from
 * CommonData.APP_DISTRIBUTION, and feed BASE_SERVER_URL_SSL. The relative paths are declared
 * first. A later block of App fields concatenates BASE_SERVER_URL_SSL with those paths, so each of
 * those URLs shares one scheme and host. There are no methods. The only order that matters is
 * static initialization: the base URL must be set before the fields that append to it.
 */
package com.alvobex.beautynus.common;

/**
 * Holds only static fields, read as Common.NAME. Most of them are final, so the composed URLs are
 * fixed when the class is initialized, and the target server cannot change while the process runs.
 */
public class Common {
    /**
     * Development host in host:port form, with port 8410 and no scheme. BASE_SERVER_IP picks it
     * whenever CommonData.APP_DISTRIBUTION is false, and BASE_SERVER_URL_SSL then puts plain http
     * in front of it.
     */
    public static final String BASE_DEV_IP = "dev.shopapp.example:8410";
    /**
     * Public host with no port, so requests go to the default port of the chosen scheme (443 for
     * https). It is chosen when CommonData.APP_DISTRIBUTION is true, and BASE_SERVER_URL_SSL then
     * puts https in front of it.
     */
    public static final String BASE_PUBLIC_IP = "www.shopapp.example";

    public static final String BASE_SERVER_IP = (!CommonData.APP_DISTRIBUTION) ? BASE_DEV_IP : BASE_PUBLIC_IP;
    public static final String BASE_SERVER_URL_SSL = CommonData.APP_DISTRIBUTION ? "https://" + Common.BASE_SERVER_IP : "http://" + Common.BASE_SERVER_IP;;


    /** Intent Value */
    public static final String INTENT_TITLE             = "title";
    /**
     * Intent extra lookups match the exact key string, case included, so the sending and receiving
     * code must use the same constant. A literal such as "downdtm" would not find a value stored
     * under "downDtm".
     */
    public static final String INTENT_DOWNDTM           = "downDtm";
    /**
     * The key is "productCd" with a lowercase first letter. Keys in this block differ in casing,
     * so copy the constant rather than retyping its value.
     */
    public static final String INTENT_PRODUCT_CD        = "productCd";
    public static final String INTENT_BRAND_NM          = "brandNm";
    public static final String INTENT_CATEGORY_NM       = "categoryNm";
    public static final String INTENT_IMAGE_PATH        = "imagePath";
    /**
     * Unlike the other intent keys, ContentSeq and ContentGbn start with a capital letter. Keep
     * the values exactly as written: an extra stored under one of them is found only by the
     * identical string.
     */
    public static final String INTENT_CONTENT_SEQ       = "ContentSeq";
    public static final String INTENT_CONTENT_GBN       = "ContentGbn";
    /**
     * The value is longer and names a screen rather than a field, but it is still a plain key. It
     * must not equal any other key in this block, because two extras put under the same key in one
     * bundle leave only the last value.
     */
    public static final String INTENT_BEFORE_RECOMMEND  = "beforeRecommendActivity";

    /** Fragment Key */
    public static final String SCHEME_TYPE          = "type";
    /**
     * The param, param2 and param3 names are separate strings that differ only in their numeric
     * suffix. A further argument needs a new distinct constant; reusing one of these names would
     * make two values share a key.
     */
    public static final String SCHEME_PARAM         = "param";
    public static final String SCHEME_PARAM2        = "param2";
    public static final String SCHEME_PARAM3        = "param3";

    /**
     * The SCHEME_MOVE values are short codes that differ only as whole strings. "E", "ED" and "EX"
     * share a first letter, as do "M", "MB" and "MW". Matching must compare the entire value, and
     * a new code must not equal any existing one.
     */
    public static final String SCHEME_MOVE_HM               = "HM";      // Home
    public static final String SCHEME_MOVE_MAGAZINE         = "B";       // Magazine
    public static final String SCHEME_MOVE_MAGAZINE_LIST    = "BL";      // Magazine List
    /**
     * The value "NCT" is the same text as the constant's suffix, like "HM" and "SUM". Several
     * other codes here use a single letter that does not match their constant names.
     */
    public static final String SCHEME_MOVE_NCT              = "NCT";     // Reco NCT
    public static final String SCHEME_MOVE_WELCOME          = "MW";      // welcome
    public static final String SCHEME_MOVE_BIRTHDAY         = "MB";      // 생일
    public static final String SCHEME_MOVE_MEMBERSHIP       = "M";       // 회원등급
    public static final String SCHEME_MOVE_SUM              = "SUM";     // 통합멤버십
    /**
     * "N" is a single-letter code, like "B", "M", "E", "C" and "G". Single letters leave little
     * room for new codes, so check the whole set before adding one.
     */
    public static final String SCHEME_MOVE_CUSTOMER_CENTER  = "N";       // 고객센터 - 공지사항
    public static final String SCHEME_MOVE_EVENT            = "E";       // 이벤트
    public static final String SCHEME_MOVE_EVENT_DETAIL     = "ED";      // 이벤트 detail
    public static final String SCHEME_MOVE_EXPERIENCE       = "EX";      // 체험단
    public static final String SCHEME_MOVE_COUPON           = "C";       // 쿠폰북
    public static final String SCHEME_MOVE_GIFT_SHOP        = "G";       // 샘플샵 / 증정샵
    /**
     * The trailing note says this one code serves several entry points. A handler that receives
     * "PD" cannot tell from the code alone which entry point sent it; any distinction has to come
     * from the accompanying parameters.
     */
    public static final String SCHEME_MOVE_PRODUCT_DETAIL   = "PD";      // 증정샵, 추천상품, 푸쉬 상품디테일 하나로 사용

    /** Web View */
    public static final String WV_TYPE_SUM_MEMBERSHIP       = "WV_TYPE_SUM_MEMBERSHIP";
    /**
     * Each WV_TYPE value in this block is identical to its constant name, so logged values match
     * the identifiers in the source. Renaming a constant without changing its value keeps
     * comparisons working, but the two would no longer read alike.
     */
    public static final String WV_TYPE_COUPON_BOX           = "WV_TYPE_COUPON_BOX";
    public static final String WV_TYPE_MEMBERSHIP_EVENT     = "WV_TYPE_MEMBERSHIP_EVENT";
    public static final String WV_TYPE_SERVICE              = "WV_TYPE_SERVICE";
    public static final String WV_TYPE_LOCATION             = "WV_TYPE_LOCATION";
    public static final String WV_TYPE_PERSON               = "WV_TYPE_PERSON";
    public static final String WV_TYPE_PUSH_DETAIL          = "WV_TYPE_PUSH_DETAIL";
    public static final String WV_TYPE_BOOK_DETAIL          = "WV_TYPE_BOOK_DETAIL";
    public static final String WV_TYPE_PRD_DETAIL_INFO      = "WV_TYPE_PRD_DETAIL_INFO";
    public static final String WV_TYPE_PRD_DETAIL_REVIEW    = "WV_TYPE_PRD_DETAIL_REVIEW";
    public static final String WV_TYPE_PRIVATE_TERMS        = "WV_TYPE_PRIVATE_TERMS";
    public static final String WV_TYPE_CUSTOMER_CENTER      = "WV_TYPE_CUSTOMER_CENTER";
    /**
     * The MYPAGE_MAIN and MYPAGE_ANGELTALK types are separate strings, so a comparison against one
     * never matches the other even though they share a prefix.
     */
    public static final String WV_TYPE_MYPAGE_MAIN          = "WV_TYPE_MYPAGE_MAIN";
    public static final String WV_TYPE_MYPAGE_ANGELTALK     = "WV_TYPE_MYPAGE_ANGELTALK";
    public static final String WV_TYPE_COMMON               = "WV_TYPE_COMMON";          // 타이틀 없이 띄우는용
    /**
     * WV_TYPE_LOGIN and WV_TYPE_CERTIFIED are distinct values. The note on CERTIFIED says one web
     * view class is shared and the branch is chosen through a jsVar setting, so this value alone
     * selects the behaviour.
     */
    public static final String WV_TYPE_LOGIN                = "WV_TYPE_LOGIN";
    public static final String WV_TYPE_CERTIFIED            = "WV_TYPE_CERTIFIED";       // 본인인증. webView 클래스 공유하기 위해서 jsVar setting으로 분기

    /** PREFERENCE */
    public static final String PREFERENCE_KEY_ENABLE_POP_IMG            = "PREFERENCE_KEY_ENABLE_POP_IMG";
    /**
     * Data saved under one of these preference keys can only be read back with the same string.
     * Changing a value leaves earlier stored settings unreachable, because reads would look under
     * the new key.
     */
    public static final String PREFERENCE_KEY_ENABLE_FREEBIE            = "PREFERENCE_KEY_ENABLE_FREEBIE";
    public static final String PREFERENCE_KEY_ENABLE_GIFTSHOP           = "PREFERENCE_KEY_ENABLE_GIFTSHOP";
    public static final String PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG       = "PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG";
    /**
     * The FREEBIE, GIFTSHOP, GIFTSHOP_MSG, PREMIUM_MSG and SAMPLESHOP keys each store a separate
     * entry. Sharing a prefix links none of them: clearing one leaves the others in place.
     */
    public static final String PREFERENCE_KEY_ENABLE_PREMIUM_MSG        = "PREFERENCE_KEY_ENABLE_PREMIUM_MSG";
    public static final String PREFERENCE_KEY_ENABLE_SAMPLESHOP         = "PREFERENCE_KEY_ENABLE_SAMPLESHOP";
    /**
     * The device-number key is lowercase, unlike the uppercase PREFERENCE_KEY values above it.
     * Normalizing it to match them would change the stored key and lose the saved value.
     */
    public static final String PREFERENCE_DEVICE_NUMBER                 = "preference_device_number";

    /** EVENT_BUS */
    public static final String EVENT_BUS_CHANGE_LOGIN_STATUS            = "EVENT_BUS_CHANGE_LOGIN_STATUS";
    /**
     * These strings serve as message identifiers, so the posting side and the listening side must
     * use the same constant. Two events with equal values could not be told apart.
     */
    public static final String EVENT_BUS_LOGIN_SUCCESS                  = "EVENT_BUS_LOGIN_SUCCESS";
    public static final String EVENT_BUS_SHOW_PROGRESS                  = "EVENT_BUS_SHOW_PROGRESS";
    public static final String EVENT_BUS_DISMISS_PROGRESS               = "EVENT_BUS_DISMISS_PROGRESS";
    /**
     * This value, "AlertNotiDialog", does not repeat its constant name as the others in this block
     * do. Any code that matches on the string must use this exact mixed-case text.
     */
    public static final String EVENT_BUS_ALERT_NOTI_DIALOG              = "AlertNotiDialog";
    public static final String EVENT_BUS_OPEN_DRAWER                    = "EVENT_BUS_OPEN_DRAWER";
    public static final String EVENT_BUS_COUPON_ISNEW                   = "EVENT_BUS_COUPON_ISNEW";
    public static final String EVENT_BUS_SCROLL_NEXT_PAGE               = "EVENT_BUS_SCROLL_NEXT_PAGE";
    /**
     * The scroll-related events, EVENT_BUS_SCROLL_NEXT_PAGE and EVENT_BUS_FREEBIE_STOP_SCROLL, are
     * independent values. Posting one never reaches a listener that checks for the other.
     */
    public static final String EVENT_BUS_FREEBIE_STOP_SCROLL            = "EVENT_BUS_FREEBIE_STOP_SCROLL";


    /** 인증 */
    public static final String CHECK_URL_SEARCH_PWD = "auth/search/pwd";                               //  비밀번호 찾기
    /**
     * Unlike the relative paths, this value holds a host plus a path, has no scheme and ends in
     * "?". Appending it to BASE_SERVER_URL_SSL would put this host directly after the server host.
     * Because it has no scheme, a substring check can find it inside a full URL whether that URL
     * uses http or https.
     */
    public static final String CHECK_URL_AUTH_JOIN = "auth.shopapp.example/auth/join?";    //  통합회원가입

    /**
     * The login request code is an int separate from the result codes. The three result codes have
     * distinct values, so a receiver comparing them can tell success, success without membership
     * and failure apart. A new code must not reuse any of these numbers.
     */
    public static final int REQUEST_CODE_LOGIN                 = 2000;
    public static final int RESULT_CODE_LOGIN_SUCCESS          = 2001;
    public static final int RESULT_CODE_NO_MEMBER_LOGIN_SUCCESS= 2002;
    public static final int RESULT_CODE_LOGIN_FAIL             = 2013;

    public static final String MainContents = "/front/appmain/mainContentsV3.do";
    public static final String MainFrequency = "/front/appmain/mainFrequency.do";
    /**
     * MainBrand through MainMDEvent live under /front/brandmain/, while MainContents and
     * MainFrequency live under /front/appmain/. Each of these has a matching App-prefixed field
     * further down that holds the full URL.
     */
    public static final String MainBrand = "/front/brandmain/mainBrand.do";
    public static final String MainPromotion = "/front/brandmain/newmainEvent.do";
    public static final String MainBeautyContents = "/front/brandmain/mainBtContents.do";
    public static final String MainEnqute = "/front/brandmain/mainEnquete.do";
    public static final String MainGoods = "/front/brandmain/mainGoods.do";
    public static final String MainReview = "/front/brandmain/mainShopReview.do";
    public static final String MainMDEvent = "/front/brandmain/mainMDEvent.do";
    public static final String MainAngelRecmdPrd = "/front/appmain/angelRecommendProd.do";

	/**
	 * BRAND_TYPE_AP's value starts with "B_", while the others start with "BRAND_TYPE_". A prefix
	 * test over these strings would therefore miss it, so compare whole values.
	 */
	public static final String BRAND_TYPE_AP = "B_Alvobex";
    public static final String BRAND_TYPE_ETC = "BRAND_TYPE_Etc";
    public static final String BRAND_TYPE_HERA = "BRAND_TYPE_Hera";
    /**
     * The value "BRAND_TYPE_SUL" is shorter than the constant name. Code matching on the value
     * must use this exact text, not the full word in the identifier.
     */
    public static final String BRAND_TYPE_SULWHASOO = "BRAND_TYPE_SUL";
    public static final String BRAND_TYPE_PRIMERA = "BRAND_TYPE_PRIMERA";

    /**
     * The constant names shorten their values: CD1001 holds "CD001001", and CD1002 to CD1004
     * follow the same pattern. When searching for where a code is handled, search for the value,
     * because the name does not contain it.
     */
    public static final String CD1001 = "CD001001"; //등록된 피부 정보가 있어요. 피부 카테고리 추천 상품입니다.";
    public static final String CD1002 = "CD001002"; //등록된 피부 정보가 없어요. 전체 카테고리 추천 상품입니다.";
    public static final String CD1003 = "CD001003"; //등록된 관심 제품이 있어요. 관심 제품 추천 상품입니다.";
    public static final String CD1004 = "CD001004"; //등록된 관심 제품이 없어요. 전체 제품의 추천 상품입니다.";
    /**
     * The pattern is reversed here: the name looks like a code while the value is a plain
     * uppercase word. Comparisons use the value, not the name.
     */
    public static final String CD026008 = "HERAONAIR";
    /**
     * CODE_SAMPLESHOP, CODE_FREEGIFT and CODE_PREMIUM carry values in the same CD001 family as
     * CD1001 to CD1004, ending in 007, 008 and 009. Each value must stay unique within that
     * family.
     */
    public static final String CODE_SAMPLESHOP = "CD001007";
    public static final String CODE_FREEGIFT = "CD001008";
    public static final String CODE_PREMIUM = "CD001009";

    /** 업데이트 버전 체크 */                public static final String VersionCheck = "/front/version/version.do";
    /** 업데이트 버전 체크 신규 */                  public static final String VersionCheckNew = "/version_and.html";
    /** 새로운 팝업 리스트 주소 변경*/                  public static final String popupNewCheck = "/popup_new.html";
    /** 팝업 체크 */                  public static final String popupCheck = "/popup.html";
    /** APP 팝업리스트 */                  public static final String Popup = "/front/popup/popup.do";

    /** 제품 카테고리 리스트 */       public static final String ProductCateList = "/front/product/productinfo/selCateList.do";
    /** 제품 필터 */                        public static final String ProductFilter = "/front/product/productinfo/filter.do";
    /** 제품 목록 */                        public static final String ProductList = "/front/product/productinfo/list.do";
    /** 제품 후기 */                        public static final String ProductReview = "/front/product/productreview/list.do";
    /** 평가 올리기 */                    public static final String ProductReviewUpdate = "/front/comment/updateComment.do";
    /** 평가 상세 조회 */                      public static final String ProductReviewDetail = "/front/webview/comment/productReviewView.do";
    /** 평가 View */                      public static final String ProductReviewView = "/front/webview/productInfo/productReviewView.do";
    /** 관심제품 */                         public static final String ProductInterested = "/front/product/productinfo/interestYn.do";
    /** 관심제품 처리 */                    public static final String ProductInterestedUpdate = "/front/product/productinfo/updateYn.do";
    /** 제품 검색 */                        public static final String ProductSearch = "/front/product/productinfo/prodSearch.do";
    /** 제품 검색 New*/                        public static final String ProductSearchNew = "/front/product/productinfo/prodSearchNew.do";
    /** 구매 팝업 */                        public static final String ProductPurchasePop = "/front/mypage/selectProductHistoryPopup.do";
    /** 제품 상세 */                        public static final String ProdcutInfoDetail = "/front/webview/productInfo/productInfoView.do";
    /** 평가 보기 */                        public static final String DetailContents = "/front/comment/selectCommentNew.do";
    /** 신고 */                       public static final String ReportInsert = "/front/report/insertReport.do";
    /** 사용자 신고 */                       public static final String ReportCutOff = "/front/report/insertUserReport.do";
    /** 신고 정보 가져오기 */                      public static final String ChkReportYn = "/front/report/chkReportYn.do";
    /** 스토어 NEWS */                      public static final String StoreNews = "/front/webview/brand/storeNews.do";
    /** 스토어 평가 리스트 */                      public static final String StoreReview = "/front/brandmain/shopreviewList.do";

	/** 이벤트 */
    /** 이벤트 리스트 */                     public static final String EventList = "/front/event/newlist.do";
    /** 블럭이미지 */                           public static final String EventBanner = "/front/event/newbannerList.do";
    /** 이벤트 상세 */                        public static final String EventDetail = "/front/webview/event/eventView.do";
    /** 스템프 쇼핑 */                     public static final String EventShopingList = "/front/event/shopList.do";
    /** 이벤트 예약 */                       public static final String EventReserve = "/front/event/reserve.do";
    /** 이벤트 룰렛 */                       public static final String EventRoulette = "/front/event/eventroulette/rouletteView.do";
    /** 이벤트 룰렛 눌렀을때 */                 public static final String EventRoulettePartici = "/front/event/eventroulette/roulettepacifi.do";
    /** 친구 추천 이벤트 */               public static final String EventFriendsRecommend = "/front/webview/event/attend/view.do";
    /** PUSH 안내 팝업 */                    public static final String EventPushAgree = "/front/webview/event/apppush/view.do";
    /** 이벤트 룰렛2 */                       public static final String EventRoulette2 = "/front/event/eventroulette2/rouletteViewV2.do";
    /** 이벤트 룰렛2 눌렀을때 */                 public static final String EventRoulettePartici2 = "/front/event/eventroulette2/roulettepacifi.do";
    /** 이벤트 쿠폰 발행 */                     public static final String EventRoulette_coupon = "/front/event/eventroulette2/rouletteAction.do";
    /** 이벤트 포인트 발행 */                     public static final String EventRoulette_point = "/front/event/eventroulette/rouletteAction.do";
    /** 멤버십 이벤트 */               public static final String SumMemberDetail = "/front/webview/event/membership/view.do";
    /** 체험단 */                          public static final String ExperienceList = "/front/event/expEventList.do";
    /** 종료된체험단 */                          public static final String ExperienceEndList = "/front/event/expEndEventList.do";
    /** 체험단 상세 */                        public static final String ExperienceDetail = "/front/webview/event/experience/viewV2.do";
    /** 체험단 응모 */                        public static final String ExperienceRequest = "/front/webview/event/experience/insertExpAttend.do";
    /** 체험단 매장 검색 */                        public static final String exp_search_shop= "/front/webview/event/experience/expShopList.do";
    /** 신규이벤트 처리 */                       public static final String NewEventList = "/front/event/eventList.do";

    /** 게시판 */
    /** BEAUTYCONTENTS 좋아요 업데이트 */               public static final String BeautyContentsUpdateLike = "/front/btcontent/updateLike.do";
    /** BEAUTYCONTENTS 좋아요 수 */                  public static final String BeautyContentsLike = "/front/btcontent/likeCnt.do";
    /** BEAUTYCONTENTS 리스트 */                  public static final String BeautyContentsList = "/front/btcontent/list.do";
    /** BEAUTYCONTENTS 상세 */                   public static final String BeautiContentsDetail = "/front/webview/beautyContent/beautyContent.do";
    /** BEAUTYCONTENTS 코멘트1 */                  public static final String BeautyContentsRecList = "/front/btcontent/recList.do";
    /** BEAUTYCONTENTS 코멘트2 */                   public static final String BeautyContentsRecVList = "/front/btcontent/recVList.do";
    /** BEAUTYCONTENTS 코멘트 */                 public static final String BCTComment = "/front/webview/comment/commentList.do";
    /** BEAUTYCONTENTS 코멘트 수정 */                public static final String BeautyContentsCommentEdit = "/front/comment/updateComment.do";
    /** 코멘트 수 */                             public static final String CommentsCnt = "/front/comment/commentCnt.do";
    /** 리뷰 코멘트 수 */                          public static final String ReviewCommentsCnt = "/front/comment/reviewCommentCnt.do";
    /** 코멘트 등록 */                            public static final String VisitComment = "/front/comment/insertComment.do";

    /** 제품정보 */
    /** 구매한 제품 리스트 */                       public static final String PurchaseList = "/front/webview/mypage/myProductList.do";
    /** 친구 추천 popup 보기 */                  public static final String RecommendPopup = "/front/webview/event/attend/eventOnOff.do";
    /** 코드 입력 */                        public static final String RecommendCode = "/front/webview/event/attend/codeInsert.do";
    /** 친구 리스트 */                          public static final String RecommendPeople = "/front/webview/event/attend/codeCheck.do";
    /** 코드 리스트 */                          public static final String RecommendAngel = "/front/setting/angelAttend.do";

    /** 설정 */
    /** 설정 조회 */                          public static final String SelectSetting = "/front/setting/selectSetting.do";
    /** 설정 저장 */                         public static final String UpdateSetting = "/front/setting/newupdateSetting.do";
    /** 광고 수신 동의 */                        public static final String AddAdvertise = "/front/setting/newupdateSetting.do";
    /** 푸시 알림 리스트 */                        public static final String NotificationList = "/front/setting/selectPushMsg.do";
    /** Angel Talk */                     public static final String AngelTalkTalk = "/front/webview/angelTalk/talkInquiry.do";
    /** BP 이동 */                       public static final String BeautyPointProduct = "/front/sidemenu/list.do";
    /** 상품 관심리스트 */                      public static final String InterestProduct = "/front/webview/mypage/productList.do";
    /** BTNS 이동 */                       public static final String AngelMode = "/front/angel/list.do";
    /** Angel Mode Insert*/                  public static final String InsertAngel = "/front/angel/insert.do";
    /** My grade */                       public static final String MyGrade = "/front/webview/mypage/myRateView.do";

    /** 마이페이지 */
    /** 마이 페이지 IMG 저장 */                                public static final String MyPageImgEnroll = "/front/mypage/updateMyImage.do";
    /** 마이 페이지 IMG 가져오기 */                               public static final String MyPageImg = "/front/mypage/selectMyImage.do";
    /** 마이 페이지 main */                                    public static final String MyPageMain = "/front/mypage/mainmypage.do";
    /** 마이 페이지 증정 브랜드 변경 */                               public static final String MyPageBrandChg = "/front/mainBrandChg.do";
    /** 쿠폰북 리스트 */                                    public static final String CouponBookList = "/front/coupon/list.do";
    /** 쿠폰북 체크*/                                       public static final String CouponBookUpdateList = "/front/coupon/updateCoupon.do";
    /** 쿠폰 공시 팝업 */                                    public static final String CouponDetail = "/front/webview/mypage/couponView.do";
    /** 쿠폰북쿠폰 공시 팝업 */                               public static final String CouponBookDetail = "/front/webview/coupon/couponDetail.do";
    /** 내캘린더 년별 리스트*/                                  public static final String MyCalYearList = "/front/mypage/selectMyCalYear.do";
    /** 내캘린더 일별 리스트*/                                  public static final String MyCalEventList = "/front/mypage/selectMyCalDay.do";
    /** 내캘린더 이벤트/예약 삭제 */                             public static final String MyCalCancel = "/front/mypage/deleteMyCal.do";
    /** 내가쓴 제품리뷰 리스트*/                                 public static final String MyProductReview = "/front/mypage/selectMyProductReview.do";
    /** 내가쓴 제품리뷰 디테일 */                               public static final String MyProductReviewDetail = "/front/webview/mypage/myReviewDetail.do";
    /** 내가쓴 매장리뷰 리스트*/                                 public static final String MyStoreReview = "/front/mypage/selectMyShopReview.do";
    /** 내가쓴 매장 리뷰 디테일*/                                            public static final String StoreVisit = "/front/webview/mypage/myReviewDetail.do";
    /** 스탬프뷰 */                                          public static final String StampEvent = "/front/event/primeraView.do";
    /** 신규 스탬프뷰 */                                      public static final String NewStampEvent = "/front/event/newPrimeraView.do";
    /** 프리메라 스탬프뷰 */                          public static final String PrimeraStamp = "/front/frequency/primera/view.do";
    /** 설화수 스탬프뷰 */                          public static final String SulwhasooStamp = "/front/frequency/sulwhasoo/view.do";
    /** 헤라 스탬프뷰 */                          public static final String HeraStampEvent = "/front/frequency/hera/view.do";
    /** AP 스탬프뷰 */                          public static final String APStamp = "/front/frequency/ap/view.do";
    /** 기타 스탬프뷰 */                          public static final String EtcStampEvent = "/front/frequency/etc/view.do";
    /** 스탬프뷰 리스트*/                                     public static final String StampList = "/front/event/stampList.do";
    /** 스탬프 기록*/                                 public static final String UpdateStamp = "/front/event/updateStamp.do";
    /** 스탬프 사용*/                                 public static final String UseStamp = "/front/event/useStamp.do";
    /** 제품 추천 */                         public static final String PointProductList = "/front/sidemenu/list.do";
    /** 사용잔여 쿠폰 */                         public static final String MyNotUsedCouponList = "/front/mypage/selectMyCoupon.do";
    /** 사용 기간만료 쿠폰 */                     public static final String MyUsedCouponList = "/front/mypage/selectUsedCoupon.do";
    /** 멤버십 팝업 체크 */           public static final String SumMemberPopYn = "/front/webview/event/membership/mainCheck.do";
    /** 멤버십 회원 정보 수정 */           public static final String SumMemberBroken = "/front/webview/event/membership/updateMember.do";
    /** 사이드 메뉴 */                         public static final String SideMenu = "/front/sidemenu/new.do";
    /** 매장 webview */                           public static final String WebViewStore = "/front/webview/mypage/storeV2.do";
    /** 매장 정보*/                                      public static final String StoreInfo = "/front/brandmain/shopInfo.do";

    /** 그외 */
    /** 프로모션 */                                               public static final String BrandContents = "/front/brandmain/brandContents.do";
    /** 프로모션Webview */                                            public static final String DistributorDetail = "/front/webview/event/mdEventView.do";
    /** 공유 */                                               public static final String ShareData = "/front/share.do";
    /** SMS REQ */                  public static final String SMSReq = "/front/smsReq.do";

    /** SMS REQ Set*/                  public static final String SMSRes = "/front/smsResNew.do";

    /** SMS 재전송 */                  public static final String ReSMSReq = "/front/reSmsReq.do";

    /** 메인 - 추천상품 */                  public static final String RecommendedPrdct = "/front/mypage/recommendedPrdct.do";

    /** 로그인 */
    /** 로그인 */               public static final String LoginAgree = "/front/omni/agree.do";
    /** 로그인 */               public static final String LoginAgree_old = "/front/new/login/agree.do";
    /** 로그인 */               public static final String oldLogin = "/front/new/login/newlogin.do";
    /** 신규로그인 Page*/               public static final String NewLogin = "/front/omni/mainLogin.do";
    /** 로그인Page  */               public static final String AppWebLoginPage = BASE_SERVER_URL_SSL + "/front/omni/loginPage.do";
    /** 로그아웃 */               public static final String Logout = "/front/omni/logout.do";
    /** 로그아웃 */               public static final String Logout_old = "/front/login/logout.do";
    /** 카카오 싱크 */               public static final String KakaoSync = "/front/kakao/kakaoSync.do";
    /** 카카오 싱크 정보 */               public static final String API_KAKAO_SYNC = "/front/kakao/kakaoSyncInfo.do";
    /** 통합회원 - 아이디 찾기 */       public static String LoginFindID = "https://members.shopapp.example/member/findId.do?chCd=A&siteCd=BAA&returnUrl=https://www.pointmall.example/main.do";
    /** 통합회원 - 비밀번호 찾기 */      public static String LoginFindPW = "https://members.shopapp.example/member/findPw.do?chCd=A&siteCd=BAA&returnUrl=https://www.pointmall.example/main.do";
    /** 통합회원 - 회원가입 */         public static String LoginReg = "https://members.shopapp.example/member/step1.do?chCd=A&siteCd=BAA&returnUrl=https://www.pointmall.example/main.do";
    /** 앱 이동 링크 */                  public static final String moveApp     = "/s/cp.do";


    /** 행사 정보 관련 서비스약관 방문*/          public static final String BeautyEventInfo = "/front/html/event/reservation/agreement.html";
    /** 고객센터 공지사항 */                   public static final String BeautyAngelNotice = "/front/webview/cs/noticeList.do";
    /** 고객센터 공지사항New */                public static final String BeautyAngelNoticeNew = "/front/webview/cs/newnoticeList.do";
    /** 고객센터 자주묻는 질문 */               public static final String BeautyAngelHelp = "/front/webview/cs/helpList.do";
    /** 포인트 고객센터 */                   public static final String BeautyPointCustomerCenter = "https://www.pointmall.example/header/help.do";
    /** 뷰티미션 */                       public static final String BeautyMission = "/front/mission/missionV2.do";
    /** 뷰티미션 달력 */                     public static final String BeautyMissionCalendar = "/front/mission/calendar.do";
    /** 뷰티미션  미션하기 */                   public static final String BeautyMissionInsert = "/front/mission/insertMission.do";
    /** 뷰티미션 카드게임 참여 자격 체크 */          public static final String BeautyMissionCardCheck = "/front/mission/cardgame/checkQualification.do";
    /** 뷰티미션 카드게임 */                   public static final String BeautyMissionCardGame = "/front/mission/cardgame/missionCardGame.do";

    /** 위치 로그 저장 */                     public static final String AppLocationPermission = "/front/appmain/insertLocationLog.do";
    /** 위치기반서비스이용약관*/                 public static final String LocationTerms = "/front/html/membership/serviceAgreement/locationBased.html";
    /** 서비스 이용약관 */                    public static final String AppServiceTerms = "https://www.pointmall.example/footer/agreement.do";
    /** 개인정보 처리방침 */                  public static final String AppPersonTerms = "https://www.pointmall.example/footer/privacy.do";
    /** 체험단 개인정보 약관 */                public static final String AppExperiencePrivacyTerms = "https://www.shopapp.example/privacy_terms.html";
    /** 체험단 리뷰 약관 */                  public static final String AppExperienceReviewTerms = "https://www.shopapp.example/review_terms.html";
    /** 배송지 개인정보 동의 */                   public static final String AddressPrivacy = "/front/mypage/addr/privacy/set.do";


    /** 쿠폰북 유무 문자 체크 */                  public static final String CouponConfirm = "/front/brandmain/couponViewOk.do";
    /** 뷰티컨텐츠 상세*/                      public static final String BCTDetail = "/front/webview/beautyContent/beautyContent.do";

    /** 엔젤 방문 등록 */                       public static final String InsertVisitAngel = "/front/angel/insertVisit.do";




    /** 예약시스템관련 - 샵정보조회 */              public static final String Store = "/front/new/login/store.do";
    /** 예약시스템관련 - 대표 샵정보조회 */       public static final String repStore = "/front/new/login/representativeStore.do";
    /** 예약시스템 - 예약 메인 */                public static final String ReserveMain = "/front/reservation/reserveMain.do";
    /** 예약시스템 - 시간 리스트 */                public static final String ReserveMainList = "/front/reservation/reserveMainList.do";
    /** 예약시스템 - 전화번호 가져오기 */             public static final String SelMobileNo = "/front/reservation/selMobileNo.do";
    /** 예약시스템 - 예약타입 */                     public static final String ReserveTypeList = "/front/reservation/reserveTypeList.do";
    /** 예약시스템 - 이벤트 */                      public static final String MakeupEventInfo = "/front/reservation/makeupEventInfo.do";
    /** 예약시스템관련 - 예약정보 조회 */                      public static final String CheckRsvInfo = "/front/reservation/checkRsvInfo.do";
    /** 예약시스템관련 - 면담예약 */                      public static final String InsertVisit = "/front/reservation/insertVisit.do";
    /** 예약시스템관련 - 예약 취소 */                      public static final String CancelVisit = "/front/reservation/cancelVisit.do";
    /** 예약시스템 관련 - 예약 리스트 */                    public static final String ReserveList = "/front/reservation/reserveList.do";
    /** 예약시스템 관련 - 바로 예약 */                    public static final String QuickReserve = "/front/reservation/quickReserve.do";
    /** 예약시스템 관련 - 예약가능시간 리스트 */                    public static final String SelAvlTimeList = "/front/reservation/selAvlTimeList.do";
    /** VIP 라운지 관련 */                   public static final String SelVipLoungeInfo = "/front/viplounge/selVipLoungeInfo.do";



    /** 배송관리 - 메인 */                            public static final String AddressMain = "/front/mypage/addr/get.do";
    /** 배송관리 - 주소검색 */                            public static final String SearchAddress = "/front/mypage/addr/search.do";
    /** 배송관리 - 주소 등록/수정 */                            public static final String AddUpdateAddress = "/front/mypage/addr/set.do";

    /** 맨발벗기 관련 */                    public static final String SumMemberInfo = "/front/event/primera/membership/main.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberSulwhasooInfo = "/front/event/sum/sulwhasoo/main.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberHeraInfo = "/front/event/sum/hera/main.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberApInfo = "/front/event/sum/ap/main.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberPrimeraInfo = "/front/event/sum/primera/main.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberCodeCheck = "/front/event/primera/membership/code/check.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberSulwhasooCodeCheck = "/front/event/sum/sulwhasoo/code/check.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberHeraCodeCheck = "/front/event/sum/hera/code/check.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberApCodeCheck = "/front/event/sum/ap/code/check.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberPrimeraCodeCheck = "/front/event/sum/primera/code/check.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberCodeInsert = "/front/event/primera/membership/code/insert.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberSulwhasooCodeInsert = "/front/event/sum/sulwhasoo/code/insert.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberHeraCodeInsert = "/front/event/sum/hera/code/insert.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberApCodeInsert = "/front/event/sum/ap/code/insert.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberPrimeraCodeInsert = "/front/event/sum/primera/code/insert.do";
    /** 맨발벗기 관련 */                    public static final String SumMemberPopYnInsert = "/front/event/primera/membership/pop/main.do";

	/** 혜택 마당 */
	/** 증정샵 브랜드 선택 */ 			public static final String GiftShop_Choose_Brand = "/front/promotion/giftshop/chooseBrandMain.do";


	/** 증정샵 상품 리스트 */			public static final String giftShopSelectRegList    = "/front/promotion/giftshop/selectRegList.do";
	/** 증정샵 상품 리스트(전체조회) */			public static final String giftShopSelectEcgList    = "/front/promotion/giftshop/selectEcgList.do";
	/** 증정샵 상품 가격가져오기 */			public static final String giftShopSelectPriceList  = "/front/promotion/giftshop/selectRegListByPriceV2.do";
	/** 증정샵 상품 상세 */			public static final String freeGiftShopProductDetail = "/front/promotion/giftshop/productDetail.do";
	/** 증정샵 메인 */			public static final String giftShopMain             = "/front/promotion/giftshop/mainV2.do";

	/** 멤버십 등급 정보 */       public static final String membershipGradeInfo       = "/front/membership/gradeInfo.do";
	/** 행사정보 */                 public static final String membershipEventDetail     = "/front/membership/eventDetail.do";
	/** 등급 상승 팝업 확인 */                   public static final String membershipGradeUpConfirm  = "/front/membership/updateGradePopYn.do";
	/** 멤버십 메인 */                public static final String membershipInfoCheck        = "/front/membership/mainV2.do";


	/** 프로모션 상품 리스트 - 증정샵 */		 public static final String exchangeFreeMain    = "/front/promotion/giftshop/goExchangeView.do";
	/** 프로모션 상품 주문 - 증정샵 */			 public static final String exchangeFreeInsertOrder    = "/front/promotion/giftshop/insertOrder.do";


    /** 샘플샵 상품 리스트 */		 public static final String sampleShopList    = "/front/promotion/sampleshop/listV2.do";
    /** 샘플샵 쿠폰 발행 횟수 */    public static final String sampleShopPrice              = "/front/promotion/sampleshop/promotionPrice.do";
    /** 샘플샵 쿠폰 발행 */         public static final String sampleShopPublishCoupon      = "/front/promotion/sampleshop/publishCouponV2.do";


	/** 프리미엄 상품 가져오기 */		 public static final String premiumList    = "/front/promotion/premium/list.do";
	/** 프리미엄 쿠폰 발행 횟수 */        public static final String premiumPrice              = "/front/promotion/premium/thisYearPrice.do";
	/** 프리미엄 쿠폰 발행 */             public static final String premiumPublishCoupon      = "/front/promotion/premium/publishCoupon.do";
	/** 프리미엄 상세 주문 */             public static final String premiumProductDetail      = "/front/promotion/premium/productDetail.do";
    /** 프로모션 프리미엄 상품 주문(교환샵 - 조회) */	 public static final String exchangePremiumMain    = "/front/promotion/premium/goExchangeView.do";
    /** 프로모션 프리미엄 상품 주문(교환샵 - 주문) */	 public static final String exchangePremiumInsertOrder    = "/front/promotion/premium/insertOrder.do";


	/** 내가 쓴 매장 리뷰  삭제*/			public static final String deleteReview    = "/front/comment/deleteComment.do";

	/** 상품 리뷰 - 등록*/			public static final String insertReview                      = "/front/comment/insertCommentV2.do";
	/** 상품 리뷰 - 수정*/			public static final String updateReview                      = "/front/comment/updateCommentV2.do";
	/** 상품 리뷰 - 상세*/			public static final String detailReview                      = "/front/comment/selectCommentV2.do";


	/** Register a new review after purchase*/			public static final String insertReview_prim                      = "/front/comment/insertCommentV3.do";

	/** update review after purchase*/			public static final String updateReview_prim                      = "/front/comment/updateCommentV3.do";

	/** 신고 코드 리스트 */              public static final String reportList                = "front/code/selectCodeList2.do";


	/** 주문내역조회*/             public static final String ReceiptDetail                = "/front/mypage/receiptDetail.do";
	/** 주문 취소 */             public static final String myPageCancelOrder                = "/front/webview/mypage/cancelOrder.do";
	/** 주문 상세 */             public static final String myPageOrderView                = "/front/webview/mypage/orderView.do";

	public static final String                     AppProductReviewUpdate                = BASE_SERVER_URL_SSL+ Common.ProductReviewUpdate;
	public static final String                     AppProductCateList                    = BASE_SERVER_URL_SSL+ Common.ProductCateList;
	public static final String                     AppProductFilter                      = BASE_SERVER_URL_SSL+ Common.ProductFilter;
	public static final String                     AppProductList                        = BASE_SERVER_URL_SSL+ Common.ProductList;
	/**
	 * AppProductReview uses /front/product/productreview/list.do, a different folder from the
	 * productinfo list URL above it, even though both paths end in list.do.
	 */
	public static final String                     AppProductReview                      = BASE_SERVER_URL_SSL+ Common.ProductReview;
	/**
	 * AppProductInterested reads interestYn.do, while AppProductInterestedUpdate targets
	 * updateYn.do. They are separate paths, so changing one leaves the other unchanged.
	 */
	public static final String                     AppProductInterested                  = BASE_SERVER_URL_SSL+ Common.ProductInterested; // 관심상품
	public static final String                     AppProductInterestedUpdate            = BASE_SERVER_URL_SSL+ Common.ProductInterestedUpdate; // 관심상품 업데이트
	public static final String                     AppProductSearch                      = BASE_SERVER_URL_SSL+ Common.ProductSearch;
	/**
	 * AppProductSearch and AppProductSearchNew resolve under the same host and differ only in the
	 * last path segment, prodSearch.do versus prodSearchNew.do.
	 */
	public static final String                     AppProductSearchNew                   = BASE_SERVER_URL_SSL+ Common.ProductSearchNew;
	/**
	 * AppDetailContents points at /front/comment/selectCommentNew.do, a comment path, not a
	 * product path, though it is declared among the product URLs.
	 */
	public static final String                     AppDetailContents                     = BASE_SERVER_URL_SSL+ Common.DetailContents;
	public static final String                     AppProductPurchasePop                 = BASE_SERVER_URL_SSL+ Common.ProductPurchasePop; // 내가구매한 상품
	/**
	 * AppReportInsert and AppChkReportYn both sit under /front/report/. The user-report path,
	 * ReportCutOff, is declared above but gets no composed URL in this block.
	 */
	public static final String                     AppReportInsert                       = BASE_SERVER_URL_SSL+ Common.ReportInsert;
	public static final String                     AppChkReportYn                        = BASE_SERVER_URL_SSL+ Common.ChkReportYn;
	/**
	 * AppStoreReview builds from a /front/brandmain/ path, unlike the product fields it is grouped
	 * with.
	 */
	public static final String                     AppStoreReview                        = BASE_SERVER_URL_SSL+ Common.StoreReview;

	public static final String                     AppEventList                          = BASE_SERVER_URL_SSL+ Common.EventList;
	public static final String                     AppEventBanner                        = BASE_SERVER_URL_SSL+ Common.EventBanner;
	public static final String                     AppEventShopingList                   = BASE_SERVER_URL_SSL+ Common.EventShopingList;
	public static final String                     AppEventReserve                       = BASE_SERVER_URL_SSL+ Common.EventReserve;
	/**
	 * AppEventRoulette and AppEventRoulettePartici use eventroulette paths. The V2 pair further
	 * down uses eventroulette2, so code that calls a roulette endpoint must pair the view and
	 * participate URLs of the same version.
	 */
	public static final String                     AppEventRoulette                      = BASE_SERVER_URL_SSL+ Common.EventRoulette;
	public static final String                     AppEventRoulettePartici               = BASE_SERVER_URL_SSL+ Common.EventRoulettePartici;
	/**
	 * AppDistributorDetail builds from a path under /front/webview/event/, not from the
	 * /front/event/ paths used by the other fields in this group.
	 */
	public static final String                     AppDistributorDetail = BASE_SERVER_URL_SSL + Common.DistributorDetail; // 이벤트 행사 상세


	/**
	 * The list, like-count and like-update URLs all live under /front/btcontent/. Only the update
	 * call's path begins with updateLike, so the two like URLs differ in their last segment.
	 */
	public static final String                     AppBeautyContentsList                 = BASE_SERVER_URL_SSL+ Common.BeautyContentsList;
	public static final String                     AppBeautyContentsLike                 = BASE_SERVER_URL_SSL+ Common.BeautyContentsLike;
	public static final String                     AppBeautyContentsUpdateLike           = BASE_SERVER_URL_SSL+ Common.BeautyContentsUpdateLike;

	/**
	 * This field and AppProductReviewUpdate are built from equal paths, so the two URLs are equal
	 * strings. A comparison against one also matches the other.
	 */
	public static final String                     AppBeautyContentsCommentEdit          = BASE_SERVER_URL_SSL+ Common.BeautyContentsCommentEdit;
	/**
	 * AppCommentsCnt and AppReviewCommentsCnt differ only in their last segment, commentCnt.do
	 * versus reviewCommentCnt.do. AppVisitComment posts to insertComment.do in the same folder.
	 */
	public static final String                     AppCommentsCnt                        = BASE_SERVER_URL_SSL+ Common.CommentsCnt;
	public static final String                     AppReviewCommentsCnt                  = BASE_SERVER_URL_SSL+ Common.ReviewCommentsCnt;
	public static final String                     AppVisitComment                       = BASE_SERVER_URL_SSL+ Common.VisitComment;
	/**
	 * AppInsertAngel and AppInsertVisitAngel both sit under /front/angel/, ending in insert.do and
	 * insertVisit.do respectively.
	 */
	public static final String                     AppInsertAngel                        = BASE_SERVER_URL_SSL+ Common.InsertAngel;
	public static final String                     AppInsertVisitAngel                   = BASE_SERVER_URL_SSL+ Common.InsertVisitAngel;

	/**
	 * The main, image and image-enroll URLs sit under /front/mypage/. AppMyPageBrandChg uses
	 * /front/mainBrandChg.do, outside that folder, despite being grouped with them.
	 */
	public static final String                     AppMyPageMain                         = BASE_SERVER_URL_SSL+ Common.MyPageMain;
	public static final String                     AppMyPageImg                          = BASE_SERVER_URL_SSL+ Common.MyPageImg;
	public static final String                     AppMyPageImgEnroll                    = BASE_SERVER_URL_SSL+ Common.MyPageImgEnroll;
	public static final String                     AppMyPageBrandChg                     = BASE_SERVER_URL_SSL+ Common.MyPageBrandChg;

	/**
	 * This field and AppPointProductList are built from the same path, /front/sidemenu/list.do, so
	 * they hold equal strings.
	 */
	public static final String                     AppBeautyPointProduct                 = BASE_SERVER_URL_SSL+ Common.BeautyPointProduct;
	public static final String                     AppCouponBookList                     = BASE_SERVER_URL_SSL+ Common.CouponBookList;
	public static final String                     AppCouponBookUpdateList               = BASE_SERVER_URL_SSL+ Common.CouponBookUpdateList;
	/**
	 * The calendar URLs split by purpose: selectMyCalYear.do for the yearly list,
	 * selectMyCalDay.do for the daily list, and deleteMyCal.do for cancelling an entry.
	 */
	public static final String                     AppMyCalYearList                      = BASE_SERVER_URL_SSL+ Common.MyCalYearList;
	public static final String                     AppMyCalEventList                     = BASE_SERVER_URL_SSL+ Common.MyCalEventList;
	public static final String                     AppMyCalCancel                        = BASE_SERVER_URL_SSL+ Common.MyCalCancel;
	public static final String                     AppMyProductReview                    = BASE_SERVER_URL_SSL+ Common.MyProductReview;
	public static final String                     AppMyStoreReview                      = BASE_SERVER_URL_SSL+ Common.MyStoreReview;
	/**
	 * AppStampEvent and AppNewStampEvent use /front/event/ paths. The stamp URLs built from
	 * /front/frequency/<segment>/view.do differ from each other only in that middle segment.
	 */
	public static final String                     AppStampEvent                         = BASE_SERVER_URL_SSL+ Common.StampEvent;
	public static final String                     AppNewStampEvent                      = BASE_SERVER_URL_SSL+ Common.NewStampEvent;
	public static final String                     AppPrimeraStamp                       = BASE_SERVER_URL_SSL+ Common.PrimeraStamp;
	/**
	 * AppStampList, AppUpdateStamp and AppUseStamp end in stampList.do, updateStamp.do and
	 * useStamp.do under /front/event/. They are distinct calls, so each action needs its own
	 * field.
	 */
	public static final String                     AppStampList                          = BASE_SERVER_URL_SSL+ Common.StampList;
	public static final String                     AppUpdateStamp                        = BASE_SERVER_URL_SSL+ Common.UpdateStamp;
	public static final String                     AppUseStamp                           = BASE_SERVER_URL_SSL+ Common.UseStamp;
	public static final String                     AppSulwhasooStamp                     = BASE_SERVER_URL_SSL+ Common.SulwhasooStamp;
	public static final String                     AppAPStamp                     = BASE_SERVER_URL_SSL+ Common.APStamp;
	public static final String                     AppHeraStampEvent                     = BASE_SERVER_URL_SSL+ Common.HeraStampEvent;
	public static final String                     AppPointProductList                   = BASE_SERVER_URL_SSL+ Common.PointProductList;
	/**
	 * AppMyNotUsedCouponList reads selectMyCoupon.do and AppMyUsedCouponList reads
	 * selectUsedCoupon.do. The two coupon lists come from separate paths.
	 */
	public static final String                     AppMyNotUsedCouponList                = BASE_SERVER_URL_SSL+ Common.MyNotUsedCouponList;
	public static final String                     AppMyUsedCouponList                   = BASE_SERVER_URL_SSL+ Common.MyUsedCouponList;
	/**
	 * AppSideMenu resolves to /front/sidemenu/new.do, which differs from the list.do path behind
	 * AppBeautyPointProduct in the same folder.
	 */
	public static final String                     AppSideMenu                           = BASE_SERVER_URL_SSL+ Common.SideMenu;
	public static final String                     AppMainBrand                          = BASE_SERVER_URL_SSL+ Common.MainBrand;
	public static final String                     AppMainPromotion                      = BASE_SERVER_URL_SSL+ Common.MainPromotion;
	public static final String                     AppMainBeautyContents                 = BASE_SERVER_URL_SSL+ Common.MainBeautyContents;
	public static final String                     AppMainEnqute                         = BASE_SERVER_URL_SSL+ Common.MainEnqute;
	public static final String                     AppMainGoods                          = BASE_SERVER_URL_SSL+ Common.MainGoods;
	public static final String                     AppMainReview                         = BASE_SERVER_URL_SSL+ Common.MainReview;
	public static final String                     AppMainMDEvent                        = BASE_SERVER_URL_SSL+ Common.MainMDEvent;
	/**
	 * The mission URLs sit under /front/mission/. The card-game paths declared above get no
	 * composed URL in this block.
	 */
	public static final String                     AppBeautyMission                      = BASE_SERVER_URL_SSL+ Common.BeautyMission;
	public static final String                     AppBeautyMissionCalendar              = BASE_SERVER_URL_SSL+ Common.BeautyMissionCalendar;
	public static final String                     AppBeautyMissionInsert                = BASE_SERVER_URL_SSL+ Common.BeautyMissionInsert;

	public static final String                     AppInterestProduct                    = BASE_SERVER_URL_SSL+ Common.InterestProduct;
	public static final String                     AppMyGrade                            = BASE_SERVER_URL_SSL+ Common.MyGrade;
	public static final String                     AppAngelMode                          = BASE_SERVER_URL_SSL+ Common.AngelMode;
	/**
	 * AppPopup points at /front/popup/popup.do, while AppPopupCheck and AppPopupNewCheck below
	 * point at .html files directly under the host root.
	 */
	public static final String AppPopup                  = BASE_SERVER_URL_SSL + Common.Popup;

	/**
	 * AppVersionCheck uses a .do path under /front/version/. AppVersionCheckNew uses
	 * "/version_and.html" at the host root, so the two calls reach different resources.
	 */
	public static final String AppVersionCheck = BASE_SERVER_URL_SSL + Common.VersionCheck;
	public static final String AppNotificationList = BASE_SERVER_URL_SSL + Common.NotificationList;
	public static final String AppSelectSetting = BASE_SERVER_URL_SSL + Common.SelectSetting;
	/**
	 * This field and AppAddAdvertise are built from the same path, so they hold equal strings.
	 */
	public static final String AppUpdateSetting = BASE_SERVER_URL_SSL + Common.UpdateSetting;
    public static final String AppVersionCheckNew = BASE_SERVER_URL_SSL + Common.VersionCheckNew;
    public static final String AppPopupCheck = BASE_SERVER_URL_SSL + Common.popupCheck;
    public static final String AppPopupNewCheck = BASE_SERVER_URL_SSL + Common.popupNewCheck;
	/**
	 * The recommend URLs split by segment: eventOnOff.do, codeCheck.do and codeInsert.do sit under
	 * /front/webview/event/attend/, while AppRecommendAngel uses /front/setting/angelAttend.do.
	 */
	public static final String AppRecommendPopup = BASE_SERVER_URL_SSL + Common.RecommendPopup;
	public static final String AppRecommendPeople = BASE_SERVER_URL_SSL + Common.RecommendPeople;
	public static final String AppRecommendCode = BASE_SERVER_URL_SSL + Common.RecommendCode;
	public static final String AppRecommendAngel = BASE_SERVER_URL_SSL + Common.RecommendAngel;
	/**
	 * AppCouponConfirm builds from a /front/brandmain/ path, not the /front/coupon/ folder used by
	 * the coupon-book URLs.
	 */
	public static final String AppCouponConfirm = BASE_SERVER_URL_SSL + Common.CouponConfirm;

	/**
	 * AppExperienceList and AppExperienceEndList differ only in their final segment,
	 * expEventList.do versus expEndEventList.do.
	 */
	public static final String AppExperienceList = BASE_SERVER_URL_SSL + Common.ExperienceList;
	public static final String AppExperienceEndList = BASE_SERVER_URL_SSL + Common.ExperienceEndList;
	/**
	 * AppSumMemberInfo builds from a path under /front/event/, with a membership segment. The
	 * other info URLs here use /front/event/sum/<segment>/main.do and differ only in that segment.
	 */
	public static final String AppSumMemberInfo = BASE_SERVER_URL_SSL + Common.SumMemberInfo; // 멤버십 이벤트 상세 정보
	public static final String AppSumMemberSulwhasooInfo = BASE_SERVER_URL_SSL + Common.SumMemberSulwhasooInfo; // 멤버십 이벤트 상세 정보
	public static final String AppSumMemberHeraInfo = BASE_SERVER_URL_SSL + Common.SumMemberHeraInfo; // 멤버십 이벤트 상세 정보
    public static final String AppSumMemberApInfo = BASE_SERVER_URL_SSL + Common.SumMemberApInfo; // 멤버십 이벤트 상세 정보
    public static final String AppSumMemberPrimeraInfo       = BASE_SERVER_URL_SSL+ Common.SumMemberPrimeraInfo; // 멤버십 이벤트 상세 정보


	/**
	 * The plain code-check and code-insert URLs use a /membership/code/ path. The prefixed
	 * variants use /front/event/sum/<segment>/code/, so adding a new variant means following the
	 * sum style, not the plain one.
	 */
	public static final String AppSumMemberCodeCheck = BASE_SERVER_URL_SSL + Common.SumMemberCodeCheck; // 가족 코드입력 check
    public static final String AppSumMemberSulwhasooCodeCheck = BASE_SERVER_URL_SSL + Common.SumMemberSulwhasooCodeCheck; // 가족 코드입력 check
    public static final String AppSumMemberHeraCodeCheck = BASE_SERVER_URL_SSL + Common.SumMemberHeraCodeCheck; // 가족 코드입력 check
    public static final String AppSumMemberApCodeCheck = BASE_SERVER_URL_SSL + Common.SumMemberApCodeCheck; // 가족 코드입력 check
    public static final String AppSumMemberPrimeraCodeCheck      = BASE_SERVER_URL_SSL+ Common.SumMemberPrimeraCodeCheck; // 가족 코드입력 check
    public static final String AppSumMemberCodeInsert = BASE_SERVER_URL_SSL + Common.SumMemberCodeInsert; // 가족 코드 저장
    public static final String AppSumMemberApCodeInsert = BASE_SERVER_URL_SSL + Common.SumMemberApCodeInsert; // 가족 코드 저장
    /**
     * AppSumMemberPopYnInsert resolves to a pop/main.do path in the membership folder, not to an
     * insert path, despite its name.
     */
    public static final String AppSumMemberPopYnInsert = BASE_SERVER_URL_SSL + Common.SumMemberPopYnInsert; // 맨발벗기 이벤트
	/**
	 * AppLocationTerms points at an .html file under /front/html/. The other terms URLs declared
	 * above are complete absolute URLs and do not pass through BASE_SERVER_URL_SSL.
	 */
	public static final String AppLocationTerms = BASE_SERVER_URL_SSL + Common.LocationTerms;
	/**
	 * This field and AppBeautiContentsDetail are built from equal paths, so they hold the same
	 * URL.
	 */
	public static final String AppBCTDetail = BASE_SERVER_URL_SSL + Common.BCTDetail;
	public static final String AppBCTComment = BASE_SERVER_URL_SSL + Common.BCTComment;

	/**
	 * The field is named AppStoreNew, but it is built from StoreNews, the path to
	 * /front/webview/brand/storeNews.do.
	 */
	public static final String AppStoreNew = BASE_SERVER_URL_SSL + Common.StoreNews;
	/**
	 * This field and AppMyProductReviewDetail are built from the same myReviewDetail.do path, so
	 * the two URLs are equal strings.
	 */
	public static final String AppStoreVisit = BASE_SERVER_URL_SSL + Common.StoreVisit;
	public static final String AppStoreWebView = BASE_SERVER_URL_SSL + Common.WebViewStore;
	/**
	 * ExpStoreWebView lacks the App prefix but is built the same way, from BASE_SERVER_URL_SSL and
	 * the expShopList.do path.
	 */
	public static final String ExpStoreWebView = BASE_SERVER_URL_SSL + Common.exp_search_shop;
	public static final String AppEventDetail = BASE_SERVER_URL_SSL + Common.EventDetail;
	public static final String AppEventFriendsRecommend = BASE_SERVER_URL_SSL + Common.EventFriendsRecommend;
	public static final String AppEventPushAgree = BASE_SERVER_URL_SSL + Common.EventPushAgree;
	/**
	 * AppCouponDetail uses /front/webview/mypage/couponView.do and AppCouponBookDetail uses
	 * /front/webview/coupon/couponDetail.do. The two coupon pages come from different folders.
	 */
	public static final String AppCouponDetail = BASE_SERVER_URL_SSL + Common.CouponDetail;
	public static final String AppCouponBookDetail = BASE_SERVER_URL_SSL + Common.CouponBookDetail;
	public static final String AppAngelTalkTalk = BASE_SERVER_URL_SSL + Common.AngelTalkTalk;
	public static final String AppPurchaseList = BASE_SERVER_URL_SSL + Common.PurchaseList;
	public static final String AppProdcutInfoDetail = BASE_SERVER_URL_SSL + Common.ProdcutInfoDetail;
	public static final String AppProductReviewDetail = BASE_SERVER_URL_SSL + Common.ProductReviewDetail;
	public static final String AppMyProductReviewDetail = BASE_SERVER_URL_SSL + Common.MyProductReviewDetail;
	/**
	 * AppProductReviewView and AppProductReviewDetail differ in folder:
	 * productInfo/productReviewView.do versus comment/productReviewView.do.
	 */
	public static final String AppProductReviewView = BASE_SERVER_URL_SSL + Common.ProductReviewView;
	public static final String AppBeautiContentsDetail = BASE_SERVER_URL_SSL + Common.BeautiContentsDetail;
	public static final String AppBeautyContentsRecList = BASE_SERVER_URL_SSL + Common.BeautyContentsRecList;
	public static final String AppBeautyContentsRecVList = BASE_SERVER_URL_SSL + Common.BeautyContentsRecVList;

	/**
	 * AppBeautyAngelNoticeNew and AppBeautyAngelNotice differ only in newnoticeList.do versus
	 * noticeList.do, and both remain available.
	 */
	public static final String AppBeautyAngelNoticeNew = BASE_SERVER_URL_SSL + Common.BeautyAngelNoticeNew;
	public static final String AppBeautyAngelNotice = BASE_SERVER_URL_SSL + Common.BeautyAngelNotice;
	public static final String AppBeautyAngelHelp = BASE_SERVER_URL_SSL + Common.BeautyAngelHelp;
	/**
	 * AppBeautyEventInfo points at a static agreement .html page under
	 * /front/html/event/reservation/.
	 */
	public static final String AppBeautyEventInfo = BASE_SERVER_URL_SSL + Common.BeautyEventInfo;
	public static final String AppExperienceDetail = BASE_SERVER_URL_SSL + Common.ExperienceDetail;
	public static final String AppSumMemberDetail = BASE_SERVER_URL_SSL + Common.SumMemberDetail;
	public static final String AppBrandContents = BASE_SERVER_URL_SSL + Common.BrandContents;
	public static final String AppNewEventList = BASE_SERVER_URL_SSL + Common.NewEventList;

	public static final String AppReceiptDetail = BASE_SERVER_URL_SSL + Common.ReceiptDetail;

	/**
	 * The V2 roulette pair uses the eventroulette2 folder. The coupon and point action paths
	 * declared above get no composed URL in this block.
	 */
	public static final String AppEventRoulette2 = BASE_SERVER_URL_SSL + Common.EventRoulette2;
	public static final String AppEventRoulettePartici2 = BASE_SERVER_URL_SSL + Common.EventRoulettePartici2;


	public static final String AppRecommendedPrdct = BASE_SERVER_URL_SSL + Common.RecommendedPrdct;
    /**
     * The reservation URLs sit under /front/reservation/. AppReserveMain resolves to
     * reserveMain.do and AppQuickReserve to quickReserve.do; each action has its own path.
     */
    public static final String AppReserveMain = BASE_SERVER_URL_SSL + Common.ReserveMain;
	public static final String AppSelMobileNo = BASE_SERVER_URL_SSL + Common.SelMobileNo;
	public static final String AppReserveTypeList = BASE_SERVER_URL_SSL + Common.ReserveTypeList;
    public static final String AppMakeupEventInfo = BASE_SERVER_URL_SSL + Common.MakeupEventInfo;
	public static final String AppCheckRsvInfo = BASE_SERVER_URL_SSL + Common.CheckRsvInfo;
	public static final String AppInsertVisit = BASE_SERVER_URL_SSL + Common.InsertVisit;
	public static final String AppCancelVisit = BASE_SERVER_URL_SSL + Common.CancelVisit;
	public static final String AppReserveList = BASE_SERVER_URL_SSL + Common.ReserveList;
	public static final String AppQuickReserve = BASE_SERVER_URL_SSL + Common.QuickReserve;
	public static final String AppSelAvlTimeList = BASE_SERVER_URL_SSL + Common.SelAvlTimeList;
    /**
     * AppSelVipLoungeInfo uses /front/viplounge/, outside the reservation folder it is grouped
     * with.
     */
    public static final String AppSelVipLoungeInfo = BASE_SERVER_URL_SSL + Common.SelVipLoungeInfo;

    /**
     * AppSMSReq, AppSMSRes and AppReSMSReq map to smsReq.do, smsResNew.do and reSmsReq.do. The
     * response URL is the New variant.
     */
    public static final String AppSMSReq = BASE_SERVER_URL_SSL+ Common.SMSReq;
    public static final String AppSMSRes = BASE_SERVER_URL_SSL+ Common.SMSRes;
    public static final String AppReSMSReq = BASE_SERVER_URL_SSL+ Common.ReSMSReq;
    /**
     * AppLogout is built from Logout, the /front/omni/logout.do path; Logout_old has no composed
     * URL here.
     */
    public static final String AppLogout = BASE_SERVER_URL_SSL + Common.Logout;
    public static final String AppMainContents = BASE_SERVER_URL_SSL+ Common.MainContents;
    public static final String AppMainFrequency = BASE_SERVER_URL_SSL+ Common.MainFrequency;
    public static final String AppMoveApp = BASE_SERVER_URL_SSL + Common.moveApp;
    /**
     * The address URLs sit under /front/mypage/addr/: get.do, search.do, privacy/set.do and
     * set.do. The privacy consent and the address update differ only by the privacy/ segment.
     */
    public static final String AppAddressMain = BASE_SERVER_URL_SSL+ Common.AddressMain;
    public static final String AppSearchAddress = BASE_SERVER_URL_SSL+ Common.SearchAddress;
    public static final String AppAddressPrivacy = BASE_SERVER_URL_SSL+ Common.AddressPrivacy;
    public static final String AppAddUpdateAddress = BASE_SERVER_URL_SSL+ Common.AddUpdateAddress;

    /**
     * This field holds the same string as AppUpdateSetting, because AddAdvertise and UpdateSetting
     * share the newupdateSetting.do path.
     */
    public static final String AppAddAdvertise = BASE_SERVER_URL_SSL+ Common.AddAdvertise;

    public static final String AppMembershipEventDetail = BASE_SERVER_URL_SSL+ Common.membershipEventDetail; // 행사상세

    /**
     * The gift-shop URLs share /front/promotion/giftshop/. AppGiftShopProductDetail is built from
     * freeGiftShopProductDetail, and AppGiftShopSelectPriceList resolves to
     * selectRegListByPriceV2.do.
     */
    public static final String AppGiftShopMain = BASE_SERVER_URL_SSL+ Common.giftShopMain;
    public static final String AppGiftShopSelectRegList = BASE_SERVER_URL_SSL+ Common.giftShopSelectRegList;
    public static final String AppGiftShopSelectEcgList = BASE_SERVER_URL_SSL+ Common.giftShopSelectEcgList;
    public static final String AppGiftShopProductDetail = BASE_SERVER_URL_SSL+ Common.freeGiftShopProductDetail;
    public static final String AppGiftShopSelectPriceList = BASE_SERVER_URL_SSL+ Common.giftShopSelectPriceList;
    /**
     * AppExchangeFreeMain and AppExchangeFreeInsertOrder also use the giftshop folder, ending in
     * goExchangeView.do and insertOrder.do.
     */
    public static final String AppExchangeFreeMain = BASE_SERVER_URL_SSL+ Common.exchangeFreeMain;
    public static final String AppExchangeFreeInsertOrder = BASE_SERVER_URL_SSL+ Common.exchangeFreeInsertOrder;

    /**
     * The sample-shop URLs use /front/promotion/sampleshop/. The list and coupon paths are V2
     * endpoints, while the price path ends in promotionPrice.do.
     */
    public static final String AppSampleShopPrice     = BASE_SERVER_URL_SSL+ Common.sampleShopPrice;
    public static final String AppSampleShopList      = BASE_SERVER_URL_SSL+ Common.sampleShopList;
    public static final String AppSampleShopPublishCoupon      = BASE_SERVER_URL_SSL+ Common.sampleShopPublishCoupon;

    /**
     * The premium URLs use /front/promotion/premium/. AppPremiumPrice resolves to
     * thisYearPrice.do, and the exchange pair ends in goExchangeView.do and insertOrder.do, the
     * same endings as the giftshop exchange pair in a different folder.
     */
    public static final String AppPremiumPrice     = BASE_SERVER_URL_SSL+ Common.premiumPrice;
    public static final String AppPremiumList     = BASE_SERVER_URL_SSL+ Common.premiumList;
    public static final String AppPremiumPublishCoupon     = BASE_SERVER_URL_SSL+ Common.premiumPublishCoupon;
    public static final String AppPremiumProductDetail     = BASE_SERVER_URL_SSL+ Common.premiumProductDetail;
    public static final String AppExchangePremiumMain = BASE_SERVER_URL_SSL+ Common.exchangePremiumMain;
    public static final String AppExchangePremiumInsertOrder = BASE_SERVER_URL_SSL+ Common.exchangePremiumInsertOrder;

    /**
     * AppDeleteReview targets /front/comment/deleteComment.do, the same folder as the comment
     * insert and update paths.
     */
    public static final String AppDeleteReview = BASE_SERVER_URL_SSL+ Common.deleteReview;

    /**
     * AppMyPageCancelOrder and AppMyPageOrderView both resolve under /front/webview/mypage/,
     * ending in cancelOrder.do and orderView.do.
     */
    public static final String AppMyPageCancelOrder = BASE_SERVER_URL_SSL+ Common.myPageCancelOrder;
    public static final String AppMyPageOrderView = BASE_SERVER_URL_SSL+ Common.myPageOrderView;
}
