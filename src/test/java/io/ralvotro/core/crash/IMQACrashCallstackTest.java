package io.ralvotro.core.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.ralvotro.core.crash.data.CallStackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMQACrashCallstackTest {
    @Test
    public void placeComesFromTheDirectCauseAndNameFromTheFirstLine() {
        IllegalArgumentException cause = new IllegalArgumentException("bad id");
        cause.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.example.Parser", "parse", "Parser.java", 42)});
        RuntimeException wrapper = new RuntimeException("wrapped", cause);
        // The text holds the whole cause chain, so the wrapped exception shows as "Caused by".
        String stack = IMQACrashCallstack.getCallStack(wrapper);
        assertTrue(stack.contains("Caused by: java.lang.IllegalArgumentException: bad id"));

        // errorName is the outer exception's text, but class and line come from the direct cause's
        // first frame (Parser.java:42).
        CallStackData data = IMQACrashCallstack.ParseStackTrace(wrapper, stack);
        assertEquals("java.lang.RuntimeException: wrapped", data.errorName);
        assertEquals("com.example.Parser", data.className);
        assertEquals(42, data.lineNum);

        Error frameless = new Error("no frames");
        frameless.setStackTrace(new StackTraceElement[0]);
        CallStackData empty = IMQACrashCallstack.ParseStackTrace(frameless, IMQACrashCallstack.getCallStack(frameless));
        assertEquals("", empty.className);
        assertEquals(0, empty.lineNum);
    }
}
