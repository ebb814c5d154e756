/*
 * Declares the typed view holder for the activity_event layout: one final field per identified
 * view, set once by the constructor, plus a slot for the view model. Callers get an instance
 * either through the static inflate overloads, which inflate R.layout.activity_event and let a
 * concrete subclass collect the views, or through bind, which wraps a view that has already been
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, so every creation
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.AutoScrollViewPager;
import com.alvobex.beautynus.utils.CustomNestedScrollView;

/**
 * Abstract because setViewModel and the binding pass come from the concrete subclass; this class
 * only holds the view references.
 */
public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrandEvent;

  @NonNull
  public final LinearLayout llBrandEventIndicatorContainer;

  @NonNull
  public final LinearLayout llEventIndicatorContainer;

  @NonNull
  public final LinearLayout llMissionEvent;

  @NonNull
  public final LinearLayout llMissionEventIndicatorContainer;

  @NonNull
  public final LinearLayout llRouletteEvent;

  @NonNull
  public final LinearLayout llRouletteEventIndicatorContainer;

  @NonNull
  public final AutoScrollViewPager lvpBrandEvent;

  @NonNull
  public final AutoScrollViewPager lvpEvent;

  @NonNull
  public final AutoScrollViewPager lvpMissionEvent;

  @NonNull
  public final AutoScrollViewPager lvpRouletteEvent;

  @NonNull
  public final CustomNestedScrollView nsvMain;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final TextView tvTitle00;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView tvTitle03;

  /**
   * Holds whatever the subclass's setViewModel last stored; it is null until a model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The views arrive by position, so the subclass must pass them in exactly this order; swapping
   * two LinearLayout or TextView arguments would still compile but would attach the fields to the
   * wrong views. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * fields that binding watches.
   */
  public ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBrand, LinearLayout llBrandEvent, LinearLayout llBrandEventIndicatorContainer,
      LinearLayout llEventIndicatorContainer, LinearLayout llMissionEvent,
      LinearLayout llMissionEventIndicatorContainer, LinearLayout llRouletteEvent,
      LinearLayout llRouletteEventIndicatorContainer, AutoScrollViewPager lvpBrandEvent,
      AutoScrollViewPager lvpEvent, AutoScrollViewPager lvpMissionEvent,
      AutoScrollViewPager lvpRouletteEvent, CustomNestedScrollView nsvMain, RelativeLayout rlEvent,
      TextView tvTitle00, TextView tvTitle01, TextView tvTitle02, TextView tvTitle03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBrand = llBrand;
    this.llBrandEvent = llBrandEvent;
    this.llBrandEventIndicatorContainer = llBrandEventIndicatorContainer;
    this.llEventIndicatorContainer = llEventIndicatorContainer;
    this.llMissionEvent = llMissionEvent;
    this.llMissionEventIndicatorContainer = llMissionEventIndicatorContainer;
    this.llRouletteEvent = llRouletteEvent;
    this.llRouletteEventIndicatorContainer = llRouletteEventIndicatorContainer;
    this.lvpBrandEvent = lvpBrandEvent;
    this.lvpEvent = lvpEvent;
    this.lvpMissionEvent = lvpMissionEvent;
    this.lvpRouletteEvent = lvpRouletteEvent;
    this.nsvMain = nsvMain;
    this.rlEvent = rlEvent;
    this.tvTitle00 = tvTitle00;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in the usual LayoutInflater
   * contract; the default component is filled in.
   */
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, the same as inflate(inflater, null, false) with the default
   * component.
   */
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the returned root view is
    // detached.
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_event; the default component is filled in.
   */
  public static ActivityEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast assumes that the
    // result is this type.
    return (ActivityEventBinding)bind(component, view, R.layout.activity_event);
  }
}
