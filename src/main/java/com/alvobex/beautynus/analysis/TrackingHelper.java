/*
 * Sends analytics to the AmoreTracker singleton: each method builds one payload with a builder,
 * copies the title into the breadcrumb trail as well, and hands the result straight to
 * sendTrackingData.
 */
package com.alvobex.beautynus.analysis;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.GeneralEventBuilder;
import com.elvelia.and.base.tracker.builder.PageViewBuilder;
import com.alvobex.beautynus.preference.PrefData;

//분석 관련

public class TrackingHelper {
    public static PrefData prefData;

    /**
     * Builds a general event whose page type, category, action and label are passed through
     * unchanged.
     */
    public static void logEvent(String title, String pageType, String category, String action, String label){
        AmoreTracker.getInstance().sendTrackingData(new GeneralEventBuilder()
                .setTitle(title)
                .setBreadCrumbTrail(title)
                .setPageType(pageType)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public static void logScreen(String title, String pageType) {
        AmoreTracker.getInstance().sendTrackingData(new PageViewBuilder()
                .setTitle(title).setBreadCrumbTrail(title).setPageType(pageType).build());
    }

    /**
     * The same page view as the two-argument form, plus the membership value attached as dimension
     * 36.
     */
    public static void logScreen(String title, String pageType, String membership) {
        AmoreTracker.getInstance().sendTrackingData(new PageViewBuilder()
                .setTitle(title).setBreadCrumbTrail(title).setPageType(pageType)
                .addDimension(36, membership).build());
    }
}
