/*
 * Keeps the label's weight tied to the checked state by setting the typeface once after
 * construction and again on every setChecked call.
 */
package com.alvobex.beautynus.screen.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button whose label turns bold while it is checked and plain otherwise.
 */
public class CustomBoldRadioButton extends AppCompatRadioButton {

    public CustomBoldRadioButton(Context context) {
        this(context, null);
    }

    public CustomBoldRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing null with a style swaps in the default family in that style, so any font set
        // earlier is replaced.
        setTypeface(null, isChecked() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
    }
}
