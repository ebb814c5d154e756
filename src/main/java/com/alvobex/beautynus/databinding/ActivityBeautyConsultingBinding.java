/*
 * Data binding base class for the activity_beauty_consulting layout. It holds final references to
 * the layout's id-bearing views, the included header as a nested binding, and a bindable view
 * model. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the non-deprecated ones pass the default binding component.
 * ActivityBeautyConsultingBindingImpl fills the fields from the mapped view array and implements
 * setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * @packageName : com.alvobex.beautynus.databinding
 * @fileName : ActivityBeautyConsultingBinding
 * @description : databinding 2depth(이전화면 헤더) 적용
 */
public abstract class ActivityBeautyConsultingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoCheck;

  @NonNull
  public final ImageView ivBeautyConsultingWeather;

  @NonNull
  public final ImageView ivCheckbg;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final RelativeLayout layoutWeather;

  @NonNull
  public final LinearLayout llBeautyConsultingTempArea;

  /**
   * The included header layout is exposed as its own binding, not as a View, so the header's views
   * are reached through topView.
   */
  @NonNull
  public final Include2depthHeadBinding topView;

  @NonNull
  public final TextView tvBeautyConsultingTempNum;

  @NonNull
  public final TextView tvBeautyConsultingWeather;

  @NonNull
  public final TextView tvGeocode;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it stays null until
   * a view model is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The subclass passes the views in exactly this parameter order, taking each one from its slot
   * in the mapped bindings array.
   */
  public ActivityBeautyConsultingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGoCheck, ImageView ivBeautyConsultingWeather,
      ImageView ivCheckbg, ImageView ivFooter, RelativeLayout layoutWeather,
      LinearLayout llBeautyConsultingTempArea, Include2depthHeadBinding topView,
      TextView tvBeautyConsultingTempNum, TextView tvBeautyConsultingWeather, TextView tvGeocode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoCheck = btnGoCheck;
    this.ivBeautyConsultingWeather = ivBeautyConsultingWeather;
    this.ivCheckbg = ivCheckbg;
    this.ivFooter = ivFooter;
    this.layoutWeather = layoutWeather;
    this.llBeautyConsultingTempArea = llBeautyConsultingTempArea;
    this.topView = topView;
    this.tvBeautyConsultingTempNum = tvBeautyConsultingTempNum;
    this.tvBeautyConsultingWeather = tvBeautyConsultingWeather;
    this.tvGeocode = tvGeocode;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBeautyConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and hand off to the
    // deprecated variant that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBeautyConsultingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_beauty_consulting and returns the binding created
    // for it, typed here to this class.
    return ViewDataBinding.<ActivityBeautyConsultingBinding>inflateInternal(inflater, R.layout.activity_beauty_consulting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBeautyConsultingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityBeautyConsultingBinding>inflateInternal(inflater, R.layout.activity_beauty_consulting, null, false, component);
  }

  public static ActivityBeautyConsultingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautyConsultingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must be the root of activity_beauty_consulting, or
    // the cast and the mapping do not line up.
    return (ActivityBeautyConsultingBinding)bind(component, view, R.layout.activity_beauty_consulting);
  }
}
