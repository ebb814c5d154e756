package io.ralvotro.core.http;

/**
 * A network call reported through a NetworkCallback; it carries the same fields as HttpData.
 */
public class NetworkCallbackData extends HttpData {
}
