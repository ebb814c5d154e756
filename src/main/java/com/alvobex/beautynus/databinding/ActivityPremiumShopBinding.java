/*
 * Declares typed, non-null references to the views of the activity_premium_shop layout, plus the
 * binding of its included LayoutPremiumBinding, so screens can reach them without lookups. A
 * concrete subclass resolves every view and passes it to the long constructor in a fixed order.
 * The static inflate and bind methods create a binding or attach one to an existing view through
 * DataBindingUtil. The view model is a bindable field that the subclass's setViewModel writes and
 * getViewModel reads back.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.alvobex.beautynus.utils.ButtonWrap;
import com.caverock.androidsvg.SVGImageView;

/**
 * Abstract because setViewModel has no body here; the static factories return whatever concrete
 * binding the data binding runtime creates for this layout.
 */
public abstract class ActivityPremiumShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView actvPaTotal;

  /**
   * Typed as the app's ButtonWrap, not a plain View; the SVGImageView at a separate slot is held
   * in ivBtnI.
   */
  @NonNull
  public final ButtonWrap btnI;

  @NonNull
  public final LinearLayout clBrandInfoAmore;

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
  public final RelativeLayout clHeaderArea;

  @NonNull
  public final LinearLayout clInfoArea;

  @NonNull
  public final LinearLayout clNoteAlert;

  @NonNull
  public final LinearLayout clTabArea;

  @NonNull
  public final ImageView ivBtnArrow;

  @NonNull
  public final SVGImageView ivBtnI;

  @NonNull
  public final ImageButton ivBtnNoteAlertClose;

  @NonNull
  public final ImageView ivGoGiftOrder;

  @NonNull
  public final ImageView ivPaAmore;

  @NonNull
  public final ImageView ivPaHera;

  @NonNull
  public final ImageView ivPaPri;

  @NonNull
  public final ImageView ivPaSul;

  /**
   * Not a view but the binding of the included layout_premium layout; its views are reached
   * through this object.
   */
  @NonNull
  public final LayoutPremiumBinding list;

  @NonNull
  public final TextView tv2depthHead;

  @NonNull
  public final TextView tvLoginGuide;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNoteTitle;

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

  /**
   * Holds a LinearLayout despite its prefix; the same is true of tvTabOver500, and each has its
   * own top and bottom TextView fields.
   */
  @NonNull
  public final LinearLayout tvTabOver300;

  @NonNull
  public final TextView tvTabOver300Bottom;

  @NonNull
  public final TextView tvTabOver300Top;

  @NonNull
  public final LinearLayout tvTabOver500;

  @NonNull
  public final TextView tvTabOver500Bottom;

  @NonNull
  public final TextView tvTabOver500Top;

  @NonNull
  public final TextView tvYear;

  /**
   * May be null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityPremiumShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actvPaTotal, ButtonWrap btnI, LinearLayout clBrandInfoAmore,
      LinearLayout clBrandInfoArea, LinearLayout clBrandInfoHera, LinearLayout clBrandInfoPri,
      LinearLayout clBrandInfoSul, ConstraintLayout clDateArea, RelativeLayout clHeaderArea,
      LinearLayout clInfoArea, LinearLayout clNoteAlert, LinearLayout clTabArea,
      ImageView ivBtnArrow, SVGImageView ivBtnI, ImageButton ivBtnNoteAlertClose,
      ImageView ivGoGiftOrder, ImageView ivPaAmore, ImageView ivPaHera, ImageView ivPaPri,
      ImageView ivPaSul, LayoutPremiumBinding list, TextView tv2depthHead, TextView tvLoginGuide,
      TextView tvMonthLabel, TextView tvNote1, TextView tvNoteTitle, TextView tvPaAmore,
      TextView tvPaHera, TextView tvPaPri, TextView tvPaSul, TextView tvShowPa,
      LinearLayout tvTabOver300, TextView tvTabOver300Bottom, TextView tvTabOver300Top,
      LinearLayout tvTabOver500, TextView tvTabOver500Bottom, TextView tvTabOver500Top,
      TextView tvYear) {
    // _localFieldCount sizes the parent's table of observed local fields; the subclass shown
    // passes 1, for the included list binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored exactly as given. Many parameters share a type, so a caller that
    // swaps two of them would still compile and only bind the wrong view.
    this.actvPaTotal = actvPaTotal;
    this.btnI = btnI;
    this.clBrandInfoAmore = clBrandInfoAmore;
    this.clBrandInfoArea = clBrandInfoArea;
    this.clBrandInfoHera = clBrandInfoHera;
    this.clBrandInfoPri = clBrandInfoPri;
    this.clBrandInfoSul = clBrandInfoSul;
    this.clDateArea = clDateArea;
    this.clHeaderArea = clHeaderArea;
    this.clInfoArea = clInfoArea;
    this.clNoteAlert = clNoteAlert;
    this.clTabArea = clTabArea;
    this.ivBtnArrow = ivBtnArrow;
    this.ivBtnI = ivBtnI;
    this.ivBtnNoteAlertClose = ivBtnNoteAlertClose;
    this.ivGoGiftOrder = ivGoGiftOrder;
    this.ivPaAmore = ivPaAmore;
    this.ivPaHera = ivPaHera;
    this.ivPaPri = ivPaPri;
    this.ivPaSul = ivPaSul;
    this.list = list;
    this.tv2depthHead = tv2depthHead;
    this.tvLoginGuide = tvLoginGuide;
    this.tvMonthLabel = tvMonthLabel;
    this.tvNote1 = tvNote1;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPaAmore = tvPaAmore;
    this.tvPaHera = tvPaHera;
    this.tvPaPri = tvPaPri;
    this.tvPaSul = tvPaSul;
    this.tvShowPa = tvShowPa;
    this.tvTabOver300 = tvTabOver300;
    this.tvTabOver300Bottom = tvTabOver300Bottom;
    this.tvTabOver300Top = tvTabOver300Top;
    this.tvTabOver500 = tvTabOver500;
    this.tvTabOver500Bottom = tvTabOver500Bottom;
    this.tvTabOver500Top = tvTabOver500Top;
    this.tvYear = tvYear;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPremiumShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with DataBindingUtil's app-wide default
    // component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPremiumShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that was already inflated from activity_premium_shop, using the
   * default component.
   */
  public static ActivityPremiumShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPremiumShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; when attachToRoot is true, the
    // new views are added to root.
    return ViewDataBinding.<ActivityPremiumShopBinding>inflateInternal(inflater, R.layout.activity_premium_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPremiumShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPremiumShopBinding>inflateInternal(inflater, R.layout.activity_premium_shop, null, false, component);
  }

  @Deprecated
  public static ActivityPremiumShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build; the cast assumes the view was
    // inflated from activity_premium_shop.
    return (ActivityPremiumShopBinding)bind(component, view, R.layout.activity_premium_shop);
  }
}
