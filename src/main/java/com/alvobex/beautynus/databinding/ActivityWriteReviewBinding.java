/*
 * Declares the typed view fields and the view-model variable for the activity_write_review layout,
 * and offers static factories that inflate that layout or bind an existing view. Each factory
 * without a component argument passes DataBindingUtil's default component to an overload that
 * takes one. That overload calls ViewDataBinding's inflateInternal or bind with the layout id. A
 * concrete subclass supplies the views to the constructor and implements setViewModel.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.SimpleRatingBar;

/**
 * Every view field is final and set once in the constructor from slots its subclass maps; the view
 * model is the only mutable state.
 */
public abstract class ActivityWriteReviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final CheckBox cbAgreeTerms;

  @NonNull
  public final EditText etWriteTxt;

  @NonNull
  public final ImageView ivDelPic00;

  @NonNull
  public final ImageView ivDelPic01;

  @NonNull
  public final ImageView ivDelPic02;

  @NonNull
  public final ImageView ivSavePic00;

  @NonNull
  public final ImageView ivSavePic01;

  @NonNull
  public final ImageView ivSavePic02;

  @NonNull
  public final SimpleRatingBar rbWriteStar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvEdCnt;

  @NonNull
  public final TextView tvReviewTermsDetail;

  @NonNull
  public final LinearLayout viewContents;

  /**
   * Exposed as a bindable property; the subclass assigns it in setViewModel, and getViewModel
   * reads it back as null until then.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount tells the parent how many observable fields to track; the review
   * implementation passes 0.
   */
  public ActivityWriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnWrite, CheckBox cbAgreeTerms, EditText etWriteTxt,
      ImageView ivDelPic00, ImageView ivDelPic01, ImageView ivDelPic02, ImageView ivSavePic00,
      ImageView ivSavePic01, ImageView ivSavePic02, SimpleRatingBar rbWriteStar,
      LinearLayout rootView, NestedScrollView svMain, TextView tvEdCnt,
      TextView tvReviewTermsDetail, LinearLayout viewContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnWrite = btnWrite;
    this.cbAgreeTerms = cbAgreeTerms;
    this.etWriteTxt = etWriteTxt;
    this.ivDelPic00 = ivDelPic00;
    this.ivDelPic01 = ivDelPic01;
    this.ivDelPic02 = ivDelPic02;
    this.ivSavePic00 = ivSavePic00;
    this.ivSavePic01 = ivSavePic01;
    this.ivSavePic02 = ivSavePic02;
    this.rbWriteStar = rbWriteStar;
    this.rootView = rootView;
    this.svMain = svMain;
    this.tvEdCnt = tvEdCnt;
    this.tvReviewTermsDetail = tvReviewTermsDetail;
    this.viewContents = viewContents;
  }

  /**
   * Implemented by the concrete binding, which stores the view model.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object; inflateInternal inflates activity_write_review and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityWriteReviewBinding>inflateInternal(inflater, R.layout.activity_write_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root comes back detached for the caller to add.
    return ViewDataBinding.<ActivityWriteReviewBinding>inflateInternal(inflater, R.layout.activity_write_review, null, false, component);
  }

  public static ActivityWriteReviewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_write_review, whose layout id selects the
    // binding class.
    return (ActivityWriteReviewBinding)bind(component, view, R.layout.activity_write_review);
  }
}
