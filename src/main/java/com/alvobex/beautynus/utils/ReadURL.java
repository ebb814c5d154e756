/*
 * Fetches a URL with GET and returns the body as text decoded as UTF-8. It returns an empty string
 * when the status is not 200 or the request fails. Errors are logged rather than rethrown, and an
 * opened connection is disconnected in finally.
 */
package com.alvobex.beautynus.utils;

import android.os.Build;

import io.ralvotro.core.http.ConnectionWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ReadURL {


    public static String getJsonData(String url) throws Exception {
        StringBuilder jsonHtml = new StringBuilder();
        HttpURLConnection con = null;
        BALog.e("@@@@1",url);
        try {
            URL urll = new URL(url);
            con = (HttpURLConnection) ConnectionWrapper.wrap((HttpURLConnection) urll.openConnection());
            if (con != null) {
                con.setConnectTimeout(10 * 1000);
                con.setRequestMethod("GET");
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setUseCaches(false);
                con.setDefaultUseCaches(false);
                // Any status other than 200 yields an empty string.
                int resp = con.getResponseCode();
                if (resp == HttpURLConnection.HTTP_OK) {
                    BufferedReader br;
                    // Both branches decode as UTF-8; StandardCharsets only exists from API 19, so
                    // older devices pass the charset name instead.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        br = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8));
                    }else{
                        br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                    }
                    String readStr;
                    while ((readStr = br.readLine()) != null) {
                        // readLine drops line endings, so each line gets \n back: a body "a\r\nb"
                        // comes out as "a\nb\n".
                        jsonHtml.append(readStr + "\n");
                    }
                    br.close();
                }
            }
        } catch (Exception ex) {
            // If reading fails midway, the lines already appended are still returned.
            BALog.e("Exception in processing response.", ex);
            ex.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        BALog.d("@@@@2",jsonHtml.toString());
        return jsonHtml.toString();
    }
}
