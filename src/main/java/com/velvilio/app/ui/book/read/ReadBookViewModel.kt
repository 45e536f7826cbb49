package com.velvilio.app.ui.book.read

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velvilio.app.R
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.ReadRecord
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.help.coroutine.Coroutine
import com.velvilio.app.model.webBook.WebBook
import com.velvilio.app.utils.msg

class ReadBookViewModel(application: Application) : BaseViewModel(application) {
    val bookData = MutableLiveData<SearchBook>()
    val contentData = MutableLiveData<String>()

    /**
     * Opens the book (the last one read when bookUrl is null), records it as read now and fetches
     * its text from its source.
     */
    fun loadBook(bookUrl: String?) {
        execute {
            val url = bookUrl ?: appDb.readRecordDao.lastRead?.bookUrl
            ?: throw NoSuchElementException(context.getString(R.string.no_book_read))
            val book = appDb.searchBookDao.getSearchBook(url)
                ?: throw NoSuchElementException(context.getString(R.string.book_not_found, url))
            val record = appDb.readRecordDao.get(url) ?: ReadRecord().apply {
                this.bookUrl = url
                bookName = book.name
            }
            record.lastRead = System.currentTimeMillis()
            appDb.readRecordDao.insert(record)
            bookData.postValue(book)
            val source = appDb.bookSourceDao.getBookSource(book.origin)
                ?: throw NoSuchElementException(context.getString(R.string.book_not_found, book.origin))
            WebBook(source).getContent(book)
        }.onSuccess {
            contentData.value = it
        }.onError {
            contentData.value = it.msg
        }
    }

    /**
     * Adds time (ms) to the shown book's reading time, in the app's scope: the reader may be
     * closing.
     */
    fun saveReadTime(time: Long) {
        val book = bookData.value ?: return
        Coroutine.async {
            appDb.readRecordDao.addReadTime(book.bookUrl, time)
        }
    }
}
