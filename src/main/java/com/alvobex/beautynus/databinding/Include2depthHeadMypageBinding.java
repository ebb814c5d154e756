/*
 * Declares the typed view fields for the include_2depth_head_mypage layout, two ImageButtons, a
 * LinearLayout and two TextViews, plus the view-model variable. Static factories inflate that
 * layout or bind an existing view. Each overload without a component passes DataBindingUtil's
 * default component to a deprecated overload, which calls ViewDataBinding's inflateInternal or
 * bind.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class Include2depthHeadMypageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bt2depthHeadBack;

  @NonNull
  public final LinearLayout btNavNotiHistory;

  @NonNull
  public final ImageButton btNavSetting;

  @NonNull
  public final TextView tv2depthHead;

  @NonNull
  public final TextView tvNotiCnt;

  /**
   * Bindable view model, null until the implementation's setViewModel stores one.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * There is no field for the root view here; the implementation keeps that itself.
   */
  public Include2depthHeadMypageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bt2depthHeadBack, LinearLayout btNavNotiHistory,
      ImageButton btNavSetting, TextView tv2depthHead, TextView tvNotiCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadBack = bt2depthHeadBack;
    this.btNavNotiHistory = btNavNotiHistory;
    this.btNavSetting = btNavSetting;
    this.tv2depthHead = tv2depthHead;
    this.tvNotiCnt = tvNotiCnt;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Include2depthHeadMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Include2depthHeadMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Include2depthHeadMypageBinding>inflateInternal(inflater, R.layout.include_2depth_head_mypage, root, attachToRoot, component);
  }

  @NonNull
  public static Include2depthHeadMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Include2depthHeadMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<Include2depthHeadMypageBinding>inflateInternal(inflater, R.layout.include_2depth_head_mypage, null, false, component);
  }

  public static Include2depthHeadMypageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include2depthHeadMypageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from include_2depth_head_mypage.
    return (Include2depthHeadMypageBinding)bind(component, view, R.layout.include_2depth_head_mypage);
  }
}
