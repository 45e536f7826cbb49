/*
 * A Room row of search_books keyed by bookUrl, so a book saved again under the same url replaces
 * the old row through SearchBookDao's REPLACE insert.
 */
package com.velvilio.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book found on a source's list page; origin is the source's bookSourceUrl and bookUrl its text page.
 */
@Entity(tableName = "search_books")
public class SearchBook {
    @PrimaryKey
    @NonNull
    private String bookUrl = "";
    private String origin;
    /**
     * name and author are the columns SearchBookDao.search tests with instr, a case-sensitive
     * substring match.
     */
    private String name;
    private String author;

    @NonNull
    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(@NonNull String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
