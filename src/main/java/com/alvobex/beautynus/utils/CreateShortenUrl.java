/*
 * Posts a long URL as JSON to a URL-shortening web service on a background thread and hands back
 * either the short URL or the original through a static OnShortenUrlListener. doInBackground sends
 * the body {"longUrl": ...} and returns the raw response text, or null if any exception is caught.
 * onPostExecute runs on the main thread, parses that text and reads its "id" field. Register the
 * listener with setOnChangeDataListener before the task finishes, because it is read only in
 * onPostExecute.
 */
package com.alvobex.beautynus.utils;

import android.os.AsyncTask;
import android.os.Build;

import com.alvobex.beautynus.Interface.OnShortenUrlListener;

import io.ralvotro.core.http.ConnectionWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateShortenUrl extends AsyncTask<Void, Void, String> {

    /**
     * Static, so every instance reports to whichever listener was set last; while it is null,
     * results are dropped.
     */
    public static OnShortenUrlListener listener;

    public String longUrl = "";

    public CreateShortenUrl(String longUrl) {
        this.longUrl = longUrl;
    }

    public static void setOnChangeDataListener(OnShortenUrlListener shortenUrlListener) {
        listener = shortenUrlListener;
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(Void... urls) {
        try {
            String jsonBody = new JSONObject().put("longUrl", longUrl).toString();
            URL url = new URL("https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY");
            HttpURLConnection conn = (HttpURLConnection) ConnectionWrapper.wrap((HttpURLConnection)url.openConnection());
            // Read and connect timeouts are 40000 ms, i.e. 40 seconds each.
            conn.setReadTimeout(40000);
            conn.setConnectTimeout(40000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream outputStream = conn.getOutputStream();
            BufferedWriter writer = null;
            // Both branches write UTF-8; the StandardCharsets constant is used only from API level
            // 19 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            } else {
                writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            }
            writer.write(jsonBody);
            writer.flush();
            writer.close();
            outputStream.close();
            InputStream responseStream = null;
            // getResponseCode sends the request and waits for the reply; a non-200 reply's body is
            // read from the error stream, so error text is still returned for onPostExecute to
            // handle.
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                responseStream = conn.getInputStream();
            } else {
                responseStream = conn.getErrorStream();
            }
            // Lines are joined without separators, which leaves JSON intact; with no charset
            // given, the reader decodes with the platform default.
            BufferedReader s = new BufferedReader(new InputStreamReader(responseStream));
            StringBuffer response = new StringBuffer();
            String temp = "";
            while ((temp = s.readLine())!=null) {
                response.append(temp);
            }
            return response.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; null makes onPostExecute fall back to longUrl.
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        BALog.d("shorten obj : " + s);

        // request failed: fall back to the original url
        if (s == null) {
            if (listener != null)
                listener.onShortenUrlSet(longUrl);
            return;
        }

        JSONObject object = null;
        try {
            object = new JSONObject(s);

            // getString throws JSONException when "id" is missing, as in an error response, so
            // that case also falls back to longUrl.
            String shortenUrl = object.getString("id");
            BALog.d("shorten Url : " + shortenUrl);

            if (listener != null)
                listener.onShortenUrlSet(shortenUrl);
        } catch (JSONException e) {
            if (listener != null)
                listener.onShortenUrlSet(longUrl);

            e.printStackTrace();
        }
    }
}
