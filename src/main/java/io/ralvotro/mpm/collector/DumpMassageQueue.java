package io.ralvotro.mpm.collector;

import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.MPMExceptionHandler;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Writes collected records to the dump file on one background thread, in the order they were
 * collected. Records put before start() wait in the queue.
 */
public class DumpMassageQueue extends Thread {
    private static DumpMassageQueue dumpMassageQueue = new DumpMassageQueue();
    private final LinkedBlockingQueue<DumpData> queue = new LinkedBlockingQueue<>();

    private DumpMassageQueue() {
        super("imqa-dump-queue");
        setDaemon(true);
    }

    public static DumpMassageQueue getInstance() {
        return dumpMassageQueue;
    }

    void put(DumpData data) {
        queue.offer(data);
    }

    /**
     * Starts the writer once, and puts the agent's crash handler in front of the current default
     * handler so an uncaught exception is saved before the process ends.
     */
    @Override
    public synchronized void start() {
        if (getState() != State.NEW) {
            return;
        }
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof MPMExceptionHandler)) {
            if (previous == null) {
                // Without a default handler the thread group reports the exception.
                previous = new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        t.getThreadGroup().uncaughtException(t, e);
                    }
                };
            }
            Thread.setDefaultUncaughtExceptionHandler(new MPMExceptionHandler(previous));
        }
        super.start();
    }

    @Override
    public void run() {
        while (true) {
            DumpData data;
            try {
                data = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                DumpFileManager.getInstance().saveDumpData(data);
            } catch (RuntimeException e) {
                Logger.e("MPM", LogOption.Type.DATA_DUMP, "DumpMassageQueue", String.valueOf(e));
            }
        }
    }
}
