/*
 * Wraps a previous uncaught-exception handler. On a crash it formats the stack trace, logs it and
 * passes it to CollectorManager as CrashDumpData, then forwards the thread and throwable to the
 * wrapped handler.
 */
package io.ralvotro.mpm;

import io.ralvotro.core.dump.CrashDumpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MPMExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public MPMExceptionHandler(Thread.UncaughtExceptionHandler defaultExceptionHandler) {
        this.defaultExceptionHandler = defaultExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter stackTrace = new StringWriter();
        e.printStackTrace(new PrintWriter(stackTrace));

        try {
            // The three-second pause precedes logging and collection, so the wrapped handler,
            // which must be non-null, is reached at least that much later.
            Thread.sleep(3000);
        } catch (InterruptedException interrupt) {
            interrupt.printStackTrace();
        }

        Logger.d("MPM", LogOption.Type.ALWAYS, "CRASH", stackTrace.toString());

        CrashDumpData crashData = new CrashDumpData(stackTrace.toString());
        CollectorManager.getInstance().collect(crashData);

        defaultExceptionHandler.uncaughtException(t, e);
    }
}
