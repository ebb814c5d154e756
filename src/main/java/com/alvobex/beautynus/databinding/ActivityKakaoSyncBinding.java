/*
 * Declares the typed view holder for the activity_kakao_sync layout: a root LinearLayout, a
 * WebView and one bindable BaseViewModel slot. The static inflate methods build a new view tree
 * through ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Each then
 * casts the result to this type. Storing the view model is left abstract for the subclass.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class ActivityKakaoSyncBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final WebView webView;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The subclass looks these views up in the inflated tree and passes them in; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  public ActivityKakaoSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.webView = webView;
  }

  /**
   * getViewModel reads mViewModel directly, so it returns null until an implementation of this has
   * stored a value.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKakaoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKakaoSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKakaoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityKakaoSyncBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kakao_sync, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKakaoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // getRoot() to a hierarchy itself.
    return (ActivityKakaoSyncBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kakao_sync, null, false, component);
  }

  public static ActivityKakaoSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKakaoSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_kakao_sync instead of inflating a new copy.
    return (ActivityKakaoSyncBinding)bind(component, view, R.layout.activity_kakao_sync);
  }
}
