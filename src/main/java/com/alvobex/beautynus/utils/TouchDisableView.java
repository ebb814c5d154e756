/*
 * Hosts a single content view that is measured and laid out to fill this group, and can block
 * touches from reaching it. setContent must run before the first measure or layout, because
 * onMeasure and onLayout use content directly and would throw on null. setTouchDisable switches
 * the interception that onInterceptTouchEvent reports.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TouchDisableView extends ViewGroup {

    public View content;
    public boolean touchDisabled = false;

    public TouchDisableView(Context context) {
        this(context, null);
    }

    public TouchDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContent() {
        return content;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the event stream away from the child, so the content gets a cancel
        // and no further touches; false lets events pass through normally.
        return touchDisabled;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // r-l and b-t are this group's own width and height, so the child covers it exactly from
        // the local origin.
        content.layout(0, 0, r-l, b-t);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(0, widthMeasureSpec);
        final int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        final int contentWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, width);
        final int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, height);
        content.measure(contentWidthSpec, contentHeightSpec);
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view);
    }

    public void setTouchDisable(boolean disabled) {
        touchDisabled = disabled;
    }
}
