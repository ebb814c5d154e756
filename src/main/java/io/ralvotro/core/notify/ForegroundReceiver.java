/*
 * Holds no state and has only an empty no-argument constructor.
 */
package io.ralvotro.core.notify;

/**
 * ForegroundReceiver
 */
public class ForegroundReceiver {
    public ForegroundReceiver(){}
}
