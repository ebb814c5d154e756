/*
 * Builds the dots as ImageViews in a centred horizontal row and swaps their drawables when the
 * selected page changes. createDotPanel must run before selectDot, since selectDot reuses the two
 * resources it stores. Until then the dot array is empty and every selectDot call returns at once.
 * setItemMargin only affects panels built after it.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of page dots: createDotPanel builds count dots from the normal drawable, selectDot shows the
 * selected drawable on one of them, with a short grow-and-settle animation unless it is turned off.
 */
public class CircleAnimIndicator extends LinearLayout {

    private static final long ANIMATION_DURATION = 250;

    private int itemMargin = 10;
    private boolean indicatorAnimation = true;
    private int defaultRes;
    private int selectedRes;
    /**
     * An empty array rather than null, so selectDot's bounds check works before any panel exists.
     */
    private ImageView[] dots = new ImageView[0];

    public CircleAnimIndicator(Context context) {
        this(context, null);
    }

    public CircleAnimIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public void setIndicatorAnimation(boolean indicatorAnimation) {
        this.indicatorAnimation = indicatorAnimation;
    }

    public void createDotPanel(int count, int defaultRes, int selectedRes) {
        this.defaultRes = defaultRes;
        this.selectedRes = selectedRes;
        removeAllViews();
        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only gaps between dots get the margin: with three dots and margin 10 the row is
            // three dot widths plus 20.
            params.leftMargin = i == 0 ? 0 : itemMargin;
            // The first dot starts as selected, matching page 0.
            dots[i].setImageResource(i == 0 ? selectedRes : defaultRes);
            addView(dots[i], params);
        }
    }

    /** A position outside the panel leaves the dots as they are. */
    public void selectDot(int position) {
        if (position < 0 || position >= dots.length) {
            return;
        }
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? selectedRes : defaultRes);
        }
        if (indicatorAnimation) {
            ImageView dot = dots[position];
            // The selected dot jumps to 1.5 times its size, then shrinks back to normal over 250
            // ms; the other dots only change drawable.
            dot.setScaleX(1.5f);
            dot.setScaleY(1.5f);
            dot.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
        }
    }
}
