/*
 * Builds the concrete binding for the free gift shop layout, which nests two included layouts
 * inside the LinearLayout at slot 1. The constructor maps fifteen slots and adopts both included
 * bindings with setContainedBinding. From then on it forwards invalidation, pending checks, the
 * lifecycle owner and execution to them. Each included binding is an observed local field: when
 * one reports a change through onFieldChange, its own dirty bit is raised (0x1 or 0x2).
 * executeBindings clears all bits, then runs each child's pending bindings.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

public class ActivityFreeGiftShopBindingImpl extends ActivityFreeGiftShopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the fifteen binding slots; only the view at slot 1 has includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Inside slot 1, the include named include_free_gift_exchangeable goes to slot 2 and
        // include_free_gift_all to slot 3; the three arrays are matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"include_free_gift_exchangeable", "include_free_gift_all"},
            new int[] {2, 3},
            new int[] {R.layout.include_free_gift_exchangeable,
                R.layout.include_free_gift_all});
        // The remaining id-bearing views take slots 4 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_area, 4);
        sViewsWithIds.put(R.id.iv_btn_back, 5);
        sViewsWithIds.put(R.id.tv_header_title, 6);
        sViewsWithIds.put(2131362144, 7);
        sViewsWithIds.put(R.id.iv_go_gift_order, 8);
        sViewsWithIds.put(R.id.nsv_free, 9);
        sViewsWithIds.put(R.id.cl_note_alert, 10);
        sViewsWithIds.put(R.id.iv_btn_note_alert_close, 11);
        sViewsWithIds.put(R.id.tv_note_title, 12);
        sViewsWithIds.put(R.id.tv_note_1, 13);
        sViewsWithIds.put(R.id.tv_policy_1, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout mRootLinearLayout;

    public ActivityFreeGiftShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root, the LinearLayout, the two includes and the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityFreeGiftShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 leaves room for two observed objects, matching the two cases in
        // onFieldChange; bindings[2] and [3] are the include bindings from sIncludes.
        super(bindingComponent, root, 2
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[7]
            , (com.alvobex.beautynus.databinding.IncludeFreeGiftAllBinding) bindings[3]
            , (com.alvobex.beautynus.databinding.IncludeFreeGiftExchangeableBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.alvobex.beautynus.utils.LockableNestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The LinearLayout at slot 1 holds the includes; like the root, its mapping tag is
        // cleared.
        this.mRootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.mRootLinearLayout.setTag(null);
        // Makes this binding the container of each include, so their rebind requests go through
        // this binding.
        setContainedBinding(this.clFreeAllArea);
        setContainedBinding(this.clFreeExchangeableArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, kept apart from the per-include bits 0x1 and 0x2.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too; otherwise executeBindingsOn would find nothing pending in
        // them.
        clFreeExchangeableArea.invalidateAll();
        clFreeAllArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first, then asks each child outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clFreeExchangeableArea.hasPendingBindings()) {
            return true;
        }
        if (clFreeAllArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.garnolor.mvvm.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garnolor.mvvm.base.BaseViewModel ViewModel) {
        // Only stores the reference; nothing marks the binding dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        clFreeExchangeableArea.setLifecycleOwner(lifecycleOwner);
        clFreeAllArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the exchangeable section and 1 is the all section; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClFreeExchangeableArea((com.alvobex.beautynus.databinding.IncludeFreeGiftExchangeableBinding) object, fieldId);
            case 1 :
                return onChangeClFreeAllArea((com.alvobex.beautynus.databinding.IncludeFreeGiftAllBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeClFreeExchangeableArea(com.alvobex.beautynus.databinding.IncludeFreeGiftExchangeableBinding ClFreeExchangeableArea, int fieldId) {
        switch (fieldId) {
            // 0 means any property changed
            case 0: {
                synchronized(this) {
                        // Raises bit 0x1; e.g. flags at 0 become 0x1, which makes
                        // hasPendingBindings true.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the framework a rebind is needed.
                return true;
            }
        }
        // Specific field ids are not tracked, so only the catch-all id 0 counts.
        return false;
    }
    public final boolean onChangeClFreeAllArea(com.alvobex.beautynus.databinding.IncludeFreeGiftAllBinding ClFreeAllArea, int fieldId) {
        switch (fieldId) {
            // 0 means any property changed
            case 0: {
                synchronized(this) {
                        // Same pattern with bit 0x2 for the all section; e.g. flags at 0x1 become
                        // 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the exchangeable section first, then the all section, the same order used in
        // invalidateAll.
        executeBindingsOn(clFreeExchangeableArea);
        executeBindingsOn(clFreeAllArea);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
