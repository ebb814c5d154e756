/*
 * Declares the typed view holder for the activity_event_card layout: two ImageView controls, top,
 * bottom and footer images, two padding views, a bottom container, and eight numbered groups, each
 * made of a RelativeLayout with a front ImageView and a back ImageView. All fields are final and
 * assigned once in the constructor, so the set of views is fixed after creation and only the view
 * model can change. Instances come from the static inflate and bind overloads. These use
 * R.layout.activity_event_card with the default component unless one is given, and they end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * Abstract because the subclass supplies setViewModel and the binding pass; this class keeps only
 * the view references and the model.
 */
public abstract class ActivityEventCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShuffle;

  /**
   * The card views are separate numbered fields rather than an array, so group n is made of
   * lyCard0n, ivFront0n and ivBack0n. Code that loops over cards has to map an index to these
   * fields itself.
   */
  @NonNull
  public final ImageView ivBack00;

  @NonNull
  public final ImageView ivBack01;

  @NonNull
  public final ImageView ivBack02;

  @NonNull
  public final ImageView ivBack03;

  @NonNull
  public final ImageView ivBack04;

  @NonNull
  public final ImageView ivBack05;

  @NonNull
  public final ImageView ivBack06;

  @NonNull
  public final ImageView ivBack07;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivFront00;

  @NonNull
  public final ImageView ivFront01;

  @NonNull
  public final ImageView ivFront02;

  @NonNull
  public final ImageView ivFront03;

  @NonNull
  public final ImageView ivFront04;

  @NonNull
  public final ImageView ivFront05;

  @NonNull
  public final ImageView ivFront06;

  @NonNull
  public final ImageView ivFront07;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lyBottom;

  /**
   * lyCPadding and lyTPadding are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lyCPadding;

  @NonNull
  public final RelativeLayout lyCard00;

  @NonNull
  public final RelativeLayout lyCard01;

  @NonNull
  public final RelativeLayout lyCard02;

  @NonNull
  public final RelativeLayout lyCard03;

  @NonNull
  public final RelativeLayout lyCard04;

  @NonNull
  public final RelativeLayout lyCard05;

  @NonNull
  public final RelativeLayout lyCard06;

  @NonNull
  public final RelativeLayout lyCard07;

  @NonNull
  public final View lyTPadding;

  /**
   * Set only through the subclass's setViewModel; it is null until then, and getViewModel returns
   * it as is.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * All 32 views arrive by position, with the backs before the bottom image and the fronts after
   * the footer. Almost every argument is an ImageView or a RelativeLayout, so a misordered call in
   * the subclass would compile and silently attach fields to the wrong views.
   */
  public ActivityEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnShuffle, ImageView ivBack00, ImageView ivBack01,
      ImageView ivBack02, ImageView ivBack03, ImageView ivBack04, ImageView ivBack05,
      ImageView ivBack06, ImageView ivBack07, ImageView ivBottom, ImageView ivFooter,
      ImageView ivFront00, ImageView ivFront01, ImageView ivFront02, ImageView ivFront03,
      ImageView ivFront04, ImageView ivFront05, ImageView ivFront06, ImageView ivFront07,
      ImageView ivTop, LinearLayout lyBottom, View lyCPadding, RelativeLayout lyCard00,
      RelativeLayout lyCard01, RelativeLayout lyCard02, RelativeLayout lyCard03,
      RelativeLayout lyCard04, RelativeLayout lyCard05, RelativeLayout lyCard06,
      RelativeLayout lyCard07, View lyTPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShuffle = btnShuffle;
    this.ivBack00 = ivBack00;
    this.ivBack01 = ivBack01;
    this.ivBack02 = ivBack02;
    this.ivBack03 = ivBack03;
    this.ivBack04 = ivBack04;
    this.ivBack05 = ivBack05;
    this.ivBack06 = ivBack06;
    this.ivBack07 = ivBack07;
    this.ivBottom = ivBottom;
    this.ivFooter = ivFooter;
    this.ivFront00 = ivFront00;
    this.ivFront01 = ivFront01;
    this.ivFront02 = ivFront02;
    this.ivFront03 = ivFront03;
    this.ivFront04 = ivFront04;
    this.ivFront05 = ivFront05;
    this.ivFront06 = ivFront06;
    this.ivFront07 = ivFront07;
    this.ivTop = ivTop;
    this.lyBottom = lyBottom;
    this.lyCPadding = lyCPadding;
    this.lyCard00 = lyCard00;
    this.lyCard01 = lyCard01;
    this.lyCard02 = lyCard02;
    this.lyCard03 = lyCard03;
    this.lyCard04 = lyCard04;
    this.lyCard05 = lyCard05;
    this.lyCard06 = lyCard06;
    this.lyCard07 = lyCard07;
    this.lyTPadding = lyTPadding;
  }

  /**
   * The subclass implements the write side; this class only provides getViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the default component is filled
   * in.
   */
  @NonNull
  public static ActivityEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, the same as inflate(inflater, null, false) with the default
   * component.
   */
  @NonNull
  public static ActivityEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the returned root view is
    // detached.
    return ViewDataBinding.<ActivityEventCardBinding>inflateInternal(inflater, R.layout.activity_event_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventCardBinding>inflateInternal(inflater, R.layout.activity_event_card, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_event_card; the default component is filled in.
   */
  public static ActivityEventCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast assumes the result is this type.
    return (ActivityEventCardBinding)bind(component, view, R.layout.activity_event_card);
  }
}
