/*
 * Holds typed references to the views of the activity_mypage layout, created either by inflating
 * that layout or by binding a root view that is already inflated. Every static inflate and bind
 * method ends in the library's inflateInternal or bind with R.layout.activity_mypage. The library
 * then creates the concrete subclass, which maps each view and passes it to the constructor here.
 * The views are final fields set once in the constructor. The only mutable state is the view model
 * reference, written through setViewModel and read through getViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.hookedonplay.decoviewlib.DecoView;

/**
 * Abstract because setViewModel and the rebind logic live in a subclass; the static factories
 * below return an instance of the subclass the library picks for this layout id.
 */
public abstract class ActivityMypageBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor from the view the subclass
   * found for that id; the NonNull annotation tells callers they may use it without a null check.
   */
  @NonNull
  public final DecoView arcFrequency;

  @NonNull
  public final ImageView bgPattern00;

  @NonNull
  public final ImageView bgPattern01;

  @NonNull
  public final ButtonWrap btMyStoreSettingChange;

  @NonNull
  public final ButtonWrap btMypageAddAddress;

  @NonNull
  public final ButtonWrap btMypageBrandSetting;

  @NonNull
  public final ButtonWrap btMypageGift;

  @NonNull
  public final ButtonWrap btMypageInterestProduct;

  @NonNull
  public final ButtonWrap btMypageMyCalendar;

  @NonNull
  public final ButtonWrap btMypageMyCoupon;

  @NonNull
  public final ButtonWrap btMypageMyReview;

  @NonNull
  public final ButtonWrap btMypageProductPurchaseList;

  @NonNull
  public final ConstraintLayout clForecastBeautyPoint;

  @NonNull
  public final TextView forecastBeautyPointTxt;

  @NonNull
  public final ImageView ivMainFrequencyLogo;

  @NonNull
  public final ImageView ivMypageBrand;

  @NonNull
  public final RelativeLayout ivMypageBrandSetting;

  @NonNull
  public final ImageView ivMypageInterestProductIcon;

  @NonNull
  public final ImageView ivMypageProfile;

  @NonNull
  public final ImageView ivMypageReviewIcon;

  @NonNull
  public final RelativeLayout layoutFrequency;

  @NonNull
  public final LinearLayout llMissionEventIndicatorContainer;

  @NonNull
  public final LinearLayout llMypageEvent;

  @NonNull
  public final LinearLayout llMypageEventIndicatorContainer;

  @NonNull
  public final LinearLayout llMypageFrequency;

  @NonNull
  public final LinearLayout llMypageFrequencyLine;

  @NonNull
  public final LinearLayout llMypageInfoList;

  @NonNull
  public final LinearLayout llMypageMission;

  @NonNull
  public final LinearLayout llMypageMystore;

  @NonNull
  public final LinearLayout llMypageStoreList;

  /**
   * The two auto-scrolling pagers each sit beside their own indicator container field; how they
   * scroll is defined in AutoScrollViewPager, not in this binding.
   */
  @NonNull
  public final AutoScrollViewPager lvpMissionEvent;

  @NonNull
  public final AutoScrollViewPager lvpMypageEvent;

  @NonNull
  public final RelativeLayout rlMainEvent;

  @NonNull
  public final RelativeLayout rlMypageMainInfo;

  @NonNull
  public final RelativeLayout rlMypageNonLogin;

  /**
   * Unlike the other fields, this is a nested binding for the included head layout rather than a
   * View; its own fields give access to the views inside the include, and the subclass registers
   * it as a contained binding so its rebinds run together with this one.
   */
  @NonNull
  public final Include2depthHeadMypageBinding topView;

  @NonNull
  public final TextView tvCouponCnt;

  @NonNull
  public final TextView tvForecastBeautyPoint;

  @NonNull
  public final TextView tvMainFrequencyCount;

  @NonNull
  public final TextView tvMainFrequencyMax;

  @NonNull
  public final TextView tvMainFrequencyText;

  @NonNull
  public final TextView tvMenu00;

  @NonNull
  public final TextView tvMenu01;

  @NonNull
  public final TextView tvMenu02;

  @NonNull
  public final TextView tvMenu03;

  @NonNull
  public final TextView tvMyStoreSettingChange;

  @NonNull
  public final TextView tvMypageExtPoint;

  @NonNull
  public final TextView tvMypageExtPointDate;

  @NonNull
  public final TextView tvMypageFrequencyTextAmore;

  @NonNull
  public final TextView tvMypageFrequencyTextHera;

  @NonNull
  public final TextView tvMypageFrequencyTextPrimera;

  @NonNull
  public final TextView tvMypageFrequencyTextSulwhasoo;

  @NonNull
  public final TextView tvMypageLogin;

  @NonNull
  public final TextView tvMypageMystore;

  @NonNull
  public final TextView tvMypagePoint;

  @NonNull
  public final TextView tvMypageSubDsc;

  @NonNull
  public final TextView tvMypageUsername;

  @NonNull
  public final TextView tvReservationCnt;

  /**
   * Bindable marks the view model as an observable property of the layout; the subclass's
   * setViewModel writes it, getViewModel reads it back, and it stays null until first set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Parameters arrive in the same order the fields are declared, and the subclass supplies each
   * one by casting an entry of its mapped view array, so reordering or retyping a parameter here
   * must be matched there or a view is cast to the wrong class or stored in the wrong field; for
   * example the subclass passes bindings[21] first, which becomes arcFrequency.
   */
  public ActivityMypageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoView arcFrequency, ImageView bgPattern00, ImageView bgPattern01,
      ButtonWrap btMyStoreSettingChange, ButtonWrap btMypageAddAddress,
      ButtonWrap btMypageBrandSetting, ButtonWrap btMypageGift, ButtonWrap btMypageInterestProduct,
      ButtonWrap btMypageMyCalendar, ButtonWrap btMypageMyCoupon, ButtonWrap btMypageMyReview,
      ButtonWrap btMypageProductPurchaseList, ConstraintLayout clForecastBeautyPoint,
      TextView forecastBeautyPointTxt, ImageView ivMainFrequencyLogo, ImageView ivMypageBrand,
      RelativeLayout ivMypageBrandSetting, ImageView ivMypageInterestProductIcon,
      ImageView ivMypageProfile, ImageView ivMypageReviewIcon, RelativeLayout layoutFrequency,
      LinearLayout llMissionEventIndicatorContainer, LinearLayout llMypageEvent,
      LinearLayout llMypageEventIndicatorContainer, LinearLayout llMypageFrequency,
      LinearLayout llMypageFrequencyLine, LinearLayout llMypageInfoList,
      LinearLayout llMypageMission, LinearLayout llMypageMystore, LinearLayout llMypageStoreList,
      AutoScrollViewPager lvpMissionEvent, AutoScrollViewPager lvpMypageEvent,
      RelativeLayout rlMainEvent, RelativeLayout rlMypageMainInfo, RelativeLayout rlMypageNonLogin,
      Include2depthHeadMypageBinding topView, TextView tvCouponCnt,
      TextView tvForecastBeautyPoint, TextView tvMainFrequencyCount, TextView tvMainFrequencyMax,
      TextView tvMainFrequencyText, TextView tvMenu00, TextView tvMenu01, TextView tvMenu02,
      TextView tvMenu03, TextView tvMyStoreSettingChange, TextView tvMypageExtPoint,
      TextView tvMypageExtPointDate, TextView tvMypageFrequencyTextAmore,
      TextView tvMypageFrequencyTextHera, TextView tvMypageFrequencyTextPrimera,
      TextView tvMypageFrequencyTextSulwhasoo, TextView tvMypageLogin, TextView tvMypageMystore,
      TextView tvMypagePoint, TextView tvMypageSubDsc, TextView tvMypageUsername,
      TextView tvReservationCnt) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields (the subclass passes 1) before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcFrequency = arcFrequency;
    this.bgPattern00 = bgPattern00;
    this.bgPattern01 = bgPattern01;
    this.btMyStoreSettingChange = btMyStoreSettingChange;
    this.btMypageAddAddress = btMypageAddAddress;
    this.btMypageBrandSetting = btMypageBrandSetting;
    this.btMypageGift = btMypageGift;
    this.btMypageInterestProduct = btMypageInterestProduct;
    this.btMypageMyCalendar = btMypageMyCalendar;
    this.btMypageMyCoupon = btMypageMyCoupon;
    this.btMypageMyReview = btMypageMyReview;
    this.btMypageProductPurchaseList = btMypageProductPurchaseList;
    this.clForecastBeautyPoint = clForecastBeautyPoint;
    this.forecastBeautyPointTxt = forecastBeautyPointTxt;
    this.ivMainFrequencyLogo = ivMainFrequencyLogo;
    this.ivMypageBrand = ivMypageBrand;
    this.ivMypageBrandSetting = ivMypageBrandSetting;
    this.ivMypageInterestProductIcon = ivMypageInterestProductIcon;
    this.ivMypageProfile = ivMypageProfile;
    this.ivMypageReviewIcon = ivMypageReviewIcon;
    this.layoutFrequency = layoutFrequency;
    this.llMissionEventIndicatorContainer = llMissionEventIndicatorContainer;
    this.llMypageEvent = llMypageEvent;
    this.llMypageEventIndicatorContainer = llMypageEventIndicatorContainer;
    this.llMypageFrequency = llMypageFrequency;
    this.llMypageFrequencyLine = llMypageFrequencyLine;
    this.llMypageInfoList = llMypageInfoList;
    this.llMypageMission = llMypageMission;
    this.llMypageMystore = llMypageMystore;
    this.llMypageStoreList = llMypageStoreList;
    this.lvpMissionEvent = lvpMissionEvent;
    this.lvpMypageEvent = lvpMypageEvent;
    this.rlMainEvent = rlMainEvent;
    this.rlMypageMainInfo = rlMypageMainInfo;
    this.rlMypageNonLogin = rlMypageNonLogin;
    this.topView = topView;
    this.tvCouponCnt = tvCouponCnt;
    this.tvForecastBeautyPoint = tvForecastBeautyPoint;
    this.tvMainFrequencyCount = tvMainFrequencyCount;
    this.tvMainFrequencyMax = tvMainFrequencyMax;
    this.tvMainFrequencyText = tvMainFrequencyText;
    this.tvMenu00 = tvMenu00;
    this.tvMenu01 = tvMenu01;
    this.tvMenu02 = tvMenu02;
    this.tvMenu03 = tvMenu03;
    this.tvMyStoreSettingChange = tvMyStoreSettingChange;
    this.tvMypageExtPoint = tvMypageExtPoint;
    this.tvMypageExtPointDate = tvMypageExtPointDate;
    this.tvMypageFrequencyTextAmore = tvMypageFrequencyTextAmore;
    this.tvMypageFrequencyTextHera = tvMypageFrequencyTextHera;
    this.tvMypageFrequencyTextPrimera = tvMypageFrequencyTextPrimera;
    this.tvMypageFrequencyTextSulwhasoo = tvMypageFrequencyTextSulwhasoo;
    this.tvMypageLogin = tvMypageLogin;
    this.tvMypageMystore = tvMypageMystore;
    this.tvMypagePoint = tvMypagePoint;
    this.tvMypageSubDsc = tvMypageSubDsc;
    this.tvMypageUsername = tvMypageUsername;
    this.tvReservationCnt = tvReservationCnt;
  }

  /**
   * Left to the subclass, which decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null before the first call.
   */
  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default binding component, so this is the overload to call when no
   * custom component is set up.
   */
  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library picks the binding class for this layout id; with attachToRoot true the new view
    // is added to root, and a non-null root also supplies layout parameters for the inflated root
    // view.
    return ViewDataBinding.<ActivityMypageBinding>inflateInternal(inflater, R.layout.activity_mypage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add
   * binding.getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is created without layout parameters from any parent.
    return ViewDataBinding.<ActivityMypageBinding>inflateInternal(inflater, R.layout.activity_mypage, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mypage instead of inflating a new one; the view
   * passed should be the root of that layout.
   */
  public static ActivityMypageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMypageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for the layout id, so the result is cast to this type.
    return (ActivityMypageBinding)bind(component, view, R.layout.activity_mypage);
  }
}
