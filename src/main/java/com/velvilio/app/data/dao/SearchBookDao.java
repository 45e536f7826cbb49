/*
 * Room access to search_books: inserts replace books with the same bookUrl, search matches by
 * substring, and getSearchBook fetches one book by url.
 */
package com.velvilio.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvilio.app.data.entities.SearchBook;

import java.util.List;

@Dao
public interface SearchBookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchBook... books);

    /**
     * Books whose name or author contains the key.
     */
    @Query("SELECT * FROM search_books WHERE instr(name, :key) > 0 OR instr(author, :key) > 0 ORDER BY name")
    List<SearchBook> search(String key);

    /**
     * Returns null when no book has that url.
     */
    @Query("SELECT * FROM search_books WHERE bookUrl = :bookUrl")
    SearchBook getSearchBook(String bookUrl);
}
