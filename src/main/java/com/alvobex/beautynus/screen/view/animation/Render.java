/*
 * Holds one AnimatorSet and a duration, applying both with an ease-in-out interpolator each time
 * start plays the set.
 */
package com.alvobex.beautynus.screen.view.animation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Plays an AnimatorSet from Attention with the duration set here.
 */
public class Render {

    private AnimatorSet animatorSet;
    private long duration = 1000;

    public Render(Context context) {
    }

    public void setAnimation(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // Nothing plays until setAnimation has given a set.
        if (animatorSet == null) {
            return;
        }
        // Set on the whole set, these override the children's own duration and interpolator.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
