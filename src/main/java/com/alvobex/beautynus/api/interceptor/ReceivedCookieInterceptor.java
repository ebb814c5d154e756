package com.alvobex.beautynus.api.interceptor;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.preference.PrefData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies the server sets (Set-Cookie) in the app's preferences as "name=value" entries,
 * for AddCookieInterceptor to send back. A cookie set again replaces the kept one of the same name;
 * one set already expired (a server deleting it) is dropped.
 */
public class ReceivedCookieInterceptor implements Interceptor {

    public static final String PREF_COOKIES = "PREF_COOKIES";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            PrefData prefData = PrefData.getInstance(GlobalApplication.getContext());
            // LinkedHashMap keeps the stored order and lets a name set again replace its entry in
            // place.
            Map<String, String> cookies = new LinkedHashMap<>();
            for (String kept : prefData.getList(PREF_COOKIES)) {
                int eq = kept.indexOf('=');
                // An entry with no '=' or with an empty name is dropped here, so it is not written
                // back below.
                if (eq > 0) {
                    cookies.put(kept.substring(0, eq), kept);
                }
            }
            long now = System.currentTimeMillis();
            for (String header : setCookies) {
                // The header is parsed against the URL actually requested. Cookie.parse gives null
                // for a header it cannot read or whose domain does not match, and that header is
                // skipped.
                Cookie cookie = Cookie.parse(response.request().url(), header);
                if (cookie == null) {
                    continue;
                }
                // A Max-Age of 0 or an Expires date in the past gives an expiresAt at or before
                // now, which means the server is deleting the cookie.
                if (cookie.expiresAt() <= now) {
                    cookies.remove(cookie.name());
                } else {
                    // Only the name and value are kept. Domain, path and expiry are not stored.
                    cookies.put(cookie.name(), cookie.name() + "=" + cookie.value());
                }
            }
            // Written only when the response set a cookie. The whole stored list is replaced.
            prefData.putList(PREF_COOKIES, new ArrayList<>(cookies.values()));
        }
        return response;
    }
}
