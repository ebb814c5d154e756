/*
 * Reads and writes render_table with raw SQL on the SQLiteDatabase given to the constructor.
 * Row-reading methods map SELECT * columns by position, so they depend on the column order in
 * SummaryDatabase.onCreate. Count and average methods read one integer from the first column and
 * leave 0 when the query returns no row. Averages count only speeds above 0.
 */
package io.ralvotro.core.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * RenderSummaryDaoImpl
 */
public class RenderSummaryDaoImpl implements RenderSummaryDao {

    /**
     * Supplied by SummaryDatabase.renderDao; a null database makes every method throw.
     */
    public SQLiteDatabase db;

    public RenderSummaryDaoImpl(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public List<RenderSummary> findMoreThanSpeed(String s) {
        // The speed is bound as a string, and since render_speed has integer affinity SQLite
        // compares it as a number.
        String rawQuery = "SELECT * FROM render_table WHERE render_speed > ? ";
        Cursor cursor = db.rawQuery(rawQuery, new String[]{s});

        List<RenderSummary> rsList = new ArrayList<>();
        while (cursor.moveToNext()){
            RenderSummary rs = new RenderSummary();
            // Column positions follow the table definition: 0 id, 1 screen name, 2 speed, 3 time
            // in milliseconds.
            rs.setRender_id(cursor.getInt(0));
            rs.setScreenName(cursor.getString(1));
            rs.setRenderSpeed(cursor.getLong(2));
            rs.setRenderTime(cursor.getLong(3));

            rsList.add(rs);
        }

        cursor.close();

        return rsList;
    }

    @Override
    public List<RenderSummary> getAll() {
        String rawQuery = "SELECT * FROM render_table";
        Cursor cursor = db.rawQuery(rawQuery, null);

        List<RenderSummary> rsList = new ArrayList<>();
        while (cursor.moveToNext()){
            RenderSummary rs = new RenderSummary();
            rs.setRender_id(cursor.getInt(0));
            rs.setScreenName(cursor.getString(1));
            rs.setRenderSpeed(cursor.getLong(2));
            rs.setRenderTime(cursor.getLong(3));

            rsList.add(rs);
        }

        cursor.close();

        return rsList;
    }

    @Override
    public int getSize() {
        String rawQuery = "SELECT COUNT(*) FROM render_table";
        Cursor cursor = db.rawQuery(rawQuery, null);

        int size = 0;
        // COUNT(*) returns exactly one row, so the loop runs once.
        while (cursor.moveToNext()){
            size = cursor.getInt(0);
        }
        cursor.close();

        return size;
    }

    @Override
    public int getSize(String screenName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM render_table WHERE render_screen_name = ?", new String[] {screenName});

        int size = 0;
        while (cursor.moveToNext()){
            size = cursor.getInt(0);
        }
        cursor.close();

        return size;
    }

    @Override
    public List<RenderSummary> loadAllByIds(int[] ids) {
        StringBuilder sb = new StringBuilder();

        for (int i : ids) {
            // Ids are appended as literal numbers with a trailing comma, e.g. {3, 7} gives "3,7,"
            // and the last comma is cut below.
            sb.append(i + ",");
        }

        // An empty ids array leaves the builder empty, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException.
        String rawQuery = "SELECT * FROM render_table WHERE render_id IN (" + sb.toString().substring(0, sb.toString().length()-1);
        rawQuery += ")";

        Cursor cursor = db.rawQuery(rawQuery, null);

        List<RenderSummary> rsList = new ArrayList<>();
        while (cursor.moveToNext()){
            RenderSummary rs = new RenderSummary();
            rs.setRender_id(cursor.getInt(0));
            rs.setScreenName(cursor.getString(1));
            rs.setRenderSpeed(cursor.getLong(2));
            rs.setRenderTime(cursor.getLong(3));

            rsList.add(rs);
        }

        cursor.close();

        return rsList;
    }

    @Override
    public int findAvg() {
        // Grouping gives one row per screen and the loop keeps only the last, so the result is the
        // average of whichever group SQLite returns last.
        String rawQuery = "SELECT AVG(render_speed) AS avg_speed, render_screen_name FROM render_table WHERE render_speed > 0 GROUP BY render_screen_name";
        Cursor cursor = db.rawQuery(rawQuery, null);

        int avg = 0;
        while (cursor.moveToNext()){
            // AVG yields a real number and getInt drops the fraction, e.g. speeds 10 and 15 give
            // 12.
            avg = cursor.getInt(0);
        }
        cursor.close();

        return avg;
    }

    @Override
    public int findAvg(String screenName) {
        // The screen filter leaves at most one group, so this is that screen's average speed, or 0
        // when it has no positive speeds.
        String rawQuery = "SELECT AVG(render_speed) AS avg_speed, render_screen_name FROM render_table WHERE render_speed > 0 AND render_screen_name = ? GROUP BY render_screen_name";
        Cursor cursor = db.rawQuery(rawQuery, new String[] {screenName});

        int avg = 0;
        while (cursor.moveToNext()){
            avg = cursor.getInt(0);
        }
        cursor.close();

        return avg;
    }

    @Override
    public int findTopAvg(int limit) {
        String[] values = new String[]{limit + ""};
        // ORDER BY and LIMIT apply after grouping, so the limit caps the number of screen groups
        // and the loop returns the average of the last group kept.
        String rawQuery = "SELECT AVG(render_speed) AS avg_speed, render_screen_name FROM render_table WHERE render_speed > 0 GROUP BY render_screen_name ORDER BY render_speed DESC LIMIT ? ";
        Cursor cursor = db.rawQuery(rawQuery, values);

        int avg = 0;
        while (cursor.moveToNext()){
            avg = cursor.getInt(0);
        }
        cursor.close();

        return avg;
    }

    @Override
    public int findTopAvg(int limit, String screenName) {
        String[] values = new String[]{screenName, limit + ""};
        // The inner query takes the limit largest positive speeds of the screen and the outer one
        // averages them, e.g. limit 3 over 100, 90, 80, 70 gives 90. The values array lists the
        // screen name before the limit to match the placeholder order.
        String rawQuery = "SELECT AVG(render_speed) AS avg_speed, render_screen_name FROM (SELECT render_speed, render_screen_name FROM render_table WHERE render_speed > 0 AND render_screen_name = ? ORDER BY render_speed DESC LIMIT ? ) AS a GROUP BY render_screen_name ";
        Cursor cursor = db.rawQuery(rawQuery, values);

        int avg = 0;
        while (cursor.moveToNext()){
            avg = cursor.getInt(0);
        }
        cursor.close();

        return avg;
    }

    @Override
    public void insertAll(RenderSummary... users) {
        // Builds one multi-row INSERT with one "(?, ?, ?)" group per item; parameters are added in
        // the column-list order, and render_id comes from autoincrement.
        StringBuilder q = new StringBuilder("INSERT INTO render_table (render_speed, render_time, render_screen_name) values ");
        List<String> param = new ArrayList<>();

        for (RenderSummary user : users) {
            param.add(user.getRenderSpeed() + "");
            // A null render time is stored as 0 by DateConverter.fromDate.
            param.add(DateConverter.fromDate(user.getRenderTime()) + "");
            param.add(user.getScreenName());

            q.append("(?, ?, ?),");
        }

        // Drops the trailing comma; with no items it drops the space after values instead, leaving
        // a statement SQLite rejects.
        String rawQuery = q.toString().substring(0, q.toString().length()-1);
        String[] values = new String[param.size()];
        param.toArray(values);

        db.execSQL(rawQuery, values);
    }

    @Override
    public void delete(RenderSummary user) {
        // Only the id matters; the other fields of the passed summary are ignored.
        String rawQuery = "DELETE FROM render_table WHERE render_id = ?";

        String[] values = new String[] {user.getRender_id()+""};

        db.execSQL(rawQuery, values);
    }

    @Override
    public void deleteLimit(int limit) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM render_table");
        // The subquery picks the newest limit rows by render_time, then the oldest of those, and
        // every row with a smaller render_id is deleted. E.g. limit 3 with ids 1 to 5 in time
        // order keeps ids 3, 4 and 5. The kept count equals limit only when ids rise with
        // render_time.
        sb.append(" WHERE render_id < (SELECT a.render_id FROM (SELECT render_id, render_time");
        sb.append(" FROM render_table ORDER BY render_time DESC LIMIT ?) AS a ORDER BY a.render_time LIMIT 1)");

        String rawQuery = sb.toString();

        String[] values = new String[] {limit+""};

        db.execSQL(rawQuery, values);
    }
}
