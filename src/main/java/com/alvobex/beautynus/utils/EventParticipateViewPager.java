/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, touch events are
 * neither intercepted nor handled, so the user cannot drag between pages.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class EventParticipateViewPager extends ViewPager {

    public boolean pagingEnabled;

    public EventParticipateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the page's child views. setCurrentItem is not
        // overridden here, so code can still change pages.
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
