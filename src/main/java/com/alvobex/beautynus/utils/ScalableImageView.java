/*
 * An ImageView whose measured height follows its drawable's aspect ratio at the width the parent
 * offers; without a drawable it measures 0 by 0.
 */
package com.alvobex.beautynus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ScalableImageView extends ImageView {

    public boolean isMeasured = true;

    public ScalableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable d = getDrawable();

            if (d == null) {
                setMeasuredDimension(0, 0);
            } else {
                // Uses the spec size whatever the spec mode is.
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Integer math that multiplies first: width 1080 with a 400x300 drawable gives
                // 1080*300/400 = 810. An intrinsic width of 0 throws here and falls through to the
                // catch.
                int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
                setMeasuredDimension(width, height);
            }

        }catch (Exception e){
            // Marks that the fallback measure was used; nothing in this class sets it back to
            // true.
            isMeasured = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
