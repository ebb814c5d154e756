/*
 * Implements the include_free_gift_all binding. A static table tells ViewDataBinding.mapBindings
 * which array slot each view with an id lands in, and the constructor casts those slots into the
 * parent's fields. No expression reads the view model. The dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings therefore only sets and clears mDirtyFlags and never touches a
 * view.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.beautynus.R;

public class IncludeFreeGiftAllBindingImpl extends IncludeFreeGiftAllBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and the ids take slots 1 to 7, so mapBindings needs an
        // array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_free_all_header_area, 1);
        sViewsWithIds.put(R.id.tv_free_all_month, 2);
        sViewsWithIds.put(R.id.tv_free_all_label, 3);
        sViewsWithIds.put(R.id.layout_filter, 4);
        sViewsWithIds.put(R.id.spn_filter, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.vp_test, 7);
    }

    public IncludeFreeGiftAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must stay one above the highest slot in sViewsWithIds; a smaller size would leave
        // mapBindings writing past the array end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public IncludeFreeGiftAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table. For example, tv_free_all_month was put at slot 2, so
        // bindings[2] becomes tvFreeAllMonth, while bindings[3] becomes tvFreeAllLabel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (com.alvobex.beautynus.screen.view.tabstrip.PagerSlidingTabStrip) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.alvobex.beautynus.screen.view.SwipeViewPager) bindings[7]
            );
        // Clears the marker tag left on the root during inflation. setRootTag then stores this
        // binding on the root so it can later be looked up from the view.
        this.clFree01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer set every bit; this narrows the flags to one bit, so
                // hasPendingBindings reports true until executeBindings clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to BaseViewModel, so a value of another
        // type throws ClassCastException. Other ids return false and change nothing.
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
        // Only stores the reference; it sets no dirty bit and requests no rebind, because no view
        // reads the value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a change notice never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
