/*
 * Keeps one process-wide list of AccessPoint filters and tests whether the device's current Wi-Fi
 * connection matches any of them. Callers fill the list through addAp or setApList on the shared
 * instance, then call check with a Context. An empty list accepts any state where a WifiManager is
 * available. A non-empty list needs Wi-Fi enabled and one entry whose non-empty fields all equal
 * the current gateway IP, SSID and BSSID.
 */
package io.ralvotro.core.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * AccessPoint List
 */
public class AccessPointList {
    private List<AccessPoint> apList;
    private final static AccessPointList singleton = new AccessPointList();

    private AccessPointList(){
        apList = new ArrayList<>();
        if(apList == null){
            apList = new ArrayList<>();
        }
    }

    public static AccessPointList getInstance(){
        return singleton;
    }

    public void addAp(AccessPoint ap) {
        apList.add(ap);
    }

    /**
     *
     * @param context Activity Context
     * @return boolean method check that ip/mac/ssid address is current network ip/mac/ssid address
     */
    public boolean check(Context context){
        WifiManager wifiManager = NetworkInfo.getWifiManager(context);
        if (wifiManager == null) {
            return false;
        }

        // An empty list means no filter, so this returns true even with Wi-Fi off.
        if (apList.size() == 0){    // check all ap
            return true;
        }

        if(wifiManager.isWifiEnabled()){
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();

            // The gateway, not the device's own address, is compared with AccessPoint.ipAddress,
            // using the same byte order as AccessPoint.setIpAddress(int).
            int ip = dhcpInfo.gateway;
            String ipAddr =  String.format(
                    "%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff)
            );

            for (AccessPoint ap : apList){
                // WifiInfo.getSSID wraps the name in double quotes when it reads as UTF-8, so an
                // entry stored without quotes is also tried in quoted form; empty fields match
                // anything, and the first matching entry returns true.
                if((ap.ipAddress.equals("") || ap.ipAddress.equals(ipAddr)) &&
                        (ap.ssid.equals("") || ap.ssid.equals(connectionInfo.getSSID()) || ("\"" + ap.ssid + "\"").equals(connectionInfo.getSSID())) &&
                        (ap.bssid.equals("") || ap.bssid.equals(connectionInfo.getBSSID()))){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the live list, so changes made through it affect later checks.
     */
    public List<AccessPoint> getApList() {
        return apList;
    }

    /**
     * The list is used as given; passing null makes check and addAp throw.
     */
    public void setApList(List<AccessPoint> apList) {
        this.apList = apList;
    }
}
