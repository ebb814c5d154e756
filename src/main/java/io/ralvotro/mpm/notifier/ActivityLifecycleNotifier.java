/*
 * Turns activity callbacks into agent start and stop events. Created and destroyed keep
 * ActivityStack's list of simple class names. Resumed and paused keep its current-activity name
 * and drive the CollectingThread resource flag. The flag ensures each FOREGROUND or BACKGROUND
 * record is collected once per change, since resumed acts only when the flag is off and paused
 * only when it is on.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;
import android.os.Bundle;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.ProcessManager;
import io.ralvotro.core.dump.AgentLifeCycleData;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.core.notify.ScreenReceiver;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.IMQAMpmAgent;
import io.ralvotro.mpm.collector.CollectingThread;
import io.ralvotro.mpm.collector.CollectorManager;
import io.ralvotro.mpm.collector.DumpFileManager;

public class ActivityLifecycleNotifier extends LifecycleNotifier {
    public static final String NOTIFIER_KEY = "activity";

    @Override
    public void created(Activity activity, Bundle savedInstanceState) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "CREATED : " + activity.getClass().getSimpleName());
        // Names are simple class names, so two live instances of one activity class add the same
        // name twice.
        ActivityStack.getInstance().getActivityList().add(activity.getClass().getSimpleName());
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "ACTIVITIES", "Add : " + ActivityStack.getInstance().getActivityList());
    }

    @Override
    public void destroyed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Destroyed : " + activity.getClass().getSimpleName());
        ActivityStack.getInstance().getActivityList().remove(activity.getClass().getSimpleName());

        /**
         * 종료 시 agent 종료 dump 저장
         */
        if (ActivityStack.getInstance().getActivityList().size() == 0 && CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning()) {
            Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "DESTROY STOP");
            CollectingThread.getInstance().setResThreadAlive(false);
            CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.STOP, System.currentTimeMillis()));
        }
    }

    @Override
    public void paused(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Paused : " + activity.getClass().getSimpleName());

        // Pausing while the screen is off is left to the screen-off handler, which records
        // BACKGROUND itself; the foreground check keeps switches between the app's own activities
        // from stopping the agent.
        if (CoreContext.getInstance().isInit() && IMQAMpmAgent.isRunning() && ScreenReceiver.getInstance().isScreenOn() && !ProcessManager.getInstance().isAppForeground()) {
            if (CollectingThread.getInstance().isResThreadAlive()) {
                CollectingThread.getInstance().setResThreadAlive(false);
                Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "AGENT", "PAUSE STOP");
                CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.BACKGROUND, System.currentTimeMillis()));
            }
        }

        // Runs on every pause, whatever the conditions, so data sent before the next resume is
        // tagged with "No Activity".
        ActivityStack.getInstance().setCurrentActivity("No Activity");
    }

    @Override
    public void resumed(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Resumed : " + activity.getClass().getSimpleName());

        ActivityStack.getInstance().setCurrentActivity(activity.getClass().getSimpleName());

        // The current name is set before this check, so it updates even when tracing is off or
        // getBuildType is true.
        if (!CoreContext.getInstance().getOption().getBuildType() && CoreContext.getInstance().getOption().getLifecycleTracing() && ScreenReceiver.getInstance().isScreenOn() && ProcessManager.getInstance().isAppForeground()) {
            if (!CollectingThread.getInstance().isResThreadAlive()) {
                // The dump file steps and the count reset run before the flag is set and
                // FOREGROUND is collected, and only on an off-to-on change of the flag.
                DumpFileManager.getInstance().initDumpFile();

                CollectorManager.getInstance().resetCount();
                DumpFileManager.sendFile();
                CollectingThread.getInstance().setResThreadAlive(true);
                CollectorManager.getInstance().collect(new AgentLifeCycleData(AgentLifeCycleData.AgentCycle.FOREGROUND, System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void started(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Started : " + activity.getClass().getSimpleName());
    }

    @Override
    public void stopped(Activity activity) {
        Logger.d("MPM", LogOption.Type.LIFE_CYCLE, "Lifecycle", "Stopped : " + activity.getClass().getSimpleName());
    }
}
