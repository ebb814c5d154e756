/*
 * Declares the typed view holder for the activity_login layout: eighteen views, including the two
 * text inputs, the checkbox and the three login buttons, plus a bindable BaseViewModel slot. The
 * subclass looks each view up from the inflated tree and hands it to the constructor, which stores
 * it in a final public field. The inflate methods create the tree through inflateInternal with
 * R.layout.activity_login, and bind wraps an existing one; both cast the result to this type.
 * Storing the view model is left abstract.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bt2depthHeadBack;

  @NonNull
  public final Button btLoginGo;

  @NonNull
  public final LinearLayout btLoginKakao;

  @NonNull
  public final Button btLoginPhone;

  @NonNull
  public final CheckBox cbLoginAuto;

  @NonNull
  public final EditText etLoginInput1;

  @NonNull
  public final EditText etLoginInput2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBi;

  @NonNull
  public final LinearLayout lyId;

  @NonNull
  public final LinearLayout lyPw;

  @NonNull
  public final TextView tvDes00;

  @NonNull
  public final TextView tvKakao;

  @NonNull
  public final TextView tvLine00;

  @NonNull
  public final TextView tvLine01;

  @NonNull
  public final TextView tvLoginIdSearch;

  @NonNull
  public final TextView tvLoginPwSearch;

  @NonNull
  public final TextView tvLoginReg;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must map its
   * bindings slots onto this order; swapping two arguments of the same type would not be caught by
   * the compiler.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bt2depthHeadBack, Button btLoginGo, LinearLayout btLoginKakao,
      Button btLoginPhone, CheckBox cbLoginAuto, EditText etLoginInput1, EditText etLoginInput2,
      ImageView ivBack, ImageView ivBi, LinearLayout lyId, LinearLayout lyPw, TextView tvDes00,
      TextView tvKakao, TextView tvLine00, TextView tvLine01, TextView tvLoginIdSearch,
      TextView tvLoginPwSearch, TextView tvLoginReg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt2depthHeadBack = bt2depthHeadBack;
    this.btLoginGo = btLoginGo;
    this.btLoginKakao = btLoginKakao;
    this.btLoginPhone = btLoginPhone;
    this.cbLoginAuto = cbLoginAuto;
    this.etLoginInput1 = etLoginInput1;
    this.etLoginInput2 = etLoginInput2;
    this.ivBack = ivBack;
    this.ivBi = ivBi;
    this.lyId = lyId;
    this.lyPw = lyPw;
    this.tvDes00 = tvDes00;
    this.tvKakao = tvKakao;
    this.tvLine00 = tvLine00;
    this.tvLine01 = tvLine01;
    this.tvLoginIdSearch = tvLoginIdSearch;
    this.tvLoginPwSearch = tvLoginPwSearch;
    this.tvLoginReg = tvLoginReg;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal returns an instance of this type for
    // R.layout.activity_login.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from activity_login instead of creating new ones.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
