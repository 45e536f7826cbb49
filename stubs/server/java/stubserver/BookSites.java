// Part of the stub server (see StubServer): routes of one area, filled in by that area's work.
package stubserver;

final class BookSites {
    private BookSites() {
    }

    static void register() {
    }
}
