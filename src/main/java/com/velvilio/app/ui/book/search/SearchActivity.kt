/*
 * Shows SearchViewModel's results as a two-line list of name and author. Tapping a row opens
 * ReadBookActivity with that book's url. Each text change sends the whole box text to search, and
 * the results come back through booksData.
 */
package com.velvilio.app.ui.book.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.databinding.ActivitySearchBinding
import com.velvilio.app.ui.book.BookListAdapter
import com.velvilio.app.ui.book.read.ReadBookActivity

/**
 * Searches the stored books by name or author; the "key" extra fills the search box.
 */
class SearchActivity : VMBaseActivity<ActivitySearchBinding, SearchViewModel>() {

    override val viewModel by viewModels<SearchViewModel>()
    private val adapter by lazy {
        BookListAdapter<SearchBook>(this, { it.name to it.author }) { book ->
            startActivity(Intent(this, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
        }
    }

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.booksData.observe(this) { adapter.setItems(it) }
        // A null Editable is sent as an empty key, which finds nothing.
        binding.etSearch.doAfterTextChanged { viewModel.search(it?.toString() ?: "") }
        // Set after the listener is added, so a key from the extra runs a search straight away.
        intent.getStringExtra("key")?.let { binding.etSearch.setText(it) }
    }
}
