/*
 * Opens the SQLite file through SQLiteOpenHelper, creates both tables on first use, and hands out
 * DAOs bound to a database set by initDb. initDb must be called with an opened database before
 * renderDao or screenDao, because each call builds a new DAO around the current db field.
 */
package io.ralvotro.core.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SummaryDatabase
 */
public class SummaryDatabase extends SQLiteOpenHelper {
    private SQLiteDatabase db;

    public SummaryDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public void initDb(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Column order here fixes the positions the DAOs read from SELECT * cursors.
        database.execSQL("CREATE TABLE screen_table (screen_name text primary key, screen_count integer); ");
        database.execSQL("CREATE TABLE render_table (render_id integer primary key autoincrement,render_screen_name text," +
                "render_speed integer," +
                "render_time long);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped so that onCreate can create them again.
        db.execSQL("DROP TABLE screen_table;");
        db.execSQL("DROP TABLE IF EXISTS render_table;");
        // No rows are carried over, so both tables start empty after a version change.
        onCreate(db);
    }

    /**
     * Without initDb first, the DAO gets a null database.
     */
    public RenderSummaryDao renderDao() {
        return new RenderSummaryDaoImpl(db);
    }

    public ScreenSummaryDao screenDao() {
        return new ScreenSummaryDaoImpl(db);
    }
}
