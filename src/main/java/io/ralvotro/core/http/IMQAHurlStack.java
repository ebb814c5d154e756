package io.ralvotro.core.http;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Volley's URL-connection stack with each connection wrapped, so Volley requests are recorded.
 */
public class IMQAHurlStack extends HurlStack {
    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // The cast always holds, because wrap always returns a ConnectionWrapper.
        return (HttpURLConnection) ConnectionWrapper.wrap(super.createConnection(url));
    }
}
