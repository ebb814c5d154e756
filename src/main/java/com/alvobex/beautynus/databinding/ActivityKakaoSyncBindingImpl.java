/*
 * Concrete binding for activity_kakao_sync that finds its WebView by id, keeps the view model and
 * tracks pending work in a dirty-flag word. Construction maps the root into a two-slot array,
 * clears the root's tag, tags the root with this binding and marks it dirty. executeBindings only
 * clears the flags, because no view reads the view model. mDirtyFlags is read and written under
 * synchronized(this) in each method shown.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityKakaoSyncBindingImpl extends ActivityKakaoSyncBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the WebView gets slot 1 and the array passed to mapBindings needs
        // two slots.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public ActivityKakaoSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityKakaoSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // The tag is cleared once mapBindings has used it to place this view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point, and invalidateAll narrows
        // that to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bits are replaced by the 0x2 "null"
                // flag from the mapping below.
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
        // Only id 1 is accepted. Any other id returns false so the caller knows it was ignored,
        // and a non-BaseViewModel value throws ClassCastException.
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, so changing
        // it refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole pass, and afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
