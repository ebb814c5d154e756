/*
 * Holds one network to match against: SSID, BSSID and IP address as strings, each starting as an
 * empty string, which AccessPointList.check treats as matching any value.
 */
package io.ralvotro.core.network;

import android.annotation.SuppressLint;

/**
 * AccessPoint
 */
public class AccessPoint {

    public String ssid = "";
    public String bssid = "";
    public String ipAddress = "";

    public String getBssid() {
        return bssid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     *
     * @param ip int method ip address
     */
    @SuppressLint("DefaultLocale")
    public void setIpAddress(int ip) {
        String ipString = String.format(
                "%d.%d.%d.%d",
                (ip & 0xff),
                (ip >> 8 & 0xff),
                (ip >> 16 & 0xff),
                (ip >> 24 & 0xff));

        this.ipAddress = ipString;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     *
     * @param ipAddress String method ip address
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
