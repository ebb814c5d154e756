/*
 * Wraps an InputStream, passing every call to it and logging most of them. The two array reads
 * also decode the bytes just read; when the first line of that chunk contains 'HTTP/1.1', they
 * take the status code as the second space-separated token and send it to the NetworkCallback in a
 * Message whose obj is an HttpData. The single-byte read only delegates and never inspects data.
 */
package io.ralvotro.mpm.network;

import android.os.Message;

import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Wraps another InputStream and reports the HTTP status line it reads to a NetworkCallback.
 */
public class SocketMonitoringInputStream extends InputStream{
    /**
     * Wrapped stream that receives every call and decides what each one returns.
     */
    private InputStream in;
    /**
     * Gate for status parsing; it starts false and nothing in this class sets it, so every
     * non-empty array read is checked.
     */
    private boolean connected = false;
    public ArrayList<Byte> byteArray = new ArrayList<Byte>();
    public int arrayMax = 12;
    /**
     * Receives one Message for each chunk recognised as a status line.
     */
    private NetworkCallback callbackHandler;

    public SocketMonitoringInputStream(InputStream in, NetworkCallback callbackHandler ) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "SOCKET Stream", "Created input stream");

        this.in = in;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public int available() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "available");
        return in.available();
    }

    @Override
    public void close() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "close");
        in.close();
    }

    @Override
    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    @Override
    public int read() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected) );

        long startTime = System.currentTimeMillis();
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "SOCKET Stream", "socket start <");

        // Bytes read one at a time are passed through without any status check.
        return in.read();
    }

    @Override
    public synchronized void reset() throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "reset");
        in.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "skip");
        return in.skip(byteCount);
    }

    @Override
    public int read(byte[] b) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "b 호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected) );
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", in.available() + "" );

        // The wrapped stream decides the count; -1 at end of stream or 0 skips the status check
        // below.
        int size = in.read(b);

            if(!connected && size > 0){
                // Only the bytes just read are decoded. Each matching read fires the callback
                // again.
                String result = new String( b, 0, size );
                Logger.d("MPM", LogOption.Type.INPUT_STREAM, "HTTPGET RESPONSE", result);
                // Only the chunk's first line is examined, so a status line is found only when it
                // starts this chunk.
                String[] firstHTTPData = result.split("\n");
                if (firstHTTPData[0].contains("HTTP/1.1")) {
                    Logger.d("MPM", LogOption.Type.INPUT_STREAM, "LAST HTTPGET", firstHTTPData[0]);
                    // The line keeps its carriage return after splitting on newline: 'HTTP/1.1 200
                    // OK\r' splits into 'HTTP/1.1', '200' and 'OK\r', so the status stored is
                    // '200'.
                    String[] splitString = firstHTTPData[0].split(" ");

                    Message nMessage = new Message();
                    nMessage.what = 101;

                    HttpData data = new HttpData();
                    data.setStatus( splitString[1] );

                    nMessage.obj = data;
                    callbackHandler.complete( nMessage );
                }
            }

        return size;
    }

    @Override
    public int read(byte[] b, int offset, int byteCount) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", "b off len 호출");
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "INPUTSTREAM", String.valueOf(connected) );

        long startTime = System.currentTimeMillis();
        // These argument checks follow the InputStream contract; a zero count returns 0 without
        // touching the wrapped stream.
        if (b == null) {
            throw new NullPointerException();
        } else if (offset < 0 || byteCount < 0 || byteCount > b.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (byteCount == 0) {
            return 0;
        }

        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "STREAM READ", "시작 " + byteCount );
        int size = in.read(b, offset, byteCount);
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "STREAM READ", "끝" );

        // Same status-line detection as in read(byte[]), applied to the range from offset.
        if(!connected && size > 0){
            // The decoded text covers only the range just read.
            String result = new String( b, offset, size );
            Logger.d("MPM", LogOption.Type.INPUT_STREAM, "HTTPGET RESPONSE", result);
            String[] firstHTTPData = result.split("\n");
            // For example, a chunk beginning 'HTTP/1.1 404 Not Found' yields status '404'; a line
            // with 'HTTP/2' does not match.
            if (firstHTTPData[0].contains("HTTP/1.1")) {
                Logger.d("MPM", LogOption.Type.INPUT_STREAM, "LAST HTTPGET", firstHTTPData[0]);
                String[] splitString = firstHTTPData[0].split(" ");

                Message nMessage = new Message();
                nMessage.what = 101;

                HttpData data = new HttpData();
                data.setStatus( splitString[1] );

                nMessage.obj = data;
                callbackHandler.complete( nMessage );
            }
        }

        return size;
    }
}
