/*
 * Turns a ViewPager into a looping carousel. setAdapter wraps the caller's adapter in a
 * LoopPagerAdapterWrapper, and the overridden getters, setters and page listener translate between
 * the wrapper's inner positions and the caller's real positions. An internal page listener holds
 * the pager's own listener slot. It jumps off the first and last inner pages once scrolling rests
 * there, and it forwards translated events to the user's listener. A Handler-driven timer advances
 * one page every REPEAT_DELAY ms while no touch is in progress, and a gesture detector reports
 * single taps as item clicks.
 */
package com.alvobex.beautynus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.ralvotro.mpm.IMQAMpmAgent;

public class LoopViewPager extends ViewPager {

    /**
     * Null until setAdapter runs; while it is null, getAdapter returns null and getCurrentItem
     * returns 0.
     */
    public LoopPagerAdapterWrapper adapterWrapper;
    /**
     * Receives the translated callbacks; it is stored here because setOnPageChangeListener no
     * longer reaches the superclass.
     */
    public ViewPager.OnPageChangeListener userPageListener;
    /**
     * Kept so that each wrapper made by setAdapter starts with the last value passed to
     * setBoundaryCaching.
     */
    public boolean boundaryCaching = false;

    /**
     * Interval in milliseconds between auto-slide ticks, passed to sendEmptyMessageDelayed.
     */
    public static final int REPEAT_DELAY = 5000;

    public OnItemClickListener itemClickListener;
    // 터치 여부
    public Boolean touching = false;
    // Timertick 제외여부
    public Boolean skipTick = true;
    /**
     * Non-null only while the auto-slide loop runs; startTimer checks it so that a second call
     * does not start a second loop.
     */
    public Handler handler;

    public boolean pagingEnabled;

    public LoopViewPager(Context context) {
        super(context);
        // internalPageListener is a field initializer, so it is already set when this runs after
        // super().
        initInternalListener();
        initTouchListener();
        this.pagingEnabled = true;
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternalListener();
        initTouchListener();
        this.pagingEnabled = true;

    }

    public final void initInternalListener() {
        // Goes to super because the override below only stores the user's listener, so the
        // internal listener owns the pager's own listener slot.
        super.setOnPageChangeListener(internalPageListener);
    }

    public final void initTouchListener(){
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new PageGestureListener());
        // Returning false lets each event continue to onTouchEvent, so the detector only watches
        // for taps and paging still works.
        this.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/LoopViewPager$2", "onTouch");
                gestureDetector.onTouchEvent(event);
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/LoopViewPager$2", "onTouch");
                return false;
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class PageGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            if (itemClickListener != null) {
                // getCurrentItem is the overridden one, so the click reports the real position,
                // not the wrapper's.
                itemClickListener.onItemClick(getCurrentItem());
            }
            return true;
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // When no wrapper exists this returns null, because the false branch yields the null
        // field.
        return adapterWrapper != null ? adapterWrapper.getRealAdapter() : adapterWrapper;
    }

    @Override
    public int getCurrentItem() {
        return adapterWrapper != null ? adapterWrapper.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled){
            // Only DOWN, UP and CANCEL change touching; MOVE and pointer events leave it as it is.
            switch (event.getAction() & MotionEvent.ACTION_MASK ){
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    touching = false;
                    break;
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    break;
            }
            return super.onInterceptTouchEvent( event );
        }
        // With paging off the pager never intercepts, so children keep receiving the gesture.
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch pauses the auto-slide tick until release, even when paging is disabled.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (this.pagingEnabled){
            return super.onTouchEvent( event );
        }
        return false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        adapterWrapper = new LoopPagerAdapterWrapper(adapter);
        adapterWrapper.setBoundaryCaching(boundaryCaching);

        super.setAdapter(adapterWrapper);
        // Runs after super.setAdapter so the new wrapper exists when toInnerPosition is called;
        // the pager starts at real page 0.
        setCurrentItem(0, false);
    }

    /**
     * Enable or disable boundary caching for underlying {@link LoopPagerAdapterWrapper}.
     * @param flag Enable boundary caching
     * @see LoopPagerAdapterWrapper#setBoundaryCaching(boolean)
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (adapterWrapper != null) {
            adapterWrapper.setBoundaryCaching(boundaryCaching);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Caller positions are real, and toInnerPosition maps them into the wrapper's range.
        // setAdapter must have run first, since adapterWrapper is dereferenced here.
        super.setCurrentItem(adapterWrapper.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real positions and animates the move; a call with the current real page does
        // nothing.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Not passed to super, so internalPageListener stays registered and forwards events to
        // this listener.
        userPageListener = listener;
    }

    public OnPageChangeListener internalPageListener = new OnPageChangeListener() {

        private float lastSelectedPage = -1;
        private float lastPageOffset = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Any scroll state change, including the start of a drag, clears touching.
            touching = false;

            if (adapterWrapper != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = adapterWrapper.toRealPosition(position);

                // The first and last inner pages act as boundaries. Once the pager rests on one,
                // it is reset without animation to the inner position for the same real page.
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && (position == 0 || position == adapterWrapper.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }

            if (userPageListener != null) {
                userPageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;

            if (adapterWrapper != null) {
                realPosition = adapterWrapper.toRealPosition(position);

                // Also jumps off a boundary page when two consecutive callbacks report a zero
                // offset there; lastPageOffset starts at -1, so the first callback never jumps.
                if (positionOffset == 0 && lastPageOffset == 0 && (position == 0 || position == adapterWrapper.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }

            lastPageOffset = positionOffset;

            if (userPageListener != null) {
                // On the last real page the offset is reported as 0, and past halfway the page is
                // reported as 0. With 3 real pages, page 2 at offset 0.7 is sent as (0, 0, 0), and
                // at 0.3 as (2, 0, 0).
                if (realPosition != adapterWrapper.getRealCount() - 1) {
                    userPageListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        userPageListener.onPageScrolled(0, 0, 0);
                    } else {
                        userPageListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = adapterWrapper.toRealPosition(position);

            // Skips a real position equal to the last one reported, so a boundary jump that lands
            // on the same real page is not reported twice.
            if (realPosition != lastSelectedPage) {
                lastSelectedPage = realPosition;
                if (userPageListener != null) {
                    userPageListener.onPageSelected(realPosition);
                }
            }
        }
    };

    public void setPagingEnabled(boolean enabled){
        this.pagingEnabled = enabled;
        // This overload stops the auto-slide timer whatever the flag is.
        stopTimer();

    }

    public void setPagingEnabled(boolean enabled, boolean autoSlide){
        this.pagingEnabled = enabled;
        // startTimer does nothing when enabled is false, so (false, true) only disables paging.
        if(autoSlide){
            startTimer();
        }else {
            stopTimer();
        }
    }

    @SuppressLint("HandlerLeak")
    public void startTimer() {
        try {
            if (pagingEnabled) {
                if (handler == null) {
                    // The no-argument Handler binds to the calling thread's Looper, so startTimer
                    // must be called on a thread that has one, normally the main thread.
                    handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            // skipTick starts true, so the first tick, sent at once below, is
                            // skipped and the first page change comes after REPEAT_DELAY. A tick
                            // that arrives during a touch is also skipped.
                            if (!touching && !skipTick) {
                                setCurrentItem(getCurrentItem() + 1);
                            } else {
                                skipTick = false;
                            }

                            // Rescheduled on every tick, skipped or not, until stopTimer removes
                            // the pending message.
                            sendEmptyMessageDelayed(0, REPEAT_DELAY);
                        }
                    };
                    handler.sendEmptyMessage(0);
                }
            }
        } catch (Exception e) {
        }
    }

    public void stopTimer() {
        try {
            // With no running timer, handler is null and the exception is caught, so the call has
            // no effect.
            handler.removeMessages(0);
            handler = null;
        } catch (Exception e) {
        }
    }

    /**
     * 무한루프를 위해 리턴값 중 1을 제외한다. (realPosition 공식)
     */
    public static int toRealPosition(int position, int count) {
        // Shifts the position down by one and wraps it into 0..count-1. With count 3, position 0
        // gives 2, position 1 gives 0, position 3 gives 2 and position 4 gives 0.
        int realPosition = position - 1;
        if (realPosition < 0) {
            realPosition += count;
        } else {
            realPosition = realPosition % count;
        }
        return realPosition;
    }

}
