package io.ralvotro.core.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each finished network call to every registered callback. With none registered (the agent
 * not started, or http tracing off) a call is dropped.
 */
public class HttpCollector {
    /**
     * Copy-on-write lets collect iterate while another thread adds a callback. A callback added
     * twice is called twice.
     */
    private static final List<HttpCollectCallback> callbacks = new CopyOnWriteArrayList<>();

    public static void addCallback(HttpCollectCallback callback) {
        callbacks.add(callback);
    }

    public static void collect(HttpData data) {
        for (HttpCollectCallback callback : callbacks) {
            // An exception from one callback skips the rest and reaches the caller of collect.
            callback.call(data);
        }
    }
}
