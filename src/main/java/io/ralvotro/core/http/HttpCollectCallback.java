/*
 * Receives each network call record that HttpCollector.collect passes to every registered
 * callback.
 */
package io.ralvotro.core.http;

public interface HttpCollectCallback {
    void call(HttpData data);
}
