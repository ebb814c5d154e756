/*
 * Declares the typed handle for the event roulette layout: nine final view references and a
 * bindable view model slot. The concrete subclass fills these once, through the constructor, from
 * the inflated tree. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_event_roulette, so the layout id appears only
 * here. The short overloads only add DataBindingUtil's default component. setViewModel stays
 * abstract so the subclass decides how assigning a model affects its dirty flags.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;

public abstract class ActivityEventRouletteBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap btNavClose;

  @NonNull
  public final ImageView btnEventRoulette;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEventRoulette;

  @NonNull
  public final ImageView ivEventRoulettePin;

  @NonNull
  public final ImageView ivEventRouletteTitle;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final RelativeLayout rlRoulette;

  @NonNull
  public final RelativeLayout topLayout;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects to track; the views arrive
   * already cast, in the order the subclass reads them from its bindings array.
   */
  public ActivityEventRouletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWrap btNavClose, ImageView btnEventRoulette, ImageView ivBg, ImageView ivEventRoulette,
      ImageView ivEventRoulettePin, ImageView ivEventRouletteTitle, ImageView ivFooter,
      RelativeLayout rlRoulette, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNavClose = btNavClose;
    this.btnEventRoulette = btnEventRoulette;
    this.ivBg = ivBg;
    this.ivEventRoulette = ivEventRoulette;
    this.ivEventRoulettePin = ivEventRoulettePin;
    this.ivEventRouletteTitle = ivEventRouletteTitle;
    this.ivFooter = ivFooter;
    this.rlRoulette = rlRoulette;
    this.topLayout = topLayout;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil.getDefaultComponent returns, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view that is expected to come from activity_event_roulette.
   */
  public static ActivityEventRouletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventRouletteBinding>inflateInternal(inflater, R.layout.activity_event_roulette, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEventRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventRouletteBinding>inflateInternal(inflater, R.layout.activity_event_roulette, null, false, component);
  }

  @Deprecated
  public static ActivityEventRouletteBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding registered for this layout id; the
    // cast narrows its ViewDataBinding result.
    return (ActivityEventRouletteBinding)bind(component, view, R.layout.activity_event_roulette);
  }
}
