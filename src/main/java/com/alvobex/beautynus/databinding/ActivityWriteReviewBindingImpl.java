/*
 * Implements the write-review binding. A static id table maps each id-bearing view to a slot in a
 * 16-entry array. The constructor fills that array through mapBindings, passes the slots to the
 * parent and requests a first binding pass. The layout has no includes and no observed fields, so
 * a binding pass only clears the dirty flag word, and the view model is stored without being read.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityWriteReviewBindingImpl extends ActivityWriteReviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts: slot 0 is the root LinearLayout and the ids fill slots 1 to 15, so
        // mapBindings needs 16 entries.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.sv_main, 2);
        sViewsWithIds.put(R.id.view_contents, 3);
        sViewsWithIds.put(R.id.rb_write_star, 4);
        sViewsWithIds.put(R.id.tv_ed_cnt, 5);
        sViewsWithIds.put(R.id.et_write_txt, 6);
        sViewsWithIds.put(R.id.iv_save_pic00, 7);
        sViewsWithIds.put(R.id.iv_del_pic00, 8);
        sViewsWithIds.put(R.id.iv_save_pic01, 9);
        sViewsWithIds.put(R.id.iv_del_pic01, 10);
        sViewsWithIds.put(R.id.iv_save_pic02, 11);
        sViewsWithIds.put(R.id.iv_del_pic02, 12);
        sViewsWithIds.put(R.id.cb_agree_terms, 13);
        sViewsWithIds.put(R.id.tv_review_terms_detail, 14);
        sViewsWithIds.put(R.id.btn_write, 15);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it; zero means no
     * pending work.
     */
    public long mDirtyFlags = -1L;

    public ActivityWriteReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityWriteReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange returns false for every call.
        // Slot 0 becomes rootView, so its tag is cleared next.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.alvobex.beautynus.utils.SimpleRatingBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings, and hasPendingBindings stays true until that
        // pass clears the flag.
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
        // Only id 1 is accepted and cast to BaseViewModel, so a different type throws
        // ClassCastException; other ids return false.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
