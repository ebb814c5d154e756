package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * RatingBar whose rating always lands on a whole step: a touch anywhere on a star gives that star
 * (for a step of 1), and a set rating is rounded up to the next step, within 0 and the star count.
 */
public class SimpleRatingBar extends AppCompatRatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void setRating(float rating) {
        super.setRating(stepped(rating));
    }

    /**
     * With step 1, 2.3 gives 3. With step 0.5, 2.5 stays 2.5.
     */
    float stepped(float rating) {
        // A step of 0 or less would break the division below, so 1 is used.
        float step = getStepSize() > 0 ? getStepSize() : 1f;
        // A rating of -1 gives 0, and 7 with 5 stars gives 5.
        float clamped = Math.max(0f, Math.min(rating, getNumStars()));
        // The small tolerance keeps float noise (2.0000002) from climbing a whole step.
        return Math.min((float) Math.ceil(clamped / step - 1e-4f) * step, getNumStars());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator() || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                // The touch x across the padded width, scaled to stars: with 5 stars over 200 px,
                // a touch at 90 px gives 2.25, set as 3.
                setRating((event.getX() - getPaddingLeft()) / width * getNumStars());
            }
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                // Keeps a scrolling parent from taking the drag while the finger slides across the
                // stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
