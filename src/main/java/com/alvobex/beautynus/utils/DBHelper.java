package com.alvobex.beautynus.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alvobex.beautynus.R;

/**
 * The app's local database. It holds the words that may not be posted (the filter table), which
 * the write screens check a comment or review against, word by word, before sending it. The words
 * ship with the app (R.array.filter_words) and fill the table when it is made.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "beautynus.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_FILTER = "filter";
    public static final String COLUMN_WORD = "word";

    /**
     * One helper is shared, so the database is opened once for the whole app.
     */
    private static DBHelper instance;
    private final Context context;

    /**
     * Kept on the application context, so a screen passing itself is not held.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The word is the primary key, so filter_words must hold no duplicates. A repeated word
        // makes its INSERT fail and onCreate throw.
        db.execSQL("CREATE TABLE " + TABLE_FILTER + " (" + COLUMN_WORD + " TEXT PRIMARY KEY)");
        // This runs only when the database file is first made. Later changes to filter_words don't
        // reach a table that already exists.
        for (String word : context.getResources().getStringArray(R.array.filter_words)) {
            db.execSQL("INSERT INTO " + TABLE_FILTER + " (" + COLUMN_WORD + ") VALUES (?)", new Object[]{word});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when the word, without surrounding spaces, is one of the filtered words. An empty word
     * never is.
     */
    public boolean isCheckFilter(String word) {
        if (word == null || TextUtils.isEmpty(word.trim())) {
            return false;
        }
        // Exact match on the trimmed word, case-sensitive under SQLite's default collation. A
        // filtered word inside a longer word is not caught.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT 1 FROM " + TABLE_FILTER + " WHERE " + COLUMN_WORD + " = ? LIMIT 1",
                new String[]{word.trim()});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
