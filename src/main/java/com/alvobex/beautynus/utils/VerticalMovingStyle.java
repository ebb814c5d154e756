/*
 * Parallax style that forces center-crop when attached and, on each transform, shifts the canvas
 * vertically in proportion to the view's scroll position. The drawable's height comes from its
 * intrinsic width and the supplied aspect ratio rather than its intrinsic height.
 */
package com.alvobex.beautynus.utils;

import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * 스크롤에 따라 이미지를 세로 방향으로 이동시키는 패럴랙스 스타일
 */
public class VerticalMovingStyle implements ScrollParallaxImageView.ParallaxStyle {

    public int aspectWidth = 0;
    public int aspectHeight = 0;

    public VerticalMovingStyle(int aspect_w , int aspect_h) {
        aspectWidth = aspect_w;
        aspectHeight = aspect_h;
    }

    @Override
    public void onAttachedToImageView(ScrollParallaxImageView imageview) {
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void transform(ScrollParallaxImageView imageview, Canvas canvas, int scrollX, int scrollY) {
        if (imageview.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            return;
        }

        int drawable_w = imageview.getDrawable().getIntrinsicWidth();
        // A width of 1000 with an aspect of 16:9 gives 562, since 562.5 is truncated.
        int drawable_h = (int)(drawable_w / (float)aspectWidth * (float)aspectHeight);

        int viewWidth = imageview.getWidth() - imageview.getPaddingLeft() - imageview.getPaddingRight();
        int viewHeight = imageview.getHeight() - imageview.getPaddingTop() - imageview.getPaddingBottom();
        int displayHeight = imageview.getResources().getDisplayMetrics().heightPixels;


        if (drawable_w <= 0 || drawable_h <= 0) return;


        //view的寬大於圖片寬
        if (drawable_w * viewHeight < drawable_h * viewWidth) {
            if (scrollY < -viewHeight)
                scrollY = -viewHeight;
            else if (scrollY > displayHeight)
                scrollY = displayHeight;

            // Half of the overflow: for a 1080x600 view and a 1000x562 drawable, the scaled height
            // is about 607 and move is about 3.5.
            float move = Math.abs((drawable_h * (viewWidth / (float) drawable_w) - viewHeight) * 0.5f);


            //向上、下位移
            float displacement = -(move * 2.0f * scrollY + move*(float)(viewHeight-displayHeight)) / (float)(viewHeight + displayHeight);
            canvas.translate(0, displacement);
        }
    }

    @Override
    public void onDetachedFromImageView(ScrollParallaxImageView paralllaxImage) {
    }
}
