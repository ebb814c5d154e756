package com.elvelia.and.base.tracker.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The tagging rows kept until they are posted (version 1, one table).
 */
@Database(entities = {TaggingData.class}, version = 1, exportSchema = false)
public abstract class TaggingDatabase extends RoomDatabase {

    // Version 1 with no migrations: changing TaggingData needs a new version and a migration.
    public abstract TaggingDao taggingDao();
}
