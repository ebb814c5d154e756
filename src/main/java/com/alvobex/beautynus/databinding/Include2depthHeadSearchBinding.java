/*
 * Gives typed access to the views of the include_2depth_head_search layout (two ButtonWrap buttons
 * and a TextView), plus a nullable BaseViewModel variable. A caller gets an instance in one of two
 * ways. It can inflate the layout through an inflate overload, and every overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Or it can wrap an already inflated view
 * with bind. The short overloads only fill in DataBindingUtil's default component and delegate.
 * The concrete subclass supplies setViewModel and the located views.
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

public abstract class Include2depthHeadSearchBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap bt2depthHeadSearch;

  @NonNull
  public final ButtonWrap bt2depthHeadSearchBack;

  @NonNull
  public final TextView tv2depthHeadSearch;

  /**
   * Backs the layout's viewModel variable. It is null until the subclass's setViewModel stores a
   * value, and getViewModel returns it unchanged.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The views are stored once as given and are final, so they stay the same for the life of the
   * binding. The subclass finds them in the inflated tree before calling this constructor.
   */
  public Include2depthHeadSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonWrap bt2depthHeadSearch, ButtonWrap bt2depthHeadSearchBack,
      TextView tv2depthHeadSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadSearch = bt2depthHeadSearch;
    this.bt2depthHeadSearchBack = bt2depthHeadSearchBack;
    this.tv2depthHeadSearch = tv2depthHeadSearch;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Include2depthHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Include2depthHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<Include2depthHeadSearchBinding>inflateInternal(inflater, R.layout.include_2depth_head_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Include2depthHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Include2depthHeadSearchBinding>inflateInternal(inflater, R.layout.include_2depth_head_search, null, false, component);
  }

  public static Include2depthHeadSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Include2depthHeadSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on include_2depth_head_search, so view must be the root of that layout.
    return (Include2depthHeadSearchBinding) bind(component, view, R.layout.include_2depth_head_search);
  }
}
