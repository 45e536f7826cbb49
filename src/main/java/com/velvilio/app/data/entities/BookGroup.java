/*
 * A Room row of book_groups keyed by groupId, with plain getters and setters that Room uses to
 * read and fill it.
 */
package com.velvilio.app.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A group of the book city; show tells whether it is enabled.
 */
@Entity(tableName = "book_groups")
public class BookGroup {
    @PrimaryKey
    private int groupId;
    private String groupName;
    /**
     * Room stores it as an integer; BookGroupDao.enableGroup sets it to 1.
     */
    private boolean show;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
