// Part of the stub server (see StubServer): the two book sites of the default book sources,
// yeban.example (夜伴书屋) and youdu.example (有度中文). Each serves a list page per channel and
// page and a text page per book, made from stubdata/books.json; each site has its own markup,
// read by the CSS rules of its source in src/main/assets/default_book_sources.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class BookSites {
    /** Books a list page holds. */
    static final int PAGE_SIZE = 10;

    private BookSites() {
    }

    static void register() {
        // /top/<channel>_<page>.html
        StubServer.route("yeban.example/top/", (ex, params) -> {
            String[] parts = last(ex).replace(".html", "").split("_");
            StringBuilder html = new StringBuilder("<html><body><ul class=\"top-list\">");
            for (JsonObject book : page(parts[0], parts.length > 1 ? parts[1] : "1")) {
                html.append("<li class=\"book\"><a class=\"name\" href=\"/book/").append(book.get("id").getAsInt())
                        .append(".html\">").append(escape(book, "name")).append("</a> <span class=\"author\">")
                        .append(escape(book, "author")).append("</span></li>");
            }
            send(ex, html.append("</ul></body></html>"));
        });
        // /book/<id>.html
        StubServer.route("yeban.example/book/", (ex, params) ->
                text(ex, last(ex).replace(".html", ""), "<h1>%s</h1><div id=\"content\">%s</div>"));
        // /list/<channel>?page=<page>
        StubServer.route("youdu.example/list/", (ex, params) -> {
            StringBuilder html = new StringBuilder("<html><body><div class=\"list\">");
            for (JsonObject book : page(last(ex), params.getOrDefault("page", "1"))) {
                html.append("<div class=\"item\"><h3><a href=\"/txt/").append(book.get("id").getAsInt())
                        .append("\">").append(escape(book, "name")).append("</a></h3><p class=\"info\">作者：<em>")
                        .append(escape(book, "author")).append("</em></p></div>");
            }
            send(ex, html.append("</div></body></html>"));
        });
        // /txt/<id>
        StubServer.route("youdu.example/txt/", (ex, params) ->
                text(ex, last(ex), "<div class=\"title\">%s</div><div class=\"txt\">%s</div>"));
    }

    private static String last(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static JsonArray books() throws IOException {
        return JsonParser.parseString(StubServer.data("books.json")).getAsJsonArray();
    }

    /** The books of a channel on a page (1-based); a page past the end is empty. */
    private static List<JsonObject> page(String channel, String page) throws IOException {
        List<JsonObject> inChannel = new ArrayList<>();
        for (JsonElement book : books()) {
            if (book.getAsJsonObject().get("channel").getAsString().equals(channel)) {
                inChannel.add(book.getAsJsonObject());
            }
        }
        int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        if (from < 0 || from >= inChannel.size()) return new ArrayList<>();
        return inChannel.subList(from, Math.min(from + PAGE_SIZE, inChannel.size()));
    }

    /** A book's text page in the site's markup (name, paragraphs), or 404 for an unknown id. */
    private static void text(HttpExchange ex, String id, String markup) throws IOException {
        for (JsonElement element : books()) {
            JsonObject book = element.getAsJsonObject();
            if (book.get("id").getAsString().equals(id)) {
                StringBuilder paragraphs = new StringBuilder();
                for (JsonElement line : book.getAsJsonArray("text")) {
                    paragraphs.append("<p>").append(escape(line.getAsString())).append("</p>");
                }
                send(ex, new StringBuilder("<html><body>")
                        .append(String.format(markup, escape(book, "name"), paragraphs)).append("</body></html>"));
                return;
            }
        }
        StubServer.send(ex, 404, "text/html", "<html><body>no book " + escape(id) + "</body></html>");
    }

    private static void send(HttpExchange ex, CharSequence html) throws IOException {
        StubServer.send(ex, 200, "text/html", html.toString());
    }

    private static String escape(JsonObject book, String field) {
        return escape(book.get(field).getAsString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
