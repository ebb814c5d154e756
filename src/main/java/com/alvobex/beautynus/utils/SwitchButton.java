/*
 * progress runs from 0 for off to 1 for on and is the one value drawing reads. setChecked moves it
 * at once or through a ValueAnimator, and onDraw maps it to both the track colour and the thumb
 * position. With no exact size given, the view asks for 50 by 30 dp.
 */
package com.alvobex.beautynus.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb. A change of the checked state slides
 * the thumb across over the animation duration (0 moves it at once) and fades the track between
 * grey and the theme's accent colour.
 */
@SuppressLint("AppCompatCustomView")
public class SwitchButton extends CompoundButton {

    private static final int OFF_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Dark grey is kept only when the theme does not resolve colorAccent.
     */
    private int onColor = 0xFF333333;
    private long animationDuration = 0;
    private float progress;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing the button drawable and background leaves onDraw as the only painting, and it
        // never calls super.
        setButtonDrawable(null);
        setBackground(null);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            onColor = value.data;
        }
        // That early call returns before touching progress, so the start position is synced here,
        // without animation, from any state set during super.
        progress = isChecked() ? 1f : 0f;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    @Override
    public void setChecked(boolean checked) {
        // changed must be taken before super.setChecked, which updates isChecked.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton's constructor calls this before the fields of this class exist.
        if (paint == null || !changed) {
            return;
        }
        if (animator != null) {
            // Cancelling a running slide leaves progress where it stopped, so a quick double
            // toggle reverses from there instead of jumping.
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        // A view outside a window snaps to the target as well, since nothing would be drawn during
        // the slide.
        if (animationDuration <= 0 || !isAttachedToWindow()) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(50 * density), widthMeasureSpec),
                resolveSize(Math.round(30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        rect.set(left, top, left + w, top + h);
        paint.setColor(blend(OFF_COLOR, onColor, progress));
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = h * 0.08f;
        // The thumb centre travels w - h. For a 100 by 60 track it sits at left + 30 when off and
        // left + 70 when on, which keeps the circle inside the rounded ends.
        float cx = left + radius + (w - h) * progress;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }

    /**
     * Each ARGB channel is interpolated linearly and rounded. For example, at t = 0.5 red goes
     * from 0xDD to 0x33 as round(221 - 170 * 0.5) = 136.
     */
    private static int blend(int from, int to, float t) {
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
