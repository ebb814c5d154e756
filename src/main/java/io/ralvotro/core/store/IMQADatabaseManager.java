package io.ralvotro.core.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import io.ralvotro.core.CoreContext;

/**
 * IMQADatabaseManager
 */
public class IMQADatabaseManager {
    private static IMQADatabaseManager imqaDatabaseManager = new IMQADatabaseManager();
    /**
     * Raising dbVersion runs SummaryDatabase.onUpgrade on the next open.
     */
    public static String dbName = "imqa-database.db";
    public static int dbVersion = 1;
    private SummaryDatabase dbHelper;

    private IMQADatabaseManager() {
    }

    public static IMQADatabaseManager getInstance() {
        if (imqaDatabaseManager == null) {
            imqaDatabaseManager = new IMQADatabaseManager();
        }
        return imqaDatabaseManager;
    }

    public SummaryDatabase getDb(){
        return this.dbHelper;
    }

    /**
     *  Insert Render to render_table
     *  check that screen name regist screen table
     * @param render renderSummary
     */
    public void addRender(RenderSummary render){
        // The count starts at 0; a screen already present is incremented instead.
        ScreenSummary screenSummary = new ScreenSummary();
        screenSummary.setScreenName(render.getScreenName());
        screenSummary.setScreenCount(0);

        // The screen row is written before the render row so every render name has a screen entry.
        IMQADatabaseManager.getInstance().addScreen(screenSummary);

        getDb().renderDao().insertAll(render);
    }

    /**
     * regist screen in screen table before insert render
     * @param screen screen summary
     */
    public void addScreen(ScreenSummary screen){
        ScreenSummary found = getDb().screenDao().findByName(screen.getScreenName());
        // findByName returns an empty summary when the screen is not registered yet
        if (found == null || found.getScreenName() == null) {
            getDb().screenDao().insertAll(screen);
        } else {
            getDb().screenDao().updateCount(screen.getScreenName());
        }
    }

    /**
     * limit render row count use render table
     * default render summary queue max 100,000
     */
    public void  deleteOverRender(){   //default max render queue is 100,000
        int size = getDb().renderDao().getSize();

        // Above 100,000 rows the oldest are trimmed, keeping the newest 100,000 by render time.
        if (size > 100000) {
            getDb().renderDao().deleteLimit(100000);
        }
    }

    /**
     *
     * @param screenName screen whose render speeds are averaged
     * @return average render speed of the screen, 0 if negative
     */
    public int getRenderAvg (String screenName) {
        int avg = getDb().renderDao().findAvg(screenName);

        if (avg < 0) {
            avg = 0;
        }

        return avg;
    }
    /**
     * 5 percent render top average
     * @param screenName screen whose slowest renders are averaged
     * @return average of the slowest renders of the screen, 0 if negative
     */
    public int getRenderP95 (String screenName) {
        // The count covers this screen's renders, e.g. 1,000 renders gives 50; it never drops below 5.
        double renderTopAvgCount = getDb().renderDao().getSize(screenName) * 0.05;
        int topSpeedCount = (int) renderTopAvgCount;

        if (topSpeedCount < 5) {
            topSpeedCount = 5;
        }

        int avg = getDb().renderDao().findTopAvg(topSpeedCount, screenName);

        if (avg < 0) {
            avg = 0;
        }

        return avg;
    }

    public void init() {

        // Every DAO call goes through dbHelper, so init must run first; after a SQLiteException
        // here the DAOs have no database.
        dbHelper = new SummaryDatabase(CoreContext.getInstance().getAppContext(), dbName, null, dbVersion);
        try{
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            dbHelper.initDb(db);

            // Trimming happens only on init, so the table can grow past the limit between starts.
            deleteOverRender();
        } catch (SQLiteException dbEx){
            dbEx.printStackTrace();
        }

    }
}
