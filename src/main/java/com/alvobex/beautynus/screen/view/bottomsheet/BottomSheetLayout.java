package com.alvobex.beautynus.screen.view.bottomsheet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical sheet at the bottom of the screen. Its first child is the handle, always shown; the
 * rest slides up under it on expand and down out of sight on collapse. The progress listener gets
 * 0 when collapsed and 1 when fully open. A sheet with no items stays collapsed.
 */
public class BottomSheetLayout extends LinearLayout {

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    private static final long DURATION = 300;

    private OnProgressListener progressListener;
    private float progress = 0f;
    private int totalItemCnt = 0;
    private ValueAnimator animator;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setTotalItemCnt(int totalItemCnt) {
        this.totalItemCnt = totalItemCnt;
        // With no items the sheet is forced closed, and expand refuses to open it.
        if (totalItemCnt == 0) {
            collapse();
        }
    }

    public boolean isExpended() {
        // Any progress above 0 counts as expanded, including mid-collapse, so toggle during a
        // collapse expands again.
        return progress > 0f;
    }

    public void toggle() {
        if (isExpended()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (totalItemCnt > 0) {
            animateTo(1f);
        }
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        if (animator != null) {
            // Cancelling first means the new animation starts from the progress reached so far.
            animator.cancel();
        }
        // Before the first layout there is nothing to slide, so progress jumps to the target and
        // onLayout places the sheet.
        if (getHeight() == 0) {
            setProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        // For example, height 400 with an 80 px handle: progress 0 gives translation 320 with only
        // the handle showing, 0.5 gives 160, and 1 gives 0.
        setTranslationY((1f - value) * hiddenHeight());
        if (progressListener != null) {
            progressListener.onProgress(value);
        }
    }

    /** The height of everything below the handle, the distance the sheet travels. */
    private int hiddenHeight() {
        View handle = getChildAt(0);
        return Math.max(0, getHeight() - (handle == null ? 0 : handle.getHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A new layout re-derives the translation from progress. While animating, the update
        // listener does this instead.
        if (animator == null || !animator.isRunning()) {
            setTranslationY((1f - progress) * hiddenHeight());
        }
    }
}
