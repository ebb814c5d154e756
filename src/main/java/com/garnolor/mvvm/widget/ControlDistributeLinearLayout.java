/*
 * A LinearLayout whose touch interception is switched by one boolean flag. The flag is read from
 * the distribute_event XML attribute, false when absent, in the constructor and can be changed
 * later through the setter or the public field. While it is true, onInterceptTouchEvent returns
 * true for every touch event.
 */
package com.garnolor.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.garnolor.mvvm.R;

public class ControlDistributeLinearLayout extends LinearLayout {
    public boolean distributeEvent;

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with a null attrs and defStyleAttr 0, so an instance
     * built in code reads the attribute's default and starts with the flag false.
     */
    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        distributeEvent = a.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
    }

    public boolean isDistributeEvent() {
        return distributeEvent;
    }

    // When enabled, touch events are intercepted by this layout instead of reaching its children.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isDistributeEvent();
    }

    /**
     * The new value applies from the next intercept check onward; no relayout or redraw is
     * requested.
     */
    public void setDistributeEvent(boolean distributeEvent) {
        this.distributeEvent = distributeEvent;
    }
}
