/*
 * A ViewPager whose paging swipes can be limited to one direction or turned off. When swipeEnabled
 * is true, touch events pass straight to ViewPager. Otherwise isSwipeAllowed decides, using
 * allowedSwipeDirection and the horizontal distance from where the finger went down, and a refused
 * event is neither intercepted nor handled. Both constructors start with swiping disabled and the
 * direction set to none, so touch paging stays off until a setter changes one of them.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BlockAbleViewPager extends ViewPager {
    public float touchStartX;
    /**
     * The true initializer is overwritten with false by both constructors.
     */
    public boolean swipeEnabled = true;
    public SwipeDirection allowedSwipeDirection;

    public enum SwipeDirection {
        all, left, right, none ;
    }

    public BlockAbleViewPager(Context context) {
        super(context);
        swipeEnabled = false;
        allowedSwipeDirection = SwipeDirection.none;
    }

    public BlockAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = false;
        allowedSwipeDirection = SwipeDirection.none;
    }

    /**
     * Records x on ACTION_DOWN and measures each later ACTION_MOVE against it. For example, down
     * at x=300 and move to x=350 gives +50, a finger drag to the right, which is refused when the
     * direction is right. A move to x=250 gives -50 and is refused when the direction is left. Any
     * other action is allowed.
     */
    public final boolean isSwipeAllowed(MotionEvent event) {
        if(allowedSwipeDirection == SwipeDirection.all) return true;

        if(allowedSwipeDirection == SwipeDirection.none) return false;

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // Saved only on ACTION_DOWN, so MOVE events are measured against the latest
            // finger-down point.
            touchStartX = event.getX();
            return true;
        }else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            try{
                float velocityDiff = event.getX() - touchStartX;
                if(velocityDiff > 0 && allowedSwipeDirection == SwipeDirection.right){
                    return false;
                }
                else if (velocityDiff < 0 && allowedSwipeDirection == SwipeDirection.left){
                    return false;
                }
                return true;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // An enabled pager ignores allowedSwipeDirection entirely.
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }else {
            if(isSwipeAllowed(event)){
                    return super.onInterceptTouchEvent(event);
            }else {
                // Returning false leaves the event to the child views, so the pager does not take
                // over the gesture.
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }else {
            if(isSwipeAllowed(event)){
                return super.onTouchEvent(event);
            }else {
                // Reporting the event as unhandled keeps ViewPager from scrolling the page in
                // response to it.
                return false;
            }
        }
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /* When false, swiping is limited to the allowed swipe direction */
    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
