// Part of the stub server (see StubServer): the user routes of the stand-in server. A WeChat code
// stands for one WeChat account (a new code makes a new user, the same code finds the same user);
// users live in Users.
package stubserver;

import com.google.gson.JsonObject;

final class UserApi {
    private UserApi() {
    }

    static void register() {
        StubServer.route("login-service.example/shucheng/user/login", (ex, params) -> {
            String code = params.get("wechatCode");
            if (code == null || code.isEmpty()) {
                StubServer.send(ex, 400, "text/plain", "wechatCode missing");
                return;
            }
            String openId = "wx-" + code;
            JsonObject user;
            synchronized (Users.class) {
                user = Users.byOpenId(openId);
                if (user == null) user = Users.create(openId);
            }
            StubServer.send(ex, 200, "application/json", Users.json(user));
        });
        StubServer.route("backend.example/shucheng/user/logoff", (ex, params) -> {
            JsonObject user = Users.get(String.valueOf(params.get("userId")));
            if (user == null) {
                StubServer.send(ex, 404, "text/plain", "no such user");
                return;
            }
            synchronized (Users.class) {
                user.addProperty("logoffFlag", 1);
                user.addProperty("logoffTime", Users.now());
                Users.save(user);
            }
            StubServer.send(ex, 200, "application/json", Users.json(user));
        });
        StubServer.route("app.example/shucheng/user/invite", (ex, params) -> {
            JsonObject user = Users.get(String.valueOf(params.get("userId")));
            String code = params.get("inviteCode");
            JsonObject inviter = code == null ? null : Users.get(code);
            if (user == null) {
                StubServer.send(ex, 404, "text/plain", "no such user");
            } else if (inviter == null || inviter == user) {
                StubServer.send(ex, 400, "text/plain", "invalid invite code");
            } else if (user.has("inviteCode") && !user.get("inviteCode").isJsonNull()) {
                StubServer.send(ex, 409, "text/plain", "invite code already set");
            } else {
                synchronized (Users.class) {
                    user.addProperty("inviteCode", code);
                    Users.save(user);
                }
                StubServer.send(ex, 200, "application/json", Users.json(user));
            }
        });
        StubServer.route("app.example/api/user/get", (ex, params) -> {
            JsonObject user = Users.get(String.valueOf(params.get("userId")));
            if (user == null) {
                StubServer.send(ex, 404, "text/plain", "no such user");
            } else {
                StubServer.send(ex, 200, "application/json", Users.json(user));
            }
        });
    }
}
