/*
 * Gson calls create once for each type it needs. An adapter is returned only for String, and null
 * for every other type, which makes Gson move on to its next factory. So only string fields and
 * values pass through the reader and writer below.
 */
package com.alvobex.beautynus.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For GsonUtils: a String that is null becomes "" both ways, read from JSON null and written as "".
 * Other types keep Gson's own handling.
 */
public class NullStringToEmptyAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public String read(JsonReader reader) throws IOException {
                // The JSON null token has to be consumed with nextNull before returning, or the
                // reader stays on it and the next read fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                return reader.nextString();
            }

            @Override
            public void write(JsonWriter writer, String value) throws IOException {
                writer.value(value == null ? "" : value);
            }
        };
    }
}
