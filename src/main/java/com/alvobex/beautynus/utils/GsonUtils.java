/*
 * Builds a new Gson on each call, with NullStringToEmptyAdapterFactory registered.
 */
package com.alvobex.beautynus.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    public static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        // Null fields are written as JSON null instead of being omitted.
        builder.serializeNulls();
        return builder.create();
    }
}
