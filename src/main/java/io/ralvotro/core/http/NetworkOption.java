package io.ralvotro.core.http;

/**
 * Whether socket collection keeps request query parameters.
 */
public class NetworkOption {
    /**
     * Volatile, so a change made on one thread is seen by the others. false drops the parameters.
     */
    private static volatile boolean param = false;

    public static boolean getParam() {
        return param;
    }

    public static void setParam(boolean param) {
        NetworkOption.param = param;
    }
}
