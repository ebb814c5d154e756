/*
 * Concrete binding for activity_main that wires up an included navigation binding and a ViewStub
 * besides its own views. A static table tells mapBindings that the view in slot 1 contains the
 * include, placed in slot 2, and the stub id goes to slot 3. The constructor links the child
 * binding and the stub proxy to this binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the child. A change reported by the child sets bit 0x1, and
 * each pass clears the flags and runs the child bindings.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for four slots, and the include belongs to the view in slot 1, the RelativeLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_main_navigation"},
            new int[] {2},
            new int[] {R.layout.include_main_navigation});
        sViewsWithIds = new SparseIntArray();
        // The stub's slot 3 is the last of the four: 0 DrawerLayout, 1 RelativeLayout, 2 included
        // binding, 3 stub.
        sViewsWithIds.put(R.id.vs_contents_area, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as the included slide binding under
        // local id 0.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (IncludeMainNavigationBinding) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.dlMainDrawer.setTag(null);
        // The RelativeLayout in slot 1 has no id in the table, so it is only reachable through
        // this field.
        this.mboundView0 = (RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Links the child to this binding so that its rebind requests go through this parent.
        setContainedBinding(this.slide);
        // Lets a binding created when the stub inflates be associated with this one.
        this.vsContentsArea.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag in the mapping below; the child's own flags are reset by
                // the next line.
                mDirtyFlags = 0x4L;
        }
        slide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this parent runs its
        // bindings.
        if (slide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Local id 0 is the only registered field, the slide binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onSlideChange((IncludeMainNavigationBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onSlideChange(IncludeMainNavigationBinding Slide, int fieldId) {
        // Only fieldId 0 sets the slide bit 0x1 and returns true; any other fieldId is ignored and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle as this one.
        slide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during their
            // pass sets a bit that stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(slide);
        // getBinding() is null until the stub is inflated, and then only that layout's pass is
        // skipped.
        if (this.vsContentsArea.getBinding() != null) {
            executeBindingsOn(this.vsContentsArea.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slide
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
