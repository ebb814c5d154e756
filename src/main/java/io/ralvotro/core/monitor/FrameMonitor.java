package io.ralvotro.core.monitor;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import io.ralvotro.core.monitor.item.FrameMonitorItem;

/**
 * Counts the frames the main thread draws. Each sample is the frame rate since the previous
 * sample, e.g. 30 frames over 500 ms gives 60. Frames are counted while monitoring runs.
 */
public class FrameMonitor implements Monitor, Choreographer.FrameCallback {
    private FrameMonitorItem item = new FrameMonitorItem();
    private int frames = 0;
    private long lastSampleTime = 0;

    @Override
    public MonitorItem getItem() {
        return item;
    }

    /**
     * Starts counting on the main thread, where the Choreographer lives.
     */
    @Override
    public void init() {
        lastSampleTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Choreographer.getInstance().postFrameCallback(FrameMonitor.this);
            }
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            frames++;
        }
        if (!MonitoringThread.getInstance().isStop()) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public MonitorItem monitoring() {
        long now = System.currentTimeMillis();
        int counted;
        synchronized (this) {
            counted = frames;
            frames = 0;
        }
        long elapsed = now - lastSampleTime;
        lastSampleTime = now;
        FrameMonitorItem sample = new FrameMonitorItem();
        sample.setFramePerSecond(elapsed <= 0 ? 0 : counted * 1000L / elapsed);
        item = sample;
        return sample;
    }
}
