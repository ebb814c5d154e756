/*
 * Binds the activity_report layout: the abstract class keeps final references to three buttons, a
 * radio group and two text views, plus a bindable view-model slot. Its static bind and inflate
 * factories pass R.layout.activity_report to the ViewDataBinding helpers and cast the result. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent(). setViewModel is
 * left to a subclass, which is the only writer of mViewModel here.
 */
package com.alvobex.beautynus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnolor.mvvm.base.BaseViewModel;
import com.alvobex.beautynus.R;

@SuppressWarnings("unchecked")
public abstract class ActivityReportBinding extends ViewDataBinding {

    /**
     * Read back by getViewModel and written through the subclass's setViewModel, so it stays null
     * until that is called.
     */
    @Bindable
    public BaseViewModel mViewModel;
    @NonNull
    public final Button btReport00;
    @NonNull
    public final Button btReport01;
    @NonNull
    public final Button btReportGo;
    @NonNull
    public final RadioGroup rgReport;
    @NonNull
    public final TextView tvContents;
    @NonNull
    public final TextView tvName;

    /**
     * Stores each view once. The three Button parameters are matched only by position, so two
     * swapped arguments still compile but wire the wrong button to a field.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btReport00
        , Button btReport01
        , Button btReportGo
        , RadioGroup rgReport
        , TextView tvContents
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btReport00 = btReport00;
        this.btReport01 = btReport01;
        this.btReportGo = btReportGo;
        this.rgReport = rgReport;
        this.tvContents = tvContents;
        this.tvName = tvName;
    }

    /**
     * Uses the default component; the overload it calls supplies the layout id and casts the
     * result to this class.
     */
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding) bind(component, view, R.layout.activity_report);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must place the
        // returned root in a view hierarchy itself.
        return (ActivityReportBinding) inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        return (ActivityReportBinding) inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable BaseViewModel vm);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

}
