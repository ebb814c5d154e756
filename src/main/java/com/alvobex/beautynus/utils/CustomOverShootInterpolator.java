/*
 * Eases from 0 to 1 with a slight overshoot: t=0 gives 0, t=0.8 gives 1.0144, and t=1 gives 1.
 */
package com.alvobex.beautynus.utils;

import android.view.animation.OvershootInterpolator;

public class CustomOverShootInterpolator extends OvershootInterpolator {

    public CustomOverShootInterpolator() {

    }

    @Override
    public float getInterpolation(float t) {

        t -= 1.0f;
        return ((t) * t * (1.7f * t + 0.7f) + 1.0f);

    }
}
