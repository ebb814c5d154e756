/*
 * Concrete binding for the my-page layout: it maps the 60 tagged views of the inflated layout into
 * an array and casts each entry to its field in the parent class, then manages rebinds. Rebind
 * state is the dirtyFlags word, guarded by synchronizing on this. invalidateAll sets it,
 * onChangeTopView ORs bits into it, hasPendingBindings tests it and executeBindings clears it. A
 * rebind's only work is running the pending bindings of the included head layout held in topView,
 * which also receives the lifecycle owner and each invalidation. The view model is stored but
 * feeds no view in this layout.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Both constructors end in the one that takes the mapped array, so all field setup happens in one
 * place.
 */
public class ActivityMypageBindingImpl extends ActivityMypageBinding {

    /**
     * Describes the single include: it sits inside the view at index 1 (contentLayout), uses the
     * include_2depth_head_mypage layout, and its binding is stored at index 2 of the mapped array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapped array; slots 3 to 59 come from here, while 0, 1
     * and 2 are the root, the content layout and the include.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 60 is the size of the mapped array: root, content layout, include and the 57 id entries
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(1, 
            new String[] {"include_2depth_head_mypage"},
            new int[] {2},
            new int[] {com.alvobex.beautynus.R.layout.include_2depth_head_mypage});
        sViewsWithIds = new android.util.SparseIntArray();
        // An id found while walking the layout is looked up here for its slot; for example
        // arc_frequency gives 21, so that view lands in bindings[21], which the constructor casts
        // to DecoView for arcFrequency, and changing a slot means changing the matching cast
        // there.
        sViewsWithIds.put(com.alvobex.beautynus.R.id.rl_mypage_main_info, 3);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bg_pattern00, 4);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_mypage_profile, 5);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_username, 6);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_point, 7);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_ext_point, 8);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_ext_point_date, 9);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_mypage_brand, 10);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.cl_forecast_beauty_point, 11);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.forecast_beauty_point_txt, 12);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_forecast_beauty_point, 13);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.rl_mypage_non_login, 14);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bg_pattern01, 15);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_login, 16);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_sub_dsc, 17);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_frequency_line, 18);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_frequency, 19);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.layout_frequency, 20);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.arc_frequency, 21);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_main_frequency_logo, 22);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_main_frequency_text, 23);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_main_frequency_count, 24);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_main_frequency_max, 25);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_frequency_text_sulwhasoo, 26);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_frequency_text_hera, 27);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_frequency_text_amore, 28);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_frequency_text_primera, 29);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_info_list, 30);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_add_address, 31);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_my_coupon, 32);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_menu_00, 33);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_coupon_cnt, 34);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_product_purchase_list, 35);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_menu_01, 36);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_gift, 37);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_menu_02, 38);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_my_calendar, 39);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_menu_03, 40);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_reservation_cnt, 41);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_brand_setting, 42);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_mypage_brand_setting, 43);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_my_review, 44);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_mypage_review_icon, 45);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_mypage_interest_product, 46);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.iv_mypage_interest_product_icon, 47);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_event, 48);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.rl_main_event, 49);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.lvp_mypage_event, 50);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_event_indicator_container, 51);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_mission, 52);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.lvp_mission_event, 53);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mission_event_indicator_container, 54);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_store_list, 55);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.ll_mypage_mystore, 56);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_mypage_mystore, 57);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.bt_my_store_setting_change, 58);
        sViewsWithIds.put(com.alvobex.beautynus.R.id.tv_my_store_setting_change, 59);
    }
    /**
     * The root RelativeLayout from slot 0; kept here because the parent class declares no field
     * for it.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1, the view that contains the include.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public ActivityMypageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once through mapBindings, filling a 60-slot array from sIncludes and
        // sViewsWithIds, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    public ActivityMypageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange
        // for topView; each bindings index here must agree with sViewsWithIds and with the
        // parameter order of the parent constructor.
        super(bindingComponent, root, 1
            , (com.hookedonplay.decoviewlib.DecoView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[58]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[31]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[42]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[37]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[46]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[39]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[32]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[44]
            , (com.alvobex.beautynus.utils.ButtonWrap) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[53]
            , (com.alvobex.beautynus.screen.view.AutoScrollViewPager) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.alvobex.beautynus.databinding.Include2depthHeadMypageBinding) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once the view has been located in the array, leaving setTag free for
        // app code.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Makes this the containing binding of topView, so a rebind requested by the included
        // layout is scheduled through this binding.
        setContainedBinding(this.topView);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so callers do not have to request
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this same lock, so a bit recorded by
        // onChangeTopView is not lost to a concurrent reset.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        topView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // 1 is the variable id of viewModel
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
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopView((com.alvobex.beautynus.databinding.Include2depthHeadMypageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole include changed; it is recorded in bit 0x1, and returning true
     * tells the library a rebind is needed, while other field ids are ignored.
     */
    public final boolean onChangeTopView(com.alvobex.beautynus.databinding.Include2depthHeadMypageBinding TopView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs topView's pending bindings now; this is the only binding work the layout has.
        executeBindingsOn(topView);
    }
    // pending-rebind bits; bit 0 marks a change in topView
    public  long dirtyFlags = 0xffffffffffffffffL;
}
