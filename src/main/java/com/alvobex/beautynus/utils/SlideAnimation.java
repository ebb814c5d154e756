/*
 * Animates a view's layout height from a start value to an end value and fades it along with the
 * height. Each frame, applyTransformation writes the interpolated height into the view's layout
 * params and calls requestLayout, while willChangeBounds returning true reports that the animation
 * resizes the view.
 */
package com.alvobex.beautynus.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SlideAnimation extends Animation {
    public int startHeight;
    public int endheight;
    public View view;

    public SlideAnimation(View view, int start_h, int end_h) {
        this.view = view;
        startHeight = start_h;
        endheight = end_h;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Alpha is the current height divided by the larger of the two heights, then doubled, so
        // the view stays fully opaque above the halfway height; collapsing from 200 to 0, a height
        // of 80 gives 0.8.
        if( startHeight > endheight )
        {
            int iH = view.getHeight();
            // Frames stop changing the view once its measured height already equals the target.
            if ( iH != endheight ) {
                iH = (int) (startHeight + (endheight - startHeight) * interpolatedTime);
                view.getLayoutParams().height = iH;
                view.setAlpha((float)iH/startHeight *2);
                view.requestLayout();
            }
        }
        else
        {
            int iH = view.getHeight();
            if ( iH != endheight ) {
                iH = (int) (startHeight + (endheight - startHeight) * interpolatedTime);
                view.getLayoutParams().height = iH;
                view.setAlpha((float)iH/endheight *2);
                view.requestLayout();
            }
        }

    }
}
