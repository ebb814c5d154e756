/*
 * Holds typed references to the views of the activity_notification_history layout: two linear
 * layouts, a RecyclerView and the binding of the included head layout. Instances come from the
 * static inflate and bind methods, which pass the layout id to the library. The library creates
 * the concrete subclass, which hands the found views to the constructor. The only mutable state is
 * the view model, set through the abstract setViewModel and read through getViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class ActivityNotificationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotificationHistoryDefault;

  @NonNull
  public final LinearLayout llNotificationHistoryOff;

  @NonNull
  public final RecyclerView rvNotificationHistory;

  /**
   * A nested binding for the include rather than a View; its own fields reach the views inside the
   * included head layout.
   */
  @NonNull
  public final Include2depthHeadBinding topView;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Parameters must stay in the order the subclass passes its mapped views, or views end up cast
   * to the wrong type or stored in the wrong field.
   */
  public ActivityNotificationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNotificationHistoryDefault,
      LinearLayout llNotificationHistoryOff, RecyclerView rvNotificationHistory,
      Include2depthHeadBinding topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotificationHistoryDefault = llNotificationHistoryDefault;
    this.llNotificationHistoryOff = llNotificationHistoryOff;
    this.rvNotificationHistory = rvNotificationHistory;
    this.topView = topView;
  }

  /**
   * Left to the subclass, which decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; a non-null root also supplies its
    // layout parameters.
    return ViewDataBinding.<ActivityNotificationHistoryBinding>inflateInternal(inflater, R.layout.activity_notification_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationHistoryBinding>inflateInternal(inflater, R.layout.activity_notification_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_notification_history; the view should be the root
   * of that layout.
   */
  public static ActivityNotificationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding for the layout id, so the result is cast to this type.
    return (ActivityNotificationHistoryBinding)bind(component, view, R.layout.activity_notification_history);
  }
}
