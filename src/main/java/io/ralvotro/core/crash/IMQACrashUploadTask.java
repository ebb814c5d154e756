/*
 * Uploads one crash report to the crash server on its own thread. When the thread is started, run
 * opens an HTTP POST to the configured crash server's exception endpoint and streams the report's
 * JSON, gzip-compressed, as the body. It then reads and logs the response, disconnects and calls
 * onPostExecute. The report to send is fixed at construction.
 */
package io.ralvotro.core.crash;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.crash.data.IMQAReportData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

public class IMQACrashUploadTask extends Thread {
    private final String TAG = "IMQACrashUploadTask";
    private IMQAReportData report;

    public IMQACrashUploadTask(IMQAReportData report) {
        this.report = report;
    }

    /**
     * Called at the end of run whatever the outcome, so the completion log line appears even when
     * the request failed; the result argument is not used.
     */
    public void onPostExecute(String result) {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG,"complete to IMQAMpmAgent Crash upload dump data");
    }

    @Override
    public void run() {
        Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG,"Prepare to IMQAMpmAgent Crash upload dump data");
        // The endpoint is the crash server option plus a fixed path, read on each run, so a
        // changed option takes effect for the next upload.
        String urlString = CoreContext.getInstance().getOption().getImqaCrashServer() + "/client/send/exception";
        URL url;
        HttpURLConnection connection = null;
        try {
            url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);

            connection.setRequestProperty("Cache-Control", "no-cache");
            connection.setRequestProperty("Content-Type", "application/json");
            // The gzip Content-Encoding tells the server the body is compressed, matching the
            // GZIPOutputStream wrapped around the connection's output below.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Accept", "application/json");

            OutputStream out = connection.getOutputStream();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new GZIPOutputStream(out));
            // The whole report is serialized in memory to a UTF-8 byte array before any body bytes
            // are written; a JSONException here ends the attempt.
            BufferedInputStream buffer = new BufferedInputStream(new ByteArrayInputStream(report.toJSONObject().toString().getBytes("UTF-8")));

            int readCount;
            byte[] bytes = new byte[1024];
            // Copies in 1024-byte chunks, so a 2500-byte payload goes out as 1024, 1024, then 452
            // bytes.
            while ((readCount = buffer.read(bytes)) != -1) {
                bufferedOutputStream.write(bytes, 0, readCount);
            }

            bufferedOutputStream.flush();
            buffer.close();
            // Closing the buffered stream also closes the GZIPOutputStream, which writes the gzip
            // trailer; this has to finish before getResponseCode sends the request and waits for
            // the reply.
            bufferedOutputStream.close();
            out.close();
            BufferedReader reader;
            InputStream inputStream = null;

            // Any status other than 200, including other 2xx codes, is read from the error stream.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }

            // The error stream is null when the server sent no body
            if (inputStream != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                StringBuilder builder = new StringBuilder();
                String line;

                // Each response line is logged as it arrives; the accumulated text is not passed
                // on.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG,"response : " + line);
                }

                reader.close();
                inputStream.close();
            }
        } catch (JSONException | IOException e) {
        }

        // Reached after both success and a caught exception, so the connection is released either
        // way.
        if (connection != null) {
            connection.disconnect();
        }

        onPostExecute("");
    }
}
