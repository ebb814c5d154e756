/*
 * Connects the store-info activity layout to its binding fields and keeps them in step with an
 * included header binding, topView. A static table maps view ids and one included layout to slots
 * in an 18-entry array. The constructor fills that array through mapBindings, hands the slots to
 * the parent constructor, then marks everything dirty. Dirty state is one flag word guarded by the
 * instance lock. invalidateAll, setLifecycleOwner and executeBindings also reach topView, and
 * onFieldChange routes the header's changes into markHeadDirty.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityStoreInfoBindingImpl extends ActivityStoreInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (the toolbar) holds one included layout, and its binding goes into slot 2 of the
        // array; 18 is the total slot count that mapBindings uses below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head_store_info"},
            new int[] {2},
            new int[] {R.layout.include_2depth_head_store_info});
        // Each id maps to its slot in the bindings array, so ids start at 3: slot 0 is the root,
        // slot 1 the toolbar and slot 2 the include. For example tv_tab00 lands in slot 8, which
        // the constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_store_info_main, 3);
        sViewsWithIds.put(R.id.abl_store_info, 4);
        sViewsWithIds.put(R.id.tv_store_info_title, 5);
        sViewsWithIds.put(R.id.tv_store_info_sub, 6);
        sViewsWithIds.put(R.id.ly_tab, 7);
        sViewsWithIds.put(R.id.tv_tab00, 8);
        sViewsWithIds.put(R.id.tv_tab01, 9);
        sViewsWithIds.put(R.id.tv_tab02, 10);
        sViewsWithIds.put(R.id.stl_store_info, 11);
        sViewsWithIds.put(R.id.vp_store_info, 12);
        sViewsWithIds.put(R.id.bt_store_info_floating, 13);
        sViewsWithIds.put(R.id.ly_link, 14);
        sViewsWithIds.put(R.id.btn_kakao_channel, 15);
        sViewsWithIds.put(R.id.v_link_padding, 16);
        sViewsWithIds.put(R.id.btn_naver_store, 17);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it; zero means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mboundView1;

    public ActivityStoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityStoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and field 0 is the included header,
        // handled in onFieldChange. Each cast throws ClassCastException if the inflated layout
        // puts a different view type in that slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[11]
            , (com.alvobex.beautynus.databinding.Include2depthHeadStoreInfoBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as contained in this binding so its rebind requests go through this
        // one; setRootTag then links root to this binding.
        setContainedBinding(this.topView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag makes hasPendingBindings report true; the header is invalidated
                // too before requestRebind schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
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
        if (topView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and the value is cast to BaseViewModel, so another type throws
        // ClassCastException; any other id returns false and changes nothing.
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
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return markHeadDirty((com.alvobex.beautynus.databinding.Include2depthHeadStoreInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean markHeadDirty(com.alvobex.beautynus.databinding.Include2depthHeadStoreInfoBinding TopView, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the header runs, so a mark set during
            // the pass survives for the next one; executeBindingsOn then runs the header's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topView);
    }
}
