/*
 * Binds the activity_sample_shop layout by holding a final reference to each of eighty views, plus
 * a bindable view-model slot. Static bind and inflate factories pass the layout id to the
 * ViewDataBinding helpers and cast the result. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the view fields are
 * set. setViewModel is abstract, so a subclass decides how the model is stored and what, if
 * anything, is refreshed from it.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

/**
 * Holds no view logic of its own: every view field is public and final, so callers read views
 * directly, and mViewModel is the only mutable state.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySampleShopBinding extends ViewDataBinding {

    /**
     * Public and mutable, so it can be assigned directly, which skips setViewModel. getViewModel
     * returns whatever was last stored, or null.
     */
    @Bindable
    public BaseViewModel mViewModel;

    /**
     * Takes the eighty views in the same order as the field declarations below. Many parameters
     * share a type (thirty-two are TextViews), so the compiler cannot catch two swapped arguments;
     * a swap would silently point a field at the wrong view.
     */
    public ActivitySampleShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actvPaTotal
        , com.alvobex.beautynus.utils.ButtonWrap btnAlertClose
        , com.alvobex.beautynus.utils.ButtonWrap btnBack
        , android.widget.Button btnCountCancel
        , android.widget.Button btnCountConfirm
        , android.widget.Button btnCountErrorConfirm
        , android.widget.Button btnCountMinus
        , android.widget.Button btnCountPlus
        , android.widget.Button btnGoMyCoupon
        , com.alvobex.beautynus.utils.ButtonWrap btnI
        , com.alvobex.beautynus.utils.ButtonWrap btnMenuFree
        , com.alvobex.beautynus.utils.ButtonWrap btnMenuPrime
        , com.alvobex.beautynus.utils.ButtonWrap btnMenuSample
        , android.widget.Button btnSuccessConfirm
        , android.widget.LinearLayout clBrandInfoAmore
        , android.widget.LinearLayout clBrandInfoArea
        , android.widget.LinearLayout clBrandInfoHera
        , android.widget.LinearLayout clBrandInfoPri
        , android.widget.LinearLayout clBrandInfoSul
        , androidx.constraintlayout.widget.ConstraintLayout clCountErrorAlert
        , androidx.constraintlayout.widget.ConstraintLayout clCountReceiveCouponAlert
        , androidx.constraintlayout.widget.ConstraintLayout clDateArea
        , androidx.constraintlayout.widget.ConstraintLayout clHeaderArea
        , android.widget.LinearLayout clInfoArea
        , androidx.constraintlayout.widget.ConstraintLayout clLeftArea
        , androidx.constraintlayout.widget.ConstraintLayout clMenuArea
        , androidx.constraintlayout.widget.ConstraintLayout clNoDataArea
        , androidx.constraintlayout.widget.ConstraintLayout clNoteAlert
        , androidx.constraintlayout.widget.ConstraintLayout clPublishFailAlert
        , androidx.constraintlayout.widget.ConstraintLayout clPublishSuccessAlert
        , androidx.constraintlayout.widget.ConstraintLayout clSampleFailErrorAlert
        , androidx.constraintlayout.widget.ConstraintLayout clTabArea1
        , android.widget.ImageView ivBtnArrow
        , android.widget.ImageView ivBtnBack
        , com.caverock.androidsvg.SVGImageView ivBtnI
        , android.widget.ImageView ivBtnNoteAlertClose
        , com.caverock.androidsvg.SVGImageView ivDownloadCoupon
        , android.widget.ImageView ivMenuFree
        , android.widget.ImageView ivMenuPrime
        , android.widget.ImageView ivMenuSample
        , android.widget.ImageView ivPaAmore
        , android.widget.ImageView ivPaHera
        , android.widget.ImageView ivPaPri
        , android.widget.ImageView ivPaSul
        , android.widget.ImageView ivSampleNoData
        , android.widget.LinearLayout lyDownload
        , androidx.core.widget.NestedScrollView nsvSampleShop
        , androidx.recyclerview.widget.RecyclerView rvSampleShop
        , android.widget.TextView tvCountCoupon
        , android.widget.TextView tvCountCouponGuide
        , android.widget.TextView tvCountError1
        , android.widget.TextView tvCountError2
        , android.widget.TextView tvCountError3
        , android.widget.TextView tvDate
        , android.widget.TextView tvDateDay
        , android.widget.TextView tvFail1
        , android.widget.TextView tvFail2
        , android.widget.TextView tvFailError
        , android.widget.TextView tvHeaderTitle
        , android.widget.TextView tvLoginGuide
        , android.widget.TextView tvMenuFree
        , android.widget.TextView tvMenuPrime
        , android.widget.TextView tvMenuSample
        , android.widget.TextView tvMonth
        , android.widget.TextView tvMonthLabel
        , android.widget.TextView tvNote1
        , android.widget.TextView tvNoteTitle
        , android.widget.TextView tvPaAmore
        , android.widget.TextView tvPaHera
        , android.widget.TextView tvPaPri
        , android.widget.TextView tvPaSul
        , android.widget.TextView tvSampleNoData
        , android.widget.TextView tvSampleTabMakeup
        , android.widget.TextView tvSampleTabSkincare
        , android.widget.TextView tvSelectCouponCnt
        , android.widget.TextView tvShowPa
        , android.widget.TextView tvSuccess1
        , android.widget.TextView tvSuccess2
        , android.widget.TextView tvTotalCouponCnt
        , android.view.View vTabLine
    ) {
        // Java requires this call before any field assignment; it hands the component, root view
        // and local field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here. The @NonNull on the fields is only an
        // annotation, so a null argument would be stored without complaint and throw a
        // NullPointerException at first use.
        this.actvPaTotal = actvPaTotal;
        this.btnAlertClose = btnAlertClose;
        this.btnBack = btnBack;
        this.btnCountCancel = btnCountCancel;
        this.btnCountConfirm = btnCountConfirm;
        this.btnCountErrorConfirm = btnCountErrorConfirm;
        this.btnCountMinus = btnCountMinus;
        this.btnCountPlus = btnCountPlus;
        this.btnGoMyCoupon = btnGoMyCoupon;
        this.btnI = btnI;
        this.btnMenuFree = btnMenuFree;
        this.btnMenuPrime = btnMenuPrime;
        this.btnMenuSample = btnMenuSample;
        this.btnSuccessConfirm = btnSuccessConfirm;
        this.clBrandInfoAmore = clBrandInfoAmore;
        this.clBrandInfoArea = clBrandInfoArea;
        this.clBrandInfoHera = clBrandInfoHera;
        this.clBrandInfoPri = clBrandInfoPri;
        this.clBrandInfoSul = clBrandInfoSul;
        this.clCountErrorAlert = clCountErrorAlert;
        this.clCountReceiveCouponAlert = clCountReceiveCouponAlert;
        this.clDateArea = clDateArea;
        this.clHeaderArea = clHeaderArea;
        this.clInfoArea = clInfoArea;
        this.clLeftArea = clLeftArea;
        this.clMenuArea = clMenuArea;
        this.clNoDataArea = clNoDataArea;
        this.clNoteAlert = clNoteAlert;
        this.clPublishFailAlert = clPublishFailAlert;
        this.clPublishSuccessAlert = clPublishSuccessAlert;
        this.clSampleFailErrorAlert = clSampleFailErrorAlert;
        this.clTabArea1 = clTabArea1;
        this.ivBtnArrow = ivBtnArrow;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnI = ivBtnI;
        this.ivBtnNoteAlertClose = ivBtnNoteAlertClose;
        this.ivDownloadCoupon = ivDownloadCoupon;
        this.ivMenuFree = ivMenuFree;
        this.ivMenuPrime = ivMenuPrime;
        this.ivMenuSample = ivMenuSample;
        this.ivPaAmore = ivPaAmore;
        this.ivPaHera = ivPaHera;
        this.ivPaPri = ivPaPri;
        this.ivPaSul = ivPaSul;
        this.ivSampleNoData = ivSampleNoData;
        this.lyDownload = lyDownload;
        this.nsvSampleShop = nsvSampleShop;
        this.rvSampleShop = rvSampleShop;
        this.tvCountCoupon = tvCountCoupon;
        this.tvCountCouponGuide = tvCountCouponGuide;
        this.tvCountError1 = tvCountError1;
        this.tvCountError2 = tvCountError2;
        this.tvCountError3 = tvCountError3;
        this.tvDate = tvDate;
        this.tvDateDay = tvDateDay;
        this.tvFail1 = tvFail1;
        this.tvFail2 = tvFail2;
        this.tvFailError = tvFailError;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLoginGuide = tvLoginGuide;
        this.tvMenuFree = tvMenuFree;
        this.tvMenuPrime = tvMenuPrime;
        this.tvMenuSample = tvMenuSample;
        this.tvMonth = tvMonth;
        this.tvMonthLabel = tvMonthLabel;
        this.tvNote1 = tvNote1;
        this.tvNoteTitle = tvNoteTitle;
        this.tvPaAmore = tvPaAmore;
        this.tvPaHera = tvPaHera;
        this.tvPaPri = tvPaPri;
        this.tvPaSul = tvPaSul;
        this.tvSampleNoData = tvSampleNoData;
        this.tvSampleTabMakeup = tvSampleTabMakeup;
        this.tvSampleTabSkincare = tvSampleTabSkincare;
        this.tvSelectCouponCnt = tvSelectCouponCnt;
        this.tvShowPa = tvShowPa;
        this.tvSuccess1 = tvSuccess1;
        this.tvSuccess2 = tvSuccess2;
        this.tvTotalCouponCnt = tvTotalCouponCnt;
        this.vTabLine = vTabLine;
    }

    /**
     * Binds a view that is already inflated, using the default component; the overload below adds
     * the layout id.
     */
    public static ActivitySampleShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySampleShopBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.activity_sample_shop to the helper. The result is cast to this class, so
        // a binding of any other class would throw ClassCastException here.
        return (ActivitySampleShopBinding) bind(component, view, R.layout.activity_sample_shop);
    }

    @NonNull
    public static ActivitySampleShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with a null parent and attachToRoot false, so
        // the caller must place the returned root in a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySampleShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySampleShopBinding) inflateInternal(inflater, R.layout.activity_sample_shop, null, false, component);
    }

    /**
     * Use this form when layout params should come from a parent: root supplies them, and
     * attachToRoot decides whether the inflated tree is added to it at once.
     */
    @NonNull
    public static ActivitySampleShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySampleShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        // Every inflate path ends either here or in the null-parent call above, and both use the
        // same layout id.
        return (ActivitySampleShopBinding) inflateInternal(inflater, R.layout.activity_sample_shop, root, attachToRoot, component);
    }

    /**
     * Abstract, so the subclass controls storage and any rebind. Calling this rather than writing
     * mViewModel directly makes sure that subclass logic runs.
     */
    public abstract void setViewModel(@Nullable BaseViewModel vm);

    /**
     * Returns the stored reference as is, and null until a model has been set.
     */
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fields are declared in the constructor's parameter order. Adding or removing a view means
     * changing the field, the parameter and the assignment together, keeping their positions in
     * step.
     */
    @NonNull
    public final android.widget.TextView actvPaTotal;
    /**
     * Six fields are typed ButtonWrap rather than Button: this one, btnBack, btnI and the three
     * btnMenu fields. Code using them gets only what ButtonWrap declares.
     */
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnAlertClose;
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnBack;
    /**
     * Seven fields are plain android.widget.Button: the five btnCount fields, btnGoMyCoupon and
     * btnSuccessConfirm.
     */
    @NonNull
    public final android.widget.Button btnCountCancel;
    @NonNull
    public final android.widget.Button btnCountConfirm;
    @NonNull
    public final android.widget.Button btnCountErrorConfirm;
    @NonNull
    public final android.widget.Button btnCountMinus;
    @NonNull
    public final android.widget.Button btnCountPlus;
    @NonNull
    public final android.widget.Button btnGoMyCoupon;
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnI;
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnMenuFree;
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnMenuPrime;
    @NonNull
    public final com.alvobex.beautynus.utils.ButtonWrap btnMenuSample;
    @NonNull
    public final android.widget.Button btnSuccessConfirm;
    /**
     * The cl prefix covers two types. The five clBrandInfo fields and clInfoArea are LinearLayout,
     * while the other twelve cl fields are ConstraintLayout, so go by the declared type when
     * casting layout params or children's params.
     */
    @NonNull
    public final android.widget.LinearLayout clBrandInfoAmore;
    @NonNull
    public final android.widget.LinearLayout clBrandInfoArea;
    @NonNull
    public final android.widget.LinearLayout clBrandInfoHera;
    @NonNull
    public final android.widget.LinearLayout clBrandInfoPri;
    @NonNull
    public final android.widget.LinearLayout clBrandInfoSul;
    /**
     * Six of the ConstraintLayout fields end in Alert: this one, clCountReceiveCouponAlert,
     * clNoteAlert, clPublishFailAlert, clPublishSuccessAlert and clSampleFailErrorAlert.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCountErrorAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCountReceiveCouponAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDateArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeaderArea;
    @NonNull
    public final android.widget.LinearLayout clInfoArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLeftArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMenuArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoDataArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNoteAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPublishFailAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPublishSuccessAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSampleFailErrorAlert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTabArea1;
    /**
     * Eleven fields are plain android.widget.ImageView. ivBtnI and ivDownloadCoupon are instead
     * SVGImageView from the androidsvg library, an ImageView subclass that can also take SVG
     * content.
     */
    @NonNull
    public final android.widget.ImageView ivBtnArrow;
    @NonNull
    public final android.widget.ImageView ivBtnBack;
    @NonNull
    public final com.caverock.androidsvg.SVGImageView ivBtnI;
    @NonNull
    public final android.widget.ImageView ivBtnNoteAlertClose;
    @NonNull
    public final com.caverock.androidsvg.SVGImageView ivDownloadCoupon;
    @NonNull
    public final android.widget.ImageView ivMenuFree;
    @NonNull
    public final android.widget.ImageView ivMenuPrime;
    @NonNull
    public final android.widget.ImageView ivMenuSample;
    @NonNull
    public final android.widget.ImageView ivPaAmore;
    @NonNull
    public final android.widget.ImageView ivPaHera;
    @NonNull
    public final android.widget.ImageView ivPaPri;
    @NonNull
    public final android.widget.ImageView ivPaSul;
    @NonNull
    public final android.widget.ImageView ivSampleNoData;
    /**
     * Also a LinearLayout, but named with the ly prefix rather than cl.
     */
    @NonNull
    public final android.widget.LinearLayout lyDownload;
    /**
     * The two scrolling containers are held directly, a NestedScrollView here and a RecyclerView
     * next, so callers can set an adapter or scroll position without a view lookup.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvSampleShop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSampleShop;
    /**
     * Thirty-one tv fields follow, all plain TextView. Together with actvPaTotal above, that makes
     * thirty-two TextViews in all.
     */
    @NonNull
    public final android.widget.TextView tvCountCoupon;
    @NonNull
    public final android.widget.TextView tvCountCouponGuide;
    @NonNull
    public final android.widget.TextView tvCountError1;
    @NonNull
    public final android.widget.TextView tvCountError2;
    @NonNull
    public final android.widget.TextView tvCountError3;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDateDay;
    @NonNull
    public final android.widget.TextView tvFail1;
    @NonNull
    public final android.widget.TextView tvFail2;
    @NonNull
    public final android.widget.TextView tvFailError;
    @NonNull
    public final android.widget.TextView tvHeaderTitle;
    @NonNull
    public final android.widget.TextView tvLoginGuide;
    @NonNull
    public final android.widget.TextView tvMenuFree;
    @NonNull
    public final android.widget.TextView tvMenuPrime;
    @NonNull
    public final android.widget.TextView tvMenuSample;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvMonthLabel;
    @NonNull
    public final android.widget.TextView tvNote1;
    @NonNull
    public final android.widget.TextView tvNoteTitle;
    @NonNull
    public final android.widget.TextView tvPaAmore;
    @NonNull
    public final android.widget.TextView tvPaHera;
    @NonNull
    public final android.widget.TextView tvPaPri;
    @NonNull
    public final android.widget.TextView tvPaSul;
    @NonNull
    public final android.widget.TextView tvSampleNoData;
    @NonNull
    public final android.widget.TextView tvSampleTabMakeup;
    @NonNull
    public final android.widget.TextView tvSampleTabSkincare;
    @NonNull
    public final android.widget.TextView tvSelectCouponCnt;
    @NonNull
    public final android.widget.TextView tvShowPa;
    @NonNull
    public final android.widget.TextView tvSuccess1;
    @NonNull
    public final android.widget.TextView tvSuccess2;
    @NonNull
    public final android.widget.TextView tvTotalCouponCnt;
    /**
     * The only field typed as bare View; callers needing more than View methods would have to cast
     * it.
     */
    @NonNull
    public final android.view.View vTabLine;
}
