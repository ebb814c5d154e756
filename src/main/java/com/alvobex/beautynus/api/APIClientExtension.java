/*
 * An empty hook that APIClient calls on every client build; it adds nothing to the builder.
 */
package com.alvobex.beautynus.api;

import okhttp3.OkHttpClient;

public class APIClientExtension {

    public static void setExtensionLoggingInterceptor(OkHttpClient.Builder builder) {
    }
}
