/*
 * While attached, the view registers itself as a scroll listener on its tree observer, and each
 * scroll only invalidates it. onDraw then reads the screen position and lets the style move the
 * canvas before the image is drawn. setParallaxStyles gives the old style its detach call before
 * the new style gets its attach call.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that redraws whenever anything in its window scrolls, letting its ParallaxStyle shift
 * the image by the view's position on screen (x and y of its top-left corner).
 */
public class ScrollParallaxImageView extends AppCompatImageView implements ViewTreeObserver.OnScrollChangedListener {

    public interface ParallaxStyle {
        void onAttachedToImageView(ScrollParallaxImageView view);

        void onDetachedFromImageView(ScrollParallaxImageView view);

        void transform(ScrollParallaxImageView view, Canvas canvas, int x, int y);
    }

    private final int[] location = new int[2];
    private ParallaxStyle parallaxStyle;

    public ScrollParallaxImageView(Context context) {
        super(context);
    }

    public ScrollParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxStyles(ParallaxStyle style) {
        if (parallaxStyle != null) {
            parallaxStyle.onDetachedFromImageView(this);
        }
        parallaxStyle = style;
        if (style != null) {
            style.onAttachedToImageView(this);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a style or a drawable there is nothing to shift, so drawing falls back to the
        // plain ImageView path.
        if (parallaxStyle == null || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        getLocationOnScreen(location);
        // Saving and then restoring to that count undoes whatever transform the style applied, so
        // it does not leak into later drawing on the same canvas.
        int save = canvas.save();
        parallaxStyle.transform(this, canvas, location[0], location[1]);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onScrollChanged() {
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }
}
