/*
 * Room data access for tagging_table rows of id and content: insert, delete by entity list or by
 * id, a limited read and a row count. Each write runs in its own transaction that commits only
 * once setTransactionSuccessful is reached, so a failure partway through a batch rolls back the
 * whole batch. Reads build TaggingData objects from a cursor and always close the cursor and
 * release the pooled query.
 */
package com.elvelia.and.base.tracker.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaggingDao_Impl implements TaggingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TaggingData> __insertionAdapterOfTaggingData;

    private final EntityDeletionOrUpdateAdapter<TaggingData> __deletionAdapterOfTaggingData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteDataById;

    public TaggingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaggingData = new EntityInsertionAdapter<TaggingData>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh key: an id
                // of 0 is stored under the next key, while id 7 is stored as 7 and aborts the
                // insert if 7 already exists.
                return "INSERT OR ABORT INTO `tagging_table` (`id`,`content`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaggingData value) {
                stmt.bindLong(1, value.id);
                // The table declares content NOT NULL, so binding null here makes the insert fail
                // and the transaction roll back.
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
            }
        };
        this.__deletionAdapterOfTaggingData = new EntityDeletionOrUpdateAdapter<TaggingData>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone; the object's content is ignored.
                return "DELETE FROM `tagging_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaggingData value) {
                stmt.bindLong(1, value.id);
            }
        };
        // One compiled statement shared across calls; acquire and release below must stay paired
        // so it can be reused.
        this.__preparedStmtOfDeleteDataById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from tagging_table where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final TaggingData... taggingDataList) {
        // Throws when called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entry is inserted inside this one transaction, so if one aborts, none are
            // kept.
            __insertionAdapterOfTaggingData.insert(taggingDataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDataList(final List<TaggingData> taggingDataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity whose id matches no row deletes nothing and raises no error.
            __deletionAdapterOfTaggingData.handleMultiple(taggingDataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDataById(final int id) {
        __db.assertNotSuspendingTransaction();
        // The id is bound before the transaction starts, and release in finally returns the
        // statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDataById.release(_stmt);
        }
    }

    @Override
    public List<TaggingData> getTaggingDataListByLimit(final int limit) {
        // Without ORDER BY, SQLite does not fix which rows come back or in what order. A limit of
        // 0 gives an empty list, and a negative limit returns every row.
        final String _sql = "SELECT * from tagging_table limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // Capacity comes from the cursor's row count; each row becomes one TaggingData.
            final List<TaggingData> _result = new ArrayList<TaggingData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TaggingData _item;
                _item = new TaggingData();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTaggingRowCount() {
        final String _sql = "SELECT count(*) from tagging_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields one row, so the 0 fallback only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, since both columns map directly to int and String fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
