// Part of the stub server (see StubServer): routes of one area, filled in by that area's work.
package stubserver;

final class UserApi {
    private UserApi() {
    }

    static void register() {
    }
}
