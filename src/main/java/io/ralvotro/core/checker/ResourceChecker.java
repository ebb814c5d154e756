/*
 * Logs one sample of each collected resource: app CPU, OS CPU, frame rate, memory info, memory,
 * network usage and thread stack traces. Four checks create a new resource object per call and log
 * its output. The other three read an item from the shared MonitoringThread instance, keyed by the
 * simple class name of the matching monitor, and cast it to the matching item type. Those three
 * call toLogString on the item directly, so they assume the monitor's item is already stored under
 * that key.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.dump.Resource.cpu.CPUAppResource;
import io.ralvotro.core.dump.Resource.memory.MemInfoResource;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.dump.Resource.stacktrace.ThreadTraceResource;
import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.FrameMonitor;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.NetworkMonitor;
import io.ralvotro.core.monitor.item.CPUMonitorItem;
import io.ralvotro.core.monitor.item.FrameMonitorItem;
import io.ralvotro.core.monitor.item.NetworkMonitorItem;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

public class ResourceChecker {

    private static final String TAG = "ResourceChecker";
    public static void cpuAppCheck() {
        CPUAppResource cpuAppResource = new CPUAppResource();
        // getCpuUsageInfo is called twice here. The first result is discarded, and only the value
        // from the second call is logged.
        cpuAppResource.getCpuUsageInfo();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "App CPU collected: " + cpuAppResource.getCpuUsageInfo());
    }

    public static void cpuCheck() {
        // The lookup key is CPUMonitor.class.getSimpleName(), which is "CPUMonitor". The item must
        // be stored under that exact string, and renaming the class changes the key.
        CPUMonitorItem item = (CPUMonitorItem)MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "OS CPU collected: " + item.toLogString());
    }

    public static void fpsCheck() {
        FrameMonitorItem item = (FrameMonitorItem)MonitoringThread.getInstance().getMonitorItem(FrameMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "FPS collected: " + item.toLogString());
    }

    public static void meminfoCheck() {
        MemInfoResource memInfoResource = new MemInfoResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " + memInfoResource.toJsonString());
    }

    public static void memoryCheck() {
        MemoryResource memoryResource = new MemoryResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Memory collected: " + memoryResource.toJsonString());
    }

    public static void networkUsageCheck() {
        // Keyed by "NetworkMonitor" and cast to NetworkMonitorItem. An item of any other type
        // stored under that key throws ClassCastException here.
        NetworkMonitorItem item = (NetworkMonitorItem)MonitoringThread.getInstance().getMonitorItem(NetworkMonitor.class.getSimpleName());
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Meminfo collected: " + item.toLogString());
    }

    public static void stackCheck() {
        // A new ThreadTraceResource is created on each call, and its toJsonString supplies the
        // logged text.
        ThreadTraceResource tr = new ThreadTraceResource();
        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Stacktrace collected: " + tr.toJsonString());
    }
}
