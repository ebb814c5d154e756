/*
 * Samples the Android TrafficStats counters into a new NetworkMonitorItem on each monitoring()
 * call: total, mobile, and this app's own uid bytes and packets, received and transmitted. The
 * previous sample is kept in the static oldMonitorItem. On the first call that sample is only
 * stored and returned, with its usages still -1. On later calls each usage is filled as the
 * current value minus the stored one, then the new sample replaces the stored one, is logged, and
 * is returned. Because the field is static, every instance shares one baseline.
 */
package io.ralvotro.core.monitor;

import android.net.TrafficStats;

import io.ralvotro.core.monitor.item.NetworkMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class NetworkMonitor implements Monitor{
    /**
     * Tag passed to Logger.d when a sample with usages is logged.
     */
    private static String TAG = "NetworkMonitor";
    /**
     * Shared by all instances; each constructor call replaces it, so creating a monitor resets the
     * baseline for every other monitor too.
     */
    public static NetworkMonitorItem oldMonitorItem;

    public NetworkMonitor(){
        this.oldMonitorItem = new NetworkMonitorItem();
    }

    @Override
    public MonitorItem getItem() {
        // Returns the last stored sample, which after a monitoring() call is the same object that
        // call returned.
        return this.oldMonitorItem;
    }


    @Override
    public void init() {
        // Resets the stored sample to all -1 in place, so the next monitoring() call is treated as
        // the first and returns no usages.
        oldMonitorItem.init();
    }

    @Override
    public MonitorItem monitoring() {
        // The new item starts with every value at -1, so a counter that reports UNSUPPORTED keeps
        // -1.
        NetworkMonitorItem item = new NetworkMonitorItem();
        // Each counter is read once for the check and again to store it, so the stored value comes
        // from the second read.
        if( TrafficStats.getTotalRxBytes() != TrafficStats.UNSUPPORTED )
            item.setTrb(TrafficStats.getTotalRxBytes());
        if( TrafficStats.getTotalTxBytes() != TrafficStats.UNSUPPORTED )
            item.setTtb(TrafficStats.getTotalTxBytes());
        if( TrafficStats.getTotalRxPackets() != TrafficStats.UNSUPPORTED )
            item.setTrp(TrafficStats.getTotalRxPackets());
        if(TrafficStats.getTotalTxPackets() != TrafficStats.UNSUPPORTED)
            item.setTtp(TrafficStats.getTotalTxPackets());
        if(TrafficStats.getMobileRxBytes() != TrafficStats.UNSUPPORTED)
            item.setMrb(TrafficStats.getMobileRxBytes());
        if(TrafficStats.getMobileTxBytes() != TrafficStats.UNSUPPORTED)
            item.setMtb(TrafficStats.getMobileTxBytes());
        if( TrafficStats.getMobileRxPackets() != TrafficStats.UNSUPPORTED  )
            item.setMrp(TrafficStats.getMobileRxPackets());
        if( TrafficStats.getMobileTxPackets() != TrafficStats.UNSUPPORTED  )
            item.setMtp(TrafficStats.getMobileTxPackets());
        // The uid counters are queried with android.os.Process.myUid(), so they cover only the
        // calling app's uid.
        if( TrafficStats.getUidRxBytes( android.os.Process.myUid()) != TrafficStats.UNSUPPORTED  )
            item.setUrb(TrafficStats.getUidRxBytes(android.os.Process.myUid()));
        if( TrafficStats.getUidTxBytes(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED )
            item.setUtb(TrafficStats.getUidTxBytes(android.os.Process.myUid()));
        if( TrafficStats.getUidRxPackets(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED )
            item.setUrp(TrafficStats.getUidRxPackets(android.os.Process.myUid()));
        if( TrafficStats.getUidTxPackets(android.os.Process.myUid()) != TrafficStats.UNSUPPORTED )
            item.setUtp(TrafficStats.getUidTxPackets(android.os.Process.myUid()));

        // isNew looks only at index 0, the getTotalRxBytes value; if that counter is unsupported,
        // each new sample is stored as new again and no usages are ever filled.
        if( oldMonitorItem.isNew()){
            oldMonitorItem = item;
            return item;
        } else {
            // For each label, usage is this sample minus the stored one; e.g. total received 5000
            // now and 3000 before gives 2000, and a current value of -1 gives usage -1.
            item.setUsage("trb", oldMonitorItem.getTrb());
            item.setUsage("ttb", oldMonitorItem.getTtb());
            item.setUsage("trp", oldMonitorItem.getTrp());
            item.setUsage("ttp", oldMonitorItem.getTtp());
            item.setUsage("mrb", oldMonitorItem.getMrb());
            item.setUsage("mtb", oldMonitorItem.getMtb());
            item.setUsage("mrp", oldMonitorItem.getMrp());
            item.setUsage("mtp", oldMonitorItem.getMtp());
            item.setUsage("urb", oldMonitorItem.getUrb());
            item.setUsage("utb", oldMonitorItem.getUtb());
            item.setUsage("urp", oldMonitorItem.getUrp());
            item.setUsage("utp", oldMonitorItem.getUtp());

            // The new sample becomes the baseline, so each call's usages cover only the interval
            // since the previous call.
            oldMonitorItem = item;

            Logger.d("Common", LogOption.Type.MONITOR, TAG, item.toLogString());
            return item;
        }
    }
}
