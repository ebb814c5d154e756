/*
 * Gives typed access to the include_main_navigation layout: one final field per view that carries
 * an id, a bindable view-model slot, and static factories that inflate or attach that layout. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and pass to the
 * component-taking overloads. Those call ViewDataBinding with R.layout.include_main_navigation,
 * which builds the subclass whose constructor fills every view field once. Callers then use the
 * view fields directly and may pass a view model through setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * Subclasses must supply setViewModel. Every view field is assigned exactly once, in the
 * constructor, so the references stay fixed for the life of the binding.
 */
public abstract class IncludeMainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEvent;

  @NonNull
  public final Button btnExperience;

  @NonNull
  public final Button btnGiftShop;

  /**
   * btnLogin is declared as a LinearLayout, not a Button, so click listeners on it are set on that
   * container.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final Button btnMagazine;

  @NonNull
  public final Button btnMembership;

  @NonNull
  public final Button btnMyPage;

  @NonNull
  public final ImageButton btnNotiHistory;

  @NonNull
  public final Button btnNotice;

  @NonNull
  public final Button btnReserv;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final LinearLayout clMenuArea;

  @NonNull
  public final ImageView ivBrand01;

  @NonNull
  public final ImageView ivBrand02;

  @NonNull
  public final ImageView ivBrand03;

  @NonNull
  public final ImageView ivBrand04;

  @NonNull
  public final ImageView ivLoginArrow;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final View padding00;

  @NonNull
  public final View padding01;

  @NonNull
  public final View padding02;

  @NonNull
  public final ScrollView svMenu;

  @NonNull
  public final TextView tvCustomerCenter;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitleBrand;

  @NonNull
  public final TextView tvTitleMenu;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name, so the argument order
   * here fixes the order callers must use. _localFieldCount tells the base class how many
   * observable fields to track, and IncludeMainNavigationBindingImpl passes 0.
   */
  public IncludeMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnEvent, Button btnExperience, Button btnGiftShop,
      LinearLayout btnLogin, Button btnMagazine, Button btnMembership, Button btnMyPage,
      ImageButton btnNotiHistory, Button btnNotice, Button btnReserv, Button btnReview,
      ImageButton btnSetting, LinearLayout clMenuArea, ImageView ivBrand01, ImageView ivBrand02,
      ImageView ivBrand03, ImageView ivBrand04, ImageView ivLoginArrow, LinearLayout layoutMenu,
      RelativeLayout layoutTop, View padding00, View padding01, View padding02, ScrollView svMenu,
      TextView tvCustomerCenter, TextView tvGuide, TextView tvLogin, TextView tvTitleBrand,
      TextView tvTitleMenu, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEvent = btnEvent;
    this.btnExperience = btnExperience;
    this.btnGiftShop = btnGiftShop;
    this.btnLogin = btnLogin;
    this.btnMagazine = btnMagazine;
    this.btnMembership = btnMembership;
    this.btnMyPage = btnMyPage;
    this.btnNotiHistory = btnNotiHistory;
    this.btnNotice = btnNotice;
    this.btnReserv = btnReserv;
    this.btnReview = btnReview;
    this.btnSetting = btnSetting;
    this.clMenuArea = clMenuArea;
    this.ivBrand01 = ivBrand01;
    this.ivBrand02 = ivBrand02;
    this.ivBrand03 = ivBrand03;
    this.ivBrand04 = ivBrand04;
    this.ivLoginArrow = ivLoginArrow;
    this.layoutMenu = layoutMenu;
    this.layoutTop = layoutTop;
    this.padding00 = padding00;
    this.padding01 = padding01;
    this.padding02 = padding02;
    this.svMenu = svMenu;
    this.tvCustomerCenter = tvCustomerCenter;
    this.tvGuide = tvGuide;
    this.tvLogin = tvLogin;
    this.tvTitleBrand = tvTitleBrand;
    this.tvTitleMenu = tvTitleMenu;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Implemented in IncludeMainNavigationBindingImpl, where it only stores the reference in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root can
   * still shape the layout params.
   */
  @NonNull
  public static IncludeMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by way of the default component.
   */
  @NonNull
  public static IncludeMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the actual inflating. inflateInternal inflates
   * R.layout.include_main_navigation and returns the binding created for it, typed through the
   * explicit generic argument.
   */
  @Deprecated
  @NonNull
  public static IncludeMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeMainNavigationBinding>inflateInternal(inflater, R.layout.include_main_navigation, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with root fixed to null and attachToRoot fixed to false.
   */
  @Deprecated
  @NonNull
  public static IncludeMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMainNavigationBinding>inflateInternal(inflater, R.layout.include_main_navigation, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_main_navigation rather than inflating a new one.
   */
  public static IncludeMainNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns ViewDataBinding, so the cast narrows it to this type using the
    // layout id.
    return (IncludeMainNavigationBinding)bind(component, view, R.layout.include_main_navigation);
  }
}
