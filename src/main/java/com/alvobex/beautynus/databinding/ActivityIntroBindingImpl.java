/*
 * Builds the concrete binding for the intro layout. The constructor collects the root and seven
 * id-bearing views into an eight-slot array and passes them, cast, to the abstract parent. There
 * are no include layouts and no observed fields. invalidateAll sets one bit and requests a rebind,
 * executeBindings only clears the bits, and onFieldChange never reports a change.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null means mapBindings looks for no nested layouts.
        sIncludes = null;
        // Slots start at 1 because slot 0 receives the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_horizontal_scroll_view, 1);
        sViewsWithIds.put(R.id.iv_intro_bg, 2);
        sViewsWithIds.put(R.id.bg_intro_logo, 3);
        sViewsWithIds.put(R.id.iv_intro_logo, 4);
        sViewsWithIds.put(R.id.iv_intro_logo01, 5);
        sViewsWithIds.put(R.id.iv_intro_logo00, 6);
        sViewsWithIds.put(R.id.expand_brand, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, e.g. bgIntroLogo takes bindings[3] because bg_intro_logo was put
        // at 3; iv_intro_logo00 is at 6 and iv_intro_logo01 is at 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.alvobex.beautynus.screen.view.expand.ExpandableLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        // Registers this binding on root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class assigns after construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Throws ClassCastException for an object that is not a BaseViewModel.
            setViewModel((com.garnolor.mvvm.base.BaseViewModel) variable);
        }
        else {
            // Returns false for ids this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garnolor.mvvm.base.BaseViewModel ViewModel) {
        // Stores the reference only; no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there is nothing to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
