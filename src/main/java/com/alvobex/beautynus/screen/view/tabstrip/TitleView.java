/*
 * A clickable FrameLayout that passes every touch event to its own GestureDetector and then to the
 * normal FrameLayout touch handling. The detector's listener forwards confirmed single taps and
 * double taps to an optional DoubleSingleClickListener. A single tap is reported only once the
 * detector has ruled out a second tap.
 */
package com.alvobex.beautynus.screen.view.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TitleView extends FrameLayout {

    public DoubleSingleClickListener clickListener;
    /**
     * Built in a field initializer, which runs after the super constructor has stored the context,
     * so getContext() is already set here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());

    public interface DoubleSingleClickListener {

        void onSingleTapConfirmed(MotionEvent event);

        void onDoubleTap(MotionEvent event);

    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null) {
                clickListener.onSingleTapConfirmed(e);
            }
            // The super implementations return false, so the detector reports these gestures as
            // unhandled.
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (clickListener != null) {
                clickListener.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }
    }

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets super.onTouchEvent consume the down event, so the rest of the
        // gesture keeps reaching this view and the detector.
        this.setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored; the view's own handling below decides whether
        // the event is consumed.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setDoubleSingleClickListener(DoubleSingleClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
