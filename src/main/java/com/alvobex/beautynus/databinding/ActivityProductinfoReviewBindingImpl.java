/*
 * Maps the product info review screen's inflated views into typed references and links its
 * included search header as a child binding. Construction maps the tree, passes the views to the
 * base class, links the header and calls invalidateAll to schedule the first executeBindings.
 * After that, the dirty flags and the header's own pending state decide whether a rebind is due,
 * and a header change sets a flag through onChangeTopView.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.beautynus.R;

public class ActivityProductinfoReviewBindingImpl extends ActivityProductinfoReviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, which directly holds the include; 1 is the
        // search header binding; 2 to 6 are the id views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_2depth_head_search"},
            new int[] {1},
            new int[] {R.layout.include_2depth_head_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_productinfo_review_category, 2);
        sViewsWithIds.put(R.id.acs_productinfo_review_brand, 3);
        sViewsWithIds.put(R.id.acs_productinfo_review_type, 4);
        sViewsWithIds.put(R.id.rv_product, 5);
        sViewsWithIds.put(R.id.ly_nodata, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityProductinfoReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same seven slots; the three-argument constructor unpacks the array by those
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityProductinfoReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.alvobex.beautynus.screen.view.CustomSpinner) bindings[3]
            , (com.alvobex.beautynus.screen.view.CustomSpinner) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.alvobex.beautynus.databinding.Include2depthHeadSearchBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that let mapBindings find the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.topView);
        // Lets DataBindingUtil.getBinding on root return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands apart from the 0x1 change bit. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        topView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has dirty bits or the header still has pending bindings.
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
        if (1 == variableId) {
            // Id 1 is the only variable; other ids return false and leave state unchanged.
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
        // The header observes with the same lifecycle owner as the screen.
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header binding; any other slot reports no change.
                return onChangeTopView((com.alvobex.beautynus.databinding.Include2depthHeadSearchBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTopView(com.alvobex.beautynus.databinding.Include2depthHeadSearchBinding TopView, int fieldId) {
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
        // Only the header has bindings to run, so this call is the whole rebind.
        executeBindingsOn(topView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
