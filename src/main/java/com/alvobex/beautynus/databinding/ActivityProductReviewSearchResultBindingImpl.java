/*
 * Maps the product review search result screen's inflated views into typed references and links
 * its included header as a child binding. The constructor unpacks the mapped views, links the
 * header and calls invalidateAll, which schedules the first executeBindings. No expression here
 * reads the view model, so each rebind just clears mDirtyFlags and runs the header's pending
 * bindings.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.beautynus.R;

public class ActivityProductReviewSearchResultBindingImpl extends ActivityProductReviewSearchResultBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root RelativeLayout, 1 is the LinearLayout holding the include, 2
        // is the header binding, and 3 to 6 are the id views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head"},
            new int[] {2},
            new int[] {R.layout.include_2depth_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_keyword, 3);
        sViewsWithIds.put(R.id.acs_productinfo_review_brand, 4);
        sViewsWithIds.put(R.id.rv_product_review, 5);
        sViewsWithIds.put(R.id.rl_product_review_visit_default, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityProductReviewSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills this seven-slot array, which the three-argument
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityProductReviewSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1
            , (com.alvobex.beautynus.screen.view.CustomSpinner) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.alvobex.beautynus.databinding.Include2depthHeadBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the header a child binding, so this binding's executeBindings runs its rebinds.
        setContainedBinding(this.topView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0x4, including the all-ones start value. This bit
                // is separate from the 0x1 bit that onChangeTopView sets.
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
        // Only id 1 is accepted, as the view model. Other ids return false, and a value of the
        // wrong type fails the cast.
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
        // Stores the reference without setting a dirty bit or requesting a rebind.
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
        // Only fieldId 0 from the header sets bit 0x1 and returns true, which asks for a rebind.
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
            // Clearing before the header runs lets a change reported during that pass set a fresh
            // bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
