/*
 * Gives typed access to the two views of the include_2depth_head_store_info layout, a ButtonWrap
 * and an ImageView, along with a nullable BaseViewModel variable. Instances come from inflating
 * that layout through an inflate overload or from binding an existing view with bind. Each short
 * overload adds DataBindingUtil's default component and defers to the overload that takes one
 * explicitly. The abstract setViewModel and the view lookup are left to the concrete subclass.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;

public abstract class Include2depthHeadStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap bt2depthHeadStoreInfoBack;

  @NonNull
  public final ImageView iv2depthHeadStoreInfoLogo;

  /**
   * Holds the current view model, which is null until set. Only the subclass's setViewModel writes
   * it.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Both views are assigned once here and cannot change, because the fields are final.
   */
  public Include2depthHeadStoreInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonWrap bt2depthHeadStoreInfoBack,
      ImageView iv2depthHeadStoreInfoLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadStoreInfoBack = bt2depthHeadStoreInfoBack;
    this.iv2depthHeadStoreInfoLogo = iv2depthHeadStoreInfoLogo;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Include2depthHeadStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Include2depthHeadStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches one of the two inflateInternal calls, each passing
    // include_2depth_head_store_info as the layout id.
    return ViewDataBinding.<Include2depthHeadStoreInfoBinding>inflateInternal(inflater, R.layout.include_2depth_head_store_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Include2depthHeadStoreInfoBinding>inflateInternal(inflater, R.layout.include_2depth_head_store_info, null, false, component);
  }

  public static Include2depthHeadStoreInfoBinding bind(@NonNull View view) {
    // Adds the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include2depthHeadStoreInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on include_2depth_head_store_info, so view must be the root of that
    // layout for the cast to hold.
    return (Include2depthHeadStoreInfoBinding) bind(component, view, R.layout.include_2depth_head_store_info);
  }
}
