/*
 * Reads and writes screen_table with raw SQL on the database passed to the constructor. Rows are
 * mapped by column position, 0 for screen_name and 1 for screen_count, matching
 * SummaryDatabase.onCreate. Names are bound as parameters. A screen is first added by insertAll,
 * and updateCount then raises its stored count.
 */
package io.ralvotro.core.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * ScreenSummaryDaoImpl
 */
public class ScreenSummaryDaoImpl implements ScreenSummaryDao {

    public SQLiteDatabase db;

    public ScreenSummaryDaoImpl(SQLiteDatabase db){
        this.db = db;
    }

    @Override
    public List<ScreenSummary> getAll() {
        String rawQuery = "SELECT * FROM screen_table";
        Cursor cursor = db.rawQuery(rawQuery, null);

        List<ScreenSummary> rsList = new ArrayList<>();
        while (cursor.moveToNext()){
            ScreenSummary screen = new ScreenSummary();
            screen.setScreenName(cursor.getString(0));
            screen.setScreenCount(cursor.getInt(1));

            rsList.add(screen);
        }

        cursor.close();

        return rsList;
    }

    @Override
    public ScreenSummary findByName(String screenName) {
        String[] strings = new String[] {screenName};
        String rawQuery = "SELECT * FROM screen_table WHERE screen_name = ?";
        Cursor cursor = db.rawQuery(rawQuery, strings);

        // A summary is returned even when no row matches; its name is then null and its count 0,
        // which is how callers tell an unknown screen apart. Since screen_name is the primary key,
        // at most one row can match.
        ScreenSummary screen = new ScreenSummary();
        while (cursor.moveToNext()){
            screen.setScreenName(cursor.getString(0));
            screen.setScreenCount(cursor.getInt(1));
        }

        cursor.close();

        return screen;
    }

    @Override
    public List<ScreenSummary> loadAllByNames(String[] screenNames) {
        StringBuilder sb = new StringBuilder();

        for (String s : screenNames) {
            // One placeholder per name, so the names array doubles as the bind arguments; an empty
            // array makes the substring below throw.
            sb.append("?,");
        }

        String rawQuery = "SELECT * FROM screen_table WHERE screen_name IN (" + sb.toString().substring(0, sb.toString().length()-1);
        rawQuery += ")";

        Cursor cursor = db.rawQuery(rawQuery, screenNames);

        List<ScreenSummary> rsList = new ArrayList<>();
        while (cursor.moveToNext()){
            ScreenSummary screen = new ScreenSummary();
            screen.setScreenName(cursor.getString(0));
            screen.setScreenCount(cursor.getInt(1));

            rsList.add(screen);
        }

        cursor.close();

        return rsList;
    }

    @Override
    public void insertAll(ScreenSummary... screens) {
        StringBuilder q = new StringBuilder("INSERT INTO screen_table (screen_name, screen_count) values ");
        List<String> param = new ArrayList<>();

        for (ScreenSummary screen : screens) {
            // Parameters follow the column order; since screen_name is the primary key, inserting
            // a name already present fails and execSQL throws.
            param.add(screen.getScreenName());
            param.add(screen.getScreenCount() + "");

            q.append("(?, ?),");
        }

        // Removes the trailing comma; an empty screens array leaves a statement with no values,
        // which SQLite rejects.
        String rawQuery = q.toString().substring(0, q.toString().length()-1);

        db.execSQL(rawQuery, param.toArray());
    }

    @Override
    public void delete(ScreenSummary user) {
        // Deletes by name only; the count in the passed summary is not used.
        String rawQuery = "DELETE FROM screen_table WHERE screen_name = ?";

        String[] values = new String[]{user.getScreenName()};

        db.execSQL(rawQuery, values);
    }

    @Override
    public void updateCount(String screenName) {
        // The increment happens in SQL, so no read is needed first; an unknown name changes no row
        // and raises no error.
        String rawQuery = "UPDATE screen_table SET screen_count = screen_count+1 WHERE screen_name = ?";

        String[] values = new String[]{screenName};

        db.execSQL(rawQuery, values);
    }
}
