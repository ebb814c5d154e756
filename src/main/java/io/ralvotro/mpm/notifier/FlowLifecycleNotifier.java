/*
 * Records each activity resume as flow data with the screen's simple class name and time. Repeated
 * resumes of one screen are all kept.
 */
package io.ralvotro.mpm.notifier;

import android.app.Activity;

import io.ralvotro.core.dump.ActivityFlowData;
import io.ralvotro.core.notify.LifecycleNotifier;
import io.ralvotro.mpm.collector.CollectorManager;

public class FlowLifecycleNotifier extends LifecycleNotifier {

    public static final String NOTIFIER_KEY = "flow";

    @Override
    public void resumed(Activity activity) {
        CollectorManager.getInstance().collect(new ActivityFlowData(activity.getClass().getSimpleName(), System.currentTimeMillis()));
    }
}
