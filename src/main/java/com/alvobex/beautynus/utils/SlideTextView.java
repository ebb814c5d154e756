/*
 * TextView that passes every touch event to a gesture detector supplied from outside before its
 * own handling. setGestureDetector must be called before the first touch, because onTouchEvent
 * uses the detector without a null check.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GestureDetectorCompat;

public class SlideTextView extends AppCompatTextView {

    public GestureDetectorCompat mGestureDetector;

    public SlideTextView( Context context ) {
        super( context );
    }

    public SlideTextView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public SlideTextView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @Override
    public void onScrollChanged( int horiz, int vert, int oldHoriz,
                                    int oldVert ) {
        super.onScrollChanged( horiz, vert, oldHoriz, oldVert );

    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        // When the detector consumes the event, the short-circuit skips the superclass handler, so
        // the view's own click and text handling run only when the detector returns false.
        return mGestureDetector.onTouchEvent( event ) || super.onTouchEvent( event );
    }

    public void setGestureDetector( GestureDetectorCompat _GestureDetector ) {
        mGestureDetector = _GestureDetector;
    }
}
