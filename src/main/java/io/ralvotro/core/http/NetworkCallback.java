package io.ralvotro.core.http;

import android.os.Message;

/**
 * Receives what a monitored stream learned; msg.what says which part, msg.obj is an HttpData.
 */
public interface NetworkCallback {
    /**
     * msg.obj must be cast back to HttpData.
     */
    void complete(Message msg);
}
