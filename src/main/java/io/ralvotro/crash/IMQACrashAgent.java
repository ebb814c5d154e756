package io.ralvotro.crash;

import android.content.Context;

import io.ralvotro.core.IMQAOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.collector.LogCatCollector;
import io.ralvotro.crash.common.Sender;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.report.ErrorSendData;
import io.ralvotro.crash.session.SessionInfo;

import org.json.JSONException;

/**
 * The crash module. The performance agent starts it by reflection (IMQAMpmAgent.crashInit) when
 * crash collection is on: the session start is sent, and an uncaught exception is made into an
 * error report and sent before the handler that was in place gets it.
 */
public class IMQACrashAgent {

    public static void InitializeAndStartSession(final Context context, String flavor, String projectKey, IMQAOption option) {
        final SessionInfo session = new SessionInfo();
        try {
            // Only a failure to build the session JSON is caught here; the crash handler below is
            // installed either way.
            Sender.sendSession(session, Sender.SESSION_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The handler in place now is kept and called last, so handlers set before this one still
        // get every uncaught exception.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Any failure while building or sending the report is only logged, so it never
                // keeps the exception from reaching the previous handler.
                try {
                    ErrorReport report = new ErrorReport();
                    report.sessionInfo = session;
                    report.LogData = LogCatCollector.getLog(context);
                    report.ErrorData = new ErrorSendData(e, "fatal");
                    // The upload runs on its own thread; the handlers after this one give it time.
                    Sender.sendException(report, Sender.EXCEPTION_URL);
                } catch (Exception failed) {
                    Logger.e("Crash", LogOption.Type.ALWAYS, "IMQACrashAgent", String.valueOf(failed));
                }
                // With no previous handler, nothing runs after the report is handed to the sender.
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
