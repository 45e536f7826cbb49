/*
 * Declares the Room database of the four entity tables, each reached through its own DAO, and
 * fills book_sources from a bundled asset when the database is first created. create builds it
 * under DATABASE_NAME with a callback whose onCreate runs insertDefaultSources. Room runs that
 * callback when it creates the tables, not on later opens, so the defaults are loaded once per new
 * database file.
 */
package com.velvilio.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvilio.app.data.dao.BookGroupDao;
import com.velvilio.app.data.dao.BookSourceDao;
import com.velvilio.app.data.dao.ReadRecordDao;
import com.velvilio.app.data.dao.SearchBookDao;
import com.velvilio.app.data.entities.BookGroup;
import com.velvilio.app.data.entities.BookSource;
import com.velvilio.app.data.entities.ReadRecord;
import com.velvilio.app.data.entities.SearchBook;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Schema version 1; exportSchema is off, so no schema JSON is written at build time.
 */
@Database(entities = {BookSource.class, SearchBook.class, ReadRecord.class, BookGroup.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "velvilio.db";
    /** The default book sources: a JSON array of book_sources rows, keys as column names. */
    static final String DEFAULT_SOURCES = "default_book_sources.json";

    public abstract BookSourceDao getBookSourceDao();

    public abstract SearchBookDao getSearchBookDao();

    public abstract ReadRecordDao getReadRecordDao();

    public abstract BookGroupDao getBookGroupDao();

    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Runs as Room first creates the tables, so book_sources already exists
                        // for the inserts.
                        insertDefaultSources(context, db);
                    }
                })
                .build();
    }

    // Reads the asset as UTF-8 and inserts each array element as one row, each key a column and
    // each value put as a string. Example: [{"bookSourceUrl":"a","bookSourceName":"A"}] inserts
    // one row with those two columns, the others left unset. With CONFLICT_REPLACE, a later
    // element with the same bookSourceUrl replaces the earlier row.
    static void insertDefaultSources(Context context, SupportSQLiteDatabase db) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(DEFAULT_SOURCES),
                StandardCharsets.UTF_8)) {
            for (JsonElement row : JsonParser.parseReader(reader).getAsJsonArray()) {
                ContentValues values = new ContentValues();
                for (Map.Entry<String, JsonElement> column : row.getAsJsonObject().entrySet()) {
                    // getAsString expects a JSON primitive; numbers and booleans are stored as
                    // their text.
                    values.put(column.getKey(), column.getValue().getAsString());
                }
                db.insert("book_sources", SQLiteDatabase.CONFLICT_REPLACE, values);
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails database creation with an unchecked exception,
            // since the callback cannot throw IOException.
            throw new IllegalStateException(e);
        }
    }
}
