/*
 * Builds the include_main_navigation binding and tracks when it needs to rebind. A static table
 * gives each id'd view a slot from 1 to 31. mapBindings fills a 32-slot array from the root view,
 * with slot 0 holding the root, and the constructor casts each slot into the parent's fields.
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings clears the
 * dirty state without touching any view. setVariable accepts only variable id 1, the view model.
 */
package com.alvobex.beautynus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvobex.beautynus.R;

public class IncludeMainNavigationBindingImpl extends IncludeMainNavigationBinding  {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, R.id.btn_back maps to 2,
        // so bindings[2] becomes btnBack. The slots run without gaps from 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_noti_history, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.iv_login_arrow, 7);
        sViewsWithIds.put(R.id.tv_welcome, 8);
        sViewsWithIds.put(R.id.tv_title_brand, 9);
        sViewsWithIds.put(R.id.layout_menu, 10);
        sViewsWithIds.put(R.id.iv_brand_01, 11);
        sViewsWithIds.put(R.id.padding00, 12);
        sViewsWithIds.put(R.id.iv_brand_02, 13);
        sViewsWithIds.put(R.id.padding01, 14);
        sViewsWithIds.put(R.id.iv_brand_03, 15);
        sViewsWithIds.put(R.id.padding02, 16);
        sViewsWithIds.put(R.id.iv_brand_04, 17);
        sViewsWithIds.put(R.id.tv_title_menu, 18);
        sViewsWithIds.put(R.id.sv_menu, 19);
        sViewsWithIds.put(R.id.cl_menu_area, 20);
        sViewsWithIds.put(R.id.btn_my_page, 21);
        sViewsWithIds.put(R.id.btn_gift_shop, 22);
        sViewsWithIds.put(R.id.btn_membership, 23);
        sViewsWithIds.put(R.id.btn_experience, 24);
        sViewsWithIds.put(R.id.btn_event, 25);
        sViewsWithIds.put(R.id.btn_magazine, 26);
        sViewsWithIds.put(R.id.btn_review, 27);
        sViewsWithIds.put(R.id.btn_reserv, 28);
        sViewsWithIds.put(R.id.btn_notice, 29);
        sViewsWithIds.put(R.id.tv_guide, 30);
        sViewsWithIds.put(R.id.tv_customer_center, 31);
    }
    /**
     * Filled from slot 0 and typed as the layout's root LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The array size is 32: 31 mapped ids plus slot 0 for the root. Adding an id to the table
     * means raising this count.
     */
    public IncludeMainNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order. For example, the second
     * argument is bindings[25], which is btn_event's slot. Putting slots in the wrong order either
     * puts the wrong view in a field or throws ClassCastException.
     */
    public IncludeMainNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then links this binding to root. Calling
        // bind on that view later finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them.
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
        // 1 is the id of the viewModel variable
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
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because, with a local field count of 0, there are no observed
        // fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
