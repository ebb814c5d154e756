package io.ralvotro.core.network;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Access to the device's network services.
 */
public class NetworkInfo {
    /**
     * The Wi-Fi manager, or null when the device has none.
     */
    public static WifiManager getWifiManager(Context context) {
        // Looked up on the application context; a null context throws NullPointerException.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
