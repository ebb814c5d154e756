/*
 * Binds include_2depth_head_store_info by locating its two views in a three-slot array and handing
 * them to the parent. The root sits in slot 0 and stays in this class. After construction the
 * binding is tagged on the root and marked dirty. executeBindings has no expressions to evaluate
 * and only resets the dirty word. setViewModel stores its argument without changing any view.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class Include2depthHeadStoreInfoBindingImpl extends Include2depthHeadStoreInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1 is the back button and slot 2 the logo image. Slot 0 belongs to the root, giving the
    // size 3 used in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_2depth_head_store_info_back, 1);
    sViewsWithIds.put(R.id.iv_2depth_head_store_info_logo, 2);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public Include2depthHeadStoreInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public Include2depthHeadStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 fills bt2depthHeadStoreInfoBack and slot 2 fills iv2depthHeadStoreInfoLogo. The 0
    // means no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, before this binding is stored as its tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initializer's all-ones value with the single bit 0x2 and schedules a rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a pending rebind. The word stays nonzero until executeBindings resets it.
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
      // A non-BaseViewModel value under id 1 throws ClassCastException. Any other id is rejected
      // by returning false.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Assigns the field only. No dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are computed. Zeroing the word ends the pending state.
      mDirtyFlags = 0;
    }
    return;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
