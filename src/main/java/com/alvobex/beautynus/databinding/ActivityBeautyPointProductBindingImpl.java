/*
 * Concrete binding for activity_beauty_point_product that maps 5 slots from the inflated tree: the
 * root RelativeLayout is slot 0, a content LinearLayout is slot 1, the header included inside it
 * is slot 2, and the list and its companion layout are slots 3 and 4. No local fields are
 * observed, so header changes reach this binding only through invalidation and hasPendingBindings,
 * never through onFieldChange. The single dirty bit 0x2 means a full invalidate, and
 * executeBindings clears it and rebinds only the header.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * Comment : 브랜드 상품정보 목록 화면 바인딩
 */
public class ActivityBeautyPointProductBindingImpl extends ActivityBeautyPointProductBinding  {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 5 is the total slot count (0 to 4) that mapBindings fills.
    sIncludes = new IncludedLayouts(5);
    // Index 1 means the header is included inside the content LinearLayout, not the root, and its
    // binding goes into slot 2.
    sIncludes.setIncludes(1,
            new String[] {"include_2depth_head"},
            new int[] {2},
            new int[] {R.layout.include_2depth_head});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_product, 3);
    sViewsWithIds.put(R.id.sgv_product_information_no_data, 4);
  }
  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @Nullable
  public final Include2depthHeadBinding topView;

  public ActivityBeautyPointProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the 5-entry array that the other
    // constructor reads by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityBeautyPointProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange simply returns
    // false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Tags on the root and content views are cleared so that only the root tag set by setRootTag
    // remains.
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.topView = (Include2depthHeadBinding) bindings[2];
    // Registers the header as a child binding so it is rebound together with this one.
    setContainedBinding(this.topView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, the only flag bit this binding uses, to mark everything for rebinding.
        mDirtyFlags = 0x2L;
    }
    // The header keeps its own dirty state and is invalidated separately.
    topView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending header work also counts, so either binding's dirty state gives true.
    if (topView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 (viewModel) is accepted; other ids return false.
    boolean variableSet = true;
    // 1 : viewModel 변수 ID
    if (1 == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the view model without setting a dirty bit, since no expression in this layout reads
    // it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the lifecycle owner on to the header so its bindings follow the same lifecycle.
    topView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared inside the lock before the header rebinds, so changes made during
      // the pass set new bits.
      mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(topView);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

}
