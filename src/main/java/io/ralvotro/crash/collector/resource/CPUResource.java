/*
 * Reads the CPU monitor item from the shared MonitoringThread, falling back to a new
 * CPUAppMonitorItem, and reports the user share of CPU time as a whole percentage.
 */
package io.ralvotro.crash.collector.resource;

import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.item.CPUAppMonitorItem;
import io.ralvotro.core.monitor.item.CPUMonitorItem;

public class CPUResource {
    private final static String TAG = "CPUResource";
    /**
     * Static, so it is shared by all instances. When monitoring is stopped, the constructor leaves
     * whatever an earlier instance stored here.
     */
    private static MonitorItem cpuMonitorItem = null;

    public CPUResource() {
        if (MonitoringThread.getInstance().isStop()) {
            return;
        }

        cpuMonitorItem = MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
        if (cpuMonitorItem == null) {
            cpuMonitorItem = new CPUAppMonitorItem();
        }
    }

    public int getUsage() {
        int result = 0;
        if (cpuMonitorItem == null) {
            return result;
        }

        float total = ((CPUMonitorItem) cpuMonitorItem).getUserUsage() + ((CPUMonitorItem) cpuMonitorItem).getNiceUsage() + ((CPUMonitorItem) cpuMonitorItem).getSystemUsage() + ((CPUMonitorItem) cpuMonitorItem).getIdleUsage();

        // User over user+nice+system+idle: values 30, 0, 20 and 50 give 30/100*100 = 30. The cast
        // truncates, and if all four are zero the NaN casts to 0.
        result = (int) (((CPUMonitorItem) cpuMonitorItem).getUserUsage() / total * 100);

        return result;
    }
}
