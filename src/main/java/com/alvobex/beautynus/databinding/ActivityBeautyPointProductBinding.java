/*
 * Data binding base class for the activity_beauty_point_product layout, which exposes a
 * RecyclerView, a LinearLayout and a bindable view model. Its static inflate and bind overloads
 * all end in ViewDataBinding with this layout id, and ActivityBeautyPointProductBindingImpl
 * supplies the views and the setViewModel body. The included header is declared as a field in that
 * subclass, not in this class.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * Comment : 브랜드 상품정보 목록 화면 바인딩
 */
public abstract class ActivityBeautyPointProductBinding extends ViewDataBinding {
  /**
   * Taken from slot 3 of the array the subclass maps from the view tree.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Taken from slot 4; it is a separate LinearLayout that callers can show or hide next to the
   * list.
   */
  @NonNull
  public final LinearLayout sgvProductInformationNoData;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; it stays null until
   * set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The subclass passes the two views in this order, with a local field count of 0.
   */
  public ActivityBeautyPointProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProduct, LinearLayout sgvProductInformationNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProduct = rvProduct;
    this.sgvProductInformationNoData = sgvProductInformationNoData;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBeautyPointProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeautyPointProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyPointProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_beauty_point_product through inflateInternal and returns the
    // binding typed to this class.
    return ViewDataBinding.<ActivityBeautyPointProductBinding>inflateInternal(inflater, R.layout.activity_beauty_point_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyPointProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityBeautyPointProductBinding>inflateInternal(inflater, R.layout.activity_beauty_point_product, null, false, component);
  }

  public static ActivityBeautyPointProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautyPointProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must be the root of activity_beauty_point_product for
    // the cast to hold.
    return (ActivityBeautyPointProductBinding)bind(component, view, R.layout.activity_beauty_point_product);
  }
}
