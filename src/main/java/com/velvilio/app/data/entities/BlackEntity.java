/*
 * Gson model of one entry with a book name and an author; it has only getters, so it is read-only
 * after parsing.
 */
package com.velvilio.app.data.entities;

import com.google.gson.annotations.SerializedName;

public class BlackEntity {
    @SerializedName("bookName")
    private String bookName;

    @SerializedName("author")
    private String author;

    public String getAuthor() {
        return author;
    }

    public String getBookName() {
        return bookName;
    }
}
