/*
 * Sends test uploads of the fixed JSON body {"testKey":"testValue"} to the configured servers and
 * logs the outcome. Each method builds a URL, hands it with the body to either a SenderChecker
 * (which takes an HTTP method) or a SocketChecker (which takes a port), then calls start(). Most
 * methods build the URL from a server address in CoreContext's option plus an endpoint path. The
 * callback's next() does nothing but log. HTTP checks log a success flag, while socket checks log
 * only that they finished. The class has no shared mutable state, so the checks can be called in
 * any order.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class NetworkChecker {

    public static final String TAG = "NetworkChecker";

    /**
     * Targets the exception endpoint with an HTTP POST. The base address is getCrashServerUrl(),
     * unlike the MPM checks, which use getServerUrl().
     */
    public static void crashUploadCheck() {
        String crashUrl = CoreContext.getInstance().getOption().getCrashServerUrl();
        String endPint = "/client/send/exception";
        // drop a trailing slash before appending the endpoint
        if (crashUrl.lastIndexOf("/") == crashUrl.length() -1)
            crashUrl = crashUrl.substring(0, crashUrl.length() - 1);

        // Example: a base of "base/" is trimmed to "base" and becomes
        // "base/client/send/exception". Only one trailing slash is removed. For an empty URL both
        // sides of the test are -1, so substring(0, -1) throws.
        crashUrl += endPint;

        SenderChecker senderChecker = new SenderChecker(crashUrl, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean requestSuccess) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Exception Network Upload: " + requestSuccess);
            }
        });

        // The callback is given in the constructor, and start() is the only further call made on
        // the checker.
        senderChecker.start();
    }

    /**
     * Uses the caller's URL exactly as given, with no slash trimming and no endpoint appended. The
     * caller's method string is passed straight through as the HTTP method.
     */
    public static void customUploadCheck(String url, String method) {
        SenderChecker senderChecker = new SenderChecker(url, "{\"testKey\":\"testValue\"}", method, new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean requestSuccess) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Custom Network Upload: " + requestSuccess);
            }
        });

        senderChecker.start();
    }

    /**
     * Posts to /api/upload under getServerUrl(), trimming one trailing slash the same way the
     * crash checks do.
     */
    public static void mpmUploadCheck() {
        String mpmUrl = CoreContext.getInstance().getOption().getServerUrl();
        String endPint = "/api/upload";
        if (mpmUrl.lastIndexOf("/") == mpmUrl.length() -1)
            mpmUrl = mpmUrl.substring(0, mpmUrl.length() - 1);

        mpmUrl += endPint;

        SenderChecker senderChecker = new SenderChecker(mpmUrl, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean requestSuccess) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "MPM Network Upload: " + requestSuccess);
            }
        });

        senderChecker.start();
    }

    /**
     * Follows the same steps as crashUploadCheck, but with the /client/connect path in place of
     * the exception path.
     */
    public static void sessionUploadCheck() {
        String crashUrl = CoreContext.getInstance().getOption().getCrashServerUrl();
        String endPint = "/client/connect";
        if (crashUrl.lastIndexOf("/") == crashUrl.length() -1)
            crashUrl = crashUrl.substring(0, crashUrl.length() - 1);

        crashUrl += endPint;

        SenderChecker senderChecker = new SenderChecker(crashUrl, "{\"testKey\":\"testValue\"}", "POST", new SenderChecker.SenderCallback() {
            @Override
            public void next(boolean requestSuccess) {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Session Network Upload: " + requestSuccess);
            }
        });

        senderChecker.start();

    }

    /**
     * The socket variants build the URL the same way and pass the whole URL, path included, to
     * SocketChecker with port 80 fixed. Their callback receives no success flag, so the log only
     * says the attempt finished.
     */
    public static void socketCrashUploadCheck() {
        String crashUrl = CoreContext.getInstance().getOption().getCrashServerUrl();
        String endPint = "/client/send/exception";
        if (crashUrl.lastIndexOf("/") == crashUrl.length() -1)
            crashUrl = crashUrl.substring(0, crashUrl.length() - 1);

        crashUrl += endPint;

        SocketChecker socketChecker = new SocketChecker(crashUrl, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Socket Finish ");
            }
        });

        socketChecker.start();
    }

    /**
     * Builds from getServerUrl() even though the local variable is named crashUrl. The result is
     * base + /api/upload on port 80.
     */
    public
    static void socketMpmUploadCheck() {
        String crashUrl = CoreContext.getInstance().getOption().getServerUrl();
        String endPint = "/api/upload";
        if (crashUrl.lastIndexOf("/") == crashUrl.length() -1)
            crashUrl = crashUrl.substring(0, crashUrl.length() - 1);

        crashUrl += endPint;

        SocketChecker socketChecker = new SocketChecker(crashUrl, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "MPM Socket Finish ");
            }
        });

        socketChecker.start();
    }

    /**
     * Socket counterpart of sessionUploadCheck: crash server base plus /client/connect, on port
     * 80.
     */
    public static void socketSessionUploadCheck() {
        String crashUrl = CoreContext.getInstance().getOption().getCrashServerUrl();
        String endPint = "/client/connect";
        if (crashUrl.lastIndexOf("/") == crashUrl.length() -1)
            crashUrl = crashUrl.substring(0, crashUrl.length() - 1);

        crashUrl += endPint;

        SocketChecker socketChecker = new SocketChecker(crashUrl, 80, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Crash Session Socket Finish ");
            }
        });

        socketChecker.start();
    }

    /**
     * Takes both the URL and the port straight from the caller, with no trimming. This is the only
     * socket check that does not use port 80.
     */
    public static void socketUploadCheck(String url, int port){
        SocketChecker socketChecker = new SocketChecker(url, port, "{\"testKey\":\"testValue\"}", new SocketChecker.SocketCallback() {
            @Override
            public void next() {
                Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Custom Socket Finish ");
            }
        });

        socketChecker.start();
    }
}
