/*
 * Holds typed references to every view with an id in the include_free_gift_exchangeable layout.
 * These include LinearLayout and ConstraintLayout containers, image and text views, four
 * ButtonWrap views, a RecyclerView and a CircleAnimIndicator, plus one bindable BaseViewModel. The
 * static inflate and bind methods hand off to ViewDataBinding, which creates the concrete
 * subclass. That subclass casts each slot of its mapped view array and passes it to the
 * constructor in the parameter order declared here. All view fields are final, so one binding
 * object always points at the views of a single inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.CircleAnimIndicator;
import com.caverock.androidsvg.SVGImageView;

public abstract class IncludeFreeGiftExchangeableBinding extends ViewDataBinding {
  /**
   * Declared as a TextView and filled from slot 12 of the subclass's view array.
   */
  @NonNull
  public final TextView actvPaTotal;

  /**
   * Filled from slot 9. The view beside it, ivBtnI at slot 8, is typed SVGImageView, so its
   * SVG-specific methods can be used without a cast.
   */
  @NonNull
  public final ButtonWrap btnI;

  @NonNull
  public final ButtonWrap btnMenuFree;

  @NonNull
  public final ButtonWrap btnMenuPrime;

  @NonNull
  public final ButtonWrap btnMenuSample;

  /**
   * Filled from slot 46, the highest slot in use, which is why the subclass maps an array of 47
   * views.
   */
  @NonNull
  public final CircleAnimIndicator caiExchangeable;

  @NonNull
  public final LinearLayout clBrandInfoAmore;

  /**
   * Container at slot 13. The four LinearLayouts that follow it sit at slots 14, 17, 20 and 23,
   * each followed by its ImageView and then its TextView; for example, slots 15 and 16 go with
   * slot 14.
   */
  @NonNull
  public final LinearLayout clBrandInfoArea;

  @NonNull
  public final LinearLayout clBrandInfoHera;

  @NonNull
  public final LinearLayout clBrandInfoPri;

  @NonNull
  public final LinearLayout clBrandInfoSul;

  @NonNull
  public final ConstraintLayout clDateArea;

  @NonNull
  public final ConstraintLayout clExchangeableTextArea;

  /**
   * Root of the layout at slot 0; the subclass clears its tag while constructing the binding.
   */
  @NonNull
  public final ConstraintLayout clFree00;

  @NonNull
  public final LinearLayout clFreeInfoArea;

  @NonNull
  public final ConstraintLayout clInfoBottomArea;

  @NonNull
  public final ConstraintLayout clLeftArea;

  @NonNull
  public final ConstraintLayout clLineBottomArea;

  /**
   * Slot 28 is followed by three groups in the order ImageView, TextView, ButtonWrap: slots 29 to
   * 31, 32 to 34 and 35 to 37.
   */
  @NonNull
  public final ConstraintLayout clMenuArea;

  @NonNull
  public final ConstraintLayout clVpBottomArea;

  @NonNull
  public final ImageView ivBtnArrow;

  @NonNull
  public final SVGImageView ivBtnI;

  @NonNull
  public final ImageView ivFreeArrowDown;

  @NonNull
  public final ImageView ivMenuFree;

  @NonNull
  public final ImageView ivMenuPrime;

  @NonNull
  public final ImageView ivMenuSample;

  @NonNull
  public final ImageView ivPaAmore;

  @NonNull
  public final ImageView ivPaHera;

  @NonNull
  public final ImageView ivPaPri;

  @NonNull
  public final ImageView ivPaSul;

  /**
   * Held only as a reference; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFreeExchangeable;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvExchangeableLabel;

  @NonNull
  public final TextView tvLoginGuide;

  @NonNull
  public final TextView tvMenuFree;

  @NonNull
  public final TextView tvMenuPrime;

  @NonNull
  public final TextView tvMenuSample;

  /**
   * Slot 3, with tvMonthLabel at slot 4; these are easy to swap because both are TextViews.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvPaAmore;

  @NonNull
  public final TextView tvPaHera;

  @NonNull
  public final TextView tvPaPri;

  @NonNull
  public final TextView tvPaSul;

  @NonNull
  public final TextView tvShowPa;

  @NonNull
  public final TextView tvUserCall;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vExchangeableLine;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Parameters are in field-name order, not layout order, so the subclass must cast each bindings
   * slot into the matching position. A wrong type fails with ClassCastException at runtime.
   * Swapping two slots of the same type runs without error but wires the wrong view.
   */
  public IncludeFreeGiftExchangeableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actvPaTotal, ButtonWrap btnI, ButtonWrap btnMenuFree,
      ButtonWrap btnMenuPrime, ButtonWrap btnMenuSample, CircleAnimIndicator caiExchangeable,
      LinearLayout clBrandInfoAmore, LinearLayout clBrandInfoArea, LinearLayout clBrandInfoHera,
      LinearLayout clBrandInfoPri, LinearLayout clBrandInfoSul, ConstraintLayout clDateArea,
      ConstraintLayout clExchangeableTextArea, ConstraintLayout clFree00,
      LinearLayout clFreeInfoArea, ConstraintLayout clInfoBottomArea, ConstraintLayout clLeftArea,
      ConstraintLayout clLineBottomArea, ConstraintLayout clMenuArea,
      ConstraintLayout clVpBottomArea, ImageView ivBtnArrow, SVGImageView ivBtnI,
      ImageView ivFreeArrowDown, ImageView ivMenuFree, ImageView ivMenuPrime, ImageView ivMenuSample,
      ImageView ivPaAmore, ImageView ivPaHera, ImageView ivPaPri, ImageView ivPaSul,
      RecyclerView rvFreeExchangeable, TextView tvDate, TextView tvDateDay,
      TextView tvExchangeableLabel, TextView tvLoginGuide, TextView tvMenuFree,
      TextView tvMenuPrime, TextView tvMenuSample, TextView tvMonth, TextView tvMonthLabel,
      TextView tvPaAmore, TextView tvPaHera, TextView tvPaPri, TextView tvPaSul, TextView tvShowPa,
      TextView tvUserCall, View vExchangeableLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvPaTotal = actvPaTotal;
    this.btnI = btnI;
    this.btnMenuFree = btnMenuFree;
    this.btnMenuPrime = btnMenuPrime;
    this.btnMenuSample = btnMenuSample;
    this.caiExchangeable = caiExchangeable;
    this.clBrandInfoAmore = clBrandInfoAmore;
    this.clBrandInfoArea = clBrandInfoArea;
    this.clBrandInfoHera = clBrandInfoHera;
    this.clBrandInfoPri = clBrandInfoPri;
    this.clBrandInfoSul = clBrandInfoSul;
    this.clDateArea = clDateArea;
    this.clExchangeableTextArea = clExchangeableTextArea;
    this.clFree00 = clFree00;
    this.clFreeInfoArea = clFreeInfoArea;
    this.clInfoBottomArea = clInfoBottomArea;
    this.clLeftArea = clLeftArea;
    this.clLineBottomArea = clLineBottomArea;
    this.clMenuArea = clMenuArea;
    this.clVpBottomArea = clVpBottomArea;
    this.ivBtnArrow = ivBtnArrow;
    this.ivBtnI = ivBtnI;
    this.ivFreeArrowDown = ivFreeArrowDown;
    this.ivMenuFree = ivMenuFree;
    this.ivMenuPrime = ivMenuPrime;
    this.ivMenuSample = ivMenuSample;
    this.ivPaAmore = ivPaAmore;
    this.ivPaHera = ivPaHera;
    this.ivPaPri = ivPaPri;
    this.ivPaSul = ivPaSul;
    this.rvFreeExchangeable = rvFreeExchangeable;
    this.tvDate = tvDate;
    this.tvDateDay = tvDateDay;
    this.tvExchangeableLabel = tvExchangeableLabel;
    this.tvLoginGuide = tvLoginGuide;
    this.tvMenuFree = tvMenuFree;
    this.tvMenuPrime = tvMenuPrime;
    this.tvMenuSample = tvMenuSample;
    this.tvMonth = tvMonth;
    this.tvMonthLabel = tvMonthLabel;
    this.tvPaAmore = tvPaAmore;
    this.tvPaHera = tvPaHera;
    this.tvPaPri = tvPaPri;
    this.tvPaSul = tvPaSul;
    this.tvShowPa = tvShowPa;
    this.tvUserCall = tvUserCall;
    this.vExchangeableLine = vExchangeableLine;
  }

  /**
   * The subclass decides whether setting the view model updates any view.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the new
   * view is added to root.
   */
  @NonNull
  public static IncludeFreeGiftExchangeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFreeGiftExchangeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeFreeGiftExchangeableBinding>inflateInternal(inflater, R.layout.include_free_gift_exchangeable, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static IncludeFreeGiftExchangeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFreeGiftExchangeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeFreeGiftExchangeableBinding>inflateInternal(inflater, R.layout.include_free_gift_exchangeable, null, false, component);
  }

  /**
   * Looks the binding up by this layout's id, so the view must be the root of an
   * include_free_gift_exchangeable tree.
   */
  @Deprecated
  public static IncludeFreeGiftExchangeableBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeFreeGiftExchangeableBinding)bind(component, view, R.layout.include_free_gift_exchangeable);
  }

  /**
   * Uses the default component in the same way as the inflate overloads.
   */
  public static IncludeFreeGiftExchangeableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
