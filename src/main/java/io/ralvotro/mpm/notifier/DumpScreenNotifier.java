/*
 * Ties screen power changes to the CollectingThread resource flag. screenOff clears the flag and
 * records BACKGROUND every time, even if the flag was already off. screenOn records FOREGROUND
 * only when it turns the flag back on.
 */
package io.ralvotro.mpm.notifier;

import android.content.Context;
import android.content.Intent;

import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.notify.ScreenNotifier;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;

public class DumpScreenNotifier extends ScreenNotifier {
    public static final String NOTIFY_KEY = "dump";

    @Override
    public void screenOff(Context context, Intent intent) {
        CollectingThread.getInstance().setResThreadAlive(false);
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Screen", "SCREEN OFF STOP");
        CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.BACKGROUND, System.currentTimeMillis()));
    }

    @Override
    public void screenOn(Context context, Intent intent) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Screen", "SCREEN ON START");
        // Unlike the activity resume path, this step does not check the foreground state or touch
        // the dump file.
        if (!CollectingThread.getInstance().isResThreadAlive()) {
            CollectingThread.getInstance().setResThreadAlive(true);
            CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.FOREGROUND, System.currentTimeMillis()));
        }
    }
}
