package com.elvelia.and.base.tracker.builder;

import com.elvelia.and.base.tracker.model.GADataModel;

/**
 * Builds one page view (type "P"): the title names the screen.
 */
public class PageViewBuilder extends BasicBuilder<PageViewBuilder> {

    public PageViewBuilder() {
        // Type "P" makes getEventType return 0, the page view code.
        setType("P");
    }

    @Override
    public GADataModel build() {
        // Category, action and label are left as generateGADataModel set them.
        GADataModel gaDataModel = generateGADataModel();
        gaDataModel.type = type;
        gaDataModel.title = title;
        gaDataModel.dimensions = dimensions;
        gaDataModel.metrics = metrics;
        return gaDataModel;
    }
}
