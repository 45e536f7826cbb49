/*
 * Shows one list of books in a RecyclerView, fed by ExploreShowViewModel. The fragment hands its
 * four arguments to initData once. It then redraws on each booksData value and shows errorLiveData
 * messages in tv_error. newInstance writes the bundle keys that onFragmentCreated reads back, so
 * the two must stay in step. A tapped book opens ReadBookActivity with its bookUrl.
 */
package com.velvilio.app.ui.main.bookcity.books

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvilio.app.R
import com.velvilio.app.base.VMBaseFragment
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.databinding.FragmentExploreShowBinding
import com.velvilio.app.ui.book.BookListAdapter
import com.velvilio.app.ui.book.read.ReadBookActivity
import com.velvilio.app.utils.viewbindingdelegate.viewBinding

/**
 * One book city tab: the books of one channel, from whichever of its two sources answers first.
 */
class ExploreShowFragment : VMBaseFragment<ExploreShowViewModel>(R.layout.fragment_explore_show) {

    override val viewModel by viewModels<ExploreShowViewModel>()
    private val binding by viewBinding(FragmentExploreShowBinding::bind)
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapter by lazy {
        // The first lambda gives the adapter each book's name and author; the second runs on a
        // tap.
        BookListAdapter<SearchBook>(requireContext(), { it.name to it.author }) { book ->
            startActivity(
                Intent(requireContext(), ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)
            )
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.booksData.observe(viewLifecycleOwner) {
            // A list that arrives hides any error shown before it.
            binding.tvError.isVisible = false
            adapter.setItems(it)
        }
        // An error of one source shows only while the other has given no list.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (adapter.itemCount == 0) {
                binding.tvError.text = getString(R.string.explore_error, it)
                binding.tvError.isVisible = true
            }
        }
        // The value is still null only before the first load, so the view model's existing list is
        // not fetched again when the view is rebuilt.
        if (viewModel.booksData.value == null) {
            // Missing keys fall back to empty strings.
            val args = requireArguments()
            viewModel.initData(
                args.getString("sourceUrl", ""), args.getString("exploreUrl", ""),
                args.getString("sourceUrl1", ""), args.getString("exploreUrl1", "")
            )
        }
    }

    companion object {
        fun newInstance(
            sourceUrl: String, exploreUrl: String, sourceUrl1: String, exploreUrl1: String
        ): ExploreShowFragment {
            val fragment = ExploreShowFragment()
            fragment.arguments = bundleOf(
                "sourceUrl" to sourceUrl, "exploreUrl" to exploreUrl,
                "sourceUrl1" to sourceUrl1, "exploreUrl1" to exploreUrl1
            )
            return fragment
        }
    }
}
