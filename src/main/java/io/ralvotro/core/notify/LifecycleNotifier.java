/*
 * Base class for activity lifecycle listeners; every hook has an empty body, so a subclass
 * overrides only the events it needs. LifecycleReceiver calls these hooks.
 */
package io.ralvotro.core.notify;

import android.app.Activity;
import android.os.Bundle;

/**
 * LifecycleNotifier
 */
public abstract class LifecycleNotifier {
    public void created(Activity activity, Bundle savedInstanceState) {}

    public void started(Activity activity) {}

    public void resumed(Activity activity) {}

    public void paused(Activity activity) {}

    public void stopped(Activity activity) {}

    public void saveInstanceState(Activity activity, Bundle bundle) {}

    public void destroyed(Activity activity) {}
}
