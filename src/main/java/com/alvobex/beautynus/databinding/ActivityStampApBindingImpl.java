/*
 * Concrete binding for the stamp screen. A static table maps 21 view ids to slots 1 through 21,
 * and the root LinearLayout takes slot 0. The constructor casts each slot into the parent's fields
 * and then invalidates itself. The view model is stored, but no binding code here reads it, so
 * executeBindings only clears the dirty state.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;

public class ActivityStampApBindingImpl extends ActivityStampApBinding  {

    /**
     * Null because the stamp layout has no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_2depth_head_back, 1);
        // A plain numeric id mapped to slot 2; the constructor passes bindings[2] as the header
        // title TextView, tv2depthHead.
        sViewsWithIds.put(2131363265, 2);
        sViewsWithIds.put(R.id.bt_2depth_head_call, 3);
        sViewsWithIds.put(R.id.tv_event_detail_title, 4);
        sViewsWithIds.put(R.id.tv_event_date, 5);
        sViewsWithIds.put(R.id.iv_event_detail, 6);
        sViewsWithIds.put(R.id.rl_stamp_container, 7);
        sViewsWithIds.put(R.id.tv_stamp_count, 8);
        sViewsWithIds.put(R.id.bt_stamp_refresh, 9);
        sViewsWithIds.put(R.id.bt_stamp_manage, 10);
        sViewsWithIds.put(R.id.grid_stamp, 11);
        sViewsWithIds.put(R.id.stamp00, 12);
        sViewsWithIds.put(R.id.stamp01, 13);
        sViewsWithIds.put(R.id.stamp02, 14);
        sViewsWithIds.put(R.id.stamp03, 15);
        sViewsWithIds.put(R.id.stamp04, 16);
        sViewsWithIds.put(R.id.stamp05, 17);
        sViewsWithIds.put(R.id.stamp06, 18);
        sViewsWithIds.put(R.id.stamp07, 19);
        sViewsWithIds.put(R.id.stamp08, 20);
        sViewsWithIds.put(R.id.tv_stamp_notice, 21);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value; executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 22 slots: the root at 0 plus the 21 table entries.
     */
    public ActivityStampApBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. For example, bindings[2]
     * becomes tv2depthHead, bindings[5] becomes tvEventDate and bindings[4] becomes
     * tvEventDetailTitle. A mismatch here assigns the wrong view or fails the cast.
     */
    public ActivityStampApBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ButtonWrap) bindings[1]
            , (ButtonWrap) bindings[3]
            , (ButtonWrap) bindings[10]
            , (ButtonWrap) bindings[9]
            , (GridLayout) bindings[11]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[21]
            );
        // The root is found at index 0 rather than through the table; its tag is cleared once
        // mapping is done.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag under the lock, then schedules a rebind, which reaches executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has run after the latest invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is cast and routed to setViewModel, and the method returns true. Any other id returns
     * false with no change, and a non-model object throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no rebind is requested, so the views are unaffected.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Zero observable fields were registered, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no binding expressions, resetting the flags is all it does.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
