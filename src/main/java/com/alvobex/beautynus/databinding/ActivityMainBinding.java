/*
 * Declares the typed view holder for the activity_main layout: a DrawerLayout root, the binding of
 * an included navigation layout and a proxy for a ViewStub, plus a bindable BaseViewModel slot.
 * The included binding and the stub proxy let callers reach views that belong to other layouts.
 * The inflate and bind methods create or wrap the tree for R.layout.activity_main and cast the
 * result to this type. Storing the view model is left abstract.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlMainDrawer;

  /**
   * A separate binding object for the included layout; its views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final IncludeMainNavigationBinding slide;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The stub's layout is not inflated with this one, so the proxy's view and binding stay
   * unavailable until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy vsContentsArea;

  /**
   * Callers receive the stub wrapped in a ViewStubProxy, not the raw ViewStub.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlMainDrawer, IncludeMainNavigationBinding slide, ViewStubProxy vsContentsArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlMainDrawer = dlMainDrawer;
    this.slide = slide;
    this.vsContentsArea = vsContentsArea;
  }

  /**
   * getViewModel returns null until an implementation of this has stored a value.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal returns an instance of this type for
    // R.layout.activity_main.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
