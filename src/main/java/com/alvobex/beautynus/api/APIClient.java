/*
 * Builds the Retrofit service proxy once and caches it. createRetrofit assembles an OkHttp client
 * with timeouts, cookie interceptors, a header-adding interceptor and the common logging and
 * monitoring hooks, then binds it to the SSL base URL with two converter factories. getInstance
 * creates the proxy on first use and returns the same one afterwards.
 */
package com.alvobex.beautynus.api;

import com.alvobex.beautynus.GlobalApplication;
import com.alvobex.beautynus.api.interceptor.AddCookieInterceptor;
import com.alvobex.beautynus.api.interceptor.ReceivedCookieInterceptor;
import com.alvobex.beautynus.common.Common;
import com.alvobex.beautynus.common.CommonData;
import com.alvobex.beautynus.imqa.IMQAExtension;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.AndroidUtil;
import com.alvobex.beautynus.utils.BALog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static APIInterface apiInterface;

    /**
     * Body-level logging is added only when SHOW_LOG_MODE is on, while the extension and IMQA
     * hooks are applied either way. The logging interceptor is added after the header interceptor,
     * so the requests it logs already carry those headers.
     */
    public static void addCommonInterceptors(OkHttpClient.Builder builder) {
        if (CommonData.SHOW_LOG_MODE) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                BALog.logLine(message);
            });

            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        APIClientExtension.setExtensionLoggingInterceptor(builder);
        IMQAExtension.setNetworkInterceptor(builder);
    }

    public static Retrofit createRetrofit() {
        // If the device name lookup throws, the deviceName header falls back to an empty string.
        String deviceVersion = "";
        try {
            deviceVersion = AndroidUtil.getDeviceName();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Copied into a final local so that the anonymous interceptor below can capture it.
        final String finalDeviceVersion = deviceVersion;
        // Reads and connects time out after 60 seconds and writes after 200 seconds, and failed
        // connections are retried.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient()
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new AddCookieInterceptor())
                .addInterceptor(new ReceivedCookieInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The session key is read on every request, so the header follows the
                        // latest stored value without rebuilding the cached client.
                        String sessionkey = PrefData.getInstance(GlobalApplication.getContext()).getPREF_SESSIONKEY();
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("device", "android")
                                .addHeader("deviceName", finalDeviceVersion)
                                .addHeader("Accept-Language", "ko")
                                .addHeader("sessionkey", sessionkey) //세션키 참조
                                .addHeader("X-G1ECP-Channel", "MobileApp")
                                .build();
                        Response response = chain.proceed(request);
                        return response;
                    }
        });

        addCommonInterceptors(okHttpClientBuilder);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // Retrofit asks the converter factories in the order they were added and uses the first
        // converter returned. NullOnEmptyConverterFactory therefore gets the first chance at each
        // body, ahead of Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Common.BASE_SERVER_URL_SSL)
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    public static APIInterface getInstance() {
        if (apiInterface == null) {
            apiInterface = createRetrofit().create(APIInterface.class);
        }

        return apiInterface;
    }
}
