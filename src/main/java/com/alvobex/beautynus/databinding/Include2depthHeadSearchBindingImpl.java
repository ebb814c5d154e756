/*
 * Binds include_2depth_head_search by finding its views, passing them to the parent's fields, and
 * tracking rebinds in one dirty-flag word. Construction runs mapBindings over the root to fill a
 * four-slot array, then stores this binding on the root and marks it dirty through invalidateAll.
 * The layout binds no expressions, so executeBindings only clears the flags. The view model is
 * stored without triggering any view update.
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

public class Include2depthHeadSearchBindingImpl extends Include2depthHeadSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root RelativeLayout,
    // which is why mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_2depth_head_search_back, 1);
    sViewsWithIds.put(R.id.tv_2depth_head_search, 2);
    sViewsWithIds.put(R.id.bt_2depth_head_search, 3);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public Include2depthHeadSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public Include2depthHeadSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to parameters by id, not by order. Slot 1 (bt_2depth_head_search_back)
    // becomes bt2depthHeadSearchBack and slot 3 becomes bt2depthHeadSearch. The 0 means no
    // observable fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[3]
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the marker tag that mapBindings used to recognize the root, before setRootTag stores
    // this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field initializer sets every bit, and the constructor's call replaces that with just
      // 0x2. requestRebind then schedules executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is pending. executeBindings is the only place that clears the
      // word.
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
      // Any other type passed under id 1 throws ClassCastException. Ids other than 1 return false
      // so a caller can try another binding.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the reference only. No dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated here. Clearing the flags is all that is needed for hasPendingBindings
      // to return false afterwards.
      mDirtyFlags = 0;
    }
    return;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
