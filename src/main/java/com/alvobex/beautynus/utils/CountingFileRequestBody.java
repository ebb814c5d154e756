/*
 * Streams a file as an OkHttp request body and reports the cumulative bytes sent to a
 * ProgressListener after each chunk. contentLength comes from the file's size, and contentType
 * re-parses the stored media type string on every call. writeTo reads at most 2048 bytes at a time
 * into the sink's buffer, flushes, then passes the running total to the listener.
 */
package com.alvobex.beautynus.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    public interface ProgressListener {
        void transferred(long num);
    }

    public final File file;
    public final ProgressListener listener;
    public final String mediaType;

    public CountingFileRequestBody(String mediaPath, File file, ProgressListener listener) {
        RequestBody.create(MediaType.parse(mediaPath), file);
        this.file = file;
        this.mediaType = mediaPath;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;

            // read returns -1 at end of file; a 5000-byte file read in full chunks reports 2048,
            // 4096, then 5000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                // Flushing after every chunk pushes the bytes out before progress is reported, so
                // the total reflects data handed to the sink.
                sink.flush();
                this.listener.transferred(total);
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
