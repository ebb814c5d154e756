package com.garnolor.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garnolor.mvvm.bus.RxSubscriptions;
import com.garnolor.mvvm.dialog.ProgressDialog;
import com.garnolor.mvvm.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Screen with a data-bound layout and a view model. onCreate runs initParam (which subscribes the
 * bus events through subScripEvent), then inflates initContentView's layout, binds the view model
 * to the variable initVariableId names, and last runs initData with binding ready.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;
    public Context mContext;
    public Activity mActivity;
    /** The bus subscription a subclass makes in subScripEvent; it is removed in onDestroy. */
    public Disposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Uses the application context, not the activity, and runs again for every screen.
        ToastUtils.init(getApplicationContext());
        // Runs before the layout exists, so binding and viewModel are still null here.
        initParam();
        initViewDataBinding(savedInstanceState);
        // Runs last, with binding and viewModel both set.
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Scoped to this activity's ViewModelStore, so the same instance comes back after
        // rotation.
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        binding.setVariable(initVariableId(), viewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not update.
        binding.setLifecycleOwner(this);
    }

    /** The layout of this screen; it must be a data binding layout. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id (BR) that receives the view model. */
    public abstract int initVariableId();

    /** Reads the intent and sets up fields before the layout exists; overrides call super. */
    public void initParam() {
        // An override of initParam that skips super also skips subScripEvent.
        subScripEvent();
    }

    public void initData() {
    }

    /** Subscribes to bus events, keeping the subscription in mSubscription. */
    public void subScripEvent() {
    }

    public void showProgressDialog() {
        ProgressDialog.getInstance().show(this);
    }

    public void dismissProgressDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus subscription ends with the screen, after super.onDestroy.
        RxSubscriptions.remove(mSubscription);
    }
}
