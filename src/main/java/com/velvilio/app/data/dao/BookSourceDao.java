/*
 * Room reads of book_sources: a live, filtered list of sources that have explore channels, and a
 * one-shot lookup by primary key.
 */
package com.velvilio.app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.velvilio.app.data.entities.BookSource;

import java.util.List;

@Dao
public interface BookSourceDao {
    /**
     * Sources with explore channels whose name or group matches the LIKE pattern.
     */
    @Query("SELECT * FROM book_sources WHERE (bookSourceName LIKE :key OR bookSourceGroup LIKE :key)"
            + " AND exploreUrl IS NOT NULL AND exploreUrl != '' ORDER BY bookSourceUrl")
    LiveData<List<BookSource>> liveExplore(String key);

    /**
     * Returns null when no source has that url.
     */
    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :key")
    BookSource getBookSource(String key);
}
