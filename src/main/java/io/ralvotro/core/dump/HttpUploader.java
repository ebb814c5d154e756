/*
 * Sends one stream to a URL as a gzip-compressed HTTP POST declared as JSON, and reports success
 * only when the server answers 200. When the core option forces HTTPS and the URL is https, it
 * builds its own SSL context and hostname verifier before connecting; otherwise the connection
 * keeps the platform defaults. The inherited filePrepend and fileAppend are handed the compressed
 * stream before and after the copied data, and the response body is read and logged line by line
 * before disconnecting.
 */
package io.ralvotro.core.dump;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class HttpUploader extends Uploader {
    private static final String TAG = "HttpUploader";

    public HttpUploader(String fileHeader, String fileBody, String fileFooter) {
        super(fileHeader, fileBody, fileFooter);
    }

    /**
     * Any IOException from connecting, writing or reading goes to the caller instead of becoming
     * false; a completed exchange with a status other than 200 leaves isUploaded unchanged.
     */
    @Override
    public boolean uploadTask(String serverUrl, InputStream objectByteArrayInputStream)
            throws GeneralSecurityException, IOException {
        // new URL throws MalformedURLException, itself an IOException, for a bad server URL before
        // anything connects.
        URL url = new URL(serverUrl);
        SSLContext sc = null;
        HostnameVerifier hv = null;

        if (CoreContext.getInstance().getOption().isForceHttps()) {
            if (url.getProtocol().toLowerCase().equals("https")) {
                try {
                    // SSLContext.init with null key and trust managers uses the platform's
                    // installed defaults, so only the random source is supplied here.
                    sc = SSLContext.getInstance("SSL");
                    sc.init(null, null, new SecureRandom());
                } catch (NoSuchAlgorithmException e) {
                    throw e;
                } catch (KeyManagementException e) {
                    throw e;
                }

                // Captured before the anonymous verifier is built so that names outside the
                // configured hosts are still checked by the platform default.
                final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                hv = new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        boolean verified = false;

                        String requestUrl = CoreContext.getInstance().getOption().getServerUrl();
                        String crashUrl = CoreContext.getInstance().getOption().getCrashServerUrl();

                        // fall back to the raw option values when they cannot be parsed
                        String requestHost = requestUrl;
                        String crashHost = crashUrl;
                        try {
                            requestHost = new URL(requestUrl).getHost();
                            crashHost = new URL(crashUrl).getHost();
                        } catch (MalformedURLException e) {
                            // If requestUrl parses but crashUrl does not, requestHost already
                            // holds the parsed host while crashHost stays the raw option string.
                            e.printStackTrace();
                        }


                        if (!hostname.equals(requestHost) && !hostname.equals(crashHost))
                            verified = defaultVerifier.verify(hostname, session);
                        else
                            verified = true;
                        return verified;
                    }
                };


            }
        }

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // sc is set only on the forced-https path, so every other connection keeps the default
        // socket factory and verifier.
        if (conn instanceof HttpsURLConnection && sc != null) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(sc.getSocketFactory());
            ((HttpsURLConnection) conn).setHostnameVerifier(hv);
        }

        // Allow Inputs & Outputs
        conn.setDoInput(true);
        // Must be true before getOutputStream is called, or HttpURLConnection refuses to write a
        // request body.
        conn.setDoOutput(true);
        // Enable POST method
        conn.setRequestMethod("POST");
        // 20000 ms each for connecting and for waiting on response data.
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(20000);

        conn.setRequestProperty("Cache-Control", "no-cache");
        conn.setRequestProperty("Content-Type", "application/json");
        // Matches the GZIPOutputStream wrapping below; the declared JSON content type describes
        // the data after decompression.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Accept", "application/json");
        // Every upload carries the project key from CoreContext as a request header.
        conn.setRequestProperty("project_key", CoreContext.getInstance().getProjectKey());

        OutputStream outbuf = conn.getOutputStream();

        GZIPOutputStream out = new GZIPOutputStream(outbuf);
        // The buffer sits above gzip so small writes are batched before compression; closing
        // outStream also closes the gzip stream, which writes the gzip trailer.
        BufferedOutputStream outStream = new BufferedOutputStream(out);
        BufferedInputStream inputstream = new BufferedInputStream(
                objectByteArrayInputStream);

        // copy buffer
        byte[] buffer;
        int bytesRead;
        // Reads in 1024-byte chunks; the last read may return fewer bytes, so only bytesRead of
        // them are written.
        buffer = new byte[1024];

        // Whatever filePrepend writes goes through the same buffer and gzip stream, so it precedes
        // the copied data inside the compressed body.
        filePrepend(outStream);

        while ((bytesRead = inputstream.read(buffer)) != -1) {
            outStream.write(buffer, 0, bytesRead);
        }

        fileAppend(outStream);

        outStream.flush();

        inputstream.close();
        // Must come before getResponseCode: closing finishes the gzip data, and the request body
        // has to be complete before the response is read.
        outStream.close();

        outbuf.close();

        // Response code from the server
        int serverResponseCode = conn.getResponseCode();

        // Read the response
        InputStream is = null;
        // Only 200 counts as success; for example, 204 takes the error branch, where
        // getErrorStream may return null, hence the null check below.
        if (serverResponseCode != 200) {
            is = conn.getErrorStream();
        } else {
            is = conn.getInputStream();
            isUploaded = true;
        }
        if (is != null) {
            BufferedReader br = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));
            String line = null;
            StringBuilder sb = new StringBuilder();
            while ((line = br.readLine()) != null) {
                sb.append(line);
                // Each response line is logged as it is read.
                Logger.d("Common", LogOption.Type.DATA_UPLOAD, TAG, "response : " + line);
            }

            br.close();
            is.close();
        }

        if (conn != null) {
            conn.disconnect();
        }


        return isUploaded;
    }
}
