/*
 * Room access to the stored hit rows: insert one or more, read up to a given number, delete a read
 * batch or one row by id, and count the rows still waiting.
 */
package com.elvelia.and.base.tracker.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TaggingDao {

    @Insert
    void insert(TaggingData... taggingDataList);

    @Delete
    void deleteDataList(List<TaggingData> taggingDataList);

    @Query("Delete from tagging_table where id = :id")
    void deleteDataById(int id);

    @Query("SELECT * from tagging_table limit :limit")
    List<TaggingData> getTaggingDataListByLimit(int limit);

    @Query("SELECT count(*) from tagging_table")
    int getTaggingRowCount();
}
