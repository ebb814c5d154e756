/*
 * Sends an input stream to a server over a plain TCP socket and waits for the server to confirm
 * it. Everything sent is gzip-compressed: first a fixed start marker, then the inherited header,
 * then the stream's bytes, then the footer. After the gzip data is finished, the output side is
 * closed and UTF-8 lines are read until the end-marker line arrives, which sets isUploaded. Any
 * exception is caught and its stack trace logged, so callers learn the outcome from the returned
 * flag rather than from a throw.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

public class SocketUploader extends Uploader {

    private Socket socket;
    private static final String TAG = "SocketUploader";

    public SocketUploader(String header, String body, String footer){
        super(header, body, footer);
    }

    /**
     * Replaces the socket field with a new connection. If the URL has no port, URI.getPort gives
     * -1, which Socket rejects with an exception.
     */
    public void setSocket(String host, int port) throws IOException {
        socket = new Socket(host, port);
    }

    @Override
    public boolean uploadTask(String url, InputStream inputStream) throws IOException {
        try{
            URI uri = new URI(url);
            setSocket(uri.getHost(), uri.getPort());
            OutputStream sockerOS = socket.getOutputStream();
            GZIPOutputStream gzos = new GZIPOutputStream(sockerOS);
            // The buffer sits above the gzip stream, so small writes reach the compressor in
            // batches.
            BufferedOutputStream bos = new BufferedOutputStream(gzos);
            BufferedInputStream self_bis = new BufferedInputStream(inputStream);

            Logger.d(LogOption.Type.ALWAYS, TAG, "Start Send Thread");
            bos.write("IMQASTART:=:=".getBytes());
            Logger.d(LogOption.Type.ALWAYS, TAG, "Socket Sending");
            // Copies in 1024-byte chunks; read returns -1 only at end of stream and may return
            // fewer bytes than the array holds.
            byte[] pool = new byte[1024];
            filePrepend(bos);

            while(true) {
                int nRead = self_bis.read(pool);
                if ( nRead == -1) break;

                bos.write(pool, 0, nRead);
            }

            fileAppend(bos);
            // Flushing first pushes buffered bytes into the compressor, so they come before the
            // gzip trailer.
            bos.flush();
            self_bis.close();
            // Finishing the GZIP stream writes the GZIP trailer; the data before it cannot be
            // fully decompressed without that trailer.
            gzos.finish();
            sockerOS.flush();
            // Half-closing tells the server that input has ended while keeping the socket open to
            // read its reply.
            socket.shutdownOutput();

            InputStream in = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            // Read responses until the server sends the end marker
            boolean read_flag = true;
            // Lines other than the end marker are ignored.
            while (read_flag) {
                String str_buffer = br.readLine();
                if (str_buffer.equals("=:=:IMQAEND")) {
                    Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + str_buffer);

                    this.isUploaded = true;
                    read_flag = false;
                }
            }

            br.close();
            in.close();
            socket.close();
        }catch (Exception e){
            // Turns the stack trace into a string so the logger can record it.
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            String stack_trace = stringWriter.toString();
            Logger.e("Common", LogOption.Type.DATA_UPLOAD, TAG, stack_trace);
        }

        // The flag is never reset, so it stays true if an earlier call on this instance succeeded.
        return this.isUploaded;
    }
}
