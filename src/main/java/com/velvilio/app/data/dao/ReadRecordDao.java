/*
 * Room access to read_records, keyed by bookUrl: insert replaces a record with the same url; reads
 * fetch one record, the latest, or a live list newest first; addReadTime adds to the stored time.
 */
package com.velvilio.app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvilio.app.data.entities.ReadRecord;

import java.util.List;

@Dao
public interface ReadRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReadRecord record);

    @Query("SELECT * FROM read_records WHERE bookUrl = :bookUrl")
    ReadRecord get(String bookUrl);

    @Query("SELECT * FROM read_records ORDER BY lastRead DESC LIMIT 1")
    ReadRecord getLastRead();

    @Query("SELECT * FROM read_records ORDER BY lastRead DESC")
    LiveData<List<ReadRecord>> liveAll();

    /**
     * Does nothing if no record exists for that url.
     */
    @Query("UPDATE read_records SET readTime = readTime + :time WHERE bookUrl = :bookUrl")
    void addReadTime(String bookUrl, long time);
}
