/*
 * enableGroup sets show to 1 on one book_groups row; an unknown groupId changes nothing.
 */
package com.velvilio.app.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface BookGroupDao {
    @Query("UPDATE book_groups SET show = 1 WHERE groupId = :groupId")
    void enableGroup(int groupId);
}
