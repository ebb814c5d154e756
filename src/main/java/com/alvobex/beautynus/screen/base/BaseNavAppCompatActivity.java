/*
 * Base activity for screens built on the main layout, which holds a drawer layout with a
 * right-hand side menu (the "slide" binding). initParam loads the shared PrefData instance, and
 * initData wires every menu button to a click handler and sizes the menu for tablets. Most
 * handlers log a sitemap tracking event and then call one of the public open* methods, which
 * subclasses can also call. The open* methods start a target activity with the shared slide
 * animation, and several first check the stored login state and send the user to the login page
 * instead. Some also save a menu entry time string in PrefData before navigating. prefData is
 * assigned only in initParam, so every handler and open* method depends on that having run first,
 * and openBrandTab and checkLoginState are empty hooks here.
 */
package com.alvobex.beautynus.screen.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityMainBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.brand.BrandMainActivity;
import com.alvobex.beautynus.screen.gift.GiftShopGateActivity;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.main.UserGuideActivity;
import com.alvobex.beautynus.screen.main.contents.BeautyContentsActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventActivity;
import com.alvobex.beautynus.screen.main.event.mission.BeautyConsultingActivity;
import com.alvobex.beautynus.screen.main.experience.ExperienceListActivity;
import com.alvobex.beautynus.screen.membership.MembershipActivity;
import com.alvobex.beautynus.screen.menu.NoticeActivity;
import com.alvobex.beautynus.screen.menu.NotificationHistoryActivity;
import com.alvobex.beautynus.screen.menu.VipLoungeActivity;
import com.alvobex.beautynus.screen.menu.mypage.MyPageActivity;
import com.alvobex.beautynus.screen.menu.mypage.ProductPurchaseListActivity;
import com.alvobex.beautynus.screen.menu.review.ProductInfoReviewActivity;
import com.alvobex.beautynus.screen.menu.setting.SettingActivity;
import com.alvobex.beautynus.screen.reservation.ReservationListActivity;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.BtnOneImgDialog;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseNavAppCompatActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {

  /**
   * Preference store used for login state, user name, customer id, feature flags and menu entry
   * times; null until initParam runs.
   */
  public PrefData prefData;
  /**
   * Dialog most recently built by showAlert; each call replaces it, and onPopupCloseClick
   * dismisses whichever one is current.
   */
  public BtnOneImgDialog popupDialog;

  @Override
  public void initParam() {
    super.initParam();
    prefData = PrefData.getInstance(this);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_main;
  }

  @Override
  public int initVariableId() {
    return 1;
  }

  /**
   * Reservation entry in the full menu; openReservation decides between the reservation list and
   * the login page.
   */
  private void onSitemapReservationClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","예약서비스");
    openReservation();
  }
  private void onSitemapNoticeClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","공지사항");
    openNoticePage();
  }

  private void onSitemapGuideClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","하단메뉴","이용안내");
    openGuide();
  }
  private void onSitemapCustomerCenterClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","하단메뉴","고객센터");
    openCustomerCenter();
  }
  private void onNotiHistoryClick(View v) {
    openNotiHistory();
  }
  private void onSettingClick(View v) {
    openSettingPage();
  }

  private void onSulwhasooBrandClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","브랜드관","설화수");
    openBrand(getString(R.string.str_brand_code_sulwhasoo));
  }

  private void onHeraBrandClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","브랜드관","헤라");
    openBrand(getString(R.string.str_brand_code_hera));
  }

  private void onApBrandClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","브랜드관","프리메라");
    openBrand(getString(R.string.str_brand_code_ap));
  }

  /**
   * Shares the brand tracking category with the other brand handlers and opens the brand code read
   * from the str_brand_code_primera resource.
   */
  private void onPrimeraBrandClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","브랜드관","샘플브랜드");
    openBrand(getString(R.string.str_brand_code_primera));
  }

  private void onMyPageClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","마이페이지");
    openMypage();
  }

  private void onGiftShopClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","기프트샵");
    openGiftShop();
  }

  private void onPopupCloseClick(View v) {
    popupDialog.dismiss();
  }

  /**
   * Acts only when logged out: it starts login with the LOGIN_OK request code and closes the right
   * drawer without animation. When logged in, the tap does nothing.
   */
  private void onLoginClick(View v) {
    if(!prefData.getPREF_LOGIN_STATE()) {
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
      binding.dlMainDrawer.closeDrawer(Gravity.RIGHT, false);
    }
  }

  /**
   * closeDrawers closes every open drawer, not just the right-hand one.
   */
  private void onDrawerBackClick(View v) {
    binding.dlMainDrawer.closeDrawers();
  }

  private void onMembershipClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","멤버십");
    openMembership();
  }

  private void onExperienceClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","체험단");
    openExp(v);
  }

  private void onEventClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","이벤트");
    openEvent(v);
  }

  private void onContentsClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","매거진");
    openContents(v);
  }

  private void onProductReviewClick(View v) {
    TrackingHelper.logEvent("뷰티엔젤>사이트맵","sitemap", "사이트맵","전체메뉴","제품정보/리뷰");
    openProductInformation();
  }

  public void checkLoginNameStatus(){
    if(prefData.getPREF_LOGIN_STATE()) {
      binding.slide.ivLoginArrow.setVisibility(View.INVISIBLE);
      binding.slide.tvLogin.setText(prefData.getPREF_NAME() + "님");
      binding.slide.tvWelcome.setText("뷰티엔젤만의 혜택을 확인해보세요!\uFE0E");
    }else {
      binding.slide.ivLoginArrow.setVisibility(View.VISIBLE);
      binding.slide.tvLogin.setText("로그인");
      binding.slide.tvWelcome.setText("오늘도 뷰엔하세요♥\uFE0E");
    }
  };

  @Override public void initData() {
    super.initData();

    // Each button goes through a handler; most handlers log a tracking event before the shared
    // open* method runs.
    binding.slide.btnLogin.setOnClickListener(v -> onLoginClick(v));
    binding.slide.btnBack.setOnClickListener(v -> onDrawerBackClick(v));
    binding.slide.btnNotiHistory.setOnClickListener(v -> onNotiHistoryClick(v));
    binding.slide.btnSetting.setOnClickListener(v -> onSettingClick(v));
    binding.slide.ivBrand01.setOnClickListener(v -> onSulwhasooBrandClick(v));
    binding.slide.ivBrand02.setOnClickListener(v -> onHeraBrandClick(v));
    binding.slide.ivBrand03.setOnClickListener(v -> onApBrandClick(v));
    binding.slide.ivBrand04.setOnClickListener(v -> onPrimeraBrandClick(v));
    binding.slide.btnMyPage.setOnClickListener(v -> onMyPageClick(v));
    binding.slide.btnGiftShop.setOnClickListener(v -> onGiftShopClick(v));
    binding.slide.btnMembership.setOnClickListener(v -> onMembershipClick(v));
    // The VIP lounge button is found by id on the slide root rather than through a binding field,
    // and it calls openVipLounge directly with no tracking event.
    binding.slide.getRoot().findViewById(R.id.btn_vip_lounge).setOnClickListener(v -> openVipLounge());
    binding.slide.btnExperience.setOnClickListener(v -> onExperienceClick(v));
    binding.slide.btnEvent.setOnClickListener(v -> onEventClick(v));
    binding.slide.btnMagazine.setOnClickListener(v -> onContentsClick(v));
    binding.slide.btnReview.setOnClickListener(v -> onProductReviewClick(v));

    binding.slide.btnReserv.setOnClickListener(v -> onSitemapReservationClick(v));
    binding.slide.btnNotice.setOnClickListener(v -> onSitemapNoticeClick(v));
    binding.slide.tvGuide.setOnClickListener(v -> onSitemapGuideClick(v));
    binding.slide.tvCustomerCenter.setOnClickListener(v -> onSitemapCustomerCenterClick(v));

    //Resolution 업데이트
    int text_size = 0;
    // Phone defaults for the header height, the menu button height and the section title left
    // padding, all in dp. width is only applied inside the tablet branch.
    int layoutTopHeight = 177;
    int height = 87;
    int width = 50;
    // Tablet only: larger text, extra vertical padding on menu buttons, and values that depend on
    // how the device navigates. Phones keep the XML sizes and only get the height pass after this
    // block.
    if (ScreenUtils.isTabletDevice(mContext)) {
      text_size = 50;
      binding.slide.tvLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP,text_size);
      binding.slide.tvWelcome.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34);
      binding.slide.btnMyPage.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnGiftShop.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnMembership.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnExperience.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnEvent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnMagazine.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnReview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnReserv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
      binding.slide.btnNotice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);

      binding.slide.tvTitleBrand.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);
      binding.slide.tvTitleMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP,26);

      binding.slide.btnMyPage.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnGiftShop.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnMembership.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnExperience.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnEvent.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnMagazine.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnReview.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnReserv.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));
      binding.slide.btnNotice.setPadding(0, ScreenUtils.convertDpToPixel(mContext, 40), 0, ScreenUtils.convertDpToPixel(mContext, 35));

      layoutTopHeight = 127;
      height = 85;
      width = 45;

      // With neither a permanent menu key nor a hardware back key, the device is taken to use an
      // on-screen navigation bar.
      boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
      boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

      int paddingWidth = 30;
      int iconWidth;
      // On-screen bar: 40dp side padding, 30dp icons and 26dp spacers, keeping height 85 and width
      // 45. Hardware keys: 50dp side padding, 25dp icons, buttons shrink to height 68 and title
      // padding grows to width 55. For example, a tablet with a back key gets nine menu buttons at
      // 68 and titles indented 55dp.
      if (!hasMenuKey && !hasBackKey) {
        //Android navigator bar
        binding.slide.svMenu.setPadding(ScreenUtils.convertDpToPixel(mContext, 40), ScreenUtils.convertDpToPixel(mContext, 12), ScreenUtils.convertDpToPixel(mContext, 40), ScreenUtils.convertDpToPixel(mContext, 16));
        binding.slide.layoutMenu.setPadding(ScreenUtils.convertDpToPixel(mContext, 40), ScreenUtils.convertDpToPixel(mContext, 12), ScreenUtils.convertDpToPixel(mContext, 40), ScreenUtils.convertDpToPixel(mContext, 16));
        iconWidth = 30;
        paddingWidth = 26;
      }
      else{
        //button
        height = 68;
        iconWidth = 25;
        width = 55;

        binding.slide.svMenu.setPadding(ScreenUtils.convertDpToPixel(mContext, 50), ScreenUtils.convertDpToPixel(mContext, 12), ScreenUtils.convertDpToPixel(mContext, 50), ScreenUtils.convertDpToPixel(mContext, 16));
        binding.slide.layoutMenu.setPadding(ScreenUtils.convertDpToPixel(mContext, 50), ScreenUtils.convertDpToPixel(mContext, 12), ScreenUtils.convertDpToPixel(mContext, 50), ScreenUtils.convertDpToPixel(mContext, 16));
      }

      // The three spacer views take the paddingWidth picked above, scaled through ScreenUtils.
      ScreenUtils.setResolutionWidth(mContext, binding.slide.padding00.getLayoutParams(), paddingWidth);
      ScreenUtils.setResolutionWidth(mContext, binding.slide.padding01.getLayoutParams(), paddingWidth);
      ScreenUtils.setResolutionWidth(mContext, binding.slide.padding02.getLayoutParams(), paddingWidth);

      binding.slide.tvTitleBrand.setPadding(ScreenUtils.convertDpToPixel(mContext, width), 0, 0, 0);
      binding.slide.tvTitleMenu.setPadding(ScreenUtils.convertDpToPixel(mContext, width), 0, 0, 0);

      ScreenUtils.setResolutionWidth(mContext, binding.slide.btnSetting.getLayoutParams(), iconWidth);
      ScreenUtils.setResolutionWidth(mContext, binding.slide.btnNotiHistory.getLayoutParams(), iconWidth);
    }
    // Runs on every device: the header takes 177 on phones or 127 on tablets, and all nine menu
    // buttons take the height chosen above.
    ScreenUtils.setResolutionHeight(mContext, binding.slide.layoutTop.getLayoutParams(), layoutTopHeight);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnMyPage.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnGiftShop.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnMembership.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnExperience.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnEvent.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnMagazine.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnReview.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnReserv.getLayoutParams(), height);
    ScreenUtils.setResolutionHeight(mContext, binding.slide.btnNotice.getLayoutParams(), height);
  }



  /**
   * Closes the right drawer without animation whenever the activity resumes, so coming back from a
   * screen opened from the menu shows the content rather than the open menu.
   */
  @Override public void onResume() {
    super.onResume();
    binding.dlMainDrawer.closeDrawer(Gravity.RIGHT, false);
  }

  /*
  브랜드 페이지 이동
   */
  public void openBrand(String brandCode){
    // Decides by the top activity's class name: if a screen whose name contains
    // "BrandMainActivity" is already on top, it switches tabs through the openBrandTab hook.
    // Otherwise it starts a new brand screen with the code in the "brandCd" extra. The drawers are
    // closed in both cases.
    Log.e("openBrand ", AndroidUtil.getTopActivity(mContext));
    if(AndroidUtil.getTopActivity(mContext).contains("BrandMainActivity")) {
      openBrandTab(brandCode);
    }else {
      Intent intent = new Intent(mContext, BrandMainActivity.class);
      intent.putExtra("brandCd", brandCode);
      startActivity(intent);
      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }
    binding.dlMainDrawer.closeDrawers();
  }

  /*
  브랜드 페이지 이동
   */
  public void openBrand(int brandIndex){
    // Maps an index to a brand code: 1, 2 and 3 give the three listed codes, and any other index,
    // including 0 and negatives, keeps the initial code. For example, 2 gives "CD001003" and 7
    // gives "CD001001". This overload always starts a new brand screen, with no top-activity
    // check, animation or drawer closing.
    String brandCode = "CD001001";
    switch (brandIndex) {
      case 1:
        brandCode = "CD001002";
        break;
      case 2:
        brandCode = "CD001003";
        break;
      case 3:
        brandCode = "CD001004";
        break;
      default:
        break;
    }
    Intent intent = new Intent(mContext, BrandMainActivity.class);
    intent.putExtra("brandCd", brandCode);
    startActivity(intent);
  }

  /*
  브랜드 화면 안에서의 탭 이동
   */
  public void openBrandTab(String brandCode){}
  public void openContents(View v) {
    //메뉴 진입 시각 저장
    prefData.setPREF_NAV_TIME_CONTENTS(prefData.getPREF_UCSTMID() + "||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

    Intent goContents = new Intent(mContext, BeautyContentsActivity.class);
    startActivity(goContents);
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }
  public void openCustomerCenter() {
    Intent intent = new Intent(this, PublicWebviewActivity.class);
    intent.putExtra("view_type", "WV_TYPE_CUSTOMER_CENTER");
    // Hands the customer center page to the shared web view screen; view_type tells that screen
    // which mode to use.
    intent.putExtra("url", "https://www.service-host.example/header/help.do");
    startActivity(intent);
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }

  public void openEvent(View v) {
    //메뉴 진입 시각 저장
    prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID() + "||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

    Intent goEvent = new Intent(mContext, EventActivity.class);
    startActivity(goEvent);
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }

  public void openExp(View v) {
    //메뉴 진입 시각 저장
    prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

    Intent goExp = new Intent(mContext, ExperienceListActivity.class);
    startActivity(goExp);

    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }
  /**
   * The gift shop opens only when the enable flag is exactly "Y". A missing flag or any other
   * value, including lowercase "y", shows the stored message instead, or the built-in "not a
   * promotion period" text when no message is stored. It opens with no transition animation.
   */
  public void openGiftShop() {

    if ("Y".equals(prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP")) ) {
      startActivity(new Intent(this, GiftShopGateActivity.class));
      overridePendingTransition(0, 0);
    }else{
      String alertMsg = prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", "프로모션 기간이 아닙니다.");
      showAlert(alertMsg);
    }
  }

  /**
   * Same gate as openGiftShop(), but passes the brand code to the gift shop gate as "BRAND_CODE".
   */
  public void openGiftShop(String brandCode) {

    if ("Y".equals(prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP")) ) {
      Intent goGiftShop = new Intent(this, GiftShopGateActivity.class);
      goGiftShop.putExtra("BRAND_CODE", brandCode);
      startActivity(goGiftShop);
      overridePendingTransition(0, 0);
    }else{
      String alertMsg = prefData.getString("PREFERENCE_KEY_ENABLE_GIFTSHOP_MSG", "프로모션 기간이 아닙니다.");
      showAlert(alertMsg);
    }
  }

  public void openGuide() {
    startActivity(new Intent(this, UserGuideActivity.class));
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }

  /**
   * Logged in opens membership with animation; logged out goes to login with the LOGIN_OK request
   * code and nothing else happens.
   */
  public void openMembership() {
    if(prefData.getPREF_LOGIN_STATE()) {
      Intent goMyPage = new Intent(mContext, MembershipActivity.class);
      startActivity(goMyPage);

      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }
  }

  /**
   * Gated on login like membership, but this one also closes the drawers whichever branch runs.
   */
  public void openMission(View v) {

    if(prefData.getPREF_LOGIN_STATE()) {
      Intent goMission = new Intent(mContext, BeautyConsultingActivity.class);
      startActivity(goMission);
      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    binding.dlMainDrawer.closeDrawers();
  }

  /**
   * Needs both login and the store flag from isStoreYN. Logged in without the store flag shows the
   * brand join dialog instead of coupons. Only the coupon branch writes the coupon entry time.
   */
  public void openMyCoupon() {

    if(prefData.getPREF_LOGIN_STATE()) {
      if(prefData.isStoreYN()) {
        //메뉴 진입 시각 저장
        prefData.setPREF_NAV_TIME_COUPON(prefData.getPREF_UCSTMID() + "||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

        Intent goMyCoupon = new Intent(mContext, MyCouponActivity.class);
        startActivity(goMyCoupon);

        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
      }else{
        startBrandJoin(mContext);
      }
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    binding.dlMainDrawer.closeDrawers();
  }

  /**
   * Opens without a login check and with no transition animation.
   */
  public void openMypage() {
    startActivity(new Intent(mContext, MyPageActivity.class));
    overridePendingTransition(0, 0);
  }

  public void openNotiHistory() {
    if(prefData.getPREF_LOGIN_STATE()) {
      Intent goNotiHistory = new Intent(mContext, NotificationHistoryActivity.class);
      startActivity(goNotiHistory);

      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }
  }

  /**
   * The notice list opens whether or not the user is logged in. The service center entry time is
   * recorded only when logged in, because it is keyed by the customer id.
   */
  public void openNoticePage() {

    if(prefData.getPREF_LOGIN_STATE()) {
      //메뉴 진입 시각 저장
      prefData.setPREF_NAV_TIME_SERVICECENTER(prefData.getPREF_UCSTMID() + "||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));
    }
    Intent goNotice = new Intent(mContext, NoticeActivity.class);
    startActivity(goNotice);
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

  }

  public void openProductInformation() {
    if(prefData.getPREF_LOGIN_STATE()) {
      Intent goPRI = new Intent(mContext, ProductInfoReviewActivity.class);
      startActivity(goPRI);

      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }
  }

  public void openProductPurchase() {
    if(prefData.getPREF_LOGIN_STATE()) {
      //메뉴 진입 시각 저장
      prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));
      startActivity(new Intent(mContext, ProductPurchaseListActivity.class));
      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }
    binding.dlMainDrawer.closeDrawers();
  }

  /**
   * Logged out uses the moveToLoginPage overload that takes no request code, unlike the other
   * login-gated entries.
   */
  public void openReservation() {
    if(prefData.getPREF_LOGIN_STATE()) {
      Intent goReservation = new Intent(mContext, ReservationListActivity.class);
      startActivity(goReservation);
      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext);
    }
  }

  /**
   * Opens the same event screen as openEvent, adding eventType "roulette" so it can show the
   * roulette event, and records the event entry time.
   */
  public void openRouletteEvent(View v) {
    //메뉴 진입 시각 저장
    prefData.setPREF_NAV_TIME_EVENT(prefData.getPREF_UCSTMID()+ "||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

    Intent goRoulette = new Intent(mContext, EventActivity.class);
    goRoulette.putExtra("eventType", "roulette");
    startActivity(goRoulette);
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
  }

  public void openSettingPage() {
    startActivity(new Intent(mContext, SettingActivity.class));
    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);

  }

  /**
   * Login-gated like the others. The drawers are closed after either branch, so the menu is shut
   * even when login is shown.
   */
  public void openVipLounge() {

    if(prefData.getPREF_LOGIN_STATE()) {
      //메뉴 진입 시각 저장
      prefData.setPREF_NAV_TIME_EXPRIENCE(prefData.getPREF_UCSTMID()+"||" + (new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()))));

      Intent goVipLounge = new Intent(mContext, VipLoungeActivity.class);
      startActivity(goVipLounge);

      overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }else{
      CommonUtils.moveToLoginPage((Activity) mContext, CommonUtils.REQUEST_RESULT_LOGIN_OK);
    }

    binding.dlMainDrawer.closeDrawers();
  }

  /**
   * An empty profile string shows the default image right away. Otherwise Glide loads the URL as a
   * center-cropped bitmap, with the default image on error, and rounds its corners when it
   * arrives. Any exception thrown while setting up the load is logged and swallowed.
   */
  public void setProfileImage(String profileStr, ImageView iv_profile_image_test){
    try {
      if (StringUtil.isEmpty(profileStr)) iv_profile_image_test.setImageResource(R.drawable.lnb_profile_default);
      else {
        Glide.with(this).load(profileStr).asBitmap().centerCrop().error(R.drawable.lnb_profile_default).into(new BitmapImageViewTarget(iv_profile_image_test) {
          @Override
          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
            super.onResourceReady(resource, animation);
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
            // Corner radius is 20dp turned into pixels; for example, density 3.0 gives 60px after
            // rounding.
            float roundPx = 20 * getResources().getDisplayMetrics().density;
            roundedBitmapDrawable.setCornerRadius(Math.round(roundPx));
            // view is the ImageView held by BitmapImageViewTarget, so the rounded drawable
            // replaces the square bitmap that the super call had just set.
            view.setImageDrawable(roundedBitmapDrawable);

          }
        });
      }
    }catch (Exception e){
      BALog.e(e.toString());
    }
  }

  /**
   * Builds a one-button dialog that pairs the message with the image stored under
   * PREFERENCE_KEY_ENABLE_POP_IMG, or an empty string if none is stored. The dialog is kept in
   * popupDialog so its button can dismiss it through onPopupCloseClick. Errors while building or
   * showing it are printed and swallowed, so the caller continues either way.
   */
  public final void showAlert(String alertMsg) {
    try {

      View.OnClickListener popButtonClickListener = new View.OnClickListener() {

        @Override public void onClick(View v) {
          onPopupCloseClick(v);
        }
      };

      popupDialog = new BtnOneImgDialog(mContext, prefData.getString("PREFERENCE_KEY_ENABLE_POP_IMG", ""), alertMsg, popButtonClickListener);
      popupDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The dialog cannot be cancelled by back or outside taps, so the user must pick a button. OK
   * starts store join with backYn true and mFlag "adapter_event", using the given context for the
   * intent but this activity to start it. Cancel has an empty handler and only closes the dialog.
   */
  public void startBrandJoin(Context context) {

    new AlertDialog.Builder(context)
        .setMessage(getString(R.string.str_brand_join_common))
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok , new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton){
            Intent goStoreJoin = new Intent(context, JoinProcessStoreActivity.class);
            goStoreJoin.putExtra("backYn", true);
            goStoreJoin.putExtra("mFlag", "adapter_event");
            startActivity(goStoreJoin);
            overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
          }
        })
        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton){
          }
        })
        .create()
        .show();
  }

  /**
   * Empty hook that subclasses override; nothing in this class calls it.
   */
  public void checkLoginState() {}

}
