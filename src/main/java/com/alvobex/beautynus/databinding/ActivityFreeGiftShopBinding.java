/*
 * Declares the typed handle for the free gift shop layout. It holds thirteen final members (plain
 * views, a LockableNestedScrollView and two nested bindings for included sections) plus a bindable
 * view model slot. The concrete subclass supplies every reference through the constructor, so the
 * fields do not change afterwards. Each inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_free_gift_shop, and the short
 * overloads fill in DataBindingUtil's default component. The included sections' own views are
 * reached through clFreeAllArea and clFreeExchangeableArea, not through fields here.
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

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.alvobex.beautynus.utils.LockableNestedScrollView;

public abstract class ActivityFreeGiftShopBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap btnBack;

  /**
   * A binding rather than a view: the included layout's views are reached through it, and the
   * subclass observes it for changes.
   */
  @NonNull
  public final IncludeFreeGiftAllBinding clFreeAllArea;

  /**
   * Second included section, also a nested binding; the subclass forwards invalidation and
   * execution to it before clFreeAllArea.
   */
  @NonNull
  public final IncludeFreeGiftExchangeableBinding clFreeExchangeableArea;

  @NonNull
  public final ConstraintLayout clHeaderArea;

  @NonNull
  public final LinearLayout clNoteAlert;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivBtnNoteAlertClose;

  @NonNull
  public final ImageView ivGoGiftOrder;

  @NonNull
  public final LockableNestedScrollView nsvFree;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvPolicy1;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects; the subclass passes 2, one per included
   * binding.
   */
  public ActivityFreeGiftShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWrap btnBack, IncludeFreeGiftAllBinding clFreeAllArea,
      IncludeFreeGiftExchangeableBinding clFreeExchangeableArea, ConstraintLayout clHeaderArea,
      LinearLayout clNoteAlert, ImageView ivBtnBack, ImageView ivBtnNoteAlertClose,
      ImageView ivGoGiftOrder, LockableNestedScrollView nsvFree, TextView tvHeaderTitle,
      TextView tvNote1, TextView tvNoteTitle, TextView tvPolicy1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clFreeAllArea = clFreeAllArea;
    this.clFreeExchangeableArea = clFreeExchangeableArea;
    this.clHeaderArea = clHeaderArea;
    this.clNoteAlert = clNoteAlert;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnNoteAlertClose = ivBtnNoteAlertClose;
    this.ivGoGiftOrder = ivGoGiftOrder;
    this.nsvFree = nsvFree;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNote1 = tvNote1;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPolicy1 = tvPolicy1;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeGiftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil.getDefaultComponent, which may return null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreeGiftShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFreeGiftShopBinding bind(@NonNull View view) {
    // Expects a view that was inflated from activity_free_gift_shop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeGiftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityFreeGiftShopBinding>inflateInternal(inflater, R.layout.activity_free_gift_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFreeGiftShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeGiftShopBinding>inflateInternal(inflater, R.layout.activity_free_gift_shop, null, false, component);
  }

  @Deprecated
  public static ActivityFreeGiftShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind finds for this layout id.
    return (ActivityFreeGiftShopBinding)bind(component, view, R.layout.activity_free_gift_shop);
  }
}
