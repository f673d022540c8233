package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's home, profile and matching paths. A few seeded users and a gift
 * wall come from home.json; a user's moments and their likes are MomentsRoutes'. What a user does to another is kept in the acting
 * user's JsonObject: "friendIds" (greeted, both ways), "friendRemarks" (id -> name), sent "reports",
 * the last match answer in "lastMatch", the day's recommended users in "hitOn"; follows ("following")
 * are MineRoutes', blocks ("blockedUsers") SettingsRoutes'. The seeded users stand in as match partners of those in StartRoutes' pool.
 */
final class HomeRoutes {
    private final Backend b;
    private final JsonObject data = Backend.template("home.json");
    // Both sides of each match not yet answered.
    private final Map<String, String> matches = new HashMap<>();
    private boolean pictured;

    private HomeRoutes(Backend b) {
        this.b = b;
        for (JsonElement u : data.getAsJsonArray("users")) {
            b.users.put(Backend.string(u.getAsJsonObject(), "userId"), u.getAsJsonObject());
        }
    }

    /**
     * Gives the seeds their pictures, made and served by the stand-in (StartRoutes.avatar), once it
     * runs (its address is known only then); a video is named, not served.
     */
    private void pictures() {
        if (pictured) {
            return;
        }
        pictured = true;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("userAvatar", StartRoutes.avatar(b));
            for (JsonElement album : u.getAsJsonArray("appUsersAlbumsDOList")) {
                album.getAsJsonObject().addProperty("imageUrl", StartRoutes.avatar(b));
            }
            if (!Backend.string(u, "userVideo").isEmpty()) {
                u.addProperty("userVideo", b.fileUrl(Backend.string(u, "userVideo")));
            }
        }
        for (JsonElement e : data.getAsJsonArray("giftWall")) {
            for (String key : new String[]{"giverAvatar", "acceptAvatar", "giftIcon"}) {
                e.getAsJsonObject().addProperty(key, StartRoutes.avatar(b));
            }
        }
    }

    static void register(Backend b) {
        HomeRoutes h = new HomeRoutes(b);
        Map<String, Backend.Route> r = b.routes;
        r.put("/api/home/homeRecommend", (body, s) -> h.list(s, body, Comparator.comparing((JsonObject u) -> -u.get("vipLevel").getAsInt())));
        r.put("/api/home/homeNewcomer", (body, s) -> h.list(s, body, Comparator.comparing((JsonObject u) -> -Long.parseLong(Backend.string(u, "userId")))));
        r.put("/api/home/homeLooks", (body, s) -> h.list(s, body, Comparator.comparing((JsonObject u) -> -u.get("userCharm").getAsInt())));
        r.put("/api/home/giftWall", (body, s) -> {
            h.pictures();
            return h.data.get("giftWall");
        });
        r.putIfAbsent("/purchase/backpack", (body, s) -> s.user.has("backpack") ? s.user.get("backpack") : new JsonArray());
        b.extend("/api/users/findUserInfo", (body, s) -> h.relation(s.user, h.other(body, "userId")));
        r.put("/api/chat/one-click-greet", (body, s) -> {
            JsonObject other = h.other(body, "userId");
            mark(s.user, "friendIds", id(other), true);
            mark(other, "friendIds", id(s.user), true);
            WalletRoutes.count(b, id(other), "hitOnNumber", 1);
            return new JsonPrimitive("true");
        });
        // Online users to meet not yet greeted: the day's list (kept for the hit-on), or number of them.
        r.put("/api/home/dailyRecommendedChat", (body, s) -> {
            JsonArray list = new JsonArray();
            int most = body.has("number") ? body.get("number").getAsInt() : 9;
            for (JsonObject u : b.users.values()) {
                if (list.size() < most && meets(s.user, u)
                        && b.tokens.containsValue(id(u)) && !friends(s.user, u)) {
                    JsonObject card = new JsonObject();
                    for (String key : new String[]{"userId", "userNick", "userAvatar", "userBirthday"}) {
                        card.add(key, u.get(key));
                    }
                    list.add(card);
                }
            }
            if (!body.has("number")) {
                s.user.add("hitOn", list);
            }
            return list;
        });
        // Greets each of the day's recommended users as a one-click greeting does.
        r.put("/api/home/hitOn", (body, s) -> {
            for (JsonElement u : ids(s.user, "hitOn")) {
                r.get("/api/chat/one-click-greet").answer(u.getAsJsonObject(), s);
            }
            s.user.remove("hitOn");
            return new JsonPrimitive("true");
        });
        r.put("/api/users/setFriendRemark", (body, s) -> {
            if (!s.user.has("friendRemarks")) {
                s.user.add("friendRemarks", new JsonObject());
            }
            s.user.getAsJsonObject("friendRemarks").addProperty(id(h.other(body, "friendId")), Backend.string(body, "remarkName"));
            return new JsonPrimitive("true");
        });
        r.put("/api/users/report", (body, s) -> {
            h.other(body, "reportedUserId");
            if (!body.has("reportImages") || body.getAsJsonArray("reportImages").size() == 0) {
                throw new Backend.Reply(400, "请上传举报截图");
            }
            ids(s.user, "reports").add(body);
            return new JsonPrimitive("true");
        });
        r.put("/api/chat/match/randomAvatar", (body, s) -> h.avatars(s.user));
        // The pool itself is StartRoutes'; a join may be matched at once, a leave drops the match.
        Backend.Route join = r.get("/api/matchCall/match/join-pool");
        r.put("/api/matchCall/match/join-pool", (body, s) -> {
            JsonElement joined = join.answer(body, s);
            h.joined(s.user, Backend.string(body, "poolType"));
            return joined;
        });
        Backend.Route leave = r.get("/api/matchCall/match/leave-pool");
        r.put("/api/matchCall/match/leave-pool", (body, s) -> {
            h.matches.remove(h.matches.remove(id(s.user)));
            return leave.answer(body, s);
        });
        r.put("/api/matchCall/match/request", h::request);
        // Asked before a matched call: the callee must exist and must not have blocked the caller.
        r.putIfAbsent("/api/chat/canWeMakeACall", (body, s) -> {
            if (blocked(h.other(body, "userId"), id(s.user))) {
                throw new Backend.Reply(400, "对方已将你拉黑");
            }
            return new JsonPrimitive("true");
        });
        r.put("/api/matchCall/match/respond", (body, s) -> {
            String partner = Backend.string(body, "matchedUserId");
            if (!partner.equals(h.matches.get(id(s.user)))) {
                throw new Backend.Reply(400, "匹配已失效");
            }
            h.matches.remove(id(s.user));
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", partner);
            answer.add("accept", body.get("accept"));
            s.user.add("lastMatch", answer);
            return new JsonPrimitive("true");
        });
    }

    // ---- lists and profiles ----

    /** A page of the users a viewer may meet (the other gender, not blocked), in the list's order. */
    private JsonElement list(Backend.Session s, JsonObject body, Comparator<JsonObject> order) {
        pictures();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            if (meets(s.user, u)) {
                found.add(u);
            }
        }
        found.sort(order.thenComparing(HomeRoutes::id));
        JsonArray list = new JsonArray();
        for (JsonObject u : page(found, body)) {
            JsonObject card = new JsonObject();
            for (String key : new String[]{"userId", "userNick", "userAvatar", "userBirthday", "userCity", "userSignature", "vipLevel"}) {
                card.add(key, u.get(key));
            }
            card.addProperty("friend", friends(s.user, u));
            list.add(card);
        }
        return pageOf(list, found.size());
    }

    /** Whether a viewer may meet a user: another, not blocked, with a profile, of the other gender. */
    private static boolean meets(JsonObject viewer, JsonObject u) {
        return !id(u).equals(id(viewer)) && !blocked(viewer, id(u)) && !Backend.string(u, "userNick").isEmpty()
                && (Backend.string(viewer, "userGender").isEmpty() || !Backend.string(u, "userGender").equals(Backend.string(viewer, "userGender")));
    }

    /** What a profile (MineRoutes') adds for its viewer: blocked, the remark, friends by greeting too. */
    private JsonElement relation(JsonObject viewer, JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("blocked", blocked(viewer, id(user)));
        p.addProperty("friendRemark", viewer.has("friendRemarks") ? Backend.string(viewer.getAsJsonObject("friendRemarks"), id(user)) : "");
        p.addProperty("friend", friends(viewer, user));
        return p;
    }

    /** Friends: greeted (either way) or following each other. */
    private static boolean friends(JsonObject viewer, JsonObject user) {
        return list(viewer, "friendIds").contains(new JsonPrimitive(id(user)))
                || list(viewer, "following").contains(new JsonPrimitive(id(user))) && list(user, "following").contains(new JsonPrimitive(id(viewer)));
    }

    static boolean blocked(JsonObject viewer, String id) {
        for (JsonElement e : list(viewer, "blockedUsers")) {
            if (Backend.string(e.getAsJsonObject(), "blockedUserId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    // ---- matching ----

    /** A woman joined a pool: a seeded man matches her at once if she can be told over the socket. */
    private void joined(JsonObject user, String type) {
        JsonObject partner = seeded(user);
        if (partner != null && b.sockets.isOpen(id(user))) {
            match(user, partner, type);
        }
    }

    /** A man asks for a partner: a woman waiting in the same pool, else a seeded one. */
    private JsonElement request(JsonObject body, Backend.Session s) {
        String type = Backend.string(body, "poolType");
        JsonObject partner = null;
        for (JsonObject u : b.users.values()) {
            if (Integer.valueOf(type).equals(b.start.pool.get(id(u))) && b.sockets.isOpen(id(u))
                    && !Backend.string(u, "userGender").equals(Backend.string(s.user, "userGender"))) {
                partner = u;
            }
        }
        if (partner == null) {
            partner = seeded(s.user);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", partner != null);
        if (partner != null) {
            match(s.user, partner, type);
            reply.addProperty("matchedUserId", id(partner));
        }
        return reply;
    }

    private void match(JsonObject user, JsonObject partner, String type) {
        matches.put(id(user), id(partner));
        matches.put(id(partner), id(user));
        b.start.pool.remove(id(user));
        b.start.pool.remove(id(partner));
        for (JsonObject[] pair : new JsonObject[][]{{user, partner}, {partner, user}}) {
            JsonObject frame = new JsonObject();
            frame.addProperty("type", "match");
            frame.addProperty("matchedUserId", id(pair[1]));
            frame.addProperty("callType", type);
            b.sockets.push(id(pair[0]), frame);
        }
    }

    /** A seeded user of the other gender, picked at random. */
    private JsonObject seeded(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (!Backend.string(e.getAsJsonObject(), "userGender").equals(Backend.string(user, "userGender"))) {
                found.add(e.getAsJsonObject());
            }
        }
        Collections.shuffle(found);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonElement avatars(JsonObject user) {
        List<String> found = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            if (!Backend.string(u, "userAvatar").isEmpty() && !Backend.string(u, "userGender").equals(Backend.string(user, "userGender"))) {
                found.add(Backend.string(u, "userAvatar"));
            }
        }
        Collections.shuffle(found);
        JsonArray list = new JsonArray();
        found.stream().limit(9).forEach(list::add);
        return list;
    }

    // ---- helpers ----

    /** The user a request names under key, or 400. */
    private JsonObject other(JsonObject body, String key) throws Backend.Reply {
        JsonObject user = b.users.get(Backend.string(body, key).replace(MessageRoutes.IM_PREFIX, ""));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    private static <T> List<T> page(List<T> all, JsonObject body) {
        int size = body.get("size").getAsInt();
        int from = Math.min(all.size(), (body.get("page").getAsInt() - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject pageOf(JsonArray list, int total) {
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", total);
        return page;
    }

    private static String id(JsonObject user) {
        return Backend.string(user, "userId");
    }

    private static JsonArray list(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray ids(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonElement mark(JsonObject user, String key, String id, boolean in) {
        ids(user, key).remove(new JsonPrimitive(id));
        if (in) {
            ids(user, key).add(id);
        }
        return new JsonPrimitive("true");
    }
}
