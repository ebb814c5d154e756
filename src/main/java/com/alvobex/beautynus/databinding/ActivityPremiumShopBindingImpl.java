/*
 * Wires the activity_premium_shop layout to its typed binding. Static tables describe one include
 * and 37 id-mapped views spread over 40 slots, mapBindings fills those slots from the inflated
 * tree, and the constructor casts each slot into the matching parent field. The included
 * layout_premium binding is the single observed local field, and its changes set a dirty bit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it,
 * while mDirtyFlags, read and written under the instance lock, records whether a binding pass is
 * pending.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityPremiumShopBindingImpl extends ActivityPremiumShopBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 40 slots: 0 is the root, 1 its LinearLayout child, 2 the include, and 3 to 39 the views
    // keyed by id below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
    // The layout_premium include inside slot 1 is stored at slot 2, which becomes the list field.
    sIncludes.setIncludes(1, 
        new String[] {"layout_premium"},
        new int[] {2},
        new int[] {com.alvobex.beautynus.R.layout.layout_premium});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_header_area, 3);
    // This entry, and those for slots 11 and 14, key on a literal id. By constructor position,
    // those views land in tv2depthHead, ivBtnI and tvLoginGuide.
    sViewsWithIds.put(2131363265, 4);
    sViewsWithIds.put(R.id.iv_go_gift_order, 5);
    sViewsWithIds.put(R.id.cl_info_area, 6);
    sViewsWithIds.put(R.id.cl_date_area, 7);
    sViewsWithIds.put(R.id.tv_year, 8);
    sViewsWithIds.put(R.id.tv_month_label, 9);
    sViewsWithIds.put(R.id.tv_show_pa, 10);
    sViewsWithIds.put(2131362522, 11);
    sViewsWithIds.put(R.id.btn_i, 12);
    sViewsWithIds.put(R.id.iv_btn_arrow, 13);
    sViewsWithIds.put(2131363456, 14);
    sViewsWithIds.put(R.id.actv_pa_total, 15);
    sViewsWithIds.put(R.id.cl_brand_info_area, 16);
    sViewsWithIds.put(R.id.cl_brand_info_sul, 17);
    sViewsWithIds.put(R.id.iv_pa_sul, 18);
    sViewsWithIds.put(R.id.tv_pa_sul, 19);
    sViewsWithIds.put(R.id.cl_brand_info_hera, 20);
    sViewsWithIds.put(R.id.iv_pa_hera, 21);
    sViewsWithIds.put(R.id.tv_pa_hera, 22);
    sViewsWithIds.put(R.id.cl_brand_info_amore, 23);
    sViewsWithIds.put(R.id.iv_pa_amore, 24);
    sViewsWithIds.put(R.id.tv_pa_amore, 25);
    sViewsWithIds.put(R.id.cl_brand_info_pri, 26);
    sViewsWithIds.put(R.id.iv_pa_pri, 27);
    sViewsWithIds.put(R.id.tv_pa_pri, 28);
    sViewsWithIds.put(R.id.cl_tab_area, 29);
    sViewsWithIds.put(R.id.tv_tab_over_300, 30);
    sViewsWithIds.put(R.id.tv_tab_over_300_top, 31);
    sViewsWithIds.put(R.id.tv_tab_over_300_bottom, 32);
    sViewsWithIds.put(R.id.tv_tab_over_500, 33);
    sViewsWithIds.put(R.id.tv_tab_over_500_top, 34);
    sViewsWithIds.put(R.id.tv_tab_over_500_bottom, 35);
    sViewsWithIds.put(R.id.cl_note_alert, 36);
    sViewsWithIds.put(R.id.iv_btn_note_alert_close, 37);
    sViewsWithIds.put(R.id.tv_note_title, 38);
    sViewsWithIds.put(R.id.tv_note_1, 39);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  // pending-change bits; all set until the first binding pass
  public long mDirtyFlags = -1L;

  public ActivityPremiumShopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 40 sizes the slot array; every index used in the tables and in the constructor lies
    // between 0 and 39.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  public ActivityPremiumShopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order. For example,
    // cl_header_area maps to slot 3, and bindings[3] is cast to RelativeLayout and passed as
    // clHeaderArea.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[15]
        , (com.alvobex.beautynus.utils.ButtonWrap) bindings[12]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.ImageView) bindings[13]
        , (com.caverock.androidsvg.SVGImageView) bindings[11]
        , (android.widget.ImageButton) bindings[37]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[18]
        , (com.alvobex.beautynus.databinding.LayoutPremiumBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[8]
        );
    // The root and its first child have no entry in the id table, so they are kept here rather
    // than in parent fields, and their tags are reset to null.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the include as a child binding before invalidateAll runs, because invalidateAll
    // calls list.invalidateAll.
    setContainedBinding(this.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with bit 0x4, so a pass stays pending; the child is
        // invalidated after the lock is released.
        mDirtyFlags = 0x4L;
    }
    list.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked under the lock and the child's outside it; a pending
        // change in either returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (list.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (1 == variableId) {
      setViewModel((com.garnolor.mvvm.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only stores the model; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included layout observes LiveData with the same owner.
    list.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included list binding; any other local field id is reported as not
        // handled.
        return onChangeList((com.alvobex.beautynus.databinding.LayoutPremiumBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeList(com.alvobex.beautynus.databinding.LayoutPremiumBinding List,
      int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, so the runtime schedules a rebind; any other id
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Bits are cleared first. This class binds no expressions of its own, so the pass only runs
      // the included binding's pending work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(list);
  }
}
