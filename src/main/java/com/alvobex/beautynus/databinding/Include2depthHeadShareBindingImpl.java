/*
 * Binds include_2depth_head_share by filling a six-slot array from the root's view tree and
 * passing slots 1 to 5 to the parent as typed views. Construction tags the root with this binding
 * and sets a dirty bit through invalidateAll, which requests a rebind. The layout has no bound
 * expressions, so executeBindings just resets the flags. setVariable accepts only the view model
 * id, and storing the model does not touch the views.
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

public class Include2depthHeadShareBindingImpl extends Include2depthHeadShareBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run from 1 because mapBindings puts the root RelativeLayout in slot 0. With
    // five ids plus the root, the array size passed below is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_2depth_head_share_back, 1);
    sViewsWithIds.put(R.id.tv_2depth_head_share, 2);
    sViewsWithIds.put(R.id.bt_2depth_head_share_comments, 3);
    sViewsWithIds.put(R.id.bt_2depth_head_share, 4);
    sViewsWithIds.put(R.id.bt_2depth_head_friends_recommend, 5);
  }
  @NonNull
  public final RelativeLayout rootLayout;

  public Include2depthHeadShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public Include2depthHeadShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters follow the parent's order, not slot order. Slot 5
    // (bt_2depth_head_friends_recommend) goes first as bt2depthHeadFriendsRecommend, and slot 2
    // (the TextView) goes last. The 0 is the count of observed local fields.
    super(bindingComponent, root, 0
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[5]
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[4]
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[1]
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the marker tag that mapBindings read, so the root is free for setRootTag to hold
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the all-ones value from the field initializer with 0x2, then asks for a rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true for any nonzero word, so a pending rebind from invalidateAll shows here until
      // executeBindings runs.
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
      // The cast fails with ClassCastException if the object under id 1 is not a BaseViewModel.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only the field changes. Nothing is marked dirty, so no rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local count 0), so there is never a change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound, resetting the flags is the whole of the binding pass.
      mDirtyFlags = 0;
    }
    return;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
