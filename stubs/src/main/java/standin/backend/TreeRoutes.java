package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The tree hole's paths (drift bottles, the pretend-couple match, the simulated chat scene): bottles
 * are kept in sending order; each user has daily fetch, send and match allowances that go down as
 * they are spent (a VIP spends none) and refuse with 400 at zero.
 */
class TreeRoutes {
    private final Backend b;
    private final JsonObject data = Backend.template("tree.json");
    private final JsonArray bottles = new JsonArray();
    // Per user: today's allowances left, the bottles handed to them and their pretend-couple partners.
    private final Map<String, JsonObject> left = new HashMap<>();
    private final Map<String, Set<String>> seen = new HashMap<>();
    private final Map<String, Set<String>> partners = new HashMap<>();
    private final Random random = new Random();
    private boolean pictured;

    private TreeRoutes(Backend b) {
        this.b = b;
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = Backend.template("user.json");
            u.getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            b.users.put(Backend.string(user, "userId"), user);
        }
        for (JsonElement bottle : data.getAsJsonArray("bottles")) {
            add(bottle.getAsJsonObject().deepCopy());
        }
    }

    /**
     * Gives the seeded users and bottles their pictures (a bottle's "picture" asks for one), made and
     * served by the stand-in (StartRoutes.avatar) once it runs, as HomeRoutes does.
     */
    private void pictures() {
        if (pictured) {
            return;
        }
        pictured = true;
        for (JsonElement u : data.getAsJsonArray("users")) {
            b.users.get(Backend.string(u.getAsJsonObject(), "userId")).addProperty("userAvatar", StartRoutes.avatar(b));
        }
        // The seeded bottles come first.
        for (int i = 0; i < data.getAsJsonArray("bottles").size(); i++) {
            JsonObject bottle = bottles.get(i).getAsJsonObject();
            if (!Backend.string(bottle, "imageUrl").isEmpty()) {
                bottle.addProperty("imageUrl", StartRoutes.avatar(b));
            }
        }
    }

    static void register(Backend b) {
        TreeRoutes r = new TreeRoutes(b);
        b.routes.put("/api/driftBottle/stats", (body, s) -> r.stats(s));
        b.routes.put("/api/driftBottle/fetch", (body, s) -> r.fetch(body, s));
        b.routes.put("/api/driftBottle/reply", (body, s) -> r.reply(body, s));
        b.routes.put("/api/driftBottle/send", (body, s) -> r.send(body, s));
        b.routes.put("/api/driftBottle/match-couple", (body, s) -> r.matchCouple(s));
        b.routes.put("/api/chat/simulated-chat/random", (body, s) -> {
            JsonArray scenes = r.data.getAsJsonArray("scenes");
            return scenes.get(r.random.nextInt(scenes.size()));
        });
    }

    private JsonObject stats(Backend.Session s) {
        pictures();
        JsonObject left = allowances(s);
        JsonObject stats = new JsonObject();
        stats.addProperty("onlineUsers", String.valueOf(b.users.size()));
        stats.addProperty("numberMatches", Backend.string(left, "match"));
        stats.addProperty("todayCanFetchCount", Backend.string(left, "fetch"));
        stats.addProperty("todayCanSendCount", Backend.string(left, "send"));
        stats.addProperty("totalFetchLimit", Backend.string(data, "fetchLimit"));
        stats.addProperty("totalSendLimit", Backend.string(data, "sendLimit"));
        return stats;
    }

    /** The newest bottle of someone else's that this user has not had yet; fetchId is the one passed over. */
    private JsonObject fetch(JsonObject body, Backend.Session s) throws Backend.Reply {
        pictures();
        String me = Backend.string(s.user, "userId");
        allowed(s, "fetch", "今日收秘密次数已用完");
        Set<String> had = seen.computeIfAbsent(me, k -> new HashSet<>());
        had.add(Backend.string(body, "fetchId"));
        for (int i = bottles.size() - 1; i >= 0; i--) {
            JsonObject bottle = bottles.get(i).getAsJsonObject();
            String id = Backend.string(bottle, "id");
            if (!had.contains(id) && !me.equals(Backend.string(bottle, "senderId"))) {
                spend(s, "fetch");
                had.add(id);
                s.user.addProperty("lastFetch", LocalDate.now().toString()); // the day's fetch (task 9)
                JsonObject sender = b.users.get(Backend.string(bottle, "senderId"));
                JsonObject out = bottle.deepCopy();
                out.remove("replies");
                out.addProperty("senderNickName", Backend.string(sender, "userNick"));
                out.addProperty("senderAvatar", Backend.string(sender, "userAvatar"));
                String online = Backend.string(sender, "onlineStatus");
                out.addProperty("senderOnlineStatus", online.isEmpty() ? "0" : online);
                return out;
            }
        }
        throw new Backend.Reply(400, "暂时没有新的秘密，晚点再来看看吧");
    }

    private JsonElement reply(JsonObject body, Backend.Session s) throws Backend.Reply {
        for (JsonElement e : bottles) {
            JsonObject bottle = e.getAsJsonObject();
            if (Backend.string(bottle, "id").equals(Backend.string(body, "id"))) {
                bottle.getAsJsonArray("replies").add(Backend.string(s.user, "userId"));
                return new JsonPrimitive("true");
            }
        }
        throw new Backend.Reply(400, "秘密不存在");
    }

    private JsonElement send(JsonObject body, Backend.Session s) throws Backend.Reply {
        if (Backend.string(body, "content").trim().length() < 5) {
            throw new Backend.Reply(400, "发布内容至少需要5个字");
        }
        allowed(s, "send", "今日发秘密次数已用完");
        spend(s, "send");
        JsonObject bottle = new JsonObject();
        bottle.addProperty("senderId", Backend.string(s.user, "userId"));
        bottle.addProperty("content", Backend.string(body, "content"));
        bottle.addProperty("imageUrl", Backend.string(body, "imageUrl"));
        return new JsonPrimitive(add(bottle));
    }

    /** A waiting user (the data's pool) of the other gender, not yet this user's partner, or "" while there is none. */
    private JsonElement matchCouple(Backend.Session s) throws Backend.Reply {
        String me = Backend.string(s.user, "userId");
        allowed(s, "match", "匹配次数不足");
        Set<String> mine = partners.computeIfAbsent(me, k -> new HashSet<>());
        for (JsonElement e : data.getAsJsonArray("pool")) {
            String id = e.getAsString();
            String gender = Backend.string(b.users.get(id), "userGender");
            if (!gender.equals(Backend.string(s.user, "userGender")) && !mine.contains(id)) {
                spend(s, "match");
                mine.add(id);
                partners.computeIfAbsent(id, k -> new HashSet<>()).add(me);
                return new JsonPrimitive(id);
            }
        }
        return new JsonPrimitive("");
    }

    private String add(JsonObject bottle) {
        String id = String.valueOf(bottles.size() + 1);
        bottle.addProperty("id", id);
        bottle.add("replies", new JsonArray());
        bottles.add(bottle);
        return id;
    }

    private JsonObject allowances(Backend.Session s) {
        String day = LocalDate.now().toString();
        JsonObject today = left.get(Backend.string(s.user, "userId"));
        if (today == null || !day.equals(Backend.string(today, "day"))) {
            today = new JsonObject();
            today.addProperty("day", day);
            today.add("fetch", data.get("fetchLimit"));
            today.add("send", data.get("sendLimit"));
            today.add("match", data.get("matchLimit"));
            left.put(Backend.string(s.user, "userId"), today);
        }
        return today;
    }

    private void allowed(Backend.Session s, String what, String refusal) throws Backend.Reply {
        if (allowances(s).get(what).getAsInt() <= 0) {
            throw new Backend.Reply(400, refusal);
        }
    }

    private void spend(Backend.Session s, String what) {
        if (s.user.get("vipLevel").getAsInt() == 0) {
            allowances(s).addProperty(what, allowances(s).get(what).getAsInt() - 1);
        }
    }
}
