/*
 * Keeps at most one Dialog in a process-wide singleton and ties it to the activity that showed it
 * through the dialog's owner activity.
 */
package com.garnolor.mvvm.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.garnolor.mvvm.R;

/**
 * The one progress spinner of the app. Showing it on another activity closes the one shown before;
 * dismiss closes whichever is showing.
 */
public class ProgressDialog {
    private static final ProgressDialog instance = new ProgressDialog();
    private Dialog dialog;

    public static ProgressDialog getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        show(activity, false);
    }

    public void show(Activity activity, boolean cancelable) {
        // A null or finishing activity gets no dialog, and any dialog shown earlier is left as it
        // was.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Showing again on the same activity keeps the current dialog and only updates whether it
        // can be cancelled.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            dialog.setCancelable(cancelable);
            return;
        }
        dismiss();
        dialog = new Dialog(activity, R.style.mvvm_progress_dialog);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(R.layout.mvvm_progress_dialog);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            // The dismiss call is skipped when the owner activity is already destroyed, but the
            // reference is still dropped, so the dialog and its activity are not kept here.
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
