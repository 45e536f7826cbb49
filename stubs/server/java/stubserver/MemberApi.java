// Part of the stub server (see StubServer): the membership routes of the stand-in server. The
// plans come from stubdata/member_plans.json; a pay order is made per user and plan and stays
// unpaid (WeChat's side is not rebuilt): only a test's own call to markPaid pays it, and only then
// does the user in Users carry the membership. The invite lists are read from Users: an invitee is
// a user whose inviteCode is the inviter's userId.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class MemberApi {
    /** Days a user gets for each invitee, and for each invitee who is still to become a member. */
    static final int INVITE_DAYS = 3;
    static final int INVITE_MEMBER_DAYS = 7;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Orders by id: userId, plan and whether it was paid. */
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();

    private MemberApi() {
    }

    static void register() {
        StubServer.route("app.example/api/member/config", MemberApi::config);
        StubServer.route("api.example/shucheng/member/config", MemberApi::config);
        StubServer.route("app.example/api/wechatpay/create", MemberApi::createOrder);
        StubServer.route("api.example/shucheng/wechatpay/create", MemberApi::createOrder);
        StubServer.route("api.example/shucheng/member/list", MemberApi::memberList);
    }

    private static JsonArray plans() throws IOException {
        return JsonParser.parseString(StubServer.data("member_plans.json")).getAsJsonArray();
    }

    private static void config(HttpExchange ex, Map<String, String> params) throws IOException {
        JsonObject body = new JsonObject();
        body.add("memberConfigList", plans());
        StubServer.send(ex, 200, "application/json", body.toString());
    }

    /** The app sends description "name_discount_info", total (the price) and userId. */
    private static void createOrder(HttpExchange ex, Map<String, String> params) throws IOException {
        JsonObject user = Users.get(String.valueOf(params.get("userId")));
        String description = String.valueOf(params.get("description"));
        JsonObject plan = null;
        for (JsonElement element : plans()) {
            JsonObject candidate = element.getAsJsonObject();
            if (description.startsWith(candidate.get("name").getAsString() + "_")
                    && candidate.get("currentValue").getAsString().equals(params.get("total"))) {
                plan = candidate;
            }
        }
        if (user == null) {
            StubServer.send(ex, 404, "text/plain", "no such user");
            return;
        }
        if (plan == null) {
            StubServer.send(ex, 400, "text/plain", "no such plan or wrong total");
            return;
        }
        String orderId = "wx" + UUID.randomUUID().toString().replace("-", "");
        JsonObject order = new JsonObject();
        order.addProperty("userId", user.get("userId").getAsString());
        order.add("plan", plan);
        order.addProperty("paid", false);
        synchronized (ORDERS) {
            ORDERS.put(orderId, order);
        }
        JsonObject payData = new JsonObject();
        payData.addProperty("appid", "YOUR_WECHAT_APP_ID");
        payData.addProperty("partnerid", "stub-partner");
        payData.addProperty("prepayid", orderId);
        payData.addProperty("package", "Sign=WXPay");
        payData.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        payData.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        payData.addProperty("sign", "unsigned-stub");
        JsonObject body = new JsonObject();
        body.add("payData", payData);
        StubServer.send(ex, 200, "application/json", body.toString());
    }

    /**
     * Marks an order paid and gives its user the plan: lifetime, or the plan's days added to a
     * membership still running (else from now). Only tests call this. Returns false for an unknown
     * or already paid order.
     */
    public static boolean markPaid(String orderId) {
        JsonObject order;
        synchronized (ORDERS) {
            order = ORDERS.get(orderId);
            if (order == null || order.get("paid").getAsBoolean()) return false;
            order.addProperty("paid", true);
        }
        JsonObject plan = order.getAsJsonObject("plan");
        synchronized (Users.class) {
            JsonObject user = Users.get(order.get("userId").getAsString());
            if (user == null) return false;
            if (plan.has("lifetime") && plan.get("lifetime").getAsBoolean()) {
                user.addProperty("lifetimeFlag", true);
            } else {
                long from = Math.max(System.currentTimeMillis(), user.get("memberDate").getAsLong());
                user.addProperty("memberDate", from + plan.get("days").getAsLong() * DAY_MILLIS);
            }
            Users.save(user);
        }
        return true;
    }

    private static boolean isMember(JsonObject user) {
        return user.get("lifetimeFlag").getAsBoolean()
                || user.get("memberDate").getAsLong() > System.currentTimeMillis();
    }

    /** type 0: everyone who entered the user's code; type 1: those of them not yet members. */
    private static void memberList(HttpExchange ex, Map<String, String> params) throws IOException {
        String userId = params.get("userId");
        String type = params.get("type");
        if (Users.get(String.valueOf(userId)) == null) {
            StubServer.send(ex, 404, "text/plain", "no such user");
            return;
        }
        if (!"0".equals(type) && !"1".equals(type)) {
            StubServer.send(ex, 400, "text/plain", "type must be 0 or 1");
            return;
        }
        JsonArray members = new JsonArray();
        for (JsonObject user : Users.all()) {
            JsonElement code = user.get("inviteCode");
            if (code == null || code.isJsonNull() || !code.getAsString().equals(userId)) continue;
            if ("1".equals(type) && isMember(user)) continue;
            JsonObject member = new JsonObject();
            member.add("nickname", user.get("nickname"));
            member.add("headimgurl", user.get("headimgurl"));
            members.add(member);
        }
        JsonObject list = new JsonObject();
        list.addProperty("inviteDays", INVITE_DAYS);
        list.addProperty("inviteMemberDay", INVITE_MEMBER_DAYS);
        list.add("memberList", members);
        JsonObject body = new JsonObject();
        body.add("memberList", list);
        StubServer.send(ex, 200, "application/json", body.toString());
    }
}
