/*
 * Times requests made through a DefaultHttpClient by adding one request interceptor and one
 * response interceptor. The request side skips blacklisted URLs, then stores an HttpData with
 * host, path, method and start time in the HttpContext under IMQA_ATTR, and may add a header with
 * screen render statistics. The response side reads that attribute back and fills in protocol,
 * port, status, end time, query parameters and addon data. It hands the record to HttpCollector
 * only when it is complete. The shared context attribute is the only link between the two
 * interceptors, so requests skipped by the first are skipped by the second.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpResponseInterceptor;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.client.RequestWrapper;
import cz.msebera.android.httpclient.protocol.HttpContext;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.AddonData;
import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.URLBlacklist;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

// HTTPClient library processing
public class OldHttpClientInterceptor {
    /**
     * Context attribute key under which the request interceptor leaves its HttpData for the
     * response interceptor.
     */
    public static String IMQA_ATTR = "imqa_attr";
    public static void setIMQAInterceptor ( DefaultHttpClient httpClient ){
        httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
            @Override public void process(
                    final HttpRequest request,
                    final HttpContext context
            ) throws HttpException, IOException {
                // Takes the Host header value and drops any port: 'api.example.com:8443' becomes
                // 'api.example.com'.
                String hostName = request.getFirstHeader("Host").getValue().split(":")[0];

                URLBlacklist urlPatternList = CoreContext.getInstance().getOption().getURLBlacklist();
                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor" );

                // Blacklist key is host plus request URI, for example 'api.example.com' +
                // '/v1/items?id=3' gives 'api.example.com/v1/items?id=3'.
                String fullUrl = hostName + request.getRequestLine().getUri();
                if(fullUrl.equals( "" ) || urlPatternList.isFilteredURL( fullUrl ))
                {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered" );
                    return;
                }

                HttpData data = new HttpData();
                data.setHostName( hostName);
                // The stored path drops the query: '/v1/items?id=3' becomes '/v1/items'.
                data.setPathName( request.getRequestLine().getUri().split("\\?")[0] );
                data.setMethod( request.getRequestLine().getMethod() );
                data.setStartTime( System.currentTimeMillis() );
                // Only requests that pass the filter get this attribute, and the response
                // interceptor relies on that.
                context.setAttribute( IMQA_ATTR , data );

                // With the addon option on, the request gets a header holding JSON with the
                // current screen name and its render average and 95th percentile.
                if ( CoreContext.getInstance().getOption().isHttpAddon() ) {
                    String screenName = ActivityStack.getInstance().getCurrentActivity();
                    int screenAvg = IMQADatabaseManager.getInstance().getRenderAvg( screenName );
                    int screenP95 = IMQADatabaseManager.getInstance().getRenderP95( screenName );

                    JSONObject obj = new JSONObject();
                    try {
                        obj.put( "ScreenName", screenName);
                        obj.put( "ScreenAvg", screenAvg );
                        obj.put( "ScreenP95", screenP95);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    request.setHeader( AddonFinder.getRequestKey(), obj.toString() );
                }
            }
        });

        httpClient.addResponseInterceptor( new HttpResponseInterceptor() {
            @Override
            public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
                HttpData data = ( HttpData ) context.getAttribute( IMQA_ATTR );

                Header[] headers = response.getAllHeaders();

                // These are the context keys under which HttpClient stores the executed request
                // and the target host; the cast expects the request to be a RequestWrapper.
                RequestWrapper req = (RequestWrapper) context.getAttribute( "http.request" );
                HttpHost targetHost = (HttpHost) context.getAttribute( "http.target_host" );

                URLBlacklist urlPatternList = CoreContext.getInstance().getOption().getURLBlacklist();
                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor" );

                // Requests filtered out by the request interceptor carry no data
                if (data == null) {
                    return;
                }

                // Same host-plus-URI key as on the request side, checked again against the
                // blacklist.
                String fullUrl = data.getHostName() + req.getRequestLine().getUri();
                if(fullUrl.equals( "" ) || urlPatternList.isFilteredURL( fullUrl ))
                {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered" );
                    return;
                }

                // The target host's scheme sets the protocol, and sets the port to 443 or 80 only
                // while the port is still -1.
                if(targetHost != null && targetHost.getSchemeName() != null && targetHost.getSchemeName().equals("https"))
                {
                    if (data.getPort() == -1) data.setPort(443);
                    data.setProtocol("https");
                }
                else
                {
                    if( data.getPort() == -1 ) data.setPort(80);
                    data.setProtocol("http");
                }

                data.setStatus( response.getStatusLine().getStatusCode() + "" );
                data.setEndTime( System.currentTimeMillis() );

                // The query part of the request URI is stored as params; java.net.URI.getQuery
                // gives null when there is none.
                if(req != null)
                    data.setParams( req.getURI().getQuery() );

                if( CoreContext.getInstance().getOption().isHttpAddon() ) {
                    AddonData addon = AddonFinder.getAddon();

                    String key = AddonFinder.getResponseKey();
                    for (Header header : headers) {
                        // The header name is upper-cased before comparison, so the match ignores
                        // case only if the response key is itself upper case. Each matching header
                        // overwrites the addon data.
                        if (header.getName().toUpperCase().equals(key)) {
                            addon.setData(header.getValue());
                            data.setAddonData(addon);
                        }
                    }
                }

                // Incomplete records are dropped without being collected.
                if(data.isComplete())
                    HttpCollector.collect( data );

            }
        });
    }
}
