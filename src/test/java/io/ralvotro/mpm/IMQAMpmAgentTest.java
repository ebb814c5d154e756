/*
 * Runs the IMQA MPM agent inside Robolectric against two local HTTP servers. One answers every API
 * call with a fixed JSON body; the other gunzips each upload and logs its method, path,
 * project_key header and body. The test passes the collector's address as application meta-data
 * and starts the agent. It then drives a marked activity, an OkHttp call, a WebView bridge report
 * and an uncaught crash. It polls the dump files on disk for the records, then waits for an upload
 * holding the start record and checks every upload's shape.
 */
package io.ralvotro.mpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import com.alvobex.beautynus.imqa.IMQAExtension;
import com.sun.net.httpserver.HttpServer;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.collector.DumpFileManager;
import io.ralvotro.mpm.network.webview.WebviewInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The agent is a per-process singleton, so this class asks for a sandbox of its own (the
 * instrumented package only sets it apart) and starts the agent on a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.alvobex.beautynus.imqa")
public class IMQAMpmAgentTest {
    /**
     * A screen marked the way the app's screens mark theirs.
     */
    public static class WatchedActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // startRender comes before super.onCreate and endRender after it, so the measured span
            // takes in the framework's own onCreate work; onResume below is bracketed the same
            // way.
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
            super.onCreate(savedInstanceState);
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
        }

        @Override
        protected void onResume() {
            IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
            super.onResume();
            IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
        }
    }

    private HttpServer api;
    private HttpServer collector;
    /**
     * Filled on the collector server's thread and read by the test thread in waitFor and the final
     * loop, hence the synchronized wrapper.
     */
    private final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Restored in stop, so whatever default uncaught-exception handler is set while the crash
     * below is recorded does not stay in place for later tests in this JVM.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void servers() throws Exception {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort();
        // a backlog of 0 takes the system default.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            byte[] body = "{\"ok\":true}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/", exchange -> {
            // Each upload body is read as gzip; a plain body would make GZIPInputStream throw here
            // and no entry would be added.
            InputStream in = new GZIPInputStream(exchange.getRequestBody());
            // An entry reads like "POST /api/upload TEST_KEY {...}", which is the prefix the
            // upload loop checks.
            uploads.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("project_key") + " " + new String(readAll(in), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
    }

    @After
    public void stop() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        api.stop(0);
        collector.stop(0);
    }

    @Test
    public void recordsScreenNetworkCallAndCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The agent's collection server, given as the app's manifest meta-data.
        Bundle metaData = new Bundle();
        metaData.putString("imqa_mpm_server_url", "http://127.0.0.1:" + collector.getAddress().getPort() + "/");
        // Set on Robolectric's package info before setContext, so the collector's URL is already
        // in the meta-data when the agent starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;

        IMQAMpmAgent.getInstance().setContext("TEST_KEY", app, false, false, "");
        assertTrue(IMQAMpmAgent.isRunning());
        // The start record opens the first dump file; the screen's foreground opens the next one.
        waitFor(() -> dumpText().contains("\"type\":\"start\""));

        // setup takes the activity through onCreate, onStart and onResume, so both bracketed
        // render spans run before the records are checked.
        Robolectric.buildActivity(WatchedActivity.class).setup();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor must be on the builder before build(); the request's path without its
        // query, /member/info, is what the request record's path_name is checked against.
        IMQAExtension.setNetworkInterceptor(builder);
        try (Response response = builder.build().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + api.getAddress().getPort() + "/member/info?id=7").build()).execute()) {
            assertEquals(200, response.code());
        }

        // A page's own report through the bridge the app adds to its WebViews.
        WebView webView = new WebView(app);
        // The shadow hands back the object registered under WEBVIEW_BRIDGE, so send is called
        // directly, as a page's script would call it.
        IMQAExtension.setWebviewIMQAInterface(webView);
        ((WebviewInterface) shadowOf(webView).getJavascriptInterface(IMQAExtension.WEBVIEW_BRIDGE))
                .send("{\"url\":\"https://m.example/event\",\"load_time\":420}");

        // The exception escapes run uncaught; join returns only after the default handler has run
        // on that thread, since it runs before the thread ends.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();

        // Resource samples come only once a dump interval, so this polls for up to ten seconds
        // rather than checking at once.
        waitFor(() -> dumpText().contains("\"type\":\"request\"") && dumpText().contains("\"type\":\"resource\""));
        JSONArray data = records();
        assertTrue(has(data, "agent_lifecycle", "cycle_name", "FOREGROUND"));
        assertTrue(has(data, "flow", "activity_name", "WatchedActivity"));
        assertTrue(has(data, "render", "lifecycle_name", "onResume"));
        assertTrue(has(data, "request", "path_name", "/member/info"));
        assertTrue(has(data, "request", "status", "200"));
        assertTrue(has(data, "webview", "body", "{\"url\":\"https://m.example/event\",\"load_time\":420}"));
        assertTrue(has(data, "crash", "activity_name", "WatchedActivity"));
        // CPU, memory, frame and traffic samples, once a dump interval while in the foreground
        assertTrue(has(data, "resource", "activity_name", "WatchedActivity"));
        assertTrue(data.toString().contains("boom"));

        // The file the start record went into is sent once a newer one is opened.
        waitFor(() -> uploads.toString().contains("\"type\":\"start\""));
        for (String upload : uploads) {
            assertTrue(upload, upload.startsWith("POST /api/upload TEST_KEY {"));
            // The JSON starts at the first brace, since the method, path and key in front of it
            // hold none.
            JSONObject sent = new JSONObject(upload.substring(upload.indexOf('{')));
            assertEquals("TEST_KEY", sent.getString("project_key"));
            // getJSONArray throws when data is missing or not an array, so this line is itself the
            // check.
            sent.getJSONArray("data");
        }
    }

    /**
     * optString gives "" for a missing key, so a record lacking the key never matches a non-empty
     * value; a numeric status 200 comes back as "200".
     */
    private static boolean has(JSONArray data, String type, String key, String value) throws Exception {
        for (int i = 0; i < data.length(); i++) {
            JSONObject record = data.getJSONObject(i);
            if (record.getString("type").equals(type) && value.equals(record.optString(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The records of every dump file still on disk: each file is a header followed by an open
     * "data" array that the upload closes with "]}".
     */
    private static JSONArray records() throws Exception {
        JSONArray all = new JSONArray();
        // A file sent and deleted between listing and reading is skipped, so records already
        // uploaded are not seen here.
        for (File file : new File(DumpFileManager.getInstance().getFilePath()).listFiles()) {
            String text;
            try {
                text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            } catch (java.nio.file.NoSuchFileException sentMeanwhile) {
                continue;
            }
            // Appending "]}" closes the open data array and the header object so the file parses
            // as one JSON object.
            JSONArray data = new JSONObject(text + "]}").getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                all.put(data.get(i));
            }
        }
        return all;
    }

    private static String dumpText() {
        StringBuilder text = new StringBuilder();
        File[] files = new File(DumpFileManager.getInstance().getFilePath()).listFiles();
        try {
            // listFiles gives null while the directory does not exist, which reads as empty text
            // so waitFor keeps polling.
            for (File file : files == null ? new File[0] : files) {
                text.append(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
        } catch (Exception ignored) {
            // a file sent and deleted meanwhile
        }
        return text.toString();
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        // Polls every 50 ms; once ten seconds pass with the check still false, the assertion fails
        // with "timed out". An exception from the check ends the wait at once.
        long end = System.currentTimeMillis() + 10000;
        while (!check.ok()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
