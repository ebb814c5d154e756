/*
 * Concrete binding for activity_beauty_consulting that maps the inflated view tree into the base
 * class fields. The static tables give 11 slots: the root is slot 0, the included header binding
 * is slot 1 and the id-bearing views are slots 2 to 10. Dirty bits record pending work: 0x1 marks
 * a header change and 0x4 marks a full invalidate. executeBindings clears them and rebinds only
 * the header, because the view model is stored but not bound to any view here. setVariable accepts
 * only the viewModel id, and lifecycle owners and invalidation are passed on to the header.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * @packageName : com.alvobex.beautynus.databinding
 * @fileName : ActivityBeautyConsultingBindingImpl
 * @description : databinding 2depth(이전화면 헤더) 적용
 */
public class ActivityBeautyConsultingBindingImpl extends ActivityBeautyConsultingBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 11 is the total slot count (0 to 10) that mapBindings fills.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    // Index 0 means the header is included directly in the root layout, and its binding goes into
    // slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"include_2depth_head"},
            new int[] {1},
            new int[] {R.layout.include_2depth_head});
    // Each view id is paired with its slot; for example, btn_goCheck goes to slot 9, which the
    // constructor passes as btnGoCheck.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_weather, 2);
    sViewsWithIds.put(R.id.ll_beauty_consulting_temp_area, 3);
    sViewsWithIds.put(R.id.tv_beauty_consulting_temp_num, 4);
    sViewsWithIds.put(R.id.tv_beauty_consulting_weather, 5);
    sViewsWithIds.put(R.id.tv_geocode, 6);
    sViewsWithIds.put(R.id.iv_beauty_consulting_weather, 7);
    sViewsWithIds.put(R.id.iv_checkbg, 8);
    sViewsWithIds.put(R.id.btn_goCheck, 9);
    sViewsWithIds.put(R.id.iv_footer, 10);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks the view tree once and returns an 11-entry array indexed by the slots in
   * sIncludes and sViewsWithIds.
   */
  public ActivityBeautyConsultingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityBeautyConsultingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the header binding, observed as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.alvobex.beautynus.databinding.Include2depthHeadBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Slot 0 is the root LinearLayout; its tag is cleared because the binding's own tag goes on
    // the root through setRootTag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the header as a child binding, so it is tracked and rebound together with this
    // binding.
    setContainedBinding(this.topView);
    setRootTag(root);
    // Sets the dirty flags and schedules the first binding pass once construction has finished.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidate bit 0x4 instead of OR-ing it in, which replaces any earlier
        // bits; any non-zero value still makes a pass pending.
        mDirtyFlags = 0x4L;
    }
    // The header keeps its own dirty state, so it is invalidated separately.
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
    // The header's pending work also counts, so the result is true whenever either binding still
    // needs a pass.
    if (topView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 (viewModel) is accepted; any other id returns false, so the caller knows
    // the variable is not part of this layout.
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
    // Only stores the view model; no dirty bit is set and no rebind is requested, because no
    // expression in this layout reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner to the header lets its LiveData-driven expressions follow the same
    // lifecycle.
    topView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the header binding that was registered through the local field count of
        // 1.
        return onChangeTopView((com.alvobex.beautynus.databinding.Include2depthHeadBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTopView(com.alvobex.beautynus.databinding.Include2depthHeadBinding TopView, int fieldId) {
    // 0 : 전체 필드 변경
    if (fieldId == 0) {
      synchronized(this) {
              // Field id 0 means the whole header changed; 0x1 is OR-ed in so any bits already set
              // are kept.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared inside the lock before the work runs, so changes that arrive during
      // the pass set new bits for the next one.
      mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(topView);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
