/*
 * Exposes four methods to page JavaScript through @JavascriptInterface: two render statistics
 * lookups by URL from the database manager, a blacklist check from the core options, and send. The
 * send method hands page data to the collector, tagged with the current activity's name.
 */
package io.ralvotro.mpm.network.webview;

import android.webkit.JavascriptInterface;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import org.json.JSONException;

public class WebviewInterface {

    @JavascriptInterface
    public int getRenderAvg(String url){
        return IMQADatabaseManager.getInstance().getRenderAvg(url);
    }

    @JavascriptInterface
    public int getRenderP95(String url){
        return IMQADatabaseManager.getInstance().getRenderP95(url);
    }

    @JavascriptInterface
    public boolean isFilteredURL(String url){
        return CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL(url);
    }

    @JavascriptInterface
    public void send(String data) throws JSONException {
        Logger.d("MPM", LogOption.Type.NETWORK, "Webview", data);
        CollectorManager.getInstance().collect(new WebviewLoadData(ActivityStack.getInstance().getCurrentActivity(), data));
    }
}
