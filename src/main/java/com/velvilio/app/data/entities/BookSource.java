package com.velvilio.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A book site: its explore channels and the Jsoup CSS rules that read its list and text pages.
 */
@Entity(tableName = "book_sources")
public class BookSource {
    @PrimaryKey
    @NonNull
    private String bookSourceUrl = "";
    private String bookSourceName;
    private String bookSourceGroup;
    /**
     * One channel a line, "title::url"; the url may hold {{page}} and is read against bookSourceUrl.
     */
    private String exploreUrl;
    /** Each book of a list page. */
    private String ruleBookList;
    /** Within one book of a list page; the url rule's element gives its href. */
    private String ruleBookName;
    private String ruleBookAuthor;
    private String ruleBookUrl;
    /** The paragraphs of a text page. */
    private String ruleContent;

    @NonNull
    public String getBookSourceUrl() {
        return bookSourceUrl;
    }

    public void setBookSourceUrl(@NonNull String bookSourceUrl) {
        this.bookSourceUrl = bookSourceUrl;
    }

    public String getBookSourceName() {
        return bookSourceName;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

    public String getBookSourceGroup() {
        return bookSourceGroup;
    }

    public void setBookSourceGroup(String bookSourceGroup) {
        this.bookSourceGroup = bookSourceGroup;
    }

    public String getExploreUrl() {
        return exploreUrl;
    }

    public void setExploreUrl(String exploreUrl) {
        this.exploreUrl = exploreUrl;
    }

    public String getRuleBookList() {
        return ruleBookList;
    }

    public void setRuleBookList(String ruleBookList) {
        this.ruleBookList = ruleBookList;
    }

    public String getRuleBookName() {
        return ruleBookName;
    }

    public void setRuleBookName(String ruleBookName) {
        this.ruleBookName = ruleBookName;
    }

    public String getRuleBookAuthor() {
        return ruleBookAuthor;
    }

    public void setRuleBookAuthor(String ruleBookAuthor) {
        this.ruleBookAuthor = ruleBookAuthor;
    }

    public String getRuleBookUrl() {
        return ruleBookUrl;
    }

    public void setRuleBookUrl(String ruleBookUrl) {
        this.ruleBookUrl = ruleBookUrl;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    /**
     * The channels of exploreUrl, in their order; lines without "::" are skipped.
     */
    @NonNull
    public List<ExploreKind> getExploreKinds() {
        List<ExploreKind> kinds = new ArrayList<>();
        if (exploreUrl == null) return kinds;
        for (String line : exploreUrl.split("\n")) {
            int split = line.indexOf("::");
            if (split < 0) continue;
            kinds.add(new ExploreKind(line.substring(0, split).trim(), line.substring(split + 2).trim()));
        }
        return kinds;
    }

    /**
     * One explore channel. Equal by title and url, so lists of the same kinds compare equal.
     */
    public static class ExploreKind {
        @NonNull
        private final String title;
        private final String url;

        public ExploreKind(@NonNull String title, String url) {
            this.title = title;
            this.url = url;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ExploreKind)) return false;
            ExploreKind other = (ExploreKind) o;
            return title.equals(other.title) && Objects.equals(url, other.url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, url);
        }
    }
}
