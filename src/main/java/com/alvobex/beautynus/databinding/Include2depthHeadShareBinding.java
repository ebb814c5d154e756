/*
 * Gives typed access to the views of the include_2depth_head_share layout: four ButtonWrap buttons
 * and a TextView. It also holds a nullable BaseViewModel variable. The inflate overloads without a
 * component fetch DataBindingUtil's default one and delegate to the overloads that take one. Those
 * call ViewDataBinding.inflateInternal with the layout id. bind wraps a view that was already
 * inflated from the same layout. The concrete subclass locates the five views and implements
 * setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;

public abstract class Include2depthHeadShareBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap bt2depthHeadFriendsRecommend;

  @NonNull
  public final ButtonWrap bt2depthHeadShare;

  @NonNull
  public final ButtonWrap bt2depthHeadShareBack;

  @NonNull
  public final ButtonWrap bt2depthHeadShareComments;

  @NonNull
  public final TextView tv2depthHeadShare;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel. It is null until
   * one is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Each view argument goes straight into a final field. The subclass decides which located view
   * fills which parameter.
   */
  public Include2depthHeadShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonWrap bt2depthHeadFriendsRecommend, ButtonWrap bt2depthHeadShare,
      ButtonWrap bt2depthHeadShareBack, ButtonWrap bt2depthHeadShareComments,
      TextView tv2depthHeadShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadFriendsRecommend = bt2depthHeadFriendsRecommend;
    this.bt2depthHeadShare = bt2depthHeadShare;
    this.bt2depthHeadShareBack = bt2depthHeadShareBack;
    this.bt2depthHeadShareComments = bt2depthHeadShareComments;
    this.tv2depthHeadShare = tv2depthHeadShare;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Include2depthHeadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Include2depthHeadShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The result is not attached anywhere, and layout parameters from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<Include2depthHeadShareBinding>inflateInternal(inflater, R.layout.include_2depth_head_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Include2depthHeadShareBinding>inflateInternal(inflater, R.layout.include_2depth_head_share, null, false, component);
  }

  public static Include2depthHeadShareBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include2depthHeadShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup matching include_2depth_head_share, so view must be the root
    // of that layout.
    return (Include2depthHeadShareBinding) bind(component, view, R.layout.include_2depth_head_share);
  }
}
