/*
 * Checks HTTP monitoring rules: how the URL blacklist matches hosts and ports, when an HttpData
 * record counts as complete, and that a wrapped HttpURLConnection reports each request once to the
 * collector callback. The last test runs a local JDK HTTP server that answers 404 for /missing and
 * 200 for other paths.
 */
package io.ralvotro.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {
    @Test
    public void blacklistMatchesHostAndPortWithOrWithoutScheme() {
        // Entries may carry a scheme, a trailing slash or a port, and a null entry is accepted.
        URLBlacklist list = new URLBlacklist("http://collector.monitor.example/", "https://crash.example:8443", null);
        assertTrue(list.isFilteredURL("http://collector.monitor.example/api/upload"));
        assertTrue(list.isFilteredURL("collector.monitor.example/api/upload?x=1"));
        // Host matching ignores case; an entry without a port matches any port, a URL without one
        // matches any entry port, and when both give a port they must agree.
        assertTrue(list.isFilteredURL("https://COLLECTOR.monitor.example:443/a"));
        assertTrue(list.isFilteredURL("crash.example/client/connect"));
        assertFalse(list.isFilteredURL("https://crash.example:9443/client/connect"));
        // The host is compared, so a blacklisted name inside the path does not match.
        assertFalse(list.isFilteredURL("https://api.example/collector.monitor.example"));
        assertFalse(list.isFilteredURL(""));
    }

    @Test
    public void recordIsCompleteOnlyWithHostPathMethodStatusAndTimes() {
        HttpData data = new HttpData("HTTP");
        data.setHostName("api.example");
        data.setStartTime(1000);
        data.setEndTime(1200);
        data.setStatus("200");
        // the socket collector's status message alone is not enough
        assertFalse(data.isComplete());
        data.setPathName("/a");
        data.setMethod("GET");
        assertTrue(data.isComplete());
        // An end before the start makes the record incomplete again.
        data.setEndTime(900);
        assertFalse(data.isComplete());
    }

    @Test
    public void wrappedConnectionRecordsOnceWithStatusEvenOnError() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, -1);
            exchange.close();
        });
        server.start();
        final List<HttpData> recorded = new ArrayList<>();
        // The callback is registered statically, so it keeps only requests to the local server.
        HttpCollector.addCallback(data -> {
            if (data.getHostName().equals("127.0.0.1")) {
                recorded.add(data);
            }
        });
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpURLConnection ok = (HttpURLConnection) ConnectionWrapper.wrap((HttpURLConnection) new URL(base + "/ok?q=1").openConnection());
            assertEquals(200, ok.getResponseCode());
            // Closing the stream and asking for the code again must not add a second record, which
            // the count of two below checks.
            ok.getInputStream().close();
            ok.getResponseCode();
            HttpURLConnection missing = (HttpURLConnection) ConnectionWrapper.wrap((HttpURLConnection) new URL(base + "/missing").openConnection());
            try {
                // A 404 makes getInputStream throw FileNotFoundException, yet the wrapper still
                // records the request with status 404.
                missing.getInputStream();
                fail();
            } catch (FileNotFoundException expected) {
                // 404
            }
        } finally {
            server.stop(0);
        }
        assertEquals(2, recorded.size());
        assertEquals("/ok", recorded.get(0).getPathName());
        // The query string is split off the path into params.
        assertEquals("q=1", recorded.get(0).getParams());
        assertEquals("GET", recorded.get(0).getMethod());
        assertEquals("200", recorded.get(0).getStatus());
        assertEquals("404", recorded.get(1).getStatus());
        assertTrue(recorded.get(1).isComplete());
    }
}
