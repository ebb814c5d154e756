/*
 * Declares the typed view references for the product info search result layout, including the
 * search keyword text and an included header, along with static helpers that inflate or bind it.
 * Every helper resolves to the binding for R.layout.activity_productinfo_search_result. The
 * concrete subclass supplies the views through the constructor and implements setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityProductinfoSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpinner acsProductinfoReviewBrand;

  @NonNull
  public final CustomSpinner acsProductinfoReviewType;

  @NonNull
  public final Button btProductinfoReviewCategory;

  @NonNull
  public final RelativeLayout rlProductReviewVisitDefault;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Include2depthHeadBinding topView;

  @NonNull
  public final TextView tvSearchKeyword;

  /**
   * Bindable so data binding knows the property; it stays null until setViewModel runs.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityProductinfoSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpinner acsProductinfoReviewBrand, CustomSpinner acsProductinfoReviewType,
      Button btProductinfoReviewCategory, RelativeLayout rlProductReviewVisitDefault, RecyclerView rvProduct,
      Include2depthHeadBinding topView, TextView tvSearchKeyword) {
    // The local field count sizes the base class's table of observed fields; the views are
    // assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.acsProductinfoReviewBrand = acsProductinfoReviewBrand;
    this.acsProductinfoReviewType = acsProductinfoReviewType;
    this.btProductinfoReviewCategory = btProductinfoReviewCategory;
    this.rlProductReviewVisitDefault = rlProductReviewVisitDefault;
    this.rvProduct = rvProduct;
    this.topView = topView;
    this.tvSearchKeyword = tvSearchKeyword;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProductinfoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the app's default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductinfoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductinfoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ params have no parent to apply to, so the caller
    // attaches and sizes the view.
    return ViewDataBinding.<ActivityProductinfoSearchResultBinding>inflateInternal(inflater, R.layout.activity_productinfo_search_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProductinfoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityProductinfoSearchResultBinding>inflateInternal(inflater, R.layout.activity_productinfo_search_result, parent, attachToParent, component);
  }

  public static ActivityProductinfoSearchResultBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere, such as through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductinfoSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout or binding fails; the cast relies on the layout id
    // mapping to this class.
    return (ActivityProductinfoSearchResultBinding)bind(component, view, R.layout.activity_productinfo_search_result);
  }
}
