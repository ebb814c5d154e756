package io.ralvotro.core.monitor;

import io.ralvotro.core.CoreContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Samples the CPU, frame and network monitors every dump interval and keeps each one's last
 * sample under the monitor's simple class name.
 */
public class MonitoringThread extends Thread {
    /**
     * Created when the class loads, and it builds all three monitors then.
     */
    private static MonitoringThread monitoringThread = new MonitoringThread();
    /**
     * Insertion order fixes the sampling order: CPU, then frame, then network. Written only in the
     * constructor, so run reads it without the lock.
     */
    private final Map<String, Monitor> monitors = new LinkedHashMap<>();
    private final Map<String, MonitorItem> items = new LinkedHashMap<>();
    private volatile boolean stop = true;

    private MonitoringThread() {
        super("imqa-monitoring");
        setDaemon(true);
        monitors.put(CPUMonitor.class.getSimpleName(), new CPUMonitor());
        monitors.put(FrameMonitor.class.getSimpleName(), new FrameMonitor());
        monitors.put(NetworkMonitor.class.getSimpleName(), new NetworkMonitor());
        for (Map.Entry<String, Monitor> entry : monitors.entrySet()) {
            // Seeded so that getMonitorItem returns a blank item, not null, before the first
            // sample.
            items.put(entry.getKey(), entry.getValue().getItem());
        }
    }

    public static MonitoringThread getInstance() {
        return monitoringThread;
    }

    /**
     * The last sample of the named monitor, or null for a name that is not monitored.
     */
    public synchronized MonitorItem getMonitorItem(String name) {
        return items.get(name);
    }

    public boolean isStop() {
        return stop;
    }

    /**
     * Starts sampling once; later calls do nothing.
     */
    public synchronized void startMonitoring() {
        // A Thread starts only once. After the first start, even one that has ended, this returns.
        if (getState() != State.NEW) {
            return;
        }
        // Cleared before start so that run enters its loop.
        stop = false;
        for (Monitor monitor : monitors.values()) {
            monitor.init();
        }
        start();
    }

    @Override
    public void run() {
        while (!stop) {
            for (Map.Entry<String, Monitor> entry : monitors.entrySet()) {
                // Sampled outside the lock, so a slow read does not block getMonitorItem.
                MonitorItem sample = entry.getValue().monitoring();
                synchronized (this) {
                    items.put(entry.getKey(), sample);
                }
            }
            try {
                // At least 100 ms between rounds, even when the interval is 0 or negative.
                Thread.sleep(Math.max(100, CoreContext.getInstance().getOption().getDumpInterval()));
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good, because startMonitoring no longer sees a
                // new thread.
                stop = true;
            }
        }
    }
}
