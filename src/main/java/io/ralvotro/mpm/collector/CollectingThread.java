package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.DumpData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.dump.Resource.memory.MemoryResource;
import io.ralvotro.core.monitor.CPUMonitor;
import io.ralvotro.core.monitor.FrameMonitor;
import io.ralvotro.core.monitor.MonitorItem;
import io.ralvotro.core.monitor.MonitoringThread;
import io.ralvotro.core.monitor.NetworkMonitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dump interval, while resource collection is alive (the app in the foreground with the
 * screen on), collects one resource record from the monitors' last samples and the app memory.
 */
public class CollectingThread extends Thread {
    /**
     * A Thread can be started only once, so this single eager instance serves the whole process.
     */
    private static CollectingThread collectingThread = new CollectingThread();
    /**
     * Volatile, so a change made on another thread is seen by the loop on its next pass.
     */
    private volatile boolean resThreadAlive = false;

    private CollectingThread() {
        super("imqa-collecting");
        // Daemon, so this loop never keeps the process alive on its own.
        setDaemon(true);
    }

    public static CollectingThread getInstance() {
        return collectingThread;
    }

    /**
     * Starts the monitors and this thread once; later calls do nothing. Records start with the
     * first foreground, which sets the thread alive.
     */
    public synchronized void execute() {
        MonitoringThread.getInstance().startMonitoring();
        // start() on a thread that was already started throws IllegalThreadStateException. The
        // state check turns repeat calls into no-ops, and synchronized keeps two callers from both
        // seeing NEW.
        if (getState() == State.NEW) {
            start();
        }
    }

    public boolean isResThreadAlive() {
        return resThreadAlive;
    }

    public void setResThreadAlive(boolean alive) {
        resThreadAlive = alive;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Waits at least 100 ms, so a zero or negative dump interval cannot spin the loop.
                // The interval is read on every pass, so a change applies from the next wait.
                Thread.sleep(Math.max(100, CoreContext.getInstance().getOption().getDumpInterval()));
            } catch (InterruptedException e) {
                // An interrupt ends the thread for good; it cannot be started again.
                return;
            }
            if (resThreadAlive) {
                CollectorManager.getInstance().collect(new ResourceData());
            }
        }
    }

    /**
     * { "type": "resource", "time": 1000, "activity_name": "MainActivity", "cpu": {user..guest_nice
     * tick deltas}, "memory": {...}, "fps": {"fps": 60}, "network": {byte and packet deltas} }
     */
    private static class ResourceData implements DumpData {
        /**
         * The time and activity name are fixed when the record is made. The monitor items and the
         * memory resource are held, and turned into JSON only when getDumpData() runs.
         */
        private final long time = System.currentTimeMillis();
        private final String activityName = ActivityStack.getInstance().getCurrentActivity();
        private final MonitorItem cpu = MonitoringThread.getInstance().getMonitorItem(CPUMonitor.class.getSimpleName());
        private final MonitorItem fps = MonitoringThread.getInstance().getMonitorItem(FrameMonitor.class.getSimpleName());
        private final MonitorItem network = MonitoringThread.getInstance().getMonitorItem(NetworkMonitor.class.getSimpleName());
        private final MemoryResource memory = new MemoryResource();

        @Override
        public JSONObject getDumpData() {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "resource");
                json.put("time", time);
                json.put("activity_name", activityName);
                json.put("cpu", cpu.toJson());
                json.put("memory", memory.toJson());
                json.put("fps", fps.toJson());
                json.put("network", network.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }
}
