/*
 * Contract for objects that supply their own text for log output.
 */
package io.ralvotro.core.util;

public interface LogString {
    public String toLogString();
}
