/*
 * Hooks OldHttpClientInterceptor into the given DefaultHttpClient and returns that same client for
 * inline wrapping.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class HttpOldClientConnectionWrapper {
    public static DefaultHttpClient wrap(DefaultHttpClient client) {
        OldHttpClientInterceptor.setIMQAInterceptor(client);
        return client;
    }
}
