package com.elvelia.and.base.tracker.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored tagging row: the JSON of a hit waiting to be posted to the collection server.
 */
@Entity(tableName = "tagging_table")
public class TaggingData {

    /**
     * Left at 0 before insert, so Room lets SQLite assign it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * A JSON array of hits. Rows that do not parse are dropped when posted.
     */
    @NonNull
    public String content;
}
