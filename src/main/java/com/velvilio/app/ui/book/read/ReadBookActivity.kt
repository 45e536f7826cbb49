package com.velvilio.app.ui.book.read

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityReadBookBinding

/**
 * The reader: the name and text of the book in the "bookUrl" extra, or of the last book read.
 * The time it is shown counts as reading time.
 */
class ReadBookActivity : VMBaseActivity<ActivityReadBookBinding, ReadBookViewModel>() {

    override val viewModel by viewModels<ReadBookViewModel>()
    private var resumeTime = 0L

    override fun getViewBinding(): ActivityReadBookBinding {
        return ActivityReadBookBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.bookData.observe(this) { binding.tvBookName.text = it.name }
        viewModel.contentData.observe(this) { binding.tvContent.text = it }
        if (viewModel.bookData.value == null) {
            viewModel.loadBook(intent.getStringExtra("bookUrl"))
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveReadTime(SystemClock.elapsedRealtime() - resumeTime)
    }
}
