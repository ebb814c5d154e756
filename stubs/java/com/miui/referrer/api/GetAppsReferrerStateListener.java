// Stand-in for the listener of Xiaomi's GetApps install referrer library (not served): the AppsFlyer
// SDK implements it, so the JVM needs the type to load the SDK. The client is left out, so the SDK
// finds no GetApps referrer, as on a device without that library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
