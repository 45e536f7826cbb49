/*
 * Robolectric tests of the book city, search and reader against the stub server. Each test starts
 * the real activities and uses waitFor while work runs on real threads. It then checks views, the
 * Room database and the intents that were started. Every book city made through startBookCity goes
 * into cities, so the After step can wait for its page jobs before the next test clears the
 * tables.
 */
package com.velvilio.app.ui.main.bookcity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvilio.app.R
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.testutil.StubBackend
import com.velvilio.app.ui.about.ReadRecordActivity
import com.velvilio.app.ui.book.read.ReadBookActivity
import com.velvilio.app.ui.book.search.SearchActivity
import com.velvilio.app.ui.main.MainActivity
import com.velvilio.app.ui.main.bookcity.books.ExploreShowFragment
import com.velvilio.app.ui.main.bookcity.books.ExploreShowViewModel
import com.velvilio.app.testutil.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.BookCityApi
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookCityTest {

    @Before
    fun setUp() {
        // Re-inits RxHttp with a client that sends hosts ending in .example to the stub server.
        StubBackend.start()
        // An empty served blacklist keeps the built-in one.
        BookCityApi.serve(null, """{"data":[]}""")
        // The database outlives each test's application: start each test with no books or records.
        appDb.openHelper.writableDatabase.run {
            execSQL("DELETE FROM search_books")
            execSQL("DELETE FROM read_records")
        }
    }

    private val cities = mutableListOf<BookCityFragment>()

    /** Pages still loading would store their books into the next test's database. */
    @After
    fun waitForThePages() {
        // A page counts as done when its view model's Job has no child coroutines left.
        // ViewModelProvider on the fragment returns the same view model that the fragment uses.
        // Fragments that are no longer added are skipped.
        for (city in cities.filter { it.isAdded }) waitFor("the pages") {
            city.childFragmentManager.fragments.filterIsInstance<ExploreShowFragment>()
                .all { ViewModelProvider(it)[ExploreShowViewModel::class.java].coroutineContext[Job]!!.children.none() }
        }
    }

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The !! makes a missing id fail the test right at the lookup.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> Activity.find(id: Int): T = window.decorView.find(id)

    private fun <T : View> Fragment.find(id: Int): T = requireView().find(id)

    /**
     * Measuring and laying out at 480 by 2000 px makes the RecyclerView create row views, which
     * are then read; text1 of each row is compared with book names.
     */
    private fun RecyclerView.names(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return (0 until childCount).map {
            getChildAt(it).find<TextView>(android.R.id.text1).text.toString()
        }
    }

    /**
     * Reads the rows without a layout pass, so it relies on an earlier names() call.
     */
    private fun RecyclerView.lines(): List<String> = (0 until childCount).map {
        getChildAt(it).find<TextView>(android.R.id.text2).text.toString()
    }

    /**
     * bookUrl is the key the reader and the read records use; the id tells the books apart.
     */
    private fun book(id: Int, name: String, author: String) = SearchBook().apply {
        bookUrl = "http://yeban.example/book/$id.html"
        origin = "http://yeban.example"
        this.name = name
        this.author = author
    }

    @Test
    fun bookCityTabsListBooksOfBothSources() {
        // Built-in config: seven channel tabs.
        val (controller, city) = startBookCity()
        val main = controller.get()
        val view = city.requireView()
        val tabs = view.find<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("玄幻", "科幻", "仙侠", "言情", "都市", "军事", "悬疑"),
            (0 until 7).map { tabs.getTabAt(it)!!.text.toString() })
        // Only the first two pages are checked; the pager is expected to have created both.
        val pages = city.childFragmentManager.fragments.filterIsInstance<ExploreShowFragment>()
        val first = pages[0].find<RecyclerView>(R.id.recycler_view)
        val second = pages[1].find<RecyclerView>(R.id.recycler_view)
        // Waits until each of the two pages has a list.
        waitFor("the books") { first.adapter!!.itemCount > 0 && second.adapter!!.itemCount > 0 }
        assertEquals(listOf("星河剑主", "万灵道尊"), first.names())
        // The built-in blacklist drops 深空彼岸 from the second channel.
        assertEquals(listOf("第七颗卫星"), second.names())
        // What is shown is stored for the search.
        var stored = emptyList<SearchBook>()
        // The books reach the database in the background, so this waits again; stored keeps the
        // last result for the click check below.
        waitFor("the stored books") { stored = db { appDb.searchBookDao.search("星河") }; stored.isNotEmpty() }
        // distinct allows the same book to be stored more than once.
        assertEquals(listOf("星河剑主"), stored.map { it.name }.distinct())

        // Tapping the first row starts the reader; nextStartedActivity returns the recorded
        // intent.
        first.getChildAt(0).performClick()
        val read = shadowOf(main).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        // The url given to the reader is one of the stored books.
        assertTrue(stored.any { it.bookUrl == read.getStringExtra("bookUrl") })

        // The fake search box opens SearchActivity.
        view.find<View>(R.id.search_view_fake).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** MainActivity started as the launcher does, and its book city once the tabs are built. */
    private fun startBookCity(tabs: Int = 7): Pair<ActivityController<MainActivity>, BookCityFragment> {
        // setup takes the activity through create, start and resume and makes it visible.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single fails unless there is exactly one book city.
        val city = main.get().supportFragmentManager.fragments.filterIsInstance<BookCityFragment>().single()
        // The tabs appear in the background, so this waits for the expected count: 7 by default, 3
        // after the served config.
        waitFor("the tabs") { city.find<TabLayout>(R.id.tab_layout).tabCount == tabs }
        cities += city
        return main to city
    }

    @Test
    fun servedConfigAndBlackDataReplaceTheDefaultsAtTheNextStart() {
        // Three channels, one of them named as source A names it, with 榜.
        BookCityApi.serve("""{"data":{"menuJson":{"source":["夜伴书屋","有度中文"],
            "channel":["科幻","玄幻榜","仙侠"]}}}""", null)
        // The first start still shows the default seven tabs while it fetches.
        val (first, _) = startBookCity()
        // Waits until upConfig has stored both served documents.
        waitFor("the fetched config") { LocalConfig.getConfigData() != null && LocalConfig.blackData != null }
        // Destroying the first activity lets the next start build the book city anew from the
        // stored config.
        first.pause().stop().destroy()

        // Three served channels give three tabs.
        val (_, city) = startBookCity(tabs = 3)
        val tabs = city.find<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("科幻", "玄幻榜", "仙侠"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = city.childFragmentManager.fragments.filterIsInstance<ExploreShowFragment>()
            .map { it.find<RecyclerView>(R.id.recycler_view) }
        waitFor("the books") { pages[0].adapter!!.itemCount > 0 && pages[1].adapter!!.itemCount > 0 }
        // The served list drops 第七颗卫星 by name and 白石's book by author; the built-in
        // list, which drops 深空彼岸, no longer applies.
        assertEquals(listOf("深空彼岸"), pages[0].names())
        assertEquals(listOf("星河剑主"), pages[1].names())
    }

    @Test
    fun theLastChosenTabOpensAtTheNextStart() {
        val (first, city) = startBookCity()
        // Selects the sixth tab, index 5, before the restart.
        city.find<TabLayout>(R.id.tab_layout).getTabAt(5)!!.select()
        first.pause().stop().destroy()

        val (_, again) = startBookCity()
        val tabs = again.find<TabLayout>(R.id.tab_layout)
        assertEquals("军事", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
        // The pager also opens on page 5, not just the tab.
        assertEquals(5, again.find<ViewPager>(R.id.view_pager_bookshelf).currentItem)
    }

    @Test
    fun failedLoadShowsTheError() {
        // A bare FragmentActivity hosts the page on its own, without the book city.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ExploreShowFragment.newInstance(
            "http://yeban.example", "/missing/{{page}}", "http://youdu.example", "/missing/{{page}}")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val error = page.find<TextView>(R.id.tv_error)
        waitFor("the error") { error.visibility == View.VISIBLE }
        // The error text is the assertion message, so a failure shows it.
        assertTrue(error.text.toString(), error.text.startsWith("加载失败："))
    }

    @Test
    fun searchFindsStoredBooksAndOpensTheReader() {
        // Three stored books, two by the same author.
        db { appDb.searchBookDao.insert(book(1, "星河剑主", "林泉"), book(7, "城南旧事录", "林泉"), book(9, "雨夜来客", "墨白")) }
        val search = Robolectric.buildActivity(SearchActivity::class.java,
            Intent().putExtra("key", "林泉")).setup().get()
        val list = search.find<RecyclerView>(R.id.recycler_view)
        // Searching by author finds the two books.
        waitFor("the results") { list.adapter!!.itemCount == 2 }
        assertEquals(setOf("星河剑主", "城南旧事录"), list.names().toSet())
        // Typing a new query searches again, this time by name.
        search.find<EditText>(R.id.et_search).setText("雨夜")
        waitFor("the name search") { list.adapter!!.itemCount == 1 }
        // Called only for its layout pass, so that getChildAt(0) exists.
        list.names()
        list.getChildAt(0).performClick()

        // Reuses the intent that the search started, so the reader gets the same extras.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java,
            shadowOf(search).nextStartedActivity).setup().get()
        val content = reader.find<TextView>(R.id.tv_content)
        waitFor("the text") { content.text.isNotEmpty() }
        assertEquals("雨夜来客", reader.find<TextView>(R.id.tv_book_name).text.toString())
        assertEquals("敲门声在午夜响起，门外没有人。", content.text.toString())
    }

    @Test
    fun readerRecordsTimeAndReopensTheLastBook() {
        db { appDb.searchBookDao.insert(book(1, "星河剑主", "林泉"), book(4, "第七颗卫星", "青禾")) }
        // No bookUrl and no records yet, so the reader shows placeholder text.
        var reader = Robolectric.buildActivity(ReadBookActivity::class.java).setup()
        var content = reader.get().find<TextView>(R.id.tv_content)
        waitFor("no book") { content.text.isNotEmpty() }
        assertEquals("还没有读过的书", content.text.toString())
        reader.pause().stop().destroy()

        // Book 4 is read for zero minutes, then book 1 for five, so book 1 is the last one read
        // and holds the time.
        for ((url, minutes) in listOf("http://yeban.example/book/4.html" to 0L, "http://yeban.example/book/1.html" to 5L)) {
            reader = Robolectric.buildActivity(ReadBookActivity::class.java,
                Intent().putExtra("bookUrl", url)).setup()
            content = reader.get().find(R.id.tv_content)
            waitFor("the text") { content.text.isNotEmpty() }
            // idleFor moves Robolectric's clock forward, and the reader counts that as reading
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
            reader.pause().stop().destroy()
        }
        // The time is saved after the activity goes away, so the test waits for the record.
        waitFor("the time") { (db { appDb.readRecordDao.get("http://yeban.example/book/1.html") }?.readTime ?: 0) > 0 }

        // Without a bookUrl, the reader reopens the last book read.
        reader = Robolectric.buildActivity(ReadBookActivity::class.java).setup()
        content = reader.get().find(R.id.tv_content)
        waitFor("the last book") { content.text.isNotEmpty() }
        assertEquals("星河剑主", reader.get().find<TextView>(R.id.tv_book_name).text.toString())
        assertEquals("少年背剑出山，星河在他身后铺开。\n这一夜，山门的钟响了九声。", content.text.toString())

        val records = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
            .find<RecyclerView>(R.id.recycler_view)
        waitFor("the records") { records.adapter!!.itemCount == 2 }
        // Book 1, read last and longest, is listed first.
        assertEquals(listOf("星河剑主", "第七颗卫星"), records.names())
        // Five minutes show as 05:00.
        assertEquals("阅读时长 05:00", records.lines()[0])
    }
}
