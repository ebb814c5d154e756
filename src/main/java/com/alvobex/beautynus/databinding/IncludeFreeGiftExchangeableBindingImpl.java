/*
 * Implements the include_free_gift_exchangeable binding. A static table assigns each view with an
 * id a slot in the array that ViewDataBinding.mapBindings fills from the root. The constructor
 * then casts each slot to the parent's field type and passes them in the parent's parameter order.
 * No view reads the view model, so the dirty-flag methods only mark and clear mDirtyFlags.
 * executeBindings therefore changes no view.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvobex.beautynus.R;

public class IncludeFreeGiftExchangeableBindingImpl extends IncludeFreeGiftExchangeableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and ids take slots 1 to 46 in the order they are put here.
        // Adding a view means giving it a new slot, raising the array size below, and adding a
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_free_info_area, 1);
        sViewsWithIds.put(R.id.cl_date_area, 2);
        sViewsWithIds.put(R.id.tv_month, 3);
        sViewsWithIds.put(R.id.tv_month_label, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_date_day, 6);
        sViewsWithIds.put(R.id.tv_show_pa, 7);
        sViewsWithIds.put(R.id.iv_btn_i, 8);
        sViewsWithIds.put(R.id.btn_i, 9);
        sViewsWithIds.put(R.id.iv_btn_arrow, 10);
        sViewsWithIds.put(2131363456, 11);
        sViewsWithIds.put(R.id.actv_pa_total, 12);
        sViewsWithIds.put(R.id.cl_brand_info_area, 13);
        sViewsWithIds.put(R.id.cl_brand_info_sul, 14);
        sViewsWithIds.put(R.id.iv_pa_sul, 15);
        sViewsWithIds.put(R.id.tv_pa_sul, 16);
        sViewsWithIds.put(R.id.cl_brand_info_hera, 17);
        sViewsWithIds.put(R.id.iv_pa_hera, 18);
        sViewsWithIds.put(R.id.tv_pa_hera, 19);
        sViewsWithIds.put(R.id.cl_brand_info_amore, 20);
        sViewsWithIds.put(R.id.iv_pa_amore, 21);
        sViewsWithIds.put(R.id.tv_pa_amore, 22);
        sViewsWithIds.put(R.id.cl_brand_info_pri, 23);
        sViewsWithIds.put(R.id.iv_pa_pri, 24);
        sViewsWithIds.put(R.id.tv_pa_pri, 25);
        sViewsWithIds.put(R.id.cl_left_area, 26);
        sViewsWithIds.put(R.id.iv_free_arrow_down, 27);
        sViewsWithIds.put(R.id.cl_menu_area, 28);
        sViewsWithIds.put(R.id.iv_menu_sample, 29);
        sViewsWithIds.put(R.id.tv_menu_sample, 30);
        sViewsWithIds.put(R.id.btn_menu_sample, 31);
        sViewsWithIds.put(R.id.iv_menu_free, 32);
        sViewsWithIds.put(R.id.tv_menu_free, 33);
        sViewsWithIds.put(R.id.btn_menu_free, 34);
        sViewsWithIds.put(R.id.iv_menu_prime, 35);
        sViewsWithIds.put(R.id.tv_menu_prime, 36);
        sViewsWithIds.put(R.id.btn_menu_prime, 37);
        sViewsWithIds.put(R.id.cl_info_bottom_area, 38);
        sViewsWithIds.put(R.id.cl_exchangeable_text_area, 39);
        sViewsWithIds.put(R.id.tv_user_call, 40);
        sViewsWithIds.put(R.id.tv_exchangeable_label, 41);
        sViewsWithIds.put(R.id.v_exchangeable_line, 42);
        sViewsWithIds.put(R.id.cl_line_bottom_area, 43);
        sViewsWithIds.put(R.id.rv_free_exchangeable, 44);
        sViewsWithIds.put(R.id.cl_vp_bottom_area, 45);
        // Highest slot in the table; the array size passed to mapBindings is this plus one.
        sViewsWithIds.put(R.id.cai_exchangeable, 46);
    }

    public IncludeFreeGiftExchangeableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 47 must stay one above the highest slot, or mapBindings would write past the array
        // end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public IncludeFreeGiftExchangeableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table. For example, cl_date_area was put at 2, so
        // bindings[2] becomes clDateArea, and iv_btn_i at 8 becomes the SVGImageView ivBtnI. A
        // mismatched type throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[9]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[34]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[37]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[31]
            , (com.alvobex.beautynus.utils.CircleAnimIndicator) bindings[46]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[10]
            , (com.caverock.androidsvg.SVGImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.view.View) bindings[42]
            );
        // Clears the marker tag left on the root during inflation. setRootTag then stores this
        // binding on the root so the binding can be found from the view.
        this.clFree00.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits value set by the field initializer to one bit, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so the check
            // sees their latest value from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; its value is cast to BaseViewModel, so a value of another
        // type throws ClassCastException. Any other id returns false and leaves the binding
        // unchanged.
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
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and a change notice never
        // schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every flag; no view is updated because no expression depends on the view model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
