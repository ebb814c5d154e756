/*
 * One row of screen_table: a screen name, which is the table's primary key, and a count that
 * ScreenSummaryDao.updateCount raises by one per call.
 */
package io.ralvotro.core.store;

/**
 * ScreenSummary
 */
public class ScreenSummary {
    private String screenName;
    private int screenCount;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getScreenCount() {
        return screenCount;
    }

    public void setScreenCount(int screenCount) {
        this.screenCount = screenCount;
    }
}
