/*
 * Times WebView HTTP requests by pairing a start and an end for each WebViewClient, then hands
 * each finished request to CollectorManager. Starts go into the static requestSet, keyed by
 * System.identityHashCode of the client and then by the exact URL string. Ends can come from
 * client callbacks, error callbacks, or the injected XMLHttpRequest hook through the JavaScript
 * bridge; each one looks up its entry, fills in end time and status, passes it to saveNetwork and
 * removes it. onPageStarted drops a client's pending entries, and requestHttp separately fetches a
 * page on a worker thread and loads the body into the WebView. Recording and collection stop early
 * when getBuildType() is true and run only when getWebViewHttp() is true.
 */
package io.ralvotro.mpm.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

@Deprecated
public class MPMWebviewInterface {
    /**
     * Pending requests shared by all clients and instances. The outer key is
     * System.identityHashCode of a WebViewClient, the inner key is the URL string exactly as
     * passed to urlStart, and the value holds the start time. An end whose URL string differs in
     * any character finds nothing and is dropped.
     */
    private static HashMap<Integer, Map<String, HttpData>> requestSet = new HashMap<Integer, Map<String,HttpData>>();

    /**
     * Message.what tag the requestHttp Handler uses to recognise the message carrying the fetched
     * body; messages with any other what value are not loaded.
     */
    private static int messageWhat = 200;
    /**
     * Forgets every request still pending for this client. After this, an end arriving for an old
     * URL finds no entry and records nothing.
     */
    private static void clearMap(WebViewClient client){
        Map<String, HttpData> removeTempData = requestSet.get( System.identityHashCode( client ) );
        requestSet.remove( System.identityHashCode( client ) );

    }

    /**
     * Injects a script through loadUrl using the javascript: scheme, which wraps XMLHttpRequest
     * open and send. open stores method and URL on the request object; send notes a start time
     * and, once readyState is 4, calls urlEnd on the JavaScript object named ImqaBridge. The
     * client's identity hash is written into the script as a number literal, so those calls reach
     * this client's entry in requestSet. Only protocol, host, path with query, status and end time
     * cross the bridge; the latency and size computed in the script are not sent. Returns the
     * script text.
     */
    @SuppressLint("NewApi")
    public static String loadEndJavascript ( WebViewClient client, WebView view, String bridgeName ){
        // Hooks XMLHttpRequest so every finished request is reported back through the ImqaBridge interface
        String tempString = "javascript: console.log('IMQAMpmAgent javascript init'); console.log(new Date());" +
                " var getLocationData = function() {" +
                "     var locationInfo = {" +
                "         pathname : window.location.pathname," +
                "         host : window.location.host," +
                "         protocol : window.location.protocol.split(':')[0]," +
                "         startTime : window.performance.timing.navigationStart," +
                "         endTime : window.performance.timing.loadEventEnd," +
                "         takeTime : window.performance.timing.loadEventEnd - window.performance.timing.navigationStart," +
                "         domainLookupTime : window.performance.timing.domainLookupEnd - window.performance.timing.domainLookupStart," +
                "         domTime : window.performance.timing.domComplete - window.performance.timing.domLoading," +
                "         responseTime : window.performance.timing.responseEnd - window.performance.timing.responseStart" +
                "     };" +
                "     return locationInfo;" +
                " };" +
                " var getHttpData = function() {" +
                "     var originOpen = XMLHttpRequest.prototype.open; " +
                "     var originSend = XMLHttpRequest.prototype.send; " +
                "     XMLHttpRequest.prototype.open = function(method, url, async, o, r) { " +
                "         this._method = method; " +
                "         this._url = url; " +
                "         originOpen.call(this, method, url, async, o, r);" +
                "     };" +
                "     XMLHttpRequest.prototype.send = function(post) {" +
                "         function getHttpTime() {" +
                "             if (4 == self.readyState) {" +
                "                 var locationInfo = getLocationData();" +
                "                 console.log(locationInfo.endTime);" +
                "                 var endTime = (new Date).getTime();" +
                "                 var loadTime = endTime - startTime;" +
                "                 var httpInfo = {" +
                "                     method: method," +
                "                     url: url," +
                "                     latency: loadTime.toString()," +
                "                     httpStatusCode: self.status.toString()," +
                "                     responseDataSize: self.responseText.length" +
                "                 };" +
                "                 var link = document.createElement('a');" +
                "                 link.href = url;" +
                "                 ImqaBridge.urlEnd(" + System.identityHashCode(client) + "," +
                "                    link.protocol.split(':')[0]," +
                "                    link.host," +
                "                    link.pathname + link.search," +
                "                    httpInfo.httpStatusCode," +
                "                    endTime+'');" +
                "             }" +
                "         };" +
                "         var self = this;" +
                "         var method = this._method;" +
                "         var url = this._url;" +
                "         var startTime = (new Date).getTime();" +
                "         this.addEventListener('readystatechange', getHttpTime, !1);" +
                "         originSend.call(this, post);" +
                "     };" +
                " };" +
                " getHttpData();";

        // Requests the page sent before this call are not seen by the hook, since only later send
        // calls go through the wrapper.
        view.loadUrl( tempString );

        return tempString;
    }
    /**
     * Bridge entry that builds an HttpData from strings and collects it directly, with no matching
     * start in requestSet. The port comes from an optional ':port' suffix on the host, else 80,
     * and the host keeps that suffix: 'example.com:8080' gives port 8080 and host
     * 'example.com:8080'. A non-numeric port or time string throws NumberFormatException.
     */
    @JavascriptInterface
    public void saveNetwork(String sendProtocol, String sendMethod
            , String sendHost, String sendUrl, String sendStatus, String sendStartTime, String sendEndTime ){
        String[] address = sendHost.split(":");
        int port = 80;
        if(address.length > 1) port = Integer.valueOf(address[1]);

        HttpData data = new HttpData();
        data.setMethod( sendMethod );
        data.setProtocol( sendProtocol );
        data.setHostName( sendHost );
        data.setPathName( sendUrl );
        data.setPort( port );
        data.setStatus( sendStatus );
        data.setStartTime( Long.valueOf( sendStartTime ) );
        data.setEndTime( Long.valueOf(sendEndTime) );

        Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", data.toString());
        saveNetwork( data);
    }

    /**
     * Discards this client's pending starts; without it, entries for URLs whose end never arrived
     * stay in requestSet.
     */
    public static void onPageStarted ( WebViewClient client ){
        clearMap( client );
    }

    private static HttpData parseName( String url, String method ){
        String host = "";
        String pathname = "";
        String protocol = "";
        url.split("://");
        // The offset moves past '://' so the host starts after the scheme; with no scheme,
        // everything up to the first slash becomes the host.
        int startPosition = url.indexOf("://");
        if (startPosition >= 0) {
            protocol =  url.substring(0 ,startPosition);
            startPosition +=3;
        } else startPosition = 0;

        int endPosition = url.indexOf( "/", startPosition);
        if (endPosition < 0) endPosition = url.length();
        host = url.substring( startPosition, endPosition );
        pathname =  url.substring( endPosition);

        // An empty remainder means no path was given, and it is normalised to '/'.
        if(pathname.equals( "" ))
            pathname = "/";

        HttpData data = new HttpData();
        data.setProtocol( protocol );
        data.setHostName( host );
        data.setPathName( pathname );
        data.setMethod( method );
        return data;
    }
    private static int parseErrorCode( int what, String extra ){
        return 0;
    }

    @JavascriptInterface
    public void urlEnd(String clientId, String protocol, String host, String url, String statusCode, String endTime){
        String fullUrl = protocol + "://" + host + url;
        urlEnd( Integer.valueOf(clientId), fullUrl, Integer.valueOf(statusCode), Long.valueOf(endTime));
    }

    /**
     * Ends a request using the current time as its end time.
     */
    public static void urlEnd(WebViewClient client, String url, int statusCode ){
        urlEnd(client, url, statusCode, System.currentTimeMillis());
    }

    /**
     * Turns the client into the same identity hash that urlStart keys on, so both sides find the
     * same map.
     */
    public static void urlEnd(WebViewClient client, String url, int statusCode, long endTime ){
        urlEnd(System.identityHashCode(client), url, statusCode, endTime);
    }

    /**
     * Completes a pending request: it finds the client's map by id and the entry by exact URL,
     * sets end time and status, collects it and removes it. A second end for the same URL
     * therefore finds nothing, and unknown ids or URLs are only logged.
     */
    public static void urlEnd(int id, String url, int statusCode, long endTime ){
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        if (CoreContext.getInstance().getOption().getWebViewHttp()) {
            Logger.d("MPM", LogOption.Type.NETWORK, "Webview End Client ID", id + ", " + url);
            Map<String, HttpData> removeTempData = requestSet.get(id);
            if (removeTempData != null) {
                Logger.d("MPM", LogOption.Type.NETWORK, "RequestSet_size", removeTempData.size() + "");
                HttpData tempData = removeTempData.get(url);
                Logger.d("MPM", LogOption.Type.NETWORK, "Before Network Data IS NULL", (tempData == null) + "");
                if (tempData != null) {
                    tempData.setEndTime(endTime);
                    tempData.setStatus(statusCode + "");
                    Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", tempData.toString());
                    saveNetwork(tempData);

                    removeTempData.remove(url);
                }
            }
        }
    }

    /**
     * Records a start for this client and URL at the current time, creating the client's map on
     * first use. If the URL is already pending, its entry and start time are kept, so a repeated
     * start before the end does not reset the timing.
     */
    public static void urlStart(WebViewClient client, String url, String method){
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        if (CoreContext.getInstance().getOption().getWebViewHttp()) {
            Map<String, HttpData> tempData = requestSet.get(System.identityHashCode(client));
            if (tempData == null) tempData = new HashMap<String, HttpData>();

            HttpData tempUrl = tempData.get(url);
            if (tempUrl == null) {
                tempUrl = parseName(url, method);
                tempUrl.setStartTime( System.currentTimeMillis()  );
                tempData.put(url, tempUrl);


                // Storing the map here is what makes a newly created map visible to urlEnd; the
                // existing map is simply replaced by itself.
                requestSet.remove(System.identityHashCode(client));
                requestSet.put(System.identityHashCode(client), tempData);
            }
        }
    }

    /**
     * Overload for WebResourceRequest callbacks that passes on the request's URL string and HTTP
     * method.
     */
    @TargetApi(21)
    public static void urlStart ( WebViewClient client, WebResourceRequest request ){
        Logger.d("MPM", LogOption.Type.NETWORK, "Webview Start Client ID", System.identityHashCode(client) + ", " + request.getUrl().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            urlStart(client, request.getUrl().toString(), request.getMethod() );
        }
    }

    /**
     * Error callback that logs request and response headers, then ends the request with the
     * response status code, using the time from the response's Date header as end time. If no
     * header is named exactly 'Date', no end is recorded and the entry stays pending until
     * onPageStarted.
     */
    @TargetApi(21)
    public static void receivedError ( WebViewClient client, WebResourceRequest request, WebResourceResponse errorResponse ){
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        if (CoreContext.getInstance().getOption().getWebViewHttp()) {
            String url = request.getUrl().toString();

            Map<String, String> errorHeader = request.getRequestHeaders();
            for ( String key : errorHeader.keySet() ) {
                String value = errorHeader.get( key );
                Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error request header", key + " : " + value);
            }

            errorHeader = errorResponse.getResponseHeaders();
            for ( String key : errorHeader.keySet() ) {
                String value = errorHeader.get( key );
                Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error response header", key + " : " + value);

                if (key.equals("Date")) {
                    // Date(String) parses the header text; a value it cannot parse throws
                    // IllegalArgumentException, which is not caught here.
                    Date date = new Date(value);
                    long timeMilli = date.getTime();

                    urlEnd(System.identityHashCode(client), request.getUrl().toString(), errorResponse.getStatusCode(), timeMilli);
                }
            }
        }
    }
    /**
     * Older error callback that ends the request with status 0 at the current time; errorCode and
     * description do not change what is recorded.
     */
    public static void receivedError ( WebViewClient client, String url, int errorCode, String description ){
        int errType = parseErrorCode( errorCode, description );
        urlEnd( System.identityHashCode(client), url, 0 , System.currentTimeMillis());

    }

    /**
     * Last step for every completed request: wraps it in HttpResponseData and passes it to
     * CollectorManager, again subject to both option checks.
     */
    private static void saveNetwork( HttpData data ){
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        if (CoreContext.getInstance().getOption().getWebViewHttp()) {
            CollectorManager.getInstance().collect(new HttpResponseData(data));
        }

    }

    /**
     * Downloads tempUrl on a new thread and loads the body into the view through a Handler. The
     * Handler is created on the calling thread and uses that thread's Looper, so
     * loadDataWithBaseURL runs there and not on the worker; the calling thread therefore needs a
     * Looper.
     */
    public static void requestHttp( final WebView view, final String tempUrl){
        if (CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        if (CoreContext.getInstance().getOption().getWebViewHttp()) {
            // Read before the worker starts so that redirect requests can send the WebView's user
            // agent string.
            final String userAgent = view.getSettings().getUserAgentString();

            Logger.d("MPM", LogOption.Type.NETWORK, "IMQAMpmAgent Thread Name", Thread.currentThread().getName());
            final Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "Handler Thread Name", Thread.currentThread().getName());
                    if (message.what == messageWhat) {
                        Logger.d("MPM", LogOption.Type.NETWORK, "TEST", ((String) message.obj));
                        // The body is loaded as plain HTML with the requested URL as base, so
                        // relative links resolve and no encoding of the body is needed.
                        view.loadDataWithBaseURL(tempUrl, ((String) message.obj), "text/html", "UTF-8", null);
                    }
                    // Returning true marks every message as handled, whatever its what value.
                    return true;
                }
            });

            Thread tempThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Logger.d("MPM", LogOption.Type.NETWORK, "Temp Thread Name", Thread.currentThread().getName());
                    try {
                        URL url = new URL(tempUrl);

                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setInstanceFollowRedirects(true);
                        // The 3000 ms connect timeout is set only on this first connection, not on
                        // redirect connections.
                        conn.setConnectTimeout(3000);

                        boolean redirect = false;
                        StringBuilder tempJson = new StringBuilder();
                        // Each pass reads the status of conn. A 301, 302 or 303 opens a new
                        // connection to the Location header and loops again; any other status
                        // reads the body, posts it and ends the loop.
                        do {

                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", conn.getResponseMessage());
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", conn.getResponseCode() + "");
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", conn.getURL().toString());

                            int status = conn.getResponseCode();

                            redirect = false;
                            if (status == HttpURLConnection.HTTP_MOVED_TEMP
                                    || status == HttpURLConnection.HTTP_MOVED_PERM
                                    || status == HttpURLConnection.HTTP_SEE_OTHER) {
                                redirect = true;


                                String originalHost = conn.getURL().getHost();
                                String newUrl = conn.getHeaderField("Location");
                                String cookies = conn.getHeaderField("Set-Cookie");

                                url = new URL(newUrl);
                                conn = (HttpURLConnection) url.openConnection();
                                // Only the first Set-Cookie value is forwarded, and only to the
                                // next hop when it is on the same host.
                                if (originalHost.equalsIgnoreCase(url.getHost())) conn.setRequestProperty("Cookie", cookies);
                                conn.addRequestProperty("Accept-Language", "utf-8");
                                conn.addRequestProperty("User-Agent", userAgent);
                                // Referer carries only the previous host name, not a full URL.
                                conn.addRequestProperty("Referer", originalHost);
                            } else {
                                InputStream st = null;
                                // Non-200 statuses are read from the error stream, so the server's
                                // error page body is still loaded.
                                if (status != HttpURLConnection.HTTP_OK) {
                                    st = conn.getErrorStream();
                                } else {
                                    st = conn.getInputStream();
                                }

                                String contentEncoding = null;
                                conn.getResponseMessage();
                                Set<String> headerFieldsSet = conn.getHeaderFields().keySet();
                                Iterator<String> hearerFieldsIter = headerFieldsSet.iterator();
                                while (hearerFieldsIter.hasNext()) {
                                    final String headerFieldKey = hearerFieldsIter.next();
                                    final String headerFieldVal = conn.getHeaderField(headerFieldKey);
                                    Logger.d("MPM", LogOption.Type.NETWORK, "HTTP Header List", headerFieldKey + " : " + headerFieldVal);

                                    // The header name matches in any case, but the value must be
                                    // exactly 'gzip'. The null check skips the status line, which
                                    // getHeaderFields reports under a null key.
                                    if (headerFieldKey != null && headerFieldKey.toLowerCase().equals("content-encoding") && conn.getHeaderField(headerFieldKey).equals("gzip")) {
                                        contentEncoding = conn.getHeaderField(headerFieldKey);
                                    }
                                }

                                GZIPInputStream gStream = null;
                                BufferedReader in;
                                if (contentEncoding != null && contentEncoding.equals("gzip")) {
                                    gStream = new GZIPInputStream(st);
                                    in = new BufferedReader(new InputStreamReader(gStream, "UTF-8"));
                                } else
                                    in = new BufferedReader(new InputStreamReader(st, "UTF-8"));

                                String line;
                                // readLine strips line terminators, so the lines are joined with
                                // no line breaks between them.
                                while ((line = in.readLine()) != null) {
                                    tempJson.append(line);
                                }
                                st.close();

                                Logger.d("MPM", LogOption.Type.NETWORK, "HTML TEST", tempJson.toString());


                                Message msg = new Message();

                                msg.what = messageWhat;
                                msg.obj = tempJson.toString();
                                // The body is posted to the Handler so that the WebView is touched
                                // on the Handler's thread rather than this worker.
                                handler.sendMessage(msg);
                            }
                        } while (redirect);
                    } catch (MalformedURLException e) {
                        // Any failure is only printed, and the view is left as it was.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The thread is not kept, joined or cancelled, so the body loads whenever the fetch
            // finishes.
            tempThread.start();
        }
    }
}
