/*
 * Creates a Volley RequestQueue on the application context that sends its requests through
 * IMQAHurlStack instead of Volley's default stack.
 */
package io.ralvotro.mpm.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.http.IMQAHurlStack;

// Network module used by Volley Library
public class VolleyConnectionWrapper {
    public static RequestQueue wrap() {
        return Volley.newRequestQueue(
                CoreContext.getInstance().getAppContext()
                , new IMQAHurlStack()
        );
    }
}
