// Part of the stub server (see StubServer): routes of one area, filled in by that area's work.
// The app's web pages: the privacy policy and user agreement that the first-launch dialog shows,
// and the membership agreement.
package stubserver;

final class Pages {
    private Pages() {
    }

    static void register() {
        page("app.example/privacy.html", "隐私政策",
                "本应用只在您同意后初始化第三方服务。我们仅收集提供阅读服务所需的设备信息，"
                        + "不会出售您的个人信息。");
        page("app.example/user.html", "用户协议",
                "使用本应用即表示您同意遵守本协议。书城内容来自第三方书源，仅供个人阅读。");
        String member = "会员在有效期内免除开屏广告。终身会员长期有效；"
                + "其他会员到期后恢复普通用户权益。";
        page("app.example/member.html", "会员服务协议", member);
        page("agreement.example/member.html", "会员服务协议", member);
    }

    private static void page(String route, String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
        StubServer.route(route, (ex, params) -> StubServer.send(ex, 200, "text/html", html));
    }
}
