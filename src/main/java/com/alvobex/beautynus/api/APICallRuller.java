/*
 * Runs API calls one at a time from a static FIFO queue reached through the singleton instance.
 * Each runNext pops the head and posts it to the main looper, and once the queue is empty it runs
 * the held currentCall instead. addCallAtFirst lets a call jump ahead of the others, and finish
 * drops every pending call before running currentCall.
 */
package com.alvobex.beautynus.api;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;

public class APICallRuller {
    public static LinkedList<Runnable> queue = new LinkedList<Runnable>();
    public static final APICallRuller instance = new APICallRuller();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public APICall currentCall = null;

    public static APICallRuller getInstance() {
        return instance;
    }

    public static boolean isListEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public final void clearQueue() {
        queue.clear();
    }

    public void addCall(APICall apiCall) {
        queue.add(apiCall);
    }

    public void addCallAtFirst(APICall apiCall) {
        queue.addFirst(apiCall);
    }

    /**
     * The field is cleared before run so that a runNext reached from inside that run cannot start
     * the same call a second time.
     */
    public final void runCurrent() {
        if (currentCall != null) {
            APICall runnable = currentCall;
            currentCall = null;
            runnable.run();
        }
    }

    public void finish() {
        clearQueue();
        runCurrent();
    }

    public int getCount() {
        if (isListEmpty(queue)) {
            return 0;
        }
        return queue.size();
    }

    public synchronized void runNext() {
        try {
            if (isListEmpty(queue) == false) {
                Runnable runnable = queue.poll();
                if (runnable != null) {
                    // The posted call runs later on the main thread, not inside this synchronized
                    // method.
                    handler.post(runnable);
                }
                else {
                    runCurrent();
                }
            }
            else {
                runCurrent();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
