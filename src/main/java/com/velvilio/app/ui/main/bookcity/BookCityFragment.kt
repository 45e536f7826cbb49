/*
 * Shows a tabbed book-city screen in which each page pairs one category from each of two book
 * sources. On creation it links the tab strip to a pager and observes source A from the database.
 * Each emission of source A maps the channel titles to A's matching categories and registers
 * observers on source B. Source B's emissions match the same titles exactly and, once every title
 * matches, pass the list to upGroup. upGroup swaps the list behind the pager's count, refreshes it
 * and restores the saved tab. getItem relies on mBookSourceA, mBookSourceB and both title maps
 * having been filled by those observers before any page exists.
 */
package com.velvilio.app.ui.main.bookcity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout
import com.velvilio.app.R
import com.velvilio.app.base.VMBaseFragment
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.BookSource
import com.velvilio.app.databinding.FragmentBookCityBinding
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.lib.theme.ATH
import com.velvilio.app.lib.theme.accentColor
import com.velvilio.app.ui.book.search.SearchActivity
import com.velvilio.app.ui.main.bookcity.books.ExploreShowFragment
import com.velvilio.app.utils.getPrefInt
import com.velvilio.app.utils.putPrefInt
import com.velvilio.app.utils.viewbindingdelegate.viewBinding

/**
 * 书城
 */
class BookCityFragment() :
    VMBaseFragment<BookCityViewModel>(R.layout.fragment_book_city),
    TabLayout.OnTabSelectedListener,
    SearchView.OnQueryTextListener {

    /**
     * Found inside the title bar; it acts as a button that opens SearchActivity rather than taking
     * text.
     */
    private lateinit var searchView: LinearLayout
    private lateinit var adapter: FragmentStatePagerAdapter
    /**
     * Holds the LiveData observed last, so the next initBookGroupData call can detach its
     * observers first. It is null before the first call.
     */
    var bookSourceLiveData: LiveData<List<BookSource>>? = null
    /**
     * Set by the source A observer from the first row it receives. getItem reads both sources, and
     * pages appear only after upGroup, which the source B observer calls after both fields are
     * set.
     */
    lateinit var mBookSourceA: BookSource
    lateinit var mBookSourceB: BookSource

    private val binding by viewBinding(FragmentBookCityBinding::bind)
    override val viewModel by viewModels<BookCityViewModel>()
    /**
     * Default channel titles, one per tab, replaced by the configured channel list when that list
     * is present and non-empty. Page titles are read from here by position, while the page count
     * comes from bookGroups.
     */
    var bookTitleData: MutableList<String> = mutableListOf("玄幻", "科幻", "仙侠", "言情", "都市", "军事", "悬疑")
    /**
     * Backs getCount and only upGroup changes it, to the source B kinds that matched every title.
     * Its size therefore equals bookTitleData's size at that moment.
     */
    private val bookGroups = ArrayList<BookSource.ExploreKind>()
    /**
     * Maps each position to the page fragment last created by the pager, overwritten when that
     * page is recreated.
     */
    private val fragmentMap = hashMapOf<Int, ExploreShowFragment>()
    /**
     * Maps a channel title with 榜 removed to its matching source A kind. For example, "玄幻榜" is
     * stored under "玄幻", and a kind titled "玄幻小说" matches it because containment suffices; later
     * matches overwrite earlier ones.
     */
    val bookGroupsA = HashMap<String, BookSource.ExploreKind>()
    val bookGroupsB = HashMap<String, BookSource.ExploreKind>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        searchView = binding.titleBar.findViewById(R.id.search_view_fake)
        setSupportToolbar(binding.titleBar.toolbar)
        // initView must run first: it sets the lateinit adapter that upGroup notifies once the
        // observers registered next deliver data.
        initView()
        initBookGroupData()
        viewModel.upConfig()
    }

    private fun initView() {
        ATH.applyEdgeEffectColor(binding.viewPagerBookshelf)
        binding.tabLayout.isTabIndicatorFullWidth = false
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.setSelectedTabIndicatorColor(requireContext().accentColor)
        binding.tabLayout.setupWithViewPager(binding.viewPagerBookshelf)
        // Keeps one page on each side of the current one alive.
        binding.viewPagerBookshelf.offscreenPageLimit = 1
        adapter = TabFragmentPageAdapter(childFragmentManager)
        binding.viewPagerBookshelf.adapter = adapter
        // Opens the search screen without a query extra, unlike onQueryTextSubmit.
        searchView.setOnClickListener() {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initBookGroupData() {
        bookSourceLiveData?.removeObservers(viewLifecycleOwner)
        // Default group names, wrapped in % on both sides before being passed to liveExplore.
        var bookGroupA = "%夜伴书屋%"
        var bookGroupB = "%有度中文%"
        LocalConfig.getConfigData()?.let {
            if (it.data.menuJson != null) {
                val menu = it.data.menuJson!!
                // Configured names override the defaults, and source must hold at least two
                // entries or this indexing throws.
                bookGroupA = "%" + menu.source[0] + "%"
                bookGroupB = "%" + menu.source[1] + "%"
                // A missing or empty channel list keeps the current titles.
                if (menu.channel != null && menu.channel.isNotEmpty()) {
                    bookTitleData.clear()
                    bookTitleData.addAll(menu.channel)
                }
            }
        }
        val bookSourceData = appDb.bookSourceDao.liveExplore(bookGroupA)
        bookSourceData.observe(viewLifecycleOwner, object : Observer<List<BookSource>> {
            override fun onChanged(bookSourceList: List<BookSource>?) {
                // A null or empty result leaves the tabs and maps as they are, and only the first
                // returned source is used.
                if (!bookSourceList.isNullOrEmpty()) {
                    mBookSourceA = bookSourceList[0]
                    val exploreKinds = bookSourceList[0].exploreKinds
                    exploreKinds.let { kinds ->
                        val pagetemp = ArrayList<BookSource.ExploreKind>()
                        bookTitleData.forEach { titleName ->
                            val titleNameTemp = titleName.replace("榜", "")
                            kinds.forEach { item ->
                                if (item.title.contains(titleNameTemp)) {
                                    pagetemp.add(item)
                                    bookGroupsA[titleNameTemp] = item
                                }
                            }
                            //  为了同步加载多个源的操作
                            val bookSourceData = appDb.bookSourceDao.liveExplore(bookGroupB)
                            // A fresh group B LiveData is fetched and observed once per channel
                            // title in this loop, tied to the view lifecycle so these observers
                            // stop with the view.
                            bookSourceData.observe(
                                viewLifecycleOwner,
                                object : Observer<List<BookSource>> {
                                    override fun onChanged(bookSourceList: List<BookSource>?) {
                                        if (!bookSourceList.isNullOrEmpty()) {
                                            mBookSourceB = bookSourceList[0]
                                            val exploreKinds =
                                                bookSourceList[0].exploreKinds
                                            // Rebuilt from scratch on each emission, so the count
                                            // check below sees only this emission's matches.
                                            val pagetemps = ArrayList<BookSource.ExploreKind>()
                                            bookTitleData.forEach { titleName ->
                                                val titleNameTemp =
                                                    titleName.replace("榜", "")
                                                // Source B needs an exact title match, while source
                                                // A only needs the title to contain the name. Each
                                                // title takes its last match, as the map keeps it.
                                                exploreKinds.lastOrNull { it.title == titleNameTemp }?.let { item ->
                                                    pagetemps.add(item)
                                                    bookGroupsB[titleNameTemp] = item
                                                }
                                                // Tabs are rebuilt only when every channel title has
                                                // its match from source B. The check runs after each
                                                // title, so it fires at most once per pass, at the
                                                // title that brings the count to the title count.
                                                if (pagetemps.size == bookTitleData.size) {
                                                    upGroup(pagetemps)
                                                }
                                            }
                                        }
                                    }
                                })
                            bookSourceLiveData = bookSourceData
                        }
                    }
                }
            }
        })
        // bookSourceLiveData holds the LiveData assigned last, and only that one is detached at
        // the next call.
        bookSourceLiveData = bookSourceData
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("key", query)
        startActivity(intent)
        // Returning false leaves the SearchView's default submit handling in place after
        // SearchActivity is started with the query under "key".
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    @Synchronized
    private fun upGroup(data: List<BookSource.ExploreKind>) {
        when {
            // For an empty list, only enableGroup is called and the pager is left unchanged.
            data.isEmpty() -> appDb.bookGroupDao.enableGroup(-1)
            // Compared element by element with the current list, so an emission yielding the same
            // kinds in the same order does not reset the pager or the selected tab.
            data != bookGroups -> {
                bookGroups.clear()
                bookGroups.addAll(data)
                // Because getItemPosition returns POSITION_NONE, this recreates every page instead
                // of keeping existing ones.
                adapter.notifyDataSetChanged()
                selectLastTab()
            }
        }
    }

    @Synchronized
    private fun selectLastTab() {
        // Listening starts only now: rebuilding the tabs selected the first one.
        binding.tabLayout.getTabAt(getPrefInt("saveTabPosition"))?.select()
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Stored as a bare index and applied to whatever titles exist at the next restore.
        putPrefInt("saveTabPosition", tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getPageTitle(position: Int): CharSequence {
            // Positions stay below bookGroups.size, which matched bookTitleData's size when
            // upGroup last set it.
            return bookTitleData[position]
        }

        override fun getItem(position: Int): Fragment {
            // The maps are keyed by the title without 榜, as initBookGroupData stores them.
            val title = getPageTitle(position).toString().replace("榜", "")
            val exploreKindA = bookGroupsA[title]
            val exploreKindB = bookGroupsB[title]
            // If either source lacks a URL for this title, both category URLs are passed empty
            // while the source URLs are still passed, so a page never gets one source's category
            // without the other.
            if (exploreKindA?.url.isNullOrEmpty() || exploreKindB?.url.isNullOrEmpty()) return ExploreShowFragment.newInstance(
                mBookSourceA.bookSourceUrl,
                "",
                mBookSourceB.bookSourceUrl,
                ""
            )
            return ExploreShowFragment.newInstance(
                mBookSourceA.bookSourceUrl,
                exploreKindA?.url!!,
                mBookSourceB.bookSourceUrl,
                exploreKindB?.url!!
            )
        }

        override fun getCount(): Int {
            return bookGroups.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The cast holds because getItem only returns ExploreShowFragment.
            val fragment = super.instantiateItem(container, position) as ExploreShowFragment
            fragmentMap[position] = fragment
            return fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            // Tells the pager that every existing page is gone on each refresh, so all pages are
            // rebuilt from the current maps.
            return POSITION_NONE
        }

    }

}
