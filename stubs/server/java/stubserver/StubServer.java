// Stand-in for the app's backend and the other hosts it names: answers from stubs/server/data on this machine only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on loopback: HTTPS on 443, HTTP on 80 and 8410 (the dev host's port). Routes by path:
 * data/&lt;path&gt;.json as JSON, data/&lt;path&gt;.html or a plain page for web views and pages,
 * a small PNG for image paths, and the sign-in stand-in (SignIn) for the login calls.
 * Tests call {@link #ensureStarted()}; a server already answering on this machine is reused.
 */
public final class StubServer {
    public static final String PASS = "changeit";
    static final int[] HTTP_PORTS = {80, 8410};
    static final int HTTPS_PORT = 443;
    static final String PING = "/__stub/ping";
    static final String LOG = "/__stub/log";
    /**
     * Both host lists are padded with spaces and the check looks for " " + host + " ", so only
     * whole names match: "dev.shopapp.example" does, "shopapp.example" does not.
     */
    static final String API_HOSTS = " www.shopapp.example dev.shopapp.example ";
    static final String COLLECTOR_HOSTS = " collector.monitor.example collector.tracker.example ";

    static File dataDir;
    static File logFile;
    private static PrintWriter log;
    /** What this server has logged since it started, for {@link #requestLog()}. */
    private static final StringBuilder logged = new StringBuilder();
    private static boolean started;
    private static final List<HttpServer> servers = new ArrayList<>();
    private static byte[] png;

    private StubServer() {
    }

    /** With the argument "keys" (the build, before the tests) it only makes the key and trust stores. */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("keys")) {
            makeKeysIfMissing(keysDir());
            return;
        }
        ensureStarted();
        System.out.println("stub server up; log: " + logFile + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM, or reuses one that already answers on this machine. */
    public static synchronized void ensureStarted() {
        if (started) return;
        try {
            File keys = keysDir();
            makeKeysIfMissing(keys);
            // A server that already answers the ping, even one in another JVM, is reused, and this
            // JVM then never sets dataDir or its own log file.
            if (!alive()) {
                try {
                    start(keys);
                } catch (IOException bindFailed) {
                    // another JVM won the race for the ports: use its server if it answers
                    stopAll();
                    Thread.sleep(500);
                    if (!alive()) throw bindFailed;
                }
            }
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    static File keysDir() {
        return new File(System.getProperty("stub.server.keys",
                new File(System.getProperty("java.io.tmpdir"), "shopapp-stub").getPath()));
    }

    /** The calls the running stand-in has logged since it started (it may be another JVM's). */
    public static String requestLog() {
        try {
            // The log is read over HTTP rather than from the logged buffer, so it holds the calls
            // seen by whichever JVM owns the ports.
            return new String(readAll(new URL("http://127.0.0.1:" + HTTP_PORTS[1] + LOG).openStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server log unreadable: " + e, e);
        }
    }

    private static boolean alive() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HTTP_PORTS[1] + PING).openConnection();
            c.setConnectTimeout(500);
            c.setReadTimeout(1000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static void start(File keys) throws Exception {
        dataDir = new File(System.getProperty("stub.server.data", "stubs/server/data")).getAbsoluteFile();
        logFile = new File(System.getProperty("stub.server.log", "target/stub-server.log")).getAbsoluteFile();
        logFile.getParentFile().mkdirs();
        log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8), true);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        for (int port : HTTP_PORTS) {
            HttpServer s = HttpServer.create(new InetSocketAddress(lo, port), 50);
            servers.add(s);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, HTTPS_PORT), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keys)));
        servers.add(https);
        for (HttpServer s : servers) {
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        log("stub server listening on 127.0.0.1 ports 80, 8410 (http) and 443 (https); data " + dataDir);
    }

    private static void stopAll() {
        for (HttpServer s : servers) s.stop(0);
        servers.clear();
    }

    // ---- TLS: a self-signed certificate for every host in the hosts file, made once with keytool

    private static void makeKeysIfMissing(File dir) throws Exception {
        dir.mkdirs();
        File server = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        // The file lock keeps two JVMs from running keytool at once. If either store is missing,
        // both are deleted and made again, so key and trust always come from the same certificate.
        try (FileChannel ch = new FileOutputStream(new File(dir, "lock")).getChannel(); FileLock ignored = ch.lock()) {
            if (server.exists() && trust.exists()) return;
            server.delete();
            trust.delete();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String host : hostNames()) san.append(",dns:").append(host);
            File cert = new File(dir, "stub.crt");
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=shopapp stand-in", "-ext", san.toString(), "-keystore", server.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS);
            keytool("-exportcert", "-alias", "stub", "-keystore", server.getPath(), "-storepass", PASS,
                    "-rfc", "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore",
                    trust.getPath(), "-storetype", "PKCS12", "-storepass", PASS);
        }
    }

    static List<String> hostNames() throws IOException {
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(hosts.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+");
            // The first token of each hosts-file line is the address and is skipped. Every later
            // token becomes a DNS name in the certificate.
            for (int i = 1; i < parts.length; i++) names.add(parts[i]);
        }
        return names;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String a : args) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    private static SSLContext sslContext(File keys) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(keys, "server.p12"))) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- requests

    /** One request as the handlers see it: query and form fields merged into params. */
    static final class Req {
        String method, host, path, query;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        String bodyNote = "";
        HttpExchange ex;

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            // A log request is answered before the logging step, so reading the log never adds a
            // line to it.
            if (r.path.equals(LOG)) {
                String text;
                synchronized (StubServer.class) {
                    text = logged.toString();
                }
                send(ex, 200, "text/plain; charset=utf-8", text);
                return;
            }
            // The masking is done on a copy, so the handlers still get the real values.
            Map<String, String> shown = new LinkedHashMap<>(r.params);
            for (String secret : new String[]{"pw", "password", "client_secret"}) {
                if (shown.containsKey(secret)) shown.put(secret, "***");
            }
            log(r.method + " " + r.host + r.path + (shown.isEmpty() ? "" : " " + shown)
                    + (r.headers.isEmpty() ? "" : " headers" + r.headers) + r.bodyNote);
            route(r);
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "application/json; charset=utf-8", "{\"resultCode\":\"500\",\"resultMsg\":\"stub error\"}");
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        // The port is cut off and the name lowercased, so "Dev.ShopApp.example:8410" becomes
        // "dev.shopapp.example" for the host lists.
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
        r.path = ex.getRequestURI().getPath();
        r.query = ex.getRequestURI().getRawQuery();
        parseForm(r.query, r.params);
        for (String h : new String[]{"sessionkey", "Cookie"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.isEmpty()) r.headers.put(h, v);
        }
        byte[] body = readAll(ex.getRequestBody());
        // The body is unzipped before its Content-Type is read, so gzip forms and JSON bodies are
        // parsed like plain ones.
        if (body.length > 0 && "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        if (body.length > 0) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("multipart/form-data")) {
                r.bodyNote = Multipart.parse(type, body, r.params);
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                r.bodyNote = " body " + (text.length() > 500 ? text.substring(0, 500) + "..." : text);
                if (text.trim().startsWith("{")) {
                    try {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                            // Each top-level JSON field joins params and overwrites a query field
                            // of the same name. Strings come in without quotes, while objects and
                            // arrays come in as JSON text.
                            r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    } catch (RuntimeException notJson) {
                        // logged as text above
                    }
                }
            }
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) throws IOException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException notEncoded) {
            return s; // the app joins some values into URLs unencoded
        }
    }

    private static void route(Req r) throws IOException {
        String p = r.path;
        if (p.equals(PING)) {
            send(r.ex, 200, "text/plain", "shopapp-stub");
        } else if (p.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$") || p.startsWith("/upload/")) {
            send(r.ex, 200, "image/png", placeholderPng());
        } else if (COLLECTOR_HOSTS.contains(" " + r.host + " ")) {
            sendFile(r, "collector.json");
        } else if (!API_HOSTS.contains(" " + r.host + " ")) {
            // For a host in neither list the page is web/<host>/<path>, and a path ending in "/"
            // gets "index" added.
            page(r, "web/" + r.host + (p.endsWith("/") ? p + "index" : p));
        } else if (SignIn.handles(r)) {
            return;
        } else if (new File(dataDir, p + ".json").isFile()) {
            sendFile(r, p.substring(1) + ".json");
        } else if (p.endsWith(".html") || p.contains("/webview/") || p.contains("/html/") || p.equals("/") || p.startsWith("/s/")
                || new File(dataDir, p + ".html").isFile()) {
            page(r, p.substring(1));
        } else {
            send(r.ex, 404, "application/json; charset=utf-8",
                    "{\"resultCode\":\"404\",\"resultMsg\":\"no stand-in data for " + p + "\"}");
        }
    }

    /**
     * Sends data/&lt;name&gt; as JSON. An "@variants" file picks the first entry whose "when" params
     * all match ("*": any non-empty value), else "@default"; a body of "@default" names that one.
     */
    static void sendFile(Req r, String name) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) {
            send(r.ex, 404, "application/json; charset=utf-8", "{\"resultCode\":\"404\",\"resultMsg\":\"no data\"}");
            return;
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        JsonElement json = JsonParser.parseString(text);
        JsonObject file = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (file.has("@variants")) {
            json = pick(file, r);
        }
        if (file.has("@where")) {
            json = json.deepCopy();
            json.getAsJsonObject().remove("@where");
            json.getAsJsonObject().remove("@none");
            // The "@none" answer is used only when "@where" leaves no entry and the file has one.
            // Otherwise the narrowed copy is sent, even if it is empty.
            if (!narrow(json.getAsJsonObject(), file.getAsJsonObject("@where"), r) && file.has("@none")) json = file.get("@none");
        }
        send(r.ex, 200, "application/json; charset=utf-8", json.toString());
    }

    /**
     * A file's "@where": {param: [fields]} answers as the server's search does: each list of objects
     * in the answer keeps the entries where one of the fields contains the request's value of param
     * (a brand code, a keyword); an empty value keeps none. When no entry is left, "@none" (if the file
     * has one) is the answer. Returns whether an entry is left.
     */
    private static boolean narrow(JsonObject answer, JsonObject where, Req r) {
        boolean any = false;
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            String want = r.param(w.getKey());
            // Resetting here means a later param's filter alone decides the result, since each
            // param narrows lists that earlier params have already narrowed.
            any = false; // what a later param leaves is what is left
            for (Map.Entry<String, JsonElement> list : answer.entrySet()) {
                if (!list.getValue().isJsonArray()) continue;
                JsonArray kept = new JsonArray();
                for (JsonElement entry : list.getValue().getAsJsonArray()) {
                    // Entries that are not objects are always kept. An object is kept if at least
                    // one of its listed fields contains the wanted value.
                    boolean match = !entry.isJsonObject();
                    for (JsonElement field : w.getValue().getAsJsonArray()) {
                        JsonElement v = entry.isJsonObject() ? entry.getAsJsonObject().get(field.getAsString()) : null;
                        match |= !want.isEmpty() && v != null && v.isJsonPrimitive() && v.getAsString().contains(want);
                    }
                    if (match) kept.add(entry);
                }
                list.setValue(kept);
                any |= kept.size() > 0;
            }
        }
        return any;
    }

    private static JsonElement pick(JsonObject file, Req r) {
        for (JsonElement v : file.getAsJsonArray("@variants")) {
            JsonObject variant = v.getAsJsonObject();
            boolean match = true;
            if (variant.has("when")) {
                for (Map.Entry<String, JsonElement> w : variant.getAsJsonObject("when").entrySet()) {
                    String want = w.getValue().getAsString();
                    String got = r.param(w.getKey());
                    // For example, "when": {"brand": "*"} matches brand=A but not a missing brand,
                    // while "when": {"brand": "A"} needs exactly A.
                    match &= want.equals("*") ? !got.isEmpty() : want.equals(got);
                }
            }
            if (match) {
                JsonElement body = variant.get("body");
                return body.isJsonPrimitive() && "@default".equals(body.getAsString()) ? file.get("@default") : body;
            }
        }
        return file.get("@default");
    }

    /** Sends data/&lt;name&gt;.html if there is one, else a plain page naming the path (web view pages). */
    static void page(Req r, String name) throws IOException {
        File f = new File(dataDir, name.endsWith(".html") ? name : name + ".html");
        String html;
        if (f.isFile()) {
            html = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } else {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.path + "</title></head>"
                    + "<body><h1>" + r.host + r.path + "</h1><p>Stand-in page.</p></body></html>";
        }
        send(r.ex, 200, "text/html; charset=utf-8", html);
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange that no body follows, which is how an empty body is
        // sent.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized byte[] placeholderPng() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, 0xF3D9DC);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static synchronized void log(String line) {
        String stamped = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " [stub] " + line;
        System.out.println(stamped);
        if (log != null) log.println(stamped);
        logged.append(stamped).append('\n');
    }
}
