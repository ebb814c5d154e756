/*
 * Holds typed references for the activity_product_review_search_result layout: a CustomSpinner, a
 * RelativeLayout, a RecyclerView, a TextView and the binding of the included header. A subclass
 * constructor supplies all of them once. The static inflate and bind methods create a binding or
 * attach one to an existing view through DataBindingUtil, using either the default component or
 * one passed in. The subclass's setViewModel stores the view model, and getViewModel reads it.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.screen.view.CustomSpinner;

public abstract class ActivityProductReviewSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner acsProductinfoReviewBrand;

  @NonNull
  public final RelativeLayout rlProductReviewVisitDefault;

  @NonNull
  public final RecyclerView rvProductReview;

  /**
   * A nested binding, not a view; the header's views are reached through its own fields.
   */
  @NonNull
  public final Include2depthHeadBinding topView;

  @NonNull
  public final TextView tvSearchKeyword;

  /**
   * May be null; getViewModel returns it unchanged.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityProductReviewSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSpinner acsProductinfoReviewBrand,
      RelativeLayout rlProductReviewVisitDefault, RecyclerView rvProductReview,
      Include2depthHeadBinding topView, TextView tvSearchKeyword) {
    // The count sizes the parent's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.acsProductinfoReviewBrand = acsProductinfoReviewBrand;
    this.rlProductReviewVisitDefault = rlProductReviewVisitDefault;
    this.rvProductReview = rvProductReview;
    this.topView = topView;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductReviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductReviewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the overload below, with a null parent and false for
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductReviewSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductReviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductReviewSearchResultBinding>inflateInternal(inflater, R.layout.activity_product_review_search_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductReviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductReviewSearchResultBinding>inflateInternal(inflater, R.layout.activity_product_review_search_result, null, false, component);
  }

  @Deprecated
  public static ActivityProductReviewSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id lets the runtime
    // choose the matching binding.
    return (ActivityProductReviewSearchResultBinding)bind(component, view, R.layout.activity_product_review_search_result);
  }
}
