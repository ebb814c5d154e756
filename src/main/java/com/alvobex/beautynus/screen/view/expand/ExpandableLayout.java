package com.alvobex.beautynus.screen.view.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alvobex.beautynus.R;

/**
 * Frame that opens and closes over its content, along its height (android:orientation vertical,
 * the default) or its width (horizontal). app:el_expanded gives the starting state (open unless
 * set false) and app:el_duration the animation length in milliseconds.
 */
public class ExpandableLayout extends FrameLayout {

    private int orientation;
    private int duration;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        orientation = a.getInt(R.styleable.ExpandableLayout_android_orientation, LinearLayout.VERTICAL);
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300);
        expansion = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, true) ? 1f : 0f;
        a.recycle();
    }

    public boolean isExpanded() {
        // Any expansion above 0 counts as open, including mid-close.
        return expansion > 0f;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // The new animation starts from the current expansion, so reversing halfway does not
            // jump.
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.addUpdateListener(v -> setExpansion((Float) v.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        // Each frame requests a layout, and onMeasure applies the new size.
        requestLayout();
    }

    /** The content is measured in full and the frame takes the expanded share of that size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (orientation == LinearLayout.HORIZONTAL) {
            // For example, content 300 px wide at expansion 0.25 gives 75 px. Children keep their
            // full measured size, so they are cut off rather than squeezed.
            width = Math.round(width * expansion);
        } else {
            height = Math.round(height * expansion);
        }
        setMeasuredDimension(width, height);
    }
}
