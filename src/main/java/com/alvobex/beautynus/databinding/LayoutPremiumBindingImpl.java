/*
 * Builds the layout_premium binding. A static table gives rv_prim, ly_no_data and iv_no_data slots
 * 1 to 3. mapBindings fills a 4-slot array from the root, and the constructor casts the slots into
 * the parent's fields and keeps slot 0 as the root RelativeLayout. The dirty-flag methods behave
 * like the navigation binding's: invalidateAll sets 0x2 and requests a rebind, and executeBindings
 * only clears the flag. Variable id 1, the view model, is the only one setVariable accepts.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

public class LayoutPremiumBindingImpl extends LayoutPremiumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the positions mapBindings fills. For example, R.id.rv_prim goes to slot
        // 1, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rv_prim, 1);
        sViewsWithIds.put(R.id.ly_no_data, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public LayoutPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], [2] and [1] are passed in that order to match the parent's parameters
        // ivNoData, lyNoData and rvPrim. Reordering them causes a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. After executeBindings it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Stores the reference without marking the binding dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
