/*
 * Measures each OkHttp call that passes through it and reports the result to HttpCollector. URLs
 * on the configured blacklist pass straight through. Otherwise, when the HTTP addon option is on,
 * the current screen's render average and p95 are attached as a request header, and a response
 * header matching the addon response key is copied into the record. Timing brackets only
 * chain.proceed, and the response is returned unchanged.
 */
package io.ralvotro.mpm.network;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.AddonData;
import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MPMInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d("MPM", "Called MPMInterceptor");
        String requestStr = request.url().toString();
        // 중복 호출 방지, MPM handling
        if(CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL(requestStr)){
            Logger.d("MPM","Filtered URL Okhttp!!!!!");
            return chain.proceed(request);
        }

        //** Screen Speed 리턴
        if(CoreContext.getInstance().getOption().isHttpAddon()) {
            String screenName = ActivityStack.getInstance().getCurrentActivity();
            int avg = IMQADatabaseManager.getInstance().getRenderAvg(screenName);
            int p95 = IMQADatabaseManager.getInstance().getRenderP95(screenName);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ScreenName", screenName);
                jsonObject.put("ScreenAvg", avg);
                jsonObject.put("ScreenP95", p95);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //** addon data
            Request newRequest = request.newBuilder().header(AddonFinder.getRequestKey(), jsonObject.toString())
                    .method(request.method(), request.body()).build();
            request = newRequest;
        }

        /*********** Measurement Start ***********/
        HttpUrl url = request.url();
        Logger.d("MPM", LogOption.Type.NETWORK,"Interceptor", "URL : "+url);

        String hostName = url.host();
        String pathName = url.encodedPath();

        String method = request.method();
        // OkHttp fills in the scheme's default port when the URL gives none, for example 443 for
        // https.
        int port = url.port();

        Logger.d("MPM", LogOption.Type.NETWORK,"Interceptor", "Method : " + method);

        // The interval spans everything downstream of this interceptor. If proceed throws, the
        // IOException propagates and nothing is collected.
        long start = System.currentTimeMillis();
        Response realResponse = chain.proceed(request);
        long responseT = System.currentTimeMillis();

        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        decimalFormat.setMinimumFractionDigits(1);
        double time = (responseT - start);
        String response = String.format("Received response for %s in %sms%n%s", realResponse.request().url(), decimalFormat.format(time / 10.0), realResponse.headers());
        Logger.d("MPM", LogOption.Type.NETWORK,"Interceptor", response);
        Logger.d("MPM", LogOption.Type.NETWORK,"Interceptor", "Status : " + realResponse.code());
        Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor", "Protocol : " + realResponse.protocol());
        Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor", "SCHEME : " + url.scheme());
        Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor", "isHttp : " + url.isHttps());

        HttpData httpData = new HttpData();
        httpData.setProtocol(realResponse.protocol()+"");
        httpData.setPort(port);
        httpData.setMethod(method);
        httpData.setHostName(hostName);
        httpData.setPathName(pathName);

        String status = realResponse.code()+"";
        httpData.setStatus(status);
        httpData.setStartTime(start);
        httpData.setEndTime(responseT);

        if(CoreContext.getInstance().getOption().isHttpAddon()) {
            //** Screen Speed 리턴
            //* Response Header 추출
            AddonData addonData = AddonFinder.getAddon();
            String responseKey = AddonFinder.getResponseKey();
            Set<String> headerKeys = realResponse.headers().names();
            for (String key : headerKeys) {
                // Only the header name is uppercased, so a match requires the response key itself
                // to be uppercase. If several names match, the last one visited wins.
                String upperKey = key.toUpperCase();
                if (upperKey.equals(responseKey)) {
                    addonData.setData(realResponse.headers().get(key));
                    httpData.setAddonData(addonData);
                }
            }
        }
        // Records that isComplete rejects are dropped without being collected.
        if(httpData.isComplete()){
            HttpCollector.collect(httpData);
        }
        /*********** Measurement End ***********/
        return realResponse;
    }
}
