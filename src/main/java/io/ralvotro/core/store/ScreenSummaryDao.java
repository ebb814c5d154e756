/*
 * Operations on screen_table keyed by screen name: listing, single and multiple lookup, inserting,
 * deleting and incrementing a screen's count.
 */
package io.ralvotro.core.store;

import java.util.List;

/**
 * ScreenSummaryDao
 */
public interface ScreenSummaryDao {
    List<ScreenSummary> getAll();
    ScreenSummary findByName(String screenName);
    List<ScreenSummary> loadAllByNames(String[] screenNames);
    void insertAll(ScreenSummary... screens);
    void delete(ScreenSummary screen);
    void updateCount(String screenName);
}
