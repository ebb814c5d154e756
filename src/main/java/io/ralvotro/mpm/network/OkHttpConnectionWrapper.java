/*
 * Adds an MPMInterceptor as a network interceptor to the given OkHttp builder and returns the same
 * builder.
 */
package io.ralvotro.mpm.network;

import okhttp3.OkHttpClient;

// Network module used by OkHttp library
public class OkHttpConnectionWrapper {
    public static OkHttpClient.Builder wrap(OkHttpClient.Builder connectionBuilder) {
        connectionBuilder.addNetworkInterceptor( new MPMInterceptor());
        return connectionBuilder;
    }
}
