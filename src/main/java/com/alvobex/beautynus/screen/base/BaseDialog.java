package com.alvobex.beautynus.screen.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.garnolor.mvvm.dialog.ProgressDialog;

/**
 * Base of the app's own dialogs: keeps the context they were opened from and shows the app's
 * progress spinner over them while they load.
 */
public class BaseDialog extends Dialog {

    public Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * For dialogs that load a page: the subclass keeps the type and the address itself.
     */
    public BaseDialog(@NonNull Context context, int type, String targetUrl) {
        // The type and address are not stored here; this only keeps the context, through the
        // single-argument constructor.
        this(context);
    }

    /**
     * Shown only when the dialog was opened from a screen (an Activity context).
     */
    public void showProgress() {
        // ProgressDialog.show takes an Activity, so a dialog opened from any other context shows
        // no spinner.
        if (mContext instanceof Activity) {
            ProgressDialog.getInstance().show((Activity) mContext);
        }
    }

    public void hideProgress() {
        ProgressDialog.getInstance().dismiss();
    }
}
