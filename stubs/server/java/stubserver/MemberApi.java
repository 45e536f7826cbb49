// Part of the stub server (see StubServer): routes of one area, filled in by that area's work.
package stubserver;

final class MemberApi {
    private MemberApi() {
    }

    static void register() {
    }
}
