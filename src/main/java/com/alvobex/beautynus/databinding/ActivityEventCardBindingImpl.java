/*
 * Concrete binding for activity_event_card. A static table assigns the 32 id-bearing views slots 1
 * to 32, and ViewDataBinding.mapBindings fills a 33-entry array in which slot 0 is the root
 * ScrollView. The constructor casts each slot into the matching parent field. The layout has no
 * includes, and nothing reads the view model, so a binding pass only resets mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings share that flag word under a lock on this
 * object.
 */
package com.alvobex.beautynus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.beautynus.R;

public class ActivityEventCardBindingImpl extends ActivityEventCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // From slot 9 on, each card takes three consecutive slots: its RelativeLayout first, then
        // the front image, then the back image. For example, ly_card02 is 15, iv_front02 is 16 and
        // iv_back02 is 17, so the card n container is at 9 + 3n, and card 7 ends at 32.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.iv_bottom, 3);
        sViewsWithIds.put(R.id.iv_footer, 4);
        sViewsWithIds.put(R.id.ly_bottom, 5);
        sViewsWithIds.put(R.id.ly_t_padding, 6);
        sViewsWithIds.put(R.id.btn_shuffle, 7);
        sViewsWithIds.put(R.id.ly_c_padding, 8);
        sViewsWithIds.put(R.id.ly_card00, 9);
        sViewsWithIds.put(R.id.iv_front00, 10);
        sViewsWithIds.put(R.id.iv_back00, 11);
        sViewsWithIds.put(R.id.ly_card01, 12);
        sViewsWithIds.put(R.id.iv_front01, 13);
        sViewsWithIds.put(R.id.iv_back01, 14);
        sViewsWithIds.put(R.id.ly_card02, 15);
        sViewsWithIds.put(R.id.iv_front02, 16);
        sViewsWithIds.put(R.id.iv_back02, 17);
        sViewsWithIds.put(R.id.ly_card03, 18);
        sViewsWithIds.put(R.id.iv_front03, 19);
        sViewsWithIds.put(R.id.iv_back03, 20);
        sViewsWithIds.put(R.id.ly_card04, 21);
        sViewsWithIds.put(R.id.iv_front04, 22);
        sViewsWithIds.put(R.id.iv_back04, 23);
        sViewsWithIds.put(R.id.ly_card05, 24);
        sViewsWithIds.put(R.id.iv_front05, 25);
        sViewsWithIds.put(R.id.iv_back05, 26);
        sViewsWithIds.put(R.id.ly_card06, 27);
        sViewsWithIds.put(R.id.iv_front06, 28);
        sViewsWithIds.put(R.id.iv_back06, 29);
        sViewsWithIds.put(R.id.ly_card07, 30);
        sViewsWithIds.put(R.id.iv_front07, 31);
        sViewsWithIds.put(R.id.iv_back07, 32);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public ActivityEventCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is root slot 0 plus the 32 slots in sViewsWithIds; a smaller count would leave
        // indices read by the other constructor out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityEventCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id. For example, bindings[2] is btn_back
        // and bindings[7] is btn_shuffle, and the back images come from every third slot: 11, 14,
        // and so on up to 32.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.view.View) bindings[6]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag that the inflated layout placed on the root to mark its slot.
        this.rootScrollView.setTag(null);
        // Tags the root with this binding so that a later DataBindingUtil lookup on it returns
        // this instance.
        setRootTag(root);
        // Called after every field is set; it marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending; this constant replaces the initial all-ones
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, the result depends only on this flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Only stores the model: it neither sets mDirtyFlags nor calls requestRebind, so no pass
        // is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view in this layout takes a value
            // from the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
