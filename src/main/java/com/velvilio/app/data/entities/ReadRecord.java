/*
 * A Room row of read_records, one per bookUrl, filled and read through plain getters and setters.
 */
package com.velvilio.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Reading of one book: the time spent in the reader (ms) and when it was last opened.
 */
@Entity(tableName = "read_records")
public class ReadRecord {
    @PrimaryKey
    @NonNull
    private String bookUrl = "";
    private String bookName;
    /**
     * Grows through ReadRecordDao.addReadTime, which adds to the stored value in SQL rather than
     * through this setter.
     */
    private long readTime;
    /**
     * ReadRecordDao sorts by this, largest first, both for getLastRead and for the live list, so
     * the largest value counts as the latest book.
     */
    private long lastRead;

    @NonNull
    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(@NonNull String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getLastRead() {
        return lastRead;
    }

    public void setLastRead(long lastRead) {
        this.lastRead = lastRead;
    }
}
