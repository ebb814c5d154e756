/*
 * Binds the notification history screen. The static tables tell mapBindings how to spread the
 * layout's views over six slots, and the constructor passes the typed slots to the parent binding.
 * The included header binding is tracked as the single observed local field. Dirty bits in
 * mDirtyFlags, guarded by synchronizing on this instance, record pending work. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to topView, so the header
 * stays in step with the outer layout.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

public class ActivityNotificationHistoryBindingImpl extends ActivityNotificationHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 are the root and its LinearLayout child, 2 is the header include, and
        // 3 to 5 are the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Inside the view at slot 1, the binding for the include_2depth_head layout is stored in
        // slot 2, which the constructor casts to Include2depthHeadBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head"},
            new int[] {2},
            new int[] {com.alvobex.beautynus.R.layout.include_2depth_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_notification_history, 3);
        sViewsWithIds.put(R.id.ll_notification_history_default, 4);
        sViewsWithIds.put(R.id.ll_notification_history_off, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityNotificationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array that this constructor
        // passes on to the three-argument one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityNotificationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is topView, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alvobex.beautynus.databinding.Include2depthHeadBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The slot now holds the reference, so the view's tag is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the header as a child binding so its changes reach this one.
        setContainedBinding(this.topView);
        setRootTag(root);
        // Runs after every final field is assigned, because invalidateAll calls
        // topView.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x4, so hasPendingBindings returns true until
                // executeBindings clears the flags.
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
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only field id 0 from the header sets bit 0x1 and returns true; any other id is ignored.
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
            // Flags are cleared before the header's bindings run, so a change that arrives during
            // that pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topView);
    }
    // pending-change bits; all set until the first binding pass
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
