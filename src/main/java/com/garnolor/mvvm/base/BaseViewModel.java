package com.garnolor.mvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model handed to every screen's binding as its viewModel variable. It lives in the
 * activity's ViewModelStore, so it outlives configuration changes.
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * This Application constructor lets the default ViewModelProvider factory build it.
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
