/*
 * Starts the stub server, lets an uncaught exception end a worker thread, and waits for a fatal
 * exception report naming that exception and this test class.
 */
package io.ralvotro.crash;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import stubserver.StubServer;

/** The app's start brings up the agent, whose crash module reports an uncaught crash to its collector. */
@RunWith(RobolectricTestRunner.class)
public class IMQACrashAgentTest {

    @Test
    public void anUncaughtCrashIsReportedToTheCollector() throws Exception {
        StubServer.ensureStarted();
        // The exception escapes the thread's run method, so it reaches uncaught-exception handling
        // instead of the test.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("카드 목록 오류");
        });
        worker.start();
        worker.join();

        assertNotNull(AppHost.sentCall(10000, "POST collector.monitor.example/client/send/exception",
                "\"rank\":\"fatal\"", "\"errorname\":\"java.lang.IllegalStateException: 카드 목록 오류\"",
                "\"errorclassname\":\"io.ralvotro.crash.IMQACrashAgentTest\""));
    }
}
