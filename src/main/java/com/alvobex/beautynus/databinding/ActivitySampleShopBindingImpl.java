/*
 * Connects the sample-shop screen's inflated view tree to the typed view fields of its base
 * binding class. A static table assigns each view id a slot in an 81-entry array. The short
 * constructor fills that array from the root view with mapBindings and passes it to the long
 * constructor, which casts each slot to its view type and hands it to the superclass. The only
 * variable is the view model, which is stored but read by no binding code here, so executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;
import com.alvobex.beautynus.utils.ButtonWrap;
import com.caverock.androidsvg.SVGImageView;

public class ActivitySampleShopBindingImpl extends ActivitySampleShopBinding {

    /**
     * Null because the layout declares no included sub-layouts, so mapBindings receives no include
     * table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array. Index 0 is kept for the root
     * layout, so entries start at 1, and the highest index, 80, is why mapBindings is asked for 81
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the fixed slot that the long constructor later reads; two
        // ids must never share a slot, or one view would overwrite the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header_area, 1);
        sViewsWithIds.put(R.id.iv_btn_back, 2);
        sViewsWithIds.put(R.id.tv_header_title, 3);
        // Some keys are plain numeric resource ids rather than R.id constants; they are keyed the
        // same way, and only the slot number (4 here) matters to the constructor.
        sViewsWithIds.put(2131362144, 4);
        sViewsWithIds.put(R.id.nsv_sample_shop, 5);
        sViewsWithIds.put(R.id.cl_info_area, 6);
        sViewsWithIds.put(R.id.cl_date_area, 7);
        sViewsWithIds.put(R.id.tv_month, 8);
        sViewsWithIds.put(R.id.tv_month_label, 9);
        sViewsWithIds.put(2131363328, 10);
        sViewsWithIds.put(R.id.tv_date_day, 11);
        sViewsWithIds.put(R.id.tv_show_pa, 12);
        sViewsWithIds.put(2131362522, 13);
        sViewsWithIds.put(R.id.btn_i, 14);
        sViewsWithIds.put(R.id.iv_btn_arrow, 15);
        sViewsWithIds.put(2131363456, 16);
        sViewsWithIds.put(R.id.actv_pa_total, 17);
        sViewsWithIds.put(R.id.cl_brand_info_area, 18);
        sViewsWithIds.put(R.id.cl_brand_info_sul, 19);
        sViewsWithIds.put(R.id.iv_pa_sul, 20);
        sViewsWithIds.put(R.id.tv_pa_sul, 21);
        sViewsWithIds.put(R.id.cl_brand_info_hera, 22);
        sViewsWithIds.put(R.id.iv_pa_hera, 23);
        sViewsWithIds.put(R.id.tv_pa_hera, 24);
        sViewsWithIds.put(R.id.cl_brand_info_amore, 25);
        sViewsWithIds.put(R.id.iv_pa_amore, 26);
        sViewsWithIds.put(R.id.tv_pa_amore, 27);
        sViewsWithIds.put(R.id.cl_brand_info_pri, 28);
        sViewsWithIds.put(R.id.iv_pa_pri, 29);
        sViewsWithIds.put(R.id.tv_pa_pri, 30);
        sViewsWithIds.put(R.id.cl_left_area, 31);
        sViewsWithIds.put(R.id.v_tab_line, 32);
        sViewsWithIds.put(R.id.cl_tab_area_1, 33);
        sViewsWithIds.put(R.id.tv_sample_tab_skincare, 34);
        sViewsWithIds.put(R.id.tv_sample_tab_makeup, 35);
        sViewsWithIds.put(R.id.cl_no_data_area, 36);
        sViewsWithIds.put(R.id.iv_sample_no_data, 37);
        sViewsWithIds.put(R.id.tv_sample_no_data, 38);
        sViewsWithIds.put(R.id.rv_sample_shop, 39);
        sViewsWithIds.put(R.id.ly_download, 40);
        sViewsWithIds.put(R.id.tvSelectCouponCnt, 41);
        sViewsWithIds.put(R.id.tvTotalCouponCnt, 42);
        sViewsWithIds.put(R.id.iv_download_coupon, 43);
        sViewsWithIds.put(R.id.cl_menu_area, 44);
        sViewsWithIds.put(R.id.iv_menu_sample, 45);
        sViewsWithIds.put(R.id.tv_menu_sample, 46);
        sViewsWithIds.put(R.id.btn_menu_sample, 47);
        sViewsWithIds.put(R.id.iv_menu_free, 48);
        sViewsWithIds.put(R.id.tv_menu_free, 49);
        sViewsWithIds.put(R.id.btn_menu_free, 50);
        sViewsWithIds.put(R.id.iv_menu_prime, 51);
        sViewsWithIds.put(R.id.tv_menu_prime, 52);
        sViewsWithIds.put(R.id.btn_menu_prime, 53);
        sViewsWithIds.put(R.id.cl_note_alert, 54);
        sViewsWithIds.put(R.id.iv_btn_note_alert_close, 55);
        sViewsWithIds.put(R.id.btn_alert_close, 56);
        sViewsWithIds.put(R.id.tv_note_title, 57);
        sViewsWithIds.put(R.id.tv_note_1, 58);
        sViewsWithIds.put(R.id.cl_count_receive_coupon_alert, 59);
        sViewsWithIds.put(R.id.tv_count_coupon_guide, 60);
        sViewsWithIds.put(R.id.btn_count_plus, 61);
        sViewsWithIds.put(R.id.tv_count_coupon, 62);
        sViewsWithIds.put(R.id.btn_count_minus, 63);
        sViewsWithIds.put(R.id.btn_count_confirm, 64);
        sViewsWithIds.put(R.id.btn_count_cancel, 65);
        sViewsWithIds.put(R.id.cl_count_error_alert, 66);
        sViewsWithIds.put(R.id.tv_count_error_1, 67);
        sViewsWithIds.put(R.id.tv_count_error_2, 68);
        sViewsWithIds.put(R.id.tv_count_error_3, 69);
        sViewsWithIds.put(R.id.btn_count_error_confirm, 70);
        sViewsWithIds.put(R.id.cl_publish_fail_alert, 71);
        sViewsWithIds.put(R.id.tv_fail_1, 72);
        sViewsWithIds.put(R.id.tv_fail_2, 73);
        sViewsWithIds.put(R.id.cl_sample_fail_error_alert, 74);
        sViewsWithIds.put(R.id.tv_fail_error, 75);
        sViewsWithIds.put(R.id.cl_publish_success_alert, 76);
        sViewsWithIds.put(R.id.tv_success_1, 77);
        sViewsWithIds.put(R.id.tv_success_2, 78);
        sViewsWithIds.put(R.id.btn_success_confirm, 79);
        sViewsWithIds.put(R.id.btn_go_my_coupon, 80);
    }
    /**
     * Starts with every bit set so the binding counts as pending during construction;
     * invalidateAll in the constructor replaces this with its own nonzero value, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root's view tree and places each view whose id appears in
     * sViewsWithIds at its mapped index in a new 81-element array, with the root itself at index
     * 0.
     */
    public ActivitySampleShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order. For example,
     * bindings[17], the slot registered for R.id.actv_pa_total, is passed first, and bindings[56]
     * second. Moving an argument or a table entry passes the wrong view, or fails the cast. The 0
     * is the number of observable local fields, which matches onFieldChange handling nothing.
     */
    public ActivitySampleShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (ButtonWrap) bindings[56]
            , (ButtonWrap) bindings[4]
            , (Button) bindings[65]
            , (Button) bindings[64]
            , (Button) bindings[70]
            , (Button) bindings[63]
            , (Button) bindings[61]
            , (Button) bindings[80]
            , (ButtonWrap) bindings[14]
            , (ButtonWrap) bindings[50]
            , (ButtonWrap) bindings[53]
            , (ButtonWrap) bindings[47]
            , (Button) bindings[79]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[19]
            , (ConstraintLayout) bindings[66]
            , (ConstraintLayout) bindings[59]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[44]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[54]
            , (ConstraintLayout) bindings[71]
            , (ConstraintLayout) bindings[76]
            , (ConstraintLayout) bindings[74]
            , (ConstraintLayout) bindings[33]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (SVGImageView) bindings[13]
            , (ImageView) bindings[55]
            , (SVGImageView) bindings[43]
            , (ImageView) bindings[48]
            , (ImageView) bindings[51]
            , (ImageView) bindings[45]
            , (ImageView) bindings[26]
            , (ImageView) bindings[23]
            , (ImageView) bindings[29]
            , (ImageView) bindings[20]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[40]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[39]
            , (TextView) bindings[62]
            , (TextView) bindings[60]
            , (TextView) bindings[67]
            , (TextView) bindings[68]
            , (TextView) bindings[69]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[72]
            , (TextView) bindings[73]
            , (TextView) bindings[75]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[49]
            , (TextView) bindings[52]
            , (TextView) bindings[46]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[58]
            , (TextView) bindings[57]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (TextView) bindings[30]
            , (TextView) bindings[21]
            , (TextView) bindings[38]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[41]
            , (TextView) bindings[12]
            , (TextView) bindings[77]
            , (TextView) bindings[78]
            , (TextView) bindings[42]
            , (View) bindings[32]
            );
        // The root is not in sViewsWithIds; mapBindings stores it at index 0, and its tag is
        // cleared once mapping is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that hasPendingBindings and executeBindings use, then
     * asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or any invalidateAll until executeBindings has reset the
     * flags to zero.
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
     * Only variable id 1 is accepted; it is cast to BaseViewModel and stored, so an object of
     * another type throws ClassCastException, while null passes and clears the model. Any other id
     * returns false and changes nothing.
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
     * Only stores the reference; it sets no dirty bit and requests no rebind, so no view changes
     * when a model is assigned.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered, so a field change is never treated as a reason to
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate; clearing the flags is the whole effect and
     * makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
