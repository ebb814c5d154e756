/*
 * Reads the kept cookie list from PrefData on every request, so a cookie that
 * ReceivedCookieInterceptor stores goes out from the next request on.
 */
package com.alvobex.beautynus.api.interceptor;

import android.text.TextUtils;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.preference.PrefData;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies ReceivedCookieInterceptor kept, as one Cookie header, with every request.
 */
public class AddCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        ArrayList<String> cookies = PrefData.getInstance(GlobalApplication.getContext())
                .getList(ReceivedCookieInterceptor.PREF_COOKIES);
        // With nothing kept the request goes out unchanged. Otherwise header() replaces any Cookie
        // header already on the request; a kept list of "a=1" and "b=2" becomes "a=1; b=2".
        if (cookies.isEmpty()) {
            return chain.proceed(chain.request());
        }
        Request request = chain.request().newBuilder()
                .header("Cookie", TextUtils.join("; ", cookies))
                .build();
        return chain.proceed(request);
    }
}
