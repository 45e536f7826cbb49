// Part of the stub server (see StubServer): the book city's menu config and blacklist, served from
// stubdata/book_city_config.json and stubdata/book_city_black.json unless a test serves its own.
package stubserver;

public final class BookCityApi {
    /** What a test serves instead of the data files; null serves the file. */
    private static volatile String config;
    private static volatile String black;

    private BookCityApi() {
    }

    static void register() {
        StubServer.route("app.example/api/config", (ex, params) -> StubServer.send(ex, 200, "application/json",
                config != null ? config : StubServer.data("book_city_config.json")));
        StubServer.route("app.example/api/black", (ex, params) -> StubServer.send(ex, 200, "application/json",
                black != null ? black : StubServer.data("book_city_black.json")));
    }

    /** Only tests call this: the JSON the two routes answer with from now on (null: the data file). */
    public static void serve(String configJson, String blackJson) {
        config = configJson;
        black = blackJson;
    }
}
