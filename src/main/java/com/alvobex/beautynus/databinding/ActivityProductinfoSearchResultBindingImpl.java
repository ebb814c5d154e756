/*
 * Maps the product info search result screen's inflated views into typed references and links its
 * included header as a child binding. The constructor unpacks the mapped views, links the header
 * and calls invalidateAll, which schedules the first executeBindings. No expression reads the view
 * model, so a rebind only clears mDirtyFlags and runs the header's pending bindings. After
 * construction, onChangeTopView is the only method here that sets a flag.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.beautynus.R;

public class ActivityProductinfoSearchResultBindingImpl extends ActivityProductinfoSearchResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root RelativeLayout, 1 is the LinearLayout holding the include, 2
        // is the header binding, and 3 to 8 are the six id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head"},
            new int[] {2},
            new int[] {R.layout.include_2depth_head});
        // Each id maps to its slot; for example, rv_product lands in slot 7 and reaches the base
        // class as rvProduct.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_keyword, 3);
        sViewsWithIds.put(R.id.bt_productinfo_review_category, 4);
        sViewsWithIds.put(R.id.acs_productinfo_review_brand, 5);
        sViewsWithIds.put(R.id.acs_productinfo_review_type, 6);
        sViewsWithIds.put(R.id.rv_product, 7);
        sViewsWithIds.put(R.id.rl_product_review_visit_default, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityProductinfoSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityProductinfoSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: brand
        // spinner 5, type spinner 6, button 4, layout 8, list 7, header 2, keyword text 3.
        super(bindingComponent, root, 1
            , (com.alvobex.beautynus.screen.view.CustomSpinner) bindings[5]
            , (com.alvobex.beautynus.screen.view.CustomSpinner) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.alvobex.beautynus.databinding.Include2depthHeadBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find these containers are cleared once they are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Without this link, the header's rebinds would not run from this binding's
        // executeBindings.
        setContainedBinding(this.topView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set rather than OR'd, so earlier bits are dropped; 0x4 differs
                // from the 0x1 header-change bit.
                mDirtyFlags = 0x4L;
        }
        topView.invalidateAll();
        // Schedules executeBindings, which clears the flags just set here.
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
        // Id 1 means the view model; any other id leaves state unchanged and returns false.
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
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopView((com.alvobex.beautynus.databinding.Include2depthHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopView(com.alvobex.beautynus.databinding.Include2depthHeadBinding TopView, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true asks the base class to rebind.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first, so a header change reported during this pass sets a fresh bit.
        executeBindingsOn(topView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
