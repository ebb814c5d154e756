package io.ralvotro.core.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import io.ralvotro.core.monitor.item.FrameMonitorItem;

/**
 * Measures how many frames the main thread runs in one second. Each sample starts a new window
 * (one frame callback re-posted each frame, a blocked main thread runs fewer) and reports the
 * last finished one. A window ends after one second of frame time or 120 frames; one that no
 * frame reached within two seconds (app in the background) counts as 0. -1 until a window ends.
 */
public class FrameMonitor implements Monitor, Choreographer.FrameCallback {
    private static final int MAX_FRAMES = 120;
    private FrameMonitorItem item = new FrameMonitorItem();
    /**
     * The count of the last finished window, guarded by this.
     */
    private long lastFps = -1;
    private boolean counting = false;
    private long windowRequested = 0;
    /**
     * -1 until the window's first frame arrives, so the window is timed from that frame and not
     * from the request.
     */
    private long windowStart = -1;
    private int frames = 0;

    @Override
    public MonitorItem getItem() {
        return item;
    }

    @Override
    public void init() {
        item.init();
    }

    @Override
    public MonitorItem monitoring() {
        boolean start;
        synchronized (this) {
            // No ending frame came within two seconds, for example in the background or when the
            // main thread is blocked. The frames counted so far become the result, 0 if none
            // arrived.
            if (counting && SystemClock.uptimeMillis() - windowRequested > 2000) {
                lastFps = frames;
                counting = false;
            }
            // A window still running is left alone, and this sample reports the previous result.
            start = !counting;
            if (start) {
                counting = true;
                windowRequested = SystemClock.uptimeMillis();
                windowStart = -1;
                frames = 0;
            }
        }
        if (start) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Removing first keeps the callback from being queued twice when a stale one
                    // is still pending.
                    Choreographer.getInstance().removeFrameCallback(FrameMonitor.this);
                    Choreographer.getInstance().postFrameCallback(FrameMonitor.this);
                }
            });
        }
        FrameMonitorItem sample = new FrameMonitorItem();
        synchronized (this) {
            // Reports the last finished window, not the one just started. On the first call this
            // is -1.
            sample.setFramePerSecond(lastFps);
        }
        item = sample;
        return sample;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            if (!counting) {
                // A callback left pending after a timeout ends here without posting again.
                return;
            }
            if (windowStart < 0) {
                // The first frame sets the start and is also counted below.
                windowStart = frameTimeNanos;
            }
            // At 60 Hz, frames at 0 to 983 ms count 60, and the frame at 1000 ms ends the window.
            // Faster displays are capped at 120.
            if (frameTimeNanos - windowStart >= 1000000000L || frames >= MAX_FRAMES) {
                lastFps = frames;
                counting = false;
                return;
            }
            frames++;
        }
        // Posted outside the lock, and only while the window is still counting.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
