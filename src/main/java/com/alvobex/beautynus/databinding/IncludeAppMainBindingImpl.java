/*
 * Binds include_app_main by filling a three-slot array from the root's tree and passing all three
 * slots to the parent. Slot 0, the root, becomes mainView. After construction the root carries
 * this binding as its tag and a rebind is requested. The layout binds no expressions, so
 * executeBindings only clears the dirty word and setViewModel leaves the views as they are.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class IncludeAppMainBindingImpl extends IncludeAppMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // nsv_main is slot 1 and main_fragment is slot 2. The root takes slot 0, so mapBindings gets a
    // size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_main, 1);
    sViewsWithIds.put(R.id.main_fragment, 2);
  }

  public IncludeAppMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public IncludeAppMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes mainFragment and slot 0 (the root) becomes mainView. The root is therefore
    // reached through mainView and needs no separate field.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.alvobex.beautynus.utils.LockableNestedScrollView) bindings[1]
        );
    // Clears the marker tag mapBindings read from the root, before setRootTag stores this binding
    // on it.
    this.mainView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x2, replacing the initializer's all-ones value, then requests a rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set. executeBindings is the only place that clears the word.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 1 is the view model
    if (1 == variableId) {
      // Ids other than 1 return false. A wrong type under id 1 throws ClassCastException.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the model without marking anything dirty, so no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so resetting the flags completes the pass.
      mDirtyFlags = 0;
    }
    return;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
