/*
 * Declares the web view reference for the public web view layout, along with static helpers that
 * inflate or bind that layout into a binding. The concrete subclass passes the mapped web view
 * through the constructor and implements setViewModel; getViewModel returns the last value stored.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class ActivityPublicWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewPublic;

  /**
   * Null until setViewModel stores a value.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * This base class exposes only the web view; the subclass holds the header include.
   */
  public ActivityPublicWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewPublic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewPublic = webViewPublic;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates R.layout.activity_public_webview with no parent and without attaching.
    return ViewDataBinding.<ActivityPublicWebviewBinding>inflateInternal(inflater, R.layout.activity_public_webview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPublicWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicWebviewBinding>inflateInternal(inflater, R.layout.activity_public_webview, parent, attachToParent, component);
  }

  public static ActivityPublicWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (ActivityPublicWebviewBinding)bind(component, view, R.layout.activity_public_webview);
  }
}
