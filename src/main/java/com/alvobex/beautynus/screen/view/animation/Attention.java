package com.alvobex.beautynus.screen.view.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Attention-drawing animations for a view.
 */
public class Attention {

    /**
     * Swings the view side to side about its top centre, like a ringing bell, and settles it back
     * upright.
     */
    public static AnimatorSet SwingSeq(View view) {
        view.setPivotX(view.getWidth() / 2f);
        // With the pivot at the top centre, the bottom swings. The width is read now, so the view
        // should already be laid out.
        view.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        // Each swing is smaller than the last, ending at 0 so the view rests upright.
        set.play(ObjectAnimator.ofFloat(view, View.ROTATION, 0, 15, -12, 9, -6, 3, 0));
        return set;
    }
}
