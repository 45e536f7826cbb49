package com.velvilio.app.model.webBook

import com.velvilio.app.data.entities.BookSource
import com.velvilio.app.data.entities.SearchBook
import com.velvilio.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toText
import java.net.URL

/**
 * Reads a book source's pages with the Jsoup CSS rules the source holds.
 */
class WebBook(val bookSource: BookSource) {

    /**
     * The books of one page of an explore channel; {{page}} in the url takes the page number.
     */
    fun exploreBook(scope: CoroutineScope, url: String, page: Int = 1): Coroutine<List<SearchBook>> {
        return Coroutine.async(scope) {
            val pageUrl = absoluteUrl(url.replace("{{page}}", page.toString()))
            val document = Jsoup.parse(fetch(pageUrl), pageUrl)
            document.select(bookSource.ruleBookList).map { element ->
                SearchBook().apply {
                    bookUrl = element.selectFirst(bookSource.ruleBookUrl)?.attr("abs:href") ?: ""
                    origin = bookSource.bookSourceUrl
                    name = element.select(bookSource.ruleBookName).text()
                    author = element.select(bookSource.ruleBookAuthor).text()
                }
            }.filter { it.bookUrl.isNotEmpty() }
        }
    }

    /**
     * The text of a book's text page, one paragraph a line.
     */
    suspend fun getContent(book: SearchBook): String {
        val url = absoluteUrl(book.bookUrl)
        return Jsoup.parse(fetch(url), url).select(bookSource.ruleContent).eachText()
            .joinToString("\n")
    }

    private suspend fun fetch(url: String): String {
        return RxHttp.get(url).toText("utf-8").await()
    }

    private fun absoluteUrl(url: String): String {
        return URL(URL(bookSource.bookSourceUrl), url).toString()
    }
}
