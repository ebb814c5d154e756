/*
 * Concrete binding for activity_event. A static table gives each view id a slot,
 * ViewDataBinding.mapBindings walks the inflated tree into a 21-entry array, and the constructor
 * casts those slots into the parent's fields, the root, the header container and the included
 * header binding. No view reads the view model, so a binding pass only clears the flags and then
 * runs the header binding. State is carried by mDirtyFlags: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, each inside a lock on this
 * object.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvobex.beautynus.R;

public class ActivityEventBindingImpl extends ActivityEventBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 is the root, 1 is the container holding the include, 2 is the
        // included header binding, and 3 to 20 are the id-bearing views below. The include entry
        // says that the view tagged include_2depth_head inside slot 1 becomes slot 2 and is bound
        // with R.layout.include_2depth_head.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head"},
            new int[] {2},
            new int[] {R.layout.include_2depth_head});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot. For example, R.id.lvp_event lands in slot 7, and
        // the constructor passes bindings[7] as the lvpEvent argument.
        sViewsWithIds.put(R.id.nsv_main, 3);
        sViewsWithIds.put(R.id.ll_brand, 4);
        sViewsWithIds.put(R.id.tv_title00, 5);
        sViewsWithIds.put(R.id.rl_event, 6);
        sViewsWithIds.put(R.id.lvp_event, 7);
        sViewsWithIds.put(R.id.ll_event_indicator_container, 8);
        sViewsWithIds.put(R.id.ll_brand_event, 9);
        sViewsWithIds.put(R.id.tv_title01, 10);
        sViewsWithIds.put(R.id.lvp_brand_event, 11);
        sViewsWithIds.put(R.id.ll_brand_event_indicator_container, 12);
        sViewsWithIds.put(R.id.ll_roulette_event, 13);
        sViewsWithIds.put(R.id.tv_title02, 14);
        sViewsWithIds.put(R.id.lvp_roulette_event, 15);
        sViewsWithIds.put(R.id.ll_roulette_event_indicator_container, 16);
        sViewsWithIds.put(R.id.ll_mission_event, 17);
        sViewsWithIds.put(R.id.tv_title03, 18);
        sViewsWithIds.put(R.id.lvp_mission_event, 19);
        sViewsWithIds.put(R.id.ll_mission_event_indicator_container, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout headContainer;
    /**
     * Child binding for the included header; it is registered as contained so that it is
     * invalidated, checked and bound together with this one.
     */
    @Nullable
    public final Include2depthHeadBinding includedHeadBinding;

    public ActivityEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 21 must match the size given to sIncludes so that every index the other
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[11]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[7]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[19]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[15]
            , (com.alvobex.beautynus.utils.CustomNestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the inflated layout placed on the view to mark its slot.
        this.rootLayout.setTag(null);
        this.headContainer = (android.widget.LinearLayout) bindings[1];
        this.headContainer.setTag(null);
        this.includedHeadBinding = (com.alvobex.beautynus.databinding.Include2depthHeadBinding) bindings[2];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.includedHeadBinding);
        // Tags the root with this binding so that a later DataBindingUtil lookup on the root
        // returns this instance.
        setRootTag(root);
        // This call has to come last: it invalidates and requests a pass that touches
        // includedHeadBinding, so every field must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a nonzero value matters, because hasPendingBindings tests for nonzero; this
                // constant replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so one call refreshes both layouts.
        includedHeadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only this binding's own flags; the header keeps its own state and is
            // asked afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable this layout accepts; any other id returns false and
            // changes nothing.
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
        // Only stores the model: it neither sets mDirtyFlags nor calls requestRebind, so assigning
        // a model schedules no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        includedHeadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the header runs, so an invalidateAll that arrives
            // during the header pass sets a fresh nonzero value and is kept.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending bindings as part of this pass.
        executeBindingsOn(includedHeadBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
