/*
 * Shows the signed-in user's my-page screen: profile photo, points, coupon and reservation counts,
 * a per-brand cycle gauge, an auto-scrolling event banner and a mission banner, plus buttons that
 * open related screens. On each resume it sets the brand background, and checkLoginState then
 * either hides the member sections or fires the info, frequency and profile-image requests through
 * APICallRuller. The callbacks of those requests fill fields and bind views. Click handlers later
 * read those fields (beauty point data, dormancyYn, frequencyList, bannerEvents, missionEvents),
 * so a tap made before a response arrives sees defaults or null. Changing the profile photo runs
 * as a chain: option dialog, runtime permission on API 23+, camera or gallery result, EXIF
 * rotation, JPEG save on a background task, multipart upload, then a refetch of the image.
 */
package com.alvobex.beautynus.screen.menu.mypage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.EventListPagerAdapter;
import com.alvobex.beautynus.adapter.MyPageEventPagerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.EventImgList;
import com.alvobex.beautynus.api.EventList;
import com.alvobex.beautynus.api.ExtPointObject;
import com.alvobex.beautynus.api.MainFrequency;
import com.alvobex.beautynus.api.MainFrequencyObject;
import com.alvobex.beautynus.api.MyPageEventList;
import com.alvobex.beautynus.api.MyPageEventObject;
import com.alvobex.beautynus.api.MyPageImgObject;
import com.alvobex.beautynus.api.MyPageInfoObject;
import com.alvobex.beautynus.api.call.CallMyPageData;
import com.alvobex.beautynus.api.call.CallMyPageFrequencyData;
import com.alvobex.beautynus.api.call.CallMyPageNewEventData;
import com.alvobex.beautynus.api.call.CallMyPageProfileImgData;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonUtils;
import com.alvobex.beautynus.databinding.ActivityMypageBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.screen.brand.MyBrandSettingActivity;
import com.alvobex.beautynus.screen.dialog.AdvertisePushPopUp;
import com.alvobex.beautynus.screen.gift.GiftOrderStateActivity;
import com.alvobex.beautynus.screen.intro.JoinProcessStoreActivity;
import com.alvobex.beautynus.screen.main.coupon.MyCouponActivity;
import com.alvobex.beautynus.screen.main.event.EventDetailActivity;
import com.alvobex.beautynus.screen.menu.AddressActivity;
import com.alvobex.beautynus.screen.menu.BeautyPointProductActivity;
import com.alvobex.beautynus.screen.menu.NotificationHistoryActivity;
import com.alvobex.beautynus.screen.menu.review.MyReviewActivity;
import com.alvobex.beautynus.screen.menu.setting.SettingActivity;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.screen.webview.PublicWebviewActivity;
import com.alvobex.beautynus.utils.BALog;
import com.alvobex.beautynus.utils.CustomBeautyInfoDialog;
import com.alvobex.beautynus.utils.CustomPermissionDialog;
import com.alvobex.beautynus.utils.MultiPartUploader;
import com.alvobex.beautynus.utils.ScreenUtils;
import com.alvobex.beautynus.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity bound to ActivityMypageBinding through BaseActivity; it registers itself as the click
 * listener for every tappable view and tells them apart by id in onClick.
 */
public class MyPageActivity extends BaseActivity<ActivityMypageBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Latest picked or captured image after decoding and rotation; set in onActivityResult and
     * cleared by the default-image option of the profile menu.
     */
    public Bitmap photoBitmap = null;
    /**
     * Target JPEG for the upload, created lazily in saveBitmapToFile under the external cache dir
     * and reused by later saves until the default-image option nulls it again; uploadProfilePhoto
     * hands whatever this holds, including null, to MultiPartUploader.
     */
    public File photoFile = null;
    /**
     * Absolute path of the file the API 24+ camera writes into; createImageUri sets it just before
     * the capture intent starts, and onActivityResult reads it back for request code 101.
     */
    public String photoPath = "";
    /**
     * Preferences wrapper assigned in initParam; every later read of login state, name, store or
     * brand in this class assumes that assignment has already run.
     */
    public PrefData prefs;

    /* 나의 뷰티 포인트 */
    public String beautyPoints, beautyEventSeq, beautyCommentYn, beautyEventGbn;

    /* 미션 배너 */
    public ArrayList<EventImgList> acImgList, rgImgList, srImgList, cgImgList;

    /* 회원등급 */
    public String suShopYn, heShopYn, apShopYn, prShopYn;

    /* 휴면계정 여부 */
    public String dormancyYn = "N";

    /* 나의 주기 */
    public ArrayList<MainFrequencyObject> frequencyList;

    /* 마이페이지 프로필 이미지 */
    public MyPageImgObject profileImageObject;

    /* 마이페이지 이벤트 */
    public ArrayList<MyPageEventObject> bannerEvents;

    /**
     * Mission banner entries built in fetchMyPageEvents; the selection there adds at most one
     * entry, so this list holds zero or one item.
     */
    public ArrayList<EventList> missionEvents;

    /**
     * Each lifecycle override brackets its super call with the monitoring agent's start and end
     * markers for the matching ActivityRenderData phase.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Layout resource for this screen; the generated ActivityMypageBinding fields used below come
     * from it.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mypage;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void initParam() {
        super.initParam();
        // Assigned before the tracking call and before any fetch, because response callbacks and
        // onResume read prefs without a null check.
        prefs = PrefData.getInstance(MyPageActivity.this);

        // The screen view is logged from initParam, not from onResume, so returning to this screen
        // does not log it again.
        TrackingHelper.logScreen("뷰티엔젤>MY PAGE", "mypage");
    }

    /**
     * Sizes the header and gauge views, enlarges text on tablets, wires every click to onClick and
     * starts the event fetch.
     */
    @Override
    public void initData() {
        super.initData();
        // The ScreenUtils return values are unused, so these helpers act on the LayoutParams
        // objects they are given; the numeric sizes are passed as given.
        ScreenUtils.setResolutionResize(mContext, binding.bgPattern00.getLayoutParams(), 205);
        ScreenUtils.setResolutionResize(mContext, binding.bgPattern01.getLayoutParams(), 205);
        ScreenUtils.setResolutionResize(mContext, binding.ivMypageProfile.getLayoutParams(), 79);
        ScreenUtils.setResolutionRectangle(mContext, binding.tvMypageUsername.getLayoutParams(), 46);
        ScreenUtils.setResolutionRectangle(mContext, binding.tvMypageExtPoint.getLayoutParams(), 21);
        ScreenUtils.setResolutionRectangle(mContext, binding.tvMypageExtPointDate.getLayoutParams(), 18);

        ScreenUtils.setResolutionResize(mContext, binding.layoutFrequency.getLayoutParams(), 148);
        ScreenUtils.setResolutionWidth(mContext, binding.ivMainFrequencyLogo.getLayoutParams(), 92);
        // Tablets get larger fixed dip text sizes for the header, gauge labels, brand tabs, menu
        // labels and point value.
        if (ScreenUtils.isTabletDevice(mContext)) {
            binding.tvMypageLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40);
            binding.tvMainFrequencyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
            binding.tvMainFrequencyMax.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMainFrequencyCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMypageSubDsc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMypageFrequencyTextSulwhasoo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            binding.tvMypageFrequencyTextHera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            binding.tvMypageFrequencyTextAmore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            binding.tvMypageFrequencyTextPrimera.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            binding.tvMenu00.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMenu01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMenu02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMenu03.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
            binding.tvMypagePoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
            binding.topView.tvNotiCnt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            // The notification badge gets fresh LinearLayout params with a negative left margin,
            // pulling it 18 dp back toward the preceding view, and its size is then rescaled.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtils.convertDpToPixel(mContext, -18);
            params.topMargin = ScreenUtils.convertDpToPixel(mContext, 2);

            binding.topView.tvNotiCnt.setLayoutParams(params);
            ScreenUtils.setResolutionResize(mContext, binding.topView.tvNotiCnt.getLayoutParams(), 10);
        }

        binding.topView.tv2depthHead.setText("MY PAGE");
        binding.tvMyStoreSettingChange.setText(getString(R.string.str_mypage_grade_store_setting));
        binding.topView.bt2depthHeadBack.setOnClickListener(this);
        binding.topView.btNavSetting.setOnClickListener(this);
        binding.topView.btNavNotiHistory.setOnClickListener(this);
        binding.tvMypagePoint.setOnClickListener(this);
        binding.btMypageMyCoupon.setOnClickListener(this);
        binding.btMypageMyReview.setOnClickListener(this);
        binding.btMypageMyCalendar.setOnClickListener(this);
        binding.btMypageInterestProduct.setOnClickListener(this);
        binding.btMypageProductPurchaseList.setOnClickListener(this);
        binding.btMypageGift.setOnClickListener(this);
        binding.tvMypageLogin.setOnClickListener(this);
        binding.btMyStoreSettingChange.setOnClickListener(this);
        binding.btMypageBrandSetting.setOnClickListener(this);
        binding.ivMypageProfile.setOnClickListener(this);
        binding.tvMypageFrequencyTextSulwhasoo.setOnClickListener(this);
        binding.tvMypageFrequencyTextHera.setOnClickListener(this);
        binding.tvMypageFrequencyTextAmore.setOnClickListener(this);
        binding.tvMypageFrequencyTextPrimera.setOnClickListener(this);
        binding.btMypageAddAddress.setOnClickListener(this);
        binding.clForecastBeautyPoint.setOnClickListener(this);

        // Events and missions are fetched only here, while member data is refetched by
        // checkLoginState on every resume.
        fetchMyPageEvents();
    }

    /**
     * Requests the event and mission images, keeps the four image lists in fields and in prefs,
     * and builds the banner and mission pagers only when they have content. A failed call is
     * ignored, so neither section is shown by this method.
     */
    public void fetchMyPageEvents() {

        // The call is registered with APICallRuller and runNext is called after it; the listener
        // below runs when the response arrives.
        APICallRuller.getInstance().addCall(new CallMyPageNewEventData(mContext, new ActionResponseListener<MyPageEventList>() {
            @Override
            public void onResponse(MyPageEventList response) {
                try {
                    acImgList = response.getAcImgList();
                    rgImgList = response.getRgImgList();
                    srImgList = response.getSrImgList();
                    cgImgList = response.getCgImgList();

                    // Persisting comes before any pager setup, so an exception further down still
                    // leaves prefs updated.
                    prefs.setACHECK_LIST(acImgList);
                    prefs.setRGHECK_LIST(rgImgList);
                    prefs.setSR_LIST(srImgList);
                    prefs.setCG_LIST(cgImgList);

                    bannerEvents = response.getEventList();
                    // If getEventList returns null, size() throws; the catch below then also skips
                    // the mission setup.
                    if (bannerEvents.size() > 0) {
                        setupBannerPager(binding.lvpMypageEvent);
                    }

                    missionEvents = new ArrayList<>();

					/* 마이페이지의 미션은 CG 미션 우선, 없으면 AC 미션 노출 */
                    if (cgImgList != null && cgImgList.size() > 0 && !StringUtil.isEmpty(cgImgList.get(5).IMG)) {
                        // The CG list is read at index 5 and the AC list at index 2, so a
                        // non-empty list shorter than that throws IndexOutOfBoundsException, which
                        // the catch absorbs, leaving no mission shown. Each branch adds a single
                        // EventList whose other arguments are literals.
                        missionEvents.add(new EventList(cgImgList.get(5).IMG, "12", "N", "CG", "MS", ""));
                    } else if (acImgList != null && acImgList.size() > 0 && !StringUtil.isEmpty(acImgList.get(2).IMG)) {
                        missionEvents.add(new EventList(acImgList.get(2).IMG, "11", "N", "AC", "MS", ""));
                    }

                    // With a single entry, setupMissionPager shows one page and hides its
                    // indicator.
                    if (missionEvents.size() > 0) {
                        setupMissionPager(binding.lvpMissionEvent);
                    }
                } catch (Exception e) {
                    // Any exception stops the remaining binding; views already updated keep their
                    // state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        }));

        APICallRuller.getInstance().runNext();
    }

    /**
     * Requests the stored profile image; checkLoginState calls it on every resume and
     * uploadProfilePhoto calls it after a successful upload, so the new photo replaces the old
     * one.
     */
    public void fetchProfileImage() {

        APICallRuller.getInstance().addCall(new CallMyPageProfileImgData(mContext, new ActionResponseListener<MyPageImgObject>() {
            @Override
            public void onResponse(MyPageImgObject response) {
                profileImageObject = response;
                // A null path falls back to the bundled default drawable; any non-null path, even
                // an empty one, goes to Glide, which shows its error image if loading fails.
                if (profileImageObject.getImagePath() != null) {
                    loadRoundedImage(profileImageObject.getImagePath(), binding.ivMypageProfile);
                } else {
                    binding.ivMypageProfile.setImageResource(R.drawable.lnb_profile_default);
                }
            }

            @Override
            public void onFailure() {

            }
        }));

        APICallRuller.getInstance().runNext();

    }

    /**
     * Shows a progress dialog and loads member info; the dialog is dismissed on failure, on
     * success and on a null response alike.
     */
    public void fetchMyPageInfo() {
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallMyPageData(mContext, new ActionResponseListener<MyPageInfoObject>() {
            @Override
            public void onResponse(MyPageInfoObject response) {
                if (response != null) {
                    // Name and point text come from prefs, not from this response, so they show
                    // whatever was last stored there.
                    String name = prefs.getPREF_NAME();
                    String point = StringUtil.getPoint(prefs.getPREF_BEAUTYPOINT());

                    binding.tvMypageUsername.setText(name + "님");
                    binding.tvMypagePoint.setText(point + "P");

                    // Only the first extinction-point entry is shown; the date line is written
                    // only for a non-empty date, otherwise its earlier text remains.
                    if (response.getExtPoints() != null && response.getExtPoints().size() > 0) {
                        ExtPointObject extPointObject = response.getExtPoints().get(0);
                        binding.tvMypageExtPoint.setText("소멸예정 포인트 " + StringUtil.getPoint(extPointObject.getNormalPoint()) + "P");

                        if (extPointObject.getNormalDate() != null && !"".equals(extPointObject.getNormalDate())) {
                            binding.tvMypageExtPointDate.setText("(" + extPointObject.getNormalDate() + " 소멸예정)");
                        }
                    }

                    // The count is hidden for an empty value, "0" or the literal string "null"; a
                    // value of "3" is shown as "(3)".
                    if (TextUtils.isEmpty(response.getCouponCnt()) || "0".equals(response.getCouponCnt()) || "null".equals(response.getCouponCnt())) {
                        binding.tvCouponCnt.setVisibility(View.GONE);
                    } else {
                        binding.tvCouponCnt.setVisibility(View.VISIBLE);
                        binding.tvCouponCnt.setText("(" + response.getCouponCnt() + ")");
                    }

                    // Same rule as the coupon count: "2" shows "(2)", while empty, "0" and "null"
                    // hide the label.
                    if (TextUtils.isEmpty(response.getReservation_cnt()) || "0".equals(response.getReservation_cnt()) || "null".equals(response.getReservation_cnt())) {
                        binding.tvReservationCnt.setVisibility(View.GONE);
                    } else {
                        binding.tvReservationCnt.setVisibility(View.VISIBLE);
                        binding.tvReservationCnt.setText("(" + response.getReservation_cnt() + ")");
                    }

                    // 나의 뷰티 포인트(이달의 예상 적립 포인트)노출
                    if ("Y".equals(response.getBeautyYn())) {
                        // The beauty fields saved here feed the dialog opened by
                        // clForecastBeautyPoint; when beautyYn is not "Y" the block is hidden, so
                        // that dialog cannot be opened and the fields keep earlier values.
                        binding.clForecastBeautyPoint.setVisibility(View.VISIBLE);
                        binding.tvForecastBeautyPoint.setText(response.getBeautyInfo().getPoints() + "P");
                        beautyPoints = response.getBeautyInfo().getPoints();
                        beautyEventSeq = response.getBeautyInfo().getEventSeq();
                        beautyCommentYn = response.getBeautyInfo().getEventCommentYn();
                        beautyEventGbn = response.getBeautyInfo().getEventGbn();
                    } else {
                        binding.clForecastBeautyPoint.setVisibility(View.GONE);
                    }

                    //회원등급
                    suShopYn = response.getSuShopYn();
                    heShopYn = response.getHeShopYn();
                    apShopYn = response.getApShopYn();
                    prShopYn = response.getPrShopYn();
                    // dormancyYn decides whether the store-change button opens store selection or
                    // only shows a notice.
                    dormancyYn = response.getDormancyYn();
                    // Written here and again in onResume; displayStoreName turns "None" into the
                    // unassigned label.
                    binding.tvMypageMystore.setText(displayStoreName(prefs.getPREF_MYSTORE()));
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Makes the event section visible and configures the auto-scroll pager for bannerEvents. The
     * caller only calls it with a non-empty list, which the modulo in onPageSelected relies on.
     */
    public void setupBannerPager(AutoScrollViewPager mPager) {
        binding.llMypageEvent.setVisibility(View.VISIBLE);

        try {
            // Measuring errors are logged and ignored so the rest of the setup still runs.
            mPager.measure(AutoScrollViewPager.LayoutParams.MATCH_PARENT, AutoScrollViewPager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPager.setAdapter(new MyPageEventPagerAdapter(this, bannerEvents));
        // Once auto-scroll starts, pages advance every 3000 ms; the scroll duration factor 3 is
        // passed to AutoScrollViewPager as is.
        mPager.setInterval(3000);
        mPager.setScrollDurationFactor(3);

        // Clearing first keeps a single listener even when the pager is set up again.
        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is reduced modulo the event count, so with 3 events page 7 lights
                // indicator 1.
                int current = position % bannerEvents.size();
                updateBannerIndicator(current);
            }
        });

        // A single banner neither scrolls nor shows an indicator.
        if (bannerEvents.size() > 1) {
            mPager.startAutoScroll();

            updateBannerIndicator(0);
        } else {
            binding.llMypageEventIndicatorContainer.setVisibility(View.GONE);
        }

        // The pager height is adjusted after the adapter is set; the two sizes are passed as
        // given.
        ScreenUtils.setResolutionHeight(mContext, mPager.getLayoutParams(), 360, 274);
    }

    /**
     * Same setup as setupBannerPager, but with EventListPagerAdapter built on mActivity and
     * missionEvents, and with the mission indicator container.
     */
    public void setupMissionPager(AutoScrollViewPager mPager) {

        binding.llMypageMission.setVisibility(View.VISIBLE);

        try {
            mPager.measure(AutoScrollViewPager.LayoutParams.MATCH_PARENT, AutoScrollViewPager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPager.setAdapter(new EventListPagerAdapter(mActivity, missionEvents));
        mPager.setInterval(3000);
        mPager.setScrollDurationFactor(3);

        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same modulo mapping as the banner pager, over the mission count.
                int current = position % missionEvents.size();
                updateMissionIndicator(current);
            }
        });

        // Because fetchMyPageEvents adds at most one mission, this normally takes the else branch.
        if (missionEvents.size() > 1) {
            mPager.startAutoScroll();
            updateMissionIndicator(0);
        } else {
            binding.llMissionEventIndicatorContainer.setVisibility(View.GONE);
        }

        ScreenUtils.setResolutionHeight(mContext, mPager.getLayoutParams(), 360, 274);
    }

    /**
     * Rebuilds the banner indicator strip from scratch on every page change: one ImageView per
     * event, each given width 0 and weight 1 so the bars share the row equally, with only the bar
     * at current painted white. For 4 events and current 2 this gives four quarter-width bars with
     * the third one white.
     */
    public void updateBannerIndicator(int current) {
        try {
            binding.llMypageEventIndicatorContainer.removeAllViews();
            // One params object is shared by every bar; the bar height comes from a dimension
            // resource.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.android_3px_2dp), 1.0f);
            for (int i = 0; i < bannerEvents.size(); i++) {
                ImageView view = new ImageView(this);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                if (i == current) {
                    view.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }

                binding.llMypageEventIndicatorContainer.addView(view);
            }
        } catch (Exception e) {
            // A failure part way through leaves the strip partially built.
            e.printStackTrace();
        }

    }

    /**
     * Unlike the banner version, this also forces the container visible, which undoes the GONE set
     * for a single mission if it is called afterwards.
     */
    public void updateMissionIndicator(int current) {

        try {
            binding.llMissionEventIndicatorContainer.setVisibility(View.VISIBLE);
            binding.llMissionEventIndicatorContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.android_3px_2dp), 1.0f);
            for (int i = 0; i < missionEvents.size(); i++) {
                ImageView view = new ImageView(this);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                if (i == current) {
                    view.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }
                binding.llMissionEventIndicatorContainer.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 내 브랜드에 따른 배경 그림 설정
     */
    public void applyBrandBackground() {
        // The stored brand key is compared against four literals; any other value, including an
        // empty one, leaves the previous background in place.
        if ("sulwhasoo".equals(prefs.getPREF_MY_BRAND())) {
            binding.ivMypageBrand.setBackgroundResource(R.mipmap.my_brand_logo_sulwhasoo);
        } else if ("hera".equals(prefs.getPREF_MY_BRAND())) {
            binding.ivMypageBrand.setBackgroundResource(R.mipmap.my_brand_logo_hera);
        } else if ("alvobex".equals(prefs.getPREF_MY_BRAND())) {
            binding.ivMypageBrand.setBackgroundResource(R.mipmap.my_brand_logo_ap);
        } else if ("primera".equals(prefs.getPREF_MY_BRAND())) {
            binding.ivMypageBrand.setBackgroundResource(R.mipmap.my_brand_logo_primera);
        }
    }

    /**
     * Dispatches every registered click by view id. Screens that need a logged-in user check prefs
     * first and otherwise go to the login page; most others open directly with the same enter and
     * exit animation.
     */
    @Override
    public void onClick(View v) {
        // This start marker pairs with the end marker after the switch, so it brackets every id,
        // including ones no case handles.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/mypage/MyPageActivity", "onClick");

        switch (v.getId()) {
            case R.id.bt_2depth_head_back:
                finish();
                break;

            case R.id.tv_mypage_point:
                startActivity(new Intent(mContext, BeautyPointProductActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_nav_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_nav_noti_history:
                // Notification history and gift orders require login; moveToLoginPage receives
                // this activity and the code 10 as given.
                if (prefs.getPREF_LOGIN_STATE()) {
                    startActivity(new Intent(mContext, NotificationHistoryActivity.class));
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext, 10);
                }
                break;

            case R.id.bt_mypage_my_coupon:
                startActivity(new Intent(mContext, MyCouponActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_mypage_my_review:
                startActivity(new Intent(mContext, MyReviewActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_mypage_my_calendar:
                startActivity(new Intent(mContext, MyCalendarActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_mypage_interest_product:
                Intent interest_intent = new Intent(mContext, PublicWebviewActivity.class);
                // The URL is built from Common.AppInterestProduct with the user name and customer
                // id appended as query parameters exactly as stored in prefs; view_type is passed
                // as the literal WV_TYPE_MYPAGE_MAIN.
                interest_intent.putExtra("url", Common.AppInterestProduct + "?userName=" + prefs.getPREF_NAME() + "&ucstmId=" + prefs.getPREF_UCSTMID());
                interest_intent.putExtra("view_type", "WV_TYPE_MYPAGE_MAIN");
                startActivity(interest_intent);
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_mypage_product_purchase_list:
                startActivity(new Intent(mContext, ProductPurchaseListActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.bt_mypage_gift:
                if (prefs.getPREF_LOGIN_STATE()) {
                    startActivity(new Intent(this, GiftOrderStateActivity.class));
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                } else {
                    CommonUtils.moveToLoginPage((Activity) mContext, 10);
                }
                break;
            case R.id.tv_mypage_login:
                TrackingHelper.logEvent("뷰티엔젤>MY PAGE", "mypage", "MY PAGE", "매인배너", "로그인하기");
                CommonUtils.moveToLoginPage((Activity) mContext, 10);
                break;

            case R.id.bt_my_store_setting_change:
                // A store counts as set only when both the store name and the store code in prefs
                // are non-empty.
                boolean gradeYn = false;

                if (!"".equals(prefs.getPREF_MYSTORE()) && !"".equals(prefs.getPREF_MYSTORE_CD())) {
                    gradeYn = true;
                }

                if (gradeYn) {
                    // A dormant account with a set store only gets a notice dialog. dormancyYn
                    // stays "N" until fetchMyPageInfo stores the response value, so a tap made
                    // before that response opens the store screen.
                    if(dormancyYn.equalsIgnoreCase("Y")) {
                        new AlertDialog.Builder(mContext)
                                .setTitle(getString(R.string.str_title))
                                .setMessage(getString(R.string.str_store_change_dormancy))
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                })
                                .create()
                                .show();
                    } else {
                        Intent store_intent = new Intent(mContext, JoinProcessStoreActivity.class);
                        store_intent.putExtra("backYn", true);
                        store_intent.putExtra("mFlag", "mypage");
                        startActivity(store_intent);
                        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                    }
                } else {
                    // Users without a store always reach store selection, whatever dormancyYn
                    // says.
                    Intent store_intent = new Intent(mContext, JoinProcessStoreActivity.class);
                    store_intent.putExtra("backYn", true);
                    store_intent.putExtra("mFlag", "mypage");
                    startActivity(store_intent);
                    overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                }
                break;


            case R.id.bt_mypage_brand_setting:
                startActivity(new Intent(mContext, MyBrandSettingActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;

            case R.id.iv_mypage_profile:
                // The option order fixes the which index handled below: 0 camera, 1 gallery, 2
                // default image, 3 close.
                CharSequence[] carTypeOptions = {"카메라로 촬영", "라이브러리에서 사진 선택", "기본 이미지로 변경", "닫기"};

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(carTypeOptions, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            int currentapiVersion = Build.VERSION.SDK_INT;
                            switch (which) {
                                case 0:
                                    // API 23 and higher go through the runtime permission check
                                    // first; lower versions launch directly because permissions
                                    // were granted at install.
                                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                                        requestPhotoPermission("camera");
                                    } else {
                                        launchCamera();
                                    }
                                    break;
                                case 1:
                                    if (currentapiVersion >= Build.VERSION_CODES.M) {
                                        requestPhotoPermission("gallery");
                                    } else {
                                        launchGallery();
                                    }
                                    break;
                                case 2:
                                    // Clearing both fields before the upload means
                                    // uploadProfilePhoto passes a null file to MultiPartUploader.
                                    photoBitmap = null;
                                    photoFile = null;

                                    uploadProfilePhoto();
                                    break;
                                case 3:
                                    break;
                            }

                            // The dialog is dismissed for every option, after the chosen action
                            // has been started.
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_mypage_frequency_text_sulwhasoo:
                // Tabs map to fixed list indexes 0 to 3; the brand shown comes from the brand code
                // at that index in frequencyList, not from which tab was tapped.
                bindFrequencyAt(0);
                break;
            case R.id.tv_mypage_frequency_text_hera:
                bindFrequencyAt(1);
                break;

            case R.id.tv_mypage_frequency_text_amore:
                bindFrequencyAt(2);
                break;

            case R.id.tv_mypage_frequency_text_primera:
                bindFrequencyAt(3);
                break;

            case R.id.bt_mypage_add_address:
                startActivity(new Intent(mContext, AddressActivity.class));
                overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
                break;
            case R.id.cl_forecast_beauty_point:
                try {
                    // The dialog shows beautyPoints from the last info response; its move button
                    // opens EventDetailActivity with the stored event seq, comment flag and
                    // category, then dismisses the dialog.
                    CustomBeautyInfoDialog beautyInfoDialog = new CustomBeautyInfoDialog(mContext);
                    beautyInfoDialog.setMoveEventListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/mypage/MyPageActivity$9", "onClick");
                            Intent intent = new Intent(mContext, EventDetailActivity.class);
                            intent.putExtra("eventSeq", beautyEventSeq);
                            intent.putExtra("commentYn", beautyCommentYn);
                            intent.putExtra("category", beautyEventGbn);
                            startActivity(intent);
                            beautyInfoDialog.dismiss();
                        IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/mypage/MyPageActivity$9", "onClick");
                        }
                    });
                    beautyInfoDialog.setPoint(beautyPoints);
                    beautyInfoDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    // The end marker runs after every case, matched or not.
    IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/mypage/MyPageActivity", "onClick");
    }

    /**
     * Binds one cycle entry to the gauge area. A null list or an out-of-range position returns
     * silently; a list of 2 entries with position 3 changes nothing.
     */
    public void bindFrequencyAt(int position) {
        if (frequencyList == null || position >= frequencyList.size()) {
            return;
        }
        MainFrequencyObject frequencyObject = frequencyList.get(position);
        // The tag records the bound index, so position 2 tags the gauge "gauge2".
        binding.arcFrequency.setTag("gauge" + position);
        String brandCode = frequencyObject.getBrandCd();

        if (brandCode != null) {
            // Color and logo are resolved first; an unrecognized code gets the fallback resources.
            int fontColor = getBrandColorRes(brandCode);
            int brandLogo = getBrandLogoRes(brandCode);
            //브랜드 선택시 선택된 텍스트만 색상/볼드 변경 처리
            styleFrequencyText(binding.tvMypageFrequencyTextHera, false, 0);
            styleFrequencyText(binding.tvMypageFrequencyTextSulwhasoo, false, 0);
            styleFrequencyText(binding.tvMypageFrequencyTextAmore, false, 0);
            styleFrequencyText(binding.tvMypageFrequencyTextPrimera, false, 0);
            // All four tabs are reset to regular weight and default color before the matching one
            // is highlighted, so only one stays bold; an unrecognized code leaves all four plain
            // but still shows the fallback color and logo.
            if (brandCode.equals(mContext.getString(R.string.str_brand_code_hera))) {
                styleFrequencyText(binding.tvMypageFrequencyTextHera, true, fontColor);
                // Each brand sets its own logo width; the sizes are passed to ScreenUtils as
                // given.
                ScreenUtils.setResolutionWidth(mContext, binding.ivMainFrequencyLogo.getLayoutParams(), 85);
            } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_sulwhasoo))) {
                styleFrequencyText(binding.tvMypageFrequencyTextSulwhasoo, true, fontColor);
                ScreenUtils.setResolutionWidth(mContext, binding.ivMainFrequencyLogo.getLayoutParams(), 92);
            } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_ap))) {
                styleFrequencyText(binding.tvMypageFrequencyTextAmore, true, fontColor);
                ScreenUtils.setResolutionWidth(mContext, binding.ivMainFrequencyLogo.getLayoutParams(), 120);
            } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_primera))) {
                styleFrequencyText(binding.tvMypageFrequencyTextPrimera, true, fontColor);
                ScreenUtils.setResolutionWidth(mContext, binding.ivMainFrequencyLogo.getLayoutParams(), 85);
            }

            // Count and max are shown as raw strings, so count "4" and max "10" read "4 / 10".
            binding.tvMainFrequencyCount.setText(frequencyObject.getCount());
            binding.tvMainFrequencyMax.setText(" / " + frequencyObject.getMaxCount());
            binding.ivMainFrequencyLogo.setImageResource(brandLogo);

            // Passing false requests the animated foreground arc.
            animateGauge(frequencyObject, binding.arcFrequency, false);
        } else {
            // A null brand code only logs, and the gauge keeps showing the previous entry.
            Log.i("test:", "instantiateItem:error");
        }
    }

    /**
     * color 0 means the default dark text color; any other value is a color resource id, which
     * also recolors the gauge count, max and label texts so they follow the selected brand.
     * isNormalState true selects the bold font, false the regular one.
     */
    public void styleFrequencyText(TextView t, boolean isNormalState, int color) {
        int currentApiVersion = Build.VERSION.SDK_INT;

        if (color == 0) {
            t.setTextColor(mContext.getResources().getColor(R.color.app_common_txt_333333));
        } else {
            t.setTextColor(ContextCompat.getColor(mContext, color));
            binding.tvMainFrequencyCount.setTextColor(ContextCompat.getColor(mContext, color));
            binding.tvMainFrequencyMax.setTextColor(ContextCompat.getColor(mContext, color));
            binding.tvMainFrequencyText.setTextColor(ContextCompat.getColor(mContext, color));
        }

        if (isNormalState) {
            // On API 26+ the bundled font files are loaded through getResources().getFont; older
            // versions derive bold or normal from the current typeface, keeping its family.
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                t.setTypeface(getResources().getFont(R.font.notosans_bold));
            } else {
                t.setTypeface(t.getTypeface(), Typeface.BOLD);
            }

        } else {
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                t.setTypeface(getResources().getFont(R.font.notosans_regular));
            } else {
                t.setTypeface(t.getTypeface(), Typeface.NORMAL);
            }

        }
    }

    /**
     * Maps a brand code to a color resource by comparing it with the brand code string resources;
     * an unrecognized code gets the same color as the second branch. brandCode must be non-null
     * because equals is called on it.
     */
    public int getBrandColorRes(String brandCode) {
        int fontColor;
        if (brandCode.equals(mContext.getString(R.string.str_brand_code_hera))) {
            fontColor = R.color.app_color_hera;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_sulwhasoo))) {
            fontColor = R.color.app_color_sulwhasoo;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_ap))) {
            fontColor = R.color.app_color_alvobex_50;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_primera))) {
            fontColor = R.color.app_color_primera;
        } else {
            fontColor = R.color.app_color_sulwhasoo;
        }
        return fontColor;
    }

    /**
     * Same comparison as getBrandColorRes, returning a logo drawable; an unrecognized code gets
     * the logo of the second branch.
     */
    public int getBrandLogoRes(String brandCode) {
        int brandLogo;
        if (brandCode.equals(mContext.getString(R.string.str_brand_code_hera))) {
            brandLogo = R.drawable.hera_logo_01;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_sulwhasoo))) {
            brandLogo = R.drawable.sulwhasoo_logo_02;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_ap))) {
            brandLogo = R.drawable.amore_logo_03;
        } else if (brandCode.equals(mContext.getString(R.string.str_brand_code_primera))) {
            brandLogo = R.drawable.primera_logo_04;
        } else {
            brandLogo = R.drawable.sulwhasoo_logo_02;
        }
        return brandLogo;

    }

    /**
     * Loads the per-brand cycle entries, keeps them in frequencyList for the tab taps and binds
     * the first entry. A null or empty list hides the whole section that checkLoginState has just
     * made visible. A failed call leaves the section as it was.
     */
    public void fetchFrequency() {

        APICallRuller.getInstance().addCall(new CallMyPageFrequencyData(mContext, new ActionResponseListener<MainFrequency>() {
            @Override
            public void onResponse(MainFrequency response) {
                frequencyList = response.getFrequencyList();

                try {
                    if (frequencyList != null && frequencyList.size() > 0) {
                        // An exception from bindFrequencyAt, such as a non-numeric count in
                        // animateGauge, skips the visibility change and is logged below.
                        bindFrequencyAt(0);
                        binding.llMypageFrequency.setVisibility(View.VISIBLE);
                    } else {
                        binding.llMypageFrequency.setVisibility(View.GONE);//상단 섹션 전체 숨김
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("test:", "frequencyPagerError:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure() {

            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Redraws the arc from scratch. deleteAll removes earlier series so repeated taps do not stack
     * arcs. A thin grey track covering the full range is added hidden and revealed by an
     * EVENT_SHOW event. When gaugeAnimation is false, a thicker brand-colored series starting at 0
     * is added and animated to the count. For max "10" and count "4", the colored arc grows from 0
     * to 4 of 10 over 2000 ms after a 100 ms delay.
     */
    public void animateGauge(MainFrequencyObject frequencyObject, final DecoView arcView, boolean gaugeAnimation) {

        arcView.deleteAll();

        // Integer.parseInt throws NumberFormatException for a null or non-numeric max or count.
        arcView.addSeries(new SeriesItem.Builder(ContextCompat.getColor(mContext, R.color.colorBlack_20))
                .setRange(0, Integer.parseInt(frequencyObject.getMaxCount()), Integer.parseInt(frequencyObject.getMaxCount()))
                .setLineWidth(2f)
                .setInitialVisibility(false)
                .build());

        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(10)
                .setDuration(10)
                .build());

        if (!gaugeAnimation) {
            // addSeries returns the index of the new series, which the move event below targets
            // through setIndex.
            int seriesItem = arcView.addSeries(new SeriesItem.Builder(ContextCompat.getColor(mContext, getBrandColorRes(frequencyObject.getBrandCd())))
                    .setRange(0, Integer.parseInt(frequencyObject.getMaxCount()), 0)
                    .setLineWidth(6f)
                    .build());

            arcView.addEvent(new DecoEvent.Builder(Integer.parseInt(frequencyObject.getCount()))
                    .setIndex(seriesItem)
                    .setDelay(100)
                    .setDuration(2000)
                    .build());
        }
    }

    /**
     * Runs on every resume. Logged-in users see the member sections and trigger three requests
     * again each time; logged-out users see only the non-login panel.
     */
    public void checkLoginState() {
        if (prefs.getPREF_LOGIN_STATE()) {
            binding.rlMypageNonLogin.setVisibility(View.GONE);
            binding.rlMypageMainInfo.setVisibility(View.VISIBLE);
            binding.llMypageFrequency.setVisibility(View.VISIBLE);
            binding.llMypageFrequencyLine.setVisibility(View.VISIBLE);
            binding.llMypageInfoList.setVisibility(View.VISIBLE);
            binding.llMypageStoreList.setVisibility(View.VISIBLE);
            binding.ivMypageProfile.setVisibility(View.VISIBLE);
            // The three calls are registered one after another with APICallRuller; only
            // fetchMyPageInfo shows the progress dialog.
            fetchMyPageInfo();
            fetchFrequency();
            fetchProfileImage();

            // Any stored push count above zero shows the badge with the letter N rather than the
            // number; zero makes it invisible while keeping its space.
            if (prefs.loadPushCnt() > 0) {
                binding.topView.tvNotiCnt.setVisibility(View.VISIBLE);
                binding.topView.tvNotiCnt.setText("N");
            } else {
                binding.topView.tvNotiCnt.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.rlMypageNonLogin.setVisibility(View.VISIBLE);
            binding.rlMypageMainInfo.setVisibility(View.GONE);
            binding.llMypageFrequency.setVisibility(View.GONE);//나의 주기 설정전체 숨김
            binding.llMypageFrequencyLine.setVisibility(View.GONE);//나의 주기
            binding.llMypageInfoList.setVisibility(View.GONE);
            binding.llMypageStoreList.setVisibility(View.GONE);
            binding.ivMypageProfile.setVisibility(View.GONE);
        }
    }

    /**
     * The order is: brand background, login state and fetches, the one-time ad popup, then the
     * store name.
     */
    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        applyBrandBackground();
        checkLoginState();

        if ("Y".equals(prefs.getPREF_ADPUSHALERT())) {
            // The flag is reset before the popup is shown, so each time the flag is set the popup
            // appears once and later resumes skip it.
            prefs.setPREF_ADPUSHALERT("N");
            Dialog dialog = new AdvertisePushPopUp(mContext);
            // Not cancelable, so the back key does not close the popup.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Set on every resume so a store chosen on another screen shows on return, before the info
        // response arrives.
        binding.tvMypageMystore.setText(displayStoreName(prefs.getPREF_MYSTORE()));
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /**
     * Returns the unassigned label for the literal "None" and the raw value otherwise; a null
     * rawName throws NullPointerException.
     */
    public String displayStoreName(String rawName) {
        if (rawName.equals("None")) {
            return "미지정";
        }
        return rawName;
    }

    /**
     * Loads the URL as a bitmap with Glide, center-cropped, showing a default image while loading
     * and on error. When the bitmap arrives it is wrapped in a circular RoundedBitmapDrawable that
     * replaces what the base target set.
     */
    public void loadRoundedImage(String imageUrl, final ImageView iv) {
        try {
            Glide.with(mContext)
                    .load(imageUrl)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.sum_default)
                    .error(R.mipmap.sum_default)
                    .into(new BitmapImageViewTarget(iv) {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // super first sets the plain bitmap; the lines after it overwrite that
                            // with the circular version.
                            super.onResourceReady(resource, glideAnimation);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @TargetApi(23)
    public void requestPhotoPermission(String flag) {
        if (flag.equals("camera")) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                launchCamera();
            } else {
                // The array order READ, WRITE, CAMERA with request code 300 matches the three
                // index checks in onRequestPermissionsResult.
                new AlertDialog.Builder(mContext)
                        .setTitle(getString(R.string.str_title))
                        .setMessage(getString(R.string.str_security_txt_1))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            //Prompt the user once explanation has been shown
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                    300
                            );
                        })
                        .create()
                        .show();
            }

        } else if (flag.equals("gallery")) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                launchGallery();
            } else {
                // Request code 200 with two permissions pairs with the two-index check in
                // onRequestPermissionsResult.
                new AlertDialog.Builder(mContext)
                        .setTitle(getString(R.string.str_title))
                        .setMessage(getString(R.string.str_security_txt))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            //Prompt the user once explanation has been shown
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    200
                            );
                        })
                        .create()
                        .show();
            }
        }

    }


    /**
     * Up to API 23 the camera returns only a thumbnail in the extras, and the result uses code
     * 100, shared with the gallery. From API 24 a FileProvider URI is passed as EXTRA_OUTPUT, so
     * the full image is written to photoPath and the result uses code 101. Since N directly
     * follows M, the two branches cover every version.
     */
    public void launchCamera() {

        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion <= Build.VERSION_CODES.M) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
        } else if (currentapiVersion >= Build.VERSION_CODES.N) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // createImageUri also sets photoPath as a side effect, before the intent starts.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
            startActivityForResult(takePictureIntent, 101);
        }
    }

    /**
     * Picks from external images; the result uses code 100 and is handled by the content URI
     * branch of onActivityResult.
     */
    public void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before the switch, so the photo fields keep their
        // previous values.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 100:
                try {
                    if (resultCode == RESULT_OK) {

                        // inSampleSize 4 decodes at a quarter of width and height, so a 4000x3000
                        // photo becomes 1000x750; density scaling and dithering are off.
                        BitmapFactory.Options myOptions = new BitmapFactory.Options();
                        myOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        myOptions.inScaled = false;
                        myOptions.inDither = false;
                        myOptions.inSampleSize = 4;

                        int degree = 0;
                        if (data.getData() == null) {
                            // A camera capture without EXTRA_OUTPUT returns only a small bitmap in
                            // the extras.
                            photoBitmap = (Bitmap) data.getExtras().get("data");
                            saveBitmapToFile(photoBitmap);
                            break;
                        }
                        // The content URI is resolved to a file path twice, once for BitmapFactory
                        // and once for ExifInterface, since both take a path here.
                        photoBitmap = BitmapFactory.decodeFile(getRealPathFromUri(this, data.getData()), myOptions);

                        ExifInterface exif = null;
                        exif = new ExifInterface(getRealPathFromUri(this, data.getData()));
                        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        // The EXIF rotation is baked into the pixels because Bitmap.compress
                        // writes no EXIF data, so without this a rotated photo would upload
                        // sideways.
                        degree = exifToDegrees(exifOrientation);

                        photoBitmap = rotateBitmap(photoBitmap, degree);

                        // Saving starts the background write, and that task then starts the
                        // upload.
                        saveBitmapToFile(photoBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    BitmapFactory.Options myOptions = new BitmapFactory.Options();
                    myOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    myOptions.inScaled = false;
                    myOptions.inDither = false;
                    myOptions.inSampleSize = 4;

                    // Decodes the full-size file the camera wrote at photoPath, with the same
                    // options as case 100.
                    photoBitmap = BitmapFactory.decodeFile(photoPath, myOptions);

                    ExifInterface exif = null;
                    exif = new ExifInterface(photoPath);

                    int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    BALog.e("@@@@1" + exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                    int degree = 0;
                    degree = exifToDegrees(exifOrientation);

                    photoBitmap = rotateBitmap(photoBitmap, degree);

                    saveBitmapToFile(photoBitmap);
                } catch (Exception e) {
                    // Exceptions such as a missing file are logged, and nothing is saved or
                    // uploaded.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Queries the content resolver for the URI and returns the DATA column of the first row, the
     * file path recorded for that media item; the cursor is closed before returning.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();

        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    /**
     * Creates the img folder under the internal files dir if needed and names the new file by the
     * current time in milliseconds. The authority is the package name plus ".fileprovider";
     * getUriForFile throws IllegalArgumentException unless a FileProvider with that authority has
     * a path entry covering files/img.
     */
    public Uri createImageUri() {

        File path = new File(getFilesDir(), "img");
        if (!path.exists()) {
            path.mkdirs();
        }

        File newfile = new File(path, System.currentTimeMillis() + ".jpg");
        photoPath = newfile.getAbsolutePath();

        return FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", newfile);
    }

    /**
     * Only the three pure rotations map to angles; normal, undefined and mirrored orientations
     * return 0, so mirrored images are saved without flipping.
     */
    public int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Rotates about the center; createBitmap sizes the result to the rotated bounds, so 1000x750
     * at 90 degrees becomes 750x1000. When a new bitmap is produced, the source is recycled, so
     * callers must use only the returned bitmap. A zero degree or null source returns src
     * unchanged, and an OutOfMemoryError is logged and the unrotated source returned.
     */
    public Bitmap rotateBitmap(Bitmap src, int degree) {
        if (degree != 0 && src != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degree, src.getWidth() / (float) 2, src.getHeight() / (float) 2);
            try {
                Bitmap converted = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

                if (src != converted) {
                    src.recycle();
                    src = converted;
                }
            } catch (OutOfMemoryError ex) {

                BALog.e("rotate_OutOfMemoryError");
            }
        }
        return src;
    }

    /**
     * Writes the bitmap as JPEG at quality 60 on an AsyncTask background thread, then on the main
     * thread starts the upload if the file exists. photoFile is created once as writeImage.jpg in
     * the external cache dir and overwritten by later saves.
     */
    @SuppressLint("StaticFieldLeak")
    public void saveBitmapToFile(Bitmap value) {

        new AsyncTask<Void, Void, File>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public File doInBackground(Void... voids) {

                if (photoFile == null) {
                    photoFile = new File(getExternalCacheDir().getAbsolutePath(), "writeImage.jpg");
                }

                OutputStream out = null;
                try {
                    // createNewFile does nothing when the file already exists; FileOutputStream
                    // then truncates it, so each save replaces the previous image.
                    photoFile.createNewFile();
                    out = new FileOutputStream(photoFile);

                    // Exceptions are logged, the stream is closed in finally either way, and
                    // photoFile is returned regardless.
                    value.compress(Bitmap.CompressFormat.JPEG, 60, out);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return photoFile;
            }

            @Override
            public void onPostExecute(File aFile) {
                super.onPostExecute(aFile);

                // The upload starts only when the file exists on disk.
                if (aFile.exists()) {
                    uploadProfilePhoto();
                }
            }
        }.execute();
    }

    /**
     * Shows the progress dialog on the main thread and uploads photoFile in the background as a
     * multipart request to Common.AppMyPageImgEnroll, with field name file and the two customer id
     * parameters. On code 200 it shows a toast and refetches the profile image. Any other code, or
     * the 0 left when an exception skips the assignment, only closes the dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public void uploadProfilePhoto() {

        new AsyncTask<Void, Void, Void>() {
            public int result;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showProgressDialog();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ucstmId", prefs.getPREF_UCSTMID());
                    params.put("encUcstmid", prefs.getPREF_ENCUCSTMID());

                    String url = Common.AppMyPageImgEnroll;
                    // MultiPart returns an int status that onPostExecute compares with 200.
                    result = MultiPartUploader.MultiPart(url, photoFile, params, "file");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                dismissProgressDialog();

                try {
                    if (result == 200) {
                        Toast.makeText(mContext, "프로필 이미지가 수정되었습니다.", Toast.LENGTH_SHORT).show();
                        fetchProfileImage();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }

    /**
     * The index checks depend on the array order used in requestPhotoPermission; any denial shows
     * CustomPermissionDialog naming the needed permissions, and the request is not retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // A cancelled permission request can deliver an empty array, so the length is
                // checked before indexing.
                if (grantResults.length >= 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    launchGallery();
                } else {
                    try {
                        new CustomPermissionDialog(mContext, "사진 업로드 시", "'저장공간'").show();
                    } catch (Exception e) {
                        // 권한 안내 팝업을 띄우지 못하면 무시
                    }
                }
                break;

            case 300:
                // The camera path needs all three grants, in the order read, write, camera, before
                // launching.
                if (grantResults.length >= 3
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    launchCamera();
                } else {
                    try {
                        new CustomPermissionDialog(mContext, "사진 업로드 시", "'저장공간, 카메라'").show();
                    } catch (Exception e) {
                        // 권한 안내 팝업을 띄우지 못하면 무시
                    }
                }
                break;
        }
    }

}
