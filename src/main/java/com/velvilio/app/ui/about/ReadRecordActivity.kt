/*
 * Lists the stored reading records in a two-line list, each row showing the book name and its
 * total reading time. The list is replaced whenever the observed query emits, while the activity
 * is at least started.
 */
package com.velvilio.app.ui.about

import android.os.Bundle
import android.text.format.DateUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvilio.app.R
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.ReadRecord
import com.velvilio.app.databinding.ActivityReadRecordBinding
import com.velvilio.app.ui.book.BookListAdapter

/**
 * The books read, the last read first, each with its reading time.
 */
class ReadRecordActivity : BaseActivity<ActivityReadRecordBinding>() {

    private val adapter by lazy {
        BookListAdapter<ReadRecord>(this, {
            // readTime is in milliseconds and formatElapsedTime takes seconds, so 3,725,000 ms
            // becomes 3725 s and shows as 1:02:05.
            it.bookName to getString(R.string.read_time, DateUtils.formatElapsedTime(it.readTime / 1000))
        })
    }

    override fun getViewBinding(): ActivityReadRecordBinding {
        return ActivityReadRecordBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        appDb.readRecordDao.liveAll().observe(this) { adapter.setItems(it) }
    }
}
