// Part of the stub server (see StubServer): the shared store of the stand-in server's users, kept
// in memory for the life of the server.
//
// API for the other routes (e.g. MemberApi):
//   static synchronized JsonObject get(String userId)   the live user object, or null. Its fields
//       are those of data/entities/user/User.java under their Gson names: userId (number),
//       nickname, headimgurl, openid, unionid, inviteCode (null until the user enters one),
//       lifetimeFlag (boolean), memberDate (epoch millis, 0 = none), blackFlag, logoffFlag
//       (0/1), createTime, blackTime, logoffTime (strings).
//   static synchronized void save(JsonObject user)      stores the object under its userId
//       (a change to the live object is kept anyway; save says it was meant).
//   static synchronized JsonObject create(String openId) a new user with the next userId.
//   static synchronized JsonObject byOpenId(String openId) the user of that openid not logged off,
//       or null.
//   static synchronized List<JsonObject> all()           every user, in userId order.
//   static String json(JsonObject user)                  the {"user": {...}} body that the app
//       reads as UserData.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public final class Users {
    private static final TreeMap<Integer, JsonObject> USERS = new TreeMap<>();
    private static int nextId = 10001;

    private Users() {
    }

    public static synchronized JsonObject get(String userId) {
        try {
            return USERS.get(Integer.parseInt(userId.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static synchronized void save(JsonObject user) {
        USERS.put(user.get("userId").getAsInt(), user);
    }

    public static synchronized JsonObject create(String openId) {
        int id = nextId++;
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("nickname", "用户" + id);
        user.addProperty("headimgurl", "https://app.example/head/" + id + ".png");
        user.addProperty("openid", openId);
        user.addProperty("unionid", "union-" + openId);
        user.addProperty("lifetimeFlag", false);
        user.addProperty("memberDate", 0L);
        user.addProperty("blackFlag", 0);
        user.addProperty("logoffFlag", 0);
        user.addProperty("createTime", now());
        save(user);
        return user;
    }

    public static synchronized JsonObject byOpenId(String openId) {
        for (JsonObject user : USERS.values()) {
            if (openId.equals(user.get("openid").getAsString()) && user.get("logoffFlag").getAsInt() == 0) {
                return user;
            }
        }
        return null;
    }

    public static synchronized List<JsonObject> all() {
        return new ArrayList<>(USERS.values());
    }

    public static String json(JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("user", user);
        return body.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
