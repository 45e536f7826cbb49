/*
 * Loads explore results from two book sources in parallel and shows only the list from whichever
 * succeeds first. initData looks up each source by URL and calls explore for each in its own
 * execute block. explore runs WebBook.exploreBook with a 30-second timeout. The winning list is
 * filtered against a blacklist, posted to booksData and saved through searchBookDao. isInit, page,
 * mBookSource and mExploreUrl are shared by both callbacks.
 */
package com.velvilio.app.ui.main.bookcity.books

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velvilio.app.base.BaseViewModel
import com.velvilio.app.data.appDb
import com.velvilio.app.data.entities.BookSource
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.model.webBook.WebBook
import com.velvilio.app.utils.msg
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

class ExploreShowViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by the source whose results were accepted, and null until then.
     */
    var mBookSource: BookSource? = null
    var mExploreUrl: String? = null
    /**
     * Flips to true once, in the first successful callback; nothing here resets it, so results
     * from any later explore call on this instance are discarded.
     */
    private val isInit = AtomicBoolean(false)
    val booksData = MutableLiveData<List<SearchBook>>()
    val errorLiveData = MutableLiveData<String>()
    /**
     * Read when each request is built, so both sources ask for the same page; it grows only after
     * an accepted result.
     */
    private var page = 1

    /**
     * A book is blocked when its name or its author exactly equals an entry.
     */
    private var blackContainerList: MutableList<String> = mutableListOf(
        "博易创为"
    )

    /**
     * Compared with the book's author by exact equality.
     */
    private var blackAuthorList: MutableList<String> = mutableListOf(
        "芥沫", "楚鲤", "鱼不语", "拈花佛柳",
        "醉风流", "云起莫离", "桑葚酒"
    )
    /**
     * Compared with the book's name by exact equality.
     */
    private var blackList: MutableList<String> = mutableListOf(
        "贾二虎温如玉", "深空彼岸", "天才小毒妃", "帝王燕：王妃有药",
        "天才小药妃", "神厨狂后", "一笙有喜",  "佔有姜西", "闪婚总裁契约妻",
        "戏精王妃", "骄女毒妃", "庶女毒妃", "十里红妆：明妧传", "大剑神",
        "恶魔少爷别吻我", "冷情总裁赖上我", "最强五小姐", "盛世溺宠，毒妃不好惹",
        "黑少，你老婆又在装傻", "夫人，全球都在等你离婚", "万古最强赘婿",
        "超级微信", "超品兵王", "帝焰神尊", "九天至尊", "天域神座", "踏碎仙河",
        "王妃神动天下", "嫡女重生之凰倾天下", "太子妃上位攻略", "报告王爷，王妃是只猫",
        "冷王盛宠，一品驭兽妃", "医谋天下", "混世小刁民", "拈花佛柳", "娇女毒妃", "我的恶魔少爷",
        "白锦瑟墨肆年", "极品小刁民", "三国之无上至尊", "神级战兵", "我能看到成功率",
        "洪荒降临之最强玩家"
    );

    /**
     * Both lookups run concurrently. A source URL with no database row is skipped silently, so if
     * neither exists nothing is posted to either LiveData.
     */
    fun initData(sourceUrl: String, exploreUrl: String, sourceUrl1: String, exploreUrl1: String) {
        execute {
            val firstBookSource = appDb.bookSourceDao.getBookSource(sourceUrl)
            if (firstBookSource != null) {
                explore(firstBookSource, exploreUrl)
            }
        }
        execute {
            val secondBookSource = appDb.bookSourceDao.getBookSource(sourceUrl1)
            if (secondBookSource != null) {
                explore(secondBookSource, exploreUrl1)
            }
        }
    }

    fun explore(bookSource: BookSource, exploreUrl: String) {
        val webBook = WebBook(bookSource)
        webBook.exploreBook(this, exploreUrl, page).timeout(30000L)
            .onSuccess(Dispatchers.IO) { exploreBooks ->
                if (isInit.compareAndSet(false, true)) {
                    // Only the first result to set isInit is used; later results from the other
                    // source are ignored.
                    val finalList = mutableListOf<SearchBook>()
                    for (book in exploreBooks) {
                        val author = book.author
                        val name = book.name
                        // Once any entry matches, this stays true for the rest of the current
                        // book.
                        var has = false
                        val blackData = LocalConfig.blackData
                        // A non-empty user blacklist replaces the built-in lists
                        if (blackData != null && blackData.blackEntityList != null
                            && blackData.blackEntityList.isNotEmpty()
                        ) {
                            for (entity in blackData.blackEntityList) {
                                // Null or empty author and bookName fields are ignored, so an
                                // entry with both empty blocks nothing.
                                if (entity.author != null && entity.author.isNotEmpty()
                                    && entity.author == author
                                ) {
                                    has = true
                                }
                                if (entity.bookName != null && entity.bookName.isNotEmpty()
                                    && entity.bookName == name
                                ) {
                                    has = true
                                }
                            }
                            if (!has) {
                                finalList.add(book)
                            }
                            continue
                        }
                        for (s in blackContainerList) {
                            if (name == s || author == s) {
                                has = true
                            }
                        }
                        has = has || blackAuthorList.contains(author)
                        has = has || blackList.contains(name)
                        if (!has) {
                            finalList.add(book)
                        }
                    }

                    // Recorded with the posted list, so readers see the source and URL that
                    // produced it.
                    mBookSource = bookSource

                    mExploreUrl = exploreUrl

                    booksData.postValue(finalList)

                    // Saves only the filtered list, so blocked books are never stored.
                    appDb.searchBookDao.insert(*finalList.toTypedArray())

                    page += 1
                }
            }
            .onError {
                it.printStackTrace()
                errorLiveData.postValue(it.msg)
            }
    }

}
