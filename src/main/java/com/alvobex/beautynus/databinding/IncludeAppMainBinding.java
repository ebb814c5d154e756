/*
 * Gives typed access to three views of the include_app_main layout: the root RelativeLayout, a
 * nested RelativeLayout, and a LockableNestedScrollView. It also holds a nullable BaseViewModel
 * variable. An instance comes either from the inflate overloads, each reaching
 * ViewDataBinding.inflateInternal with that layout id, or from bind on an existing view. Overloads
 * without a component substitute DataBindingUtil's default one. The concrete subclass locates the
 * views and implements setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.LockableNestedScrollView;

public abstract class IncludeAppMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LockableNestedScrollView nsvMain;

  /**
   * Stays null until the subclass's setViewModel assigns it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * mainView is the layout root itself, while mainFragment and nsvMain are descendants. All three
   * are fixed once stored.
   */
  public IncludeAppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainFragment, RelativeLayout mainView, LockableNestedScrollView nsvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragment = mainFragment;
    this.mainView = mainView;
    this.nsvMain = nsvMain;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<IncludeAppMainBinding>inflateInternal(inflater, R.layout.include_app_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeAppMainBinding>inflateInternal(inflater, R.layout.include_app_main, null, false, component);
  }

  public static IncludeAppMainBinding bind(@NonNull View view) {
    // Defers to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAppMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of include_app_main, because the lookup is keyed
    // on that layout id.
    return (IncludeAppMainBinding) bind(component, view, R.layout.include_app_main);
  }
}
