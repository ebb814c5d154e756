/*
 * Exposes the views of the include_free_gift_all layout as typed final fields, plus one bindable
 * BaseViewModel slot. The static inflate methods build a new view tree from that layout. The bind
 * methods attach to a tree that is already inflated. Both paths go through ViewDataBinding, which
 * creates the concrete subclass, and that subclass fills these fields through the constructor.
 * Callers read the fields once inflation returns and can set the view model through the abstract
 * setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.SwipeViewPager;
import com.alvobex.beautynus.screen.view.tabstrip.PagerSlidingTabStrip;

public abstract class IncludeFreeGiftAllBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final LinearLayout clFree01;

  @NonNull
  public final RelativeLayout clFreeAllHeaderArea;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final TextView tvFreeAllLabel;

  @NonNull
  public final TextView tvFreeAllMonth;

  @NonNull
  public final SwipeViewPager vpTest;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, so it stays null
   * until that is called.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Stores each view exactly as given. _localFieldCount goes straight to ViewDataBinding and sets
   * how many observable fields it tracks.
   */
  public IncludeFreeGiftAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clFree01, RelativeLayout clFreeAllHeaderArea, LinearLayout layoutFilter,
      Spinner spnFilter, PagerSlidingTabStrip tabs, TextView tvFreeAllLabel, TextView tvFreeAllMonth,
      SwipeViewPager vpTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFree01 = clFree01;
    this.clFreeAllHeaderArea = clFreeAllHeaderArea;
    this.layoutFilter = layoutFilter;
    this.spnFilter = spnFilter;
    this.tabs = tabs;
    this.tvFreeAllLabel = tvFreeAllLabel;
    this.tvFreeAllMonth = tvFreeAllMonth;
    this.vpTest = vpTest;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. When attachToRoot is true,
   * LayoutInflater adds the inflated view to root.
   */
  @NonNull
  public static IncludeFreeGiftAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFreeGiftAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeFreeGiftAllBinding>inflateInternal(inflater, R.layout.include_free_gift_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static IncludeFreeGiftAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFreeGiftAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeFreeGiftAllBinding>inflateInternal(inflater, R.layout.include_free_gift_all, null, false, component);
  }

  /**
   * Resolves the binding by this layout's id, so the view passed in must be the root of an
   * include_free_gift_all tree.
   */
  @Deprecated
  public static IncludeFreeGiftAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeFreeGiftAllBinding)bind(component, view, R.layout.include_free_gift_all);
  }

  public static IncludeFreeGiftAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
