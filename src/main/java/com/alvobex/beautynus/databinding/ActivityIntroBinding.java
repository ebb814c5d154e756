/*
 * Declares the typed handle for the intro layout: seven final view references, including a
 * HorizontalScrollView and an ExpandableLayout. It also holds a bindable view model slot, written
 * only through the abstract setViewModel. The subclass passes every view in through the
 * constructor, so the references are fixed once built. All inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_intro. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.expand.ExpandableLayout;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgIntroLogo;

  @NonNull
  public final ExpandableLayout expandBrand;

  @NonNull
  public final ImageView ivIntroBg;

  @NonNull
  public final ImageView ivIntroLogo;

  @NonNull
  public final ImageView ivIntroLogo00;

  @NonNull
  public final ImageView ivIntroLogo01;

  @NonNull
  public final HorizontalScrollView splashHorizontalScrollView;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The view parameters must arrive in this order; the subclass casts each one from a fixed slot
   * of its bindings array.
   */
  public ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgIntroLogo, ExpandableLayout expandBrand, ImageView ivIntroBg,
      ImageView ivIntroLogo, ImageView ivIntroLogo00, ImageView ivIntroLogo01,
      HorizontalScrollView splashHorizontalScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIntroLogo = bgIntroLogo;
    this.expandBrand = expandBrand;
    this.ivIntroBg = ivIntroBg;
    this.ivIntroLogo = ivIntroLogo;
    this.ivIntroLogo00 = ivIntroLogo00;
    this.ivIntroLogo01 = ivIntroLogo01;
    this.splashHorizontalScrollView = splashHorizontalScrollView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_intro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind finds for activity_intro.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
