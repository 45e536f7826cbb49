package com.velvilio.app.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.SearchBook

class SearchViewModel(application: Application) : BaseViewModel(application) {
    val booksData = MutableLiveData<List<SearchBook>>()
    private var searchKey = ""

    /**
     * Finds the stored books whose name or author contains the key; only the latest key's result
     * is shown, and a blank key finds nothing.
     */
    fun search(key: String) {
        searchKey = key
        execute {
            if (key.isBlank()) emptyList() else appDb.searchBookDao.search(key.trim())
        }.onSuccess {
            if (key == searchKey) booksData.value = it
        }
    }
}
