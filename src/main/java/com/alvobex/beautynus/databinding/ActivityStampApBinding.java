/*
 * Declares the stamp screen's binding type: final references to header buttons, event texts, a
 * stamp container, a grid with nine stamp image views, and a bindable view model. The static
 * inflate overloads all end in inflateInternal with the activity_stamp_ap layout, and the bind
 * overloads attach to a view already inflated from that layout. Either way, the object returned is
 * a subclass instance that fills these fields through the constructor. Storing the view model is
 * left to the subclass through the abstract setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;

public abstract class ActivityStampApBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWrap bt2depthHeadBack;

  @NonNull
  public final ButtonWrap bt2depthHeadCall;

  @NonNull
  public final ButtonWrap btStampManage;

  @NonNull
  public final ButtonWrap btStampRefresh;

  @NonNull
  public final GridLayout gridStamp;

  @NonNull
  public final ImageView ivEventDetail;

  @NonNull
  public final RelativeLayout rlStampContainer;

  @NonNull
  public final ImageView stamp00;

  @NonNull
  public final ImageView stamp01;

  @NonNull
  public final ImageView stamp02;

  @NonNull
  public final ImageView stamp03;

  @NonNull
  public final ImageView stamp04;

  @NonNull
  public final ImageView stamp05;

  @NonNull
  public final ImageView stamp06;

  @NonNull
  public final ImageView stamp07;

  @NonNull
  public final ImageView stamp08;

  @NonNull
  public final TextView tv2depthHead;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventDetailTitle;

  @NonNull
  public final TextView tvStampCount;

  @NonNull
  public final ImageView tvStampNotice;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * A subclass supplies each view already cast to its type, and this constructor only stores it.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches.
   */
  public ActivityStampApBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWrap bt2depthHeadBack, ButtonWrap bt2depthHeadCall, ButtonWrap btStampManage,
      ButtonWrap btStampRefresh, GridLayout gridStamp, ImageView ivEventDetail,
      RelativeLayout rlStampContainer, ImageView stamp00, ImageView stamp01, ImageView stamp02,
      ImageView stamp03, ImageView stamp04, ImageView stamp05, ImageView stamp06, ImageView stamp07,
      ImageView stamp08, TextView tv2depthHead, TextView tvEventDate, TextView tvEventDetailTitle,
      TextView tvStampCount, ImageView tvStampNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadBack = bt2depthHeadBack;
    this.bt2depthHeadCall = bt2depthHeadCall;
    this.btStampManage = btStampManage;
    this.btStampRefresh = btStampRefresh;
    this.gridStamp = gridStamp;
    this.ivEventDetail = ivEventDetail;
    this.rlStampContainer = rlStampContainer;
    this.stamp00 = stamp00;
    this.stamp01 = stamp01;
    this.stamp02 = stamp02;
    this.stamp03 = stamp03;
    this.stamp04 = stamp04;
    this.stamp05 = stamp05;
    this.stamp06 = stamp06;
    this.stamp07 = stamp07;
    this.stamp08 = stamp08;
    this.tv2depthHead = tv2depthHead;
    this.tvEventDate = tvEventDate;
    this.tvEventDetailTitle = tvEventDetailTitle;
    this.tvStampCount = tvStampCount;
    this.tvStampNotice = tvStampNotice;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload, so every
   * inflate path reaches inflateInternal with the same layout id.
   */
  @NonNull
  public static ActivityStampApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStampApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_stamp_ap and returns its binding; when attachToRoot is true the new view is
   * added to root, otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityStampApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStampApBinding>inflateInternal(inflater, R.layout.activity_stamp_ap, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated view is detached and gets no layout parameters
   * from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityStampApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStampApBinding>inflateInternal(inflater, R.layout.activity_stamp_ap, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_stamp_ap; uses the default component.
   */
  public static ActivityStampApBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for the view with the stamp layout id and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityStampApBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStampApBinding)bind(component, view, R.layout.activity_stamp_ap);
  }

  /**
   * Returns null until a subclass has stored a model.
   */
  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide whether storing a model also marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
