/*
 * Gives typed access to the layout_premium layout: the views ivNoData, lyNoData and a
 * RecyclerView, rvPrim, plus a bindable view-model slot. The static inflate and bind overloads
 * without a component fill in DataBindingUtil's default component. The component-taking overloads
 * pass R.layout.layout_premium to ViewDataBinding, which builds LayoutPremiumBindingImpl and fills
 * the three final fields through the constructor.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class LayoutPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout lyNoData;

  @NonNull
  public final RecyclerView rvPrim;

  /**
   * Null until setViewModel stores a view model, and getViewModel returns it as is.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Stores each view unchanged. The order ivNoData, lyNoData, rvPrim is the order
   * LayoutPremiumBindingImpl must pass them in.
   */
  public LayoutPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, LinearLayout lyNoData, RecyclerView rvPrim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.lyNoData = lyNoData;
    this.rvPrim = rvPrim;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. If attachToRoot is true, the hierarchy is added to root.
   */
  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the actual inflating, through inflateInternal with
   * R.layout.layout_premium.
   */
  @Deprecated
  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPremiumBinding>inflateInternal(inflater, R.layout.layout_premium, root, attachToRoot, component);
  }

  /**
   * Fixes root to null and attachToRoot to false.
   */
  @Deprecated
  @NonNull
  public static LayoutPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPremiumBinding>inflateInternal(inflater, R.layout.layout_premium, null, false, component);
  }

  public static LayoutPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base result to this type for a view that already exists.
   */
  @Deprecated
  public static LayoutPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPremiumBinding)bind(component, view, R.layout.layout_premium);
  }
}
