package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Builds one general event (type "E") with the caller's category, action and label.
 */
public class GeneralEventBuilder extends BasicEventBuilder<GeneralEventBuilder> {

    /**
     * Each call builds a new model from the builder's fields as they stand at that moment.
     */
    @Override
    public GADataModel build() {
        // Runs first so the common dimensions are in the map before it is attached.
        GADataModel gaDataModel = generateGADataModel();
        gaDataModel.type = type;
        gaDataModel.title = title;
        gaDataModel.category = category;
        // The action picks the event code in getEventType. An unknown action counts as a general
        // event.
        gaDataModel.action = action;
        gaDataModel.label = label;
        gaDataModel.dimensions = dimensions;
        gaDataModel.metrics = metrics;
        return gaDataModel;
    }
}
