package io.ralvotro.mpm.collector;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.ApplicationLifeCycleData;
import io.ralvotro.core.dump.CrashDumpData;
import io.ralvotro.core.dump.DumpData;

/**
 * Entry point for every record the agent collects. Records are dropped until the agent's
 * CoreContext is set up, and when collection is off (build type true). Between two foregrounds at
 * most the option's maximum event count of records is kept; lifecycle and crash records always are.
 */
public class CollectorManager {
    private static CollectorManager collectorManager = new CollectorManager();
    private int count = 0;

    public static CollectorManager getInstance() {
        return collectorManager;
    }

    public void collect(DumpData data) {
        // Checked before counting, so records dropped here never use up the limit.
        if (!CoreContext.getInstance().isInit() || CoreContext.getInstance().getOption().getBuildType()) {
            return;
        }
        // These go past the limit but still raise the count.
        boolean always = data instanceof ApplicationLifeCycleData || data instanceof AgentLifeCycleData
                || data instanceof CrashDumpData;
        synchronized (this) {
            if (!always && count >= CoreContext.getInstance().getOption().getMaximumEventCount()) {
                return;
            }
            // With a maximum of 100, the 101st ordinary record is dropped, while lifecycle and
            // crash records keep getting through until resetCount().
            count++;
        }
        if (data instanceof CrashDumpData) {
            // The process ends right after a crash, so its record is written on this thread.
            DumpFileManager.getInstance().saveDumpData(data);
        } else {
            DumpMassageQueue.getInstance().put(data);
        }
    }

    public synchronized void resetCount() {
        count = 0;
    }
}
