/*
 * Forwards tracking events to AppsFlyer. An AppsFlyerInterpreter turns each event into an event
 * name and a value map, and these are logged through the library's shared instance with the shared
 * context. init delegates setup to AppsFlyerUtil and passes the conversion listener given to the
 * first constructor, or null when the second constructor was used.
 */
package com.elvelia.and.base.tracker.provider;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.AppsFlyerInterpreter;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.util.AppsFlyerUtil;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsFlyerTrackerProvider extends TrackerProvider<AppsFlyerLib, Pair<String, Map<String, Object>>> {

    private AppsFlyerConversionListener conversionDataListener;

    public AppsFlyerTrackerProvider(boolean enableBacklogging, AppsFlyerConversionListener conversionDataListener) {
        super(null, enableBacklogging);
        this.conversionDataListener = conversionDataListener;
        trackingType = AmoreTracker.TrackingType.APPSFLYER;
    }

    @Override
    public TrackerInterpreter<Pair<String, Map<String, Object>>> createInterpreter() {
        return new AppsFlyerInterpreter();
    }

    @Override
    public void init() {
        // Casts the shared context to Application before handing it on together with the listener.
        AppsFlyerUtil.init((Application) AmoreTracker.getContext(), conversionDataListener);
    }

    /**
     * Leaves the conversion listener null, so init passes null to AppsFlyerUtil.
     */
    public AppsFlyerTrackerProvider(boolean enableBacklogging) {
        super(null, enableBacklogging);
        trackingType = AmoreTracker.TrackingType.APPSFLYER;
    }

    @Override
    public void send(GADataModel gaData) {
        Pair<String, Map<String, Object>> trackerData = mTrackerInterpreter.doAction(gaData);
        if (trackerData != null) {
            try {
                // Calls AppsFlyerLib.getInstance() directly instead of getTracker(), so this
                // provider never needs a tracker set. A null interpreter result skips the event,
                // and any exception is swallowed.
                AppsFlyerLib.getInstance().logEvent(AmoreTracker.getContext(), trackerData.first, trackerData.second);
                if (AmoreTracker.getInstance().isDebugEnable()) {
                    Log.d(AmoreTracker.TAG, "    AppsFlyer tracker send key = " + trackerData.first + ", value : " + trackerData.second);
                }
            } catch (Exception e) {}
        }
    }
}
