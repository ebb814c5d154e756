/*
 * Holds view animation helpers. Static factories wrap nineoldandroids PropertyValuesHolder for the
 * rotation, scale and translation properties. Instance methods run 200 ms view animations: the
 * fade helpers switch visibility between GONE and VISIBLE around the platform fade_in and fade_out
 * animations, rotate spins a view about its centre, and translationTab slides a view vertically.
 * translationTab shares the static flag across instances, so once an "up" slide has finished,
 * later "up" calls do nothing while flag stays true.
 */
package com.alvobex.beautynus.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.nineoldandroids.animation.PropertyValuesHolder;

public class CustomAnimation {

    /**
     * FastOutSlowIn easing shared by all four fade methods.
     */
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Property names given to PropertyValuesHolder.ofFloat; an animator uses them to find the
     * matching View setter, e.g. "translationY" drives setTranslationY.
     */
    public static final String TRANSLATION_Y = "translationY";
    public static final String TRANSLATION_X = "translationX";
    public static final String SCALE_X = "scaleX";
    public static final String SCALE_Y = "scaleY";
    public static final String ROTATION = "rotation";

    /**
     * Each factory passes its keyframe values straight through; rotation(0f, 360f) animates the
     * rotation property from 0 to 360 degrees.
     */
    public static PropertyValuesHolder rotation(float... value) {
        return PropertyValuesHolder.ofFloat(ROTATION, value);
    }

    public static PropertyValuesHolder scaleX(float... value) {
        return PropertyValuesHolder.ofFloat(SCALE_X, value);
    }

    public static PropertyValuesHolder scaleY(float... value) {
        return PropertyValuesHolder.ofFloat(SCALE_Y, value);
    }

    public static PropertyValuesHolder translationX(float... value) {
        return PropertyValuesHolder.ofFloat(TRANSLATION_X, value);
    }

    public static PropertyValuesHolder translationY(float... value) {
        return PropertyValuesHolder.ofFloat(TRANSLATION_Y, value);
    }

    /**
     * Static and public; set true only when an "up" slide ends, and nothing in this class sets it
     * back to false.
     */
    public static Boolean flag = false;

    public void animateIn(final View v) {
        // Only a GONE view fades in; an INVISIBLE or already VISIBLE view is left untouched.
        // Visibility is set before the animation starts so the fade is drawn.
        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_in);
            // Setting the duration after loading overrides the duration in the animation resource.
            animation.setDuration(200);
            animation.setInterpolator(INTERPOLATOR);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            v.startAnimation(animation);


        }
    }

    public void animateOut(final View v) {
        // Only a VISIBLE view fades out; it becomes GONE only when the animation ends, so it keeps
        // its layout space until then.
        if (v.getVisibility() == View.VISIBLE) {

            Animation animation = AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_out);
            animation.setInterpolator(INTERPOLATOR);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            v.startAnimation(animation);

        }
    }

    /**
     * Fades v out whatever its current visibility, then sets it GONE when the fade ends.
     */
    public void animateOut(final View v, View v1, View v2, View v3, View v4) {

        Animation animation = AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_out);
        animation.setInterpolator(INTERPOLATOR);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(animation);

    }

    /**
     * Makes v VISIBLE and fades it in even if it was already visible, which restarts the fade.
     */
    public void animateIn(final View v, View v1, View v2, View v3, View v4) {
        v.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_in);
        animation.setDuration(200);
        animation.setInterpolator(INTERPOLATOR);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(animation);

    }

    public void rotate(View v, float fromDegrees, float toDegrees) {
        // Pivots at half the view's own width and height, i.e. its centre; fillAfter keeps the
        // final angle drawn after the run, although the view's rotation property itself is
        // unchanged.
        RotateAnimation aniRotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        aniRotate.setDuration(200);
        aniRotate.setFillAfter(true);
        v.startAnimation(aniRotate);
    }

    public void translationTab(View view, float result, String check) {

        // check must be exactly "up" or "down"; any other string, including null, does nothing.
        if ("up".equals(check)) {
            if (!flag) {
                // Slides from a y offset of 0 to result pixels, so a negative result moves the
                // view up; fillAfter keeps it drawn there.
                TranslateAnimation aniTranslate = new TranslateAnimation(0, 0, 0, result);
                aniTranslate.setDuration(200);
                aniTranslate.setFillAfter(true);
                aniTranslate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        flag = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(aniTranslate);
            }
        } else if ("down".equals(check)) {
            // Runs from 0 to 0, so with fillAfter it replaces the held "up" offset and the view is
            // drawn at its laid-out position again; flag is not changed.
            TranslateAnimation aniTranslate = new TranslateAnimation(0, 0, 0, 0);
            aniTranslate.setDuration(200);
            aniTranslate.setFillAfter(true);
            view.startAnimation(aniTranslate);

        }
    }
}
