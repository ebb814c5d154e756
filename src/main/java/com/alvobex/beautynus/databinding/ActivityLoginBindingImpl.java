/*
 * Concrete binding for activity_login that finds all eighteen id-bearing views, keeps the view
 * model and tracks pending work in a dirty-flag word. The static table gives each id a slot from 1
 * to 18, and slot 0 holds the root LinearLayout, kept here as mboundView0. After mapping, the
 * constructor clears the root's tag, tags the root with this binding and marks it dirty. No view
 * reads the view model, so executeBindings only clears the flags. mDirtyFlags is guarded by
 * synchronized(this) in each method that touches it.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout; the constructor reads them back by
        // these numbers, so editing one entry means editing the matching cast there too.
        sViewsWithIds.put(R.id.bt_2depth_head_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_bi, 3);
        sViewsWithIds.put(R.id.ly_id, 4);
        sViewsWithIds.put(R.id.et_login_input_1, 5);
        sViewsWithIds.put(R.id.ly_pw, 6);
        sViewsWithIds.put(R.id.et_login_input_2, 7);
        sViewsWithIds.put(R.id.tv_des00, 8);
        sViewsWithIds.put(R.id.tv_login_id_search, 9);
        sViewsWithIds.put(R.id.tv_line00, 10);
        sViewsWithIds.put(R.id.tv_login_pw_search, 11);
        sViewsWithIds.put(R.id.tv_line01, 12);
        sViewsWithIds.put(R.id.tv_login_reg, 13);
        sViewsWithIds.put(R.id.bt_login_go, 14);
        sViewsWithIds.put(R.id.bt_login_phone, 15);
        sViewsWithIds.put(R.id.bt_login_kakao, 16);
        sViewsWithIds.put(R.id.tv_kakao, 17);
        sViewsWithIds.put(R.id.cb_login_auto, 18);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at slot 0 plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters, for example btLoginGo comes from
        // slot 14 while bt2depthHeadBack comes from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[14]
            , (LinearLayout) bindings[16]
            , (Button) bindings[15]
            , (CheckBox) bindings[18]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        // The root has no id in the table and is not a superclass parameter, so it is kept here
        // from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit, and invalidateAll narrows that to 0x2
        // and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the 0x2 "null" flag from the mapping below.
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
        // Only id 1 is handled; other ids return false, and a value that is not a BaseViewModel
        // throws ClassCastException.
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
        // Stores the reference only, with no dirty bit and no rebind, so no view is refreshed by
        // this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing pending flags.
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
