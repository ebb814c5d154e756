package com.alvobex.beautynus.screen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts its number up to the value of its text over the rolling duration. Digital
 * type 0 rolls whole numbers and keeps the text's zero padding ("07"); type 1 rolls with two
 * decimals.
 */
public class RollDigitalTextView extends AppCompatTextView {

    private int digitalType = 0;
    private long rollingDuration = 1000;
    private double shownValue = 0;

    public RollDigitalTextView(Context context) {
        super(context);
    }

    public RollDigitalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDigitalType(int digitalType) {
        this.digitalType = digitalType;
    }

    public void setRollingDuration(long rollingDuration) {
        this.rollingDuration = rollingDuration;
    }

    /**
     * Rolls to the number now in the text, from 0 when fromZero is set, else from the number
     * last rolled to. Text that is not a number is left as it is.
     */
    public void startRolling(boolean fromZero) {
        final String target = getText().toString().trim();
        final double end;
        try {
            end = Double.parseDouble(target);
        } catch (NumberFormatException e) {
            return;
        }
        // The padding width is the whole text length, so "07" pads to 2 digits. A sign or decimal
        // point counts toward the width too.
        final int width = target.length();
        // The roll runs on float values, so large numbers can be off in the last digits mid-roll.
        ValueAnimator animator = ValueAnimator.ofFloat(fromZero ? 0f : (float) shownValue, (float) end);
        animator.setDuration(rollingDuration);
        animator.addUpdateListener(a -> setText(format((Float) a.getAnimatedValue(), width)));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Ends on the original text, so the last frame is exact whatever rounding happened
                // mid-roll.
                setText(target);
            }
        });
        // Recorded as the roll starts, so the next roll without fromZero begins from this target.
        shownValue = end;
        animator.start();
    }

    String format(double value, int width) {
        if (digitalType == 1) {
            return String.format(Locale.US, "%.2f", value);
        }
        // Truncates toward zero, so 7.9 with width 2 shows "07".
        return String.format(Locale.US, "%0" + width + "d", (long) value);
    }
}
