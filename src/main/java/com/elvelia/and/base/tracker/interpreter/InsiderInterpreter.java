/*
 * Supplies the three action hooks of SimpleTrackerInterpreter, each pairing the header from
 * makeActionHeader with the data's properties map unchanged. It claims event type 14, so only data
 * of that type reaches the hooks.
 */
package com.elvelia.and.base.tracker.interpreter;

import android.util.Pair;

import com.elvelia.and.base.tracker.model.GADataModel;

import java.util.Map;

public class InsiderInterpreter extends SimpleTrackerInterpreter<Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>> {
    /**
     * All three hooks build the same pair, so the purchase and add-to-cart split made by the base
     * class does not change the output shape.
     */
    @Override
    public Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> doAdd2CartAction(GADataModel data) {
        return new Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>(
                makeActionHeader(data),
                data.properties);
    }

    @Override
    public Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> doGenericEventAction(GADataModel data) {
        return new Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>(
                makeActionHeader(data),
                data.properties);
    }

    @Override
    public Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>> doPurchaseAction(GADataModel data) {
        return new Pair<SimpleTrackerInterpreter.ActionHeader, Map<String, Object>>(
                makeActionHeader(data),
                data.properties);
    }

    @Override
    public int getEventTypeForInterpreter() {
        return 14;
    }
}
