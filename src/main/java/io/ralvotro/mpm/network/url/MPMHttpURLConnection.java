package io.ralvotro.mpm.network.url;

import io.ralvotro.core.http.ConnectionWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * The connection MPMURLStreamHandler hands out: the platform's own connection for the URL, recorded
 * like any wrapped one.
 */
public class MPMHttpURLConnection extends ConnectionWrapper {
    public MPMHttpURLConnection(URL url) throws IOException {
        // The cast throws ClassCastException when the URL's connection is not an
        // HttpURLConnection.
        super((HttpURLConnection) new URL(url.toString()).openConnection());
    }

    public MPMHttpURLConnection(URL url, Proxy proxy) throws IOException {
        super((HttpURLConnection) new URL(url.toString()).openConnection(proxy));
    }
}
