package com.alvobex.beautynus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the splash screen's connectivity receiver.
 */
public class NetworkCheckUtil {

    public static final String STATUS_NOT_CONNECTED = "Not connected to Internet";

    /**
     * Null while Wi-Fi, mobile data or any other network is connected; otherwise a short text
     * telling that there is no connection, which the caller shows as an alert.
     */
    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager, the device counts as not connected.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is still connecting counts as not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return null;
        }
        return STATUS_NOT_CONNECTED;
    }
}
