/*
 * Writes two HTTP requests, a body holding request-like text and three non-text bytes through
 * SocketMonitoringOutputStream. It then checks that every byte reaches the wrapped stream and that
 * only the two request lines are reported, as PATH_MSG messages carrying method, path and query.
 */
package io.ralvotro.mpm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import io.ralvotro.core.http.HttpData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketMonitoringOutputStreamTest {
    @Test
    public void reportsEachRequestLineButNotBodiesAndPassesAllBytes() throws Exception {
        final List<Message> messages = new ArrayList<>();
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // The callback keeps a copy from Message.obtain, so the checks don't depend on the passed
        // Message staying as it was after the call.
        SocketMonitoringOutputStream out = new SocketMonitoringOutputStream(sink, msg -> messages.add(Message.obtain(msg)));
        byte[] request = "POST /member/login?auto=Y HTTP/1.1\r\nHost: api.example\r\n\r\n".getBytes("ISO-8859-1");
        out.write(request);
        // Its "GET / HTTP/1.1" sits inside JSON, not at the start of a write, so it must not count
        // as a request.
        byte[] body = "{\"id\":\"GET / HTTP/1.1\"}".getBytes("ISO-8859-1");
        out.write(body);
        byte[] next = "GET /main HTTP/1.1\r\n\r\n".getBytes("ISO-8859-1");
        out.write(next);
        out.write(new byte[]{0x16, 0x03, 0x01});

        assertEquals(request.length + body.length + next.length + 3, sink.size());
        assertEquals(2, messages.size());
        HttpData first = (HttpData) messages.get(0).obj;
        assertEquals(MPMSocketImpl.PATH_MSG, messages.get(0).what);
        assertEquals("POST", first.getMethod());
        assertEquals("/member/login", first.getPathName());
        assertEquals("auto=Y", first.getParams());
        HttpData second = (HttpData) messages.get(1).obj;
        assertEquals("/main", second.getPathName());
        assertNull(second.getParams());
    }
}
