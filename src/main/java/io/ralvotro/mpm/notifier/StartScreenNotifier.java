package io.ralvotro.mpm.notifier;

import android.content.Context;
import android.content.Intent;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.notify.ScreenNotifier;
import io.ralvotro.mpm.collector.CollectingThread;

/**
 * Makes sure resource collection is running when the screen comes on (it is started once and then
 * kept; DumpScreenNotifier decides when it records).
 */
public class StartScreenNotifier extends ScreenNotifier {
    public static final String NOTIFY_KEY = "start";

    @Override
    public void screenOn(Context context, Intent intent) {
        // Nothing starts while collection is off or resource tracing is disabled. Repeat screen-on
        // events are no-ops once the thread is running.
        if (!CoreContext.getInstance().getOption().getBuildType() && CoreContext.getInstance().getOption().getResourceTracing()) {
            CollectingThread.getInstance().execute();
        }
    }
}
