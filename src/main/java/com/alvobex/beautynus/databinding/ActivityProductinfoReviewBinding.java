/*
 * Declares the typed view references for the product info review layout, along with static helpers
 * that inflate or bind that layout into a binding. Callers go through inflate or bind, which
 * resolve to the binding for R.layout.activity_productinfo_review. The concrete subclass fills the
 * final fields through the constructor and implements setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.CustomSpinner;

public abstract class ActivityProductinfoReviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner acsProductinfoReviewBrand;

  @NonNull
  public final CustomSpinner acsProductinfoReviewType;

  @NonNull
  public final Button btProductinfoReviewCategory;

  @NonNull
  public final RelativeLayout lyNodata;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Include2depthHeadSearchBinding topView;

  /**
   * Bindable view model that stays null until setViewModel is called; getViewModel returns
   * whatever was last stored.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityProductinfoReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpinner acsProductinfoReviewBrand, CustomSpinner acsProductinfoReviewType,
      Button btProductinfoReviewCategory, RelativeLayout lyNodata, RecyclerView rvProduct,
      Include2depthHeadSearchBinding topView) {
    // The local field count says how many observable fields the subclass can register. The
    // remaining arguments come from the subclass's mapped view slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.acsProductinfoReviewBrand = acsProductinfoReviewBrand;
    this.acsProductinfoReviewType = acsProductinfoReviewType;
    this.btProductinfoReviewCategory = btProductinfoReviewCategory;
    this.lyNodata = lyNodata;
    this.rvProduct = rvProduct;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductinfoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductinfoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductinfoReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityProductinfoReviewBinding>inflateInternal(inflater, R.layout.activity_productinfo_review, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProductinfoReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductinfoReviewBinding>inflateInternal(inflater, R.layout.activity_productinfo_review, parent, attachToParent, component);
  }

  public static ActivityProductinfoReviewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, such as one set by setContentView, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductinfoReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the layout id selects which binding is built before
    // the cast.
    return (ActivityProductinfoReviewBinding)bind(component, view, R.layout.activity_productinfo_review);
  }
}
