package com.alvobex.beautynus.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports when its drop-down opens and when it closes again.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);
    }

    private OnSpinnerEventsListener listener;
    private boolean opened = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The flag is set before the drop-down opens, so the focus that returns afterwards counts
        // as a close. A focus gain without a preceding click is ignored.
        opened = true;
        if (listener != null) {
            listener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    /**
     * The drop-down takes the window focus while it is open, so focus coming back means it closed.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Clearing the flag makes each open report exactly one close.
        if (opened && hasWindowFocus) {
            opened = false;
            if (listener != null) {
                listener.onSpinnerClosed(this);
            }
        }
    }
}
