/*
 * Supplies connections for URLs handled under a protocol string given at construction. Each
 * openConnection call logs the URL and returns a new MPMHttpURLConnection, with a proxy when one
 * is given. getDefaultPort maps the stored protocol to its standard port.
 */
package io.ralvotro.mpm.network.url;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class MPMURLStreamHandler extends URLStreamHandler {
    private String protocol = "";

    /**
     * The protocol must be non-null and exactly lowercase "http" or "https", or getDefaultPort
     * fails; "HTTP", for example, reaches the AssertionError branch.
     */
    public MPMURLStreamHandler(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public int getDefaultPort() {
        int port;

        if (protocol.equals("http")) {
            port = 80;
        } else if (protocol.equals("https")) {
            port = 443;
        } else {
            throw new AssertionError();
        }
        return port;
    }

    @Override
    public URLConnection openConnection(URL url) throws IOException {

        Logger.d("MPM", LogOption.Type.INPUT_STREAM ,"URL INFO", url.toString());
        return new MPMHttpURLConnection(url);

    }

    @Override
    public URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        // A null proxy is sent to the one-argument overload, so the URL is still logged exactly
        // once.
        if (proxy == null) {
            return openConnection(url);
        } else {
            Logger.d("MPM", LogOption.Type.INPUT_STREAM ,"URL INFO", url.toString());
            return new MPMHttpURLConnection(url, proxy);
        }
    }
}
