package com.elvelia.and.base.tracker.provider;

import android.os.Bundle;

/**
 * A provider fed by AmoreTracker.sendUserBehaviorData rather than by page views and events.
 */
public abstract class UserBehaviorProvider extends TrackerProvider<Object, Object> {

    public UserBehaviorProvider() {
        super(false);
    }

    /**
     * AmoreTracker calls this on the caller's thread with no exception guard.
     */
    public abstract void send(Bundle bundle);
}
