/*
 * Checks the two cookie interceptors together through one OkHttp client whose last interceptor
 * plays the server. That server records each request's Cookie header and answers with the
 * Set-Cookie headers passed in the request's tag. setUp clears the stored cookies, so the test
 * starts with none, and the recorded headers are then checked in request order.
 */
package com.alvobex.beautynus.api.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.preference.PrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApplication.class)
public class CookieInterceptorsTest {

    /** Cookie header of each request the fake server got. */
    private final List<String> sentCookies = new ArrayList<>();
    private OkHttpClient client;

    @Before
    public void setUp() {
        // Stored cookies live in preferences beyond any one client, so without this removal an
        // earlier run's cookies could make the first assertNull fail.
        PrefData.getInstance(GlobalApplication.getContext()).remove(ReceivedCookieInterceptor.PREF_COOKIES);
        client = new OkHttpClient.Builder()
                .addInterceptor(new AddCookieInterceptor())
                .addInterceptor(new ReceivedCookieInterceptor())
                .addInterceptor(chain -> {
                    // The server: answers with the Set-Cookie headers the test put in the request's tag.
                    Request request = chain.request();
                    sentCookies.add(request.header("Cookie"));
                    Response.Builder response = new Response.Builder()
                            .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}"));
                    // call() always sets a String array as the tag; no arguments give an empty
                    // array and so no Set-Cookie header.
                    for (String setCookie : (String[]) request.tag()) {
                        response.addHeader("Set-Cookie", setCookie);
                    }
                    return response.build();
                })
                .build();
    }

    private void call(String... setCookies) throws Exception {
        Request request = new Request.Builder().url("https://www.shopapp.example/front/main.do").tag(setCookies).build();
        // The chain runs synchronously, so sentCookies already has this request's entry when
        // execute() returns; close() releases the body.
        client.newCall(request).execute().close();
    }

    @Test
    public void keptCookiesAreSentBackReplacedByNameAndDroppedWhenExpired() throws Exception {
        // Trace: call 1 sends nothing and stores SID=abc and lang=ko; calls 2 and 3 send both, and
        // call 3 replaces SID by name with def; call 4 sends SID=def; lang=ko and Max-Age=0 drops
        // lang; call 5 sends only SID=def. Attributes such as Path and HttpOnly are never sent
        // back.
        call("SID=abc; Path=/; HttpOnly", "lang=ko; Max-Age=3600");
        call();
        call("SID=def; Path=/");
        call("lang=; Max-Age=0");
        call();

        assertNull(sentCookies.get(0));
        assertEquals("SID=abc; lang=ko", sentCookies.get(1));
        assertEquals("SID=abc; lang=ko", sentCookies.get(2));
        assertEquals("SID=def; lang=ko", sentCookies.get(3));
        assertEquals("SID=def", sentCookies.get(4));
    }
}
