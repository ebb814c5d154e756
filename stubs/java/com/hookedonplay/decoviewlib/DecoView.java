// Stand-in for DecoView (com.hookedonplay.decoviewlib, published on JitPack only): a ring gauge view drawing each series as an arc from the top, driven by DecoEvents.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes it is given are ignored, so the library's total-angle and rotation attributes are
 * not read. Each visible series is always drawn as a clockwise arc from the top. Events run on the
 * main looper after their delay, and deleteAll drops those still pending.
 */
public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Raised by deleteAll so that events posted before it are dropped. */
    private int generation;

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void deleteAll() {
        generation++;
        series.clear();
        invalidate();
    }

    /** Returns the index events use to name this series. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(final DecoEvent event) {
        final int postedIn = generation;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (postedIn == generation) {
                    apply(event);
                }
            }
        }, event.delay);
    }

    private void apply(DecoEvent event) {
        if (event.eventType == DecoEvent.EventType.EVENT_SHOW) {
            for (int i = 0; i < series.size(); i++) {
                if (event.index < 0 || event.index == i) {
                    series.get(i).visible = event.show;
                }
            }
            invalidate();
            return;
        }
        if (event.index < 0 || event.index >= series.size()) {
            return;
        }
        final SeriesItem item = series.get(event.index);
        item.visible = true;
        ValueAnimator animator = ValueAnimator.ofFloat(item.position, event.endPosition);
        animator.setDuration(event.duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widest = 0f;
        for (SeriesItem item : series) {
            widest = Math.max(widest, item.lineWidth);
        }
        float inset = widest / 2f;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        for (SeriesItem item : series) {
            float range = item.maxValue - item.minValue;
            if (!item.visible || range <= 0f) {
                continue;
            }
            float fraction = Math.max(0f, Math.min(1f, (item.position - item.minValue) / range));
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            canvas.drawArc(arcBounds, -90f, 360f * fraction, false, paint);
        }
    }
}
