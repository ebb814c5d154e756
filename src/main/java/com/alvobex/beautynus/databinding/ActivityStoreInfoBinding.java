/*
 * Declares the store-info screen's binding type: final references to an app bar, a floating
 * button, two link buttons, a main image, tab labels, a tab strip, a pager, a nested header
 * binding, and a bindable view model. Inflation goes through inflateInternal with
 * activity_store_info, and the bind overloads attach to an existing view of that layout. In both
 * cases a subclass supplies the concrete instance that fills these fields through the constructor.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablStoreInfo;

  @NonNull
  public final ButtonWrap btStoreInfoFloating;

  @NonNull
  public final LinearLayout btnKakaoChannel;

  @NonNull
  public final LinearLayout btnNaverStore;

  @NonNull
  public final ImageView ivStoreInfoMain;

  @NonNull
  public final LinearLayout lyLink;

  @NonNull
  public final LinearLayout lyTab;

  @NonNull
  public final SmartTabLayout stlStoreInfo;

  /**
   * Holds the binding of an included header layout rather than a plain view, so the header's own
   * views are reached through this object.
   */
  @NonNull
  public final Include2depthHeadStoreInfoBinding topView;

  @NonNull
  public final TextView tvStoreInfoSub;

  @NonNull
  public final TextView tvStoreInfoTitle;

  @NonNull
  public final TextView tvTab00;

  @NonNull
  public final TextView tvTab01;

  @NonNull
  public final TextView tvTab02;

  @NonNull
  public final View vLinkPadding;

  @NonNull
  public final ViewPager vpStoreInfo;

  /**
   * Starts null; only a subclass's setViewModel assigns it.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Stores the views a subclass has already located and cast; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass watches.
   */
  public ActivityStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablStoreInfo, ButtonWrap btStoreInfoFloating, LinearLayout btnKakaoChannel,
      LinearLayout btnNaverStore, ImageView ivStoreInfoMain, LinearLayout lyLink, LinearLayout lyTab,
      SmartTabLayout stlStoreInfo, Include2depthHeadStoreInfoBinding topView, TextView tvStoreInfoSub,
      TextView tvStoreInfoTitle, TextView tvTab00, TextView tvTab01, TextView tvTab02,
      View vLinkPadding, ViewPager vpStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablStoreInfo = ablStoreInfo;
    this.btStoreInfoFloating = btStoreInfoFloating;
    this.btnKakaoChannel = btnKakaoChannel;
    this.btnNaverStore = btnNaverStore;
    this.ivStoreInfoMain = ivStoreInfoMain;
    this.lyLink = lyLink;
    this.lyTab = lyTab;
    this.stlStoreInfo = stlStoreInfo;
    this.topView = topView;
    this.tvStoreInfoSub = tvStoreInfoSub;
    this.tvStoreInfoTitle = tvStoreInfoTitle;
    this.tvTab00 = tvTab00;
    this.tvTab01 = tvTab01;
    this.tvTab02 = tvTab02;
    this.vLinkPadding = vLinkPadding;
    this.vpStoreInfo = vpStoreInfo;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the overload that calls
   * inflateInternal.
   */
  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_store_info; with attachToRoot true the view joins root, otherwise root only
   * supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreInfoBinding>inflateInternal(inflater, R.layout.activity_store_info, root, attachToRoot, component);
  }

  /**
   * Null parent and false, so the view is detached and gets no layout parameters from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreInfoBinding>inflateInternal(inflater, R.layout.activity_store_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_store_info, using the default component.
   */
  public static ActivityStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding with the store-info layout id and casts it to this type.
   */
  @Deprecated
  public static ActivityStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreInfoBinding)bind(component, view, R.layout.activity_store_info);
  }

  /**
   * Returns null until a subclass stores a model.
   */
  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide whether a new model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
