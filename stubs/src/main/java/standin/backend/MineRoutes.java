package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The mine area of the backend stand-in: my profile and its edits, levels, follows, viewers, the
 * 7-day sign-in, banners, labels, chat prices, greeting templates, certification and uploads. What
 * the app writes is kept on the user's JsonObject: "following" (ids), "viewers" (visitor id ->
 * {visitCount, visitTime, read}), "pickups", "signDays"/"lastSign" and "userCoin".
 */
class MineRoutes {
    /** Profile keys updateUserAllInfo copies as sent. */
    private static final String[] PLAIN = {"userAvatar", "userSignature", "userVideo", "userBirthday", "userNick",
            "userHeight", "monthlyIncome", "userJob", "maritalStatus", "hometown", "userEducation", "userTags"};
    /** The price keys of updateUserAllInfo and the prices-chat type each is chosen from. */
    private static final String[][] PRICES = {{"msgPrice", "文字"}, {"voicePrice", "语音"}, {"videoPrice", "视频"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend b;
    private final JsonObject data = Backend.template("mine.json");

    private MineRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        MineRoutes m = new MineRoutes(b);
        b.routes.put("/api/users/userInfo", (body, s) -> m.profile(s.user, s.user));
        b.routes.put("/api/users/findUserInfo", m::findUserInfo);
        b.extend("/api/users/getUserCoin", (body, s) -> m.coin(s.user));
        b.routes.put("/api/users/updateUserAllInfo", m::updateUserAllInfo);
        b.routes.put("/api/users/groupedByTypes", (body, s) -> m.data.get("labels"));
        b.routes.put("/api/system/levels-wealth", (body, s) -> m.levelTable("wealthTitles"));
        b.routes.put("/api/system/levels-charm", (body, s) -> m.levelTable("charmTitles"));
        b.routes.put("/api/system/prices-chat", (body, s) -> m.data.get("chatPrices"));
        b.routes.put("/api/system/banners/effective", (body, s) -> {
            JsonArray banners = m.data.getAsJsonArray("banners").deepCopy();
            for (JsonElement e : banners) {
                JsonObject banner = e.getAsJsonObject();
                String page = "banner-" + Backend.string(banner, "h5Url") + ".html";
                b.files.put(page, ("<html><body><h1>" + Backend.string(banner, "h5Url") + "</h1></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                banner.addProperty("h5Url", b.fileUrl(page));
                banner.addProperty("bannerImg", StartRoutes.avatar(b));
            }
            return banners;
        });
        b.routes.put("/api/users/follow", (body, s) -> m.follow(s.user, Backend.string(body, "followedId"), true));
        b.routes.put("/api/users/unfollow", (body, s) -> m.follow(s.user, Backend.string(body, "followedId"), false));
        b.routes.put("/api/users/following/page", (body, s) -> m.friends(body, 0));
        b.routes.put("/api/users/followers/page", (body, s) -> m.friends(body, 1));
        b.routes.put("/api/users/following-followers/page", (body, s) -> m.friends(body, 2));
        b.routes.put("/api/users/viewers/grouped", m::viewers);
        b.routes.put("/api/users/viewers/unreadCount", (body, s) -> m.unreadViewers(s.user));
        b.routes.put("/api/users/viewers/markAsRead", m::markViewersRead);
        b.routes.put("/api/tasks/list", (body, s) -> m.signList(s.user));
        b.routes.put("/api/tasks/sign", (body, s) -> m.sign(s.user));
        b.routes.put("/api/chat/pickup-settings", (body, s) -> m.pickups(s.user));
        b.routes.put("/api/chat/pickup-settings/add", m::addPickup);
        b.routes.put("/api/chat/pickup-settings/batch", m::deletePickups);
        b.routes.put("/api/users/realNameAuthentication", m::realName);
        b.routes.put("/api/users/realPersonAuthentication", m::realPerson);
        b.routes.put("/api/upload/uploadAudio", b.routes.get("/api/upload/uploadImages"));
        b.routes.put("/api/upload/uploadVideos", b.routes.get("/api/upload/uploadImages"));
    }

    /** A user as {@code viewer} sees them: the stored profile with its levels, album and relations. */
    JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject p = user.deepCopy();
        p.remove("following");
        p.remove("viewers");
        p.remove("pickups");
        p.add("levelWealth", levels("wealthTitles", "wealthValue", intOf(user, "userWealth")));
        p.add("levelCharm", levels("charmTitles", "charmValue", intOf(user, "userCharm")));
        if (!p.has("appUsersAlbumsDOList")) {
            p.add("appUsersAlbumsDOList", new JsonArray());
        }
        for (String[] price : PRICES) {
            if (!p.has(price[0])) {
                p.addProperty(price[0], prices(price[1]).get(0).getAsJsonObject().get("price").getAsString());
            }
        }
        p.addProperty("voice", !user.has("voice") || user.get("voice").getAsBoolean());
        p.addProperty("video", !user.has("video") || user.get("video").getAsBoolean());
        boolean followed = follows(viewer, Backend.string(user, "userId"));
        p.addProperty("followed", followed);
        p.addProperty("friend", followed && follows(user, Backend.string(viewer, "userId")));
        return p;
    }

    private JsonElement findUserInfo(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject user = b.users.get(Backend.string(body, "userId"));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        if (user != s.user) {
            // A look at someone else's profile is a visit they see under "who viewed me".
            JsonObject viewers = child(user, "viewers");
            JsonObject visit = child(viewers, Backend.string(s.user, "userId"));
            visit.addProperty("visitCount", intOf(visit, "visitCount") + 1);
            visit.addProperty("visitTime", LocalDateTime.now().format(TIME));
            visit.addProperty("read", false);
        }
        return profile(user, s.user);
    }

    /** The balance reply (CoinBean): the profile under its isVoice/isVideo names, with the coins. */
    private JsonElement coin(JsonObject user) {
        JsonObject c = profile(user, user);
        c.addProperty("isVoice", c.get("voice").getAsBoolean());
        c.addProperty("isVideo", c.get("video").getAsBoolean());
        c.addProperty("userCoin", String.valueOf(intOf(user, "userCoin")));
        return c;
    }

    /** Saves the keys sent; absent keys stay as they were. Prices need the charm level they name. */
    private JsonElement updateUserAllInfo(JsonObject body, Backend.Session s) throws Backend.Reply {
        for (String[] price : PRICES) {
            if (body.has(price[0])) {
                int required = -1;
                for (JsonElement e : prices(price[1])) {
                    if (Backend.string(e.getAsJsonObject(), "price").equals(Backend.string(body, price[0]))) {
                        required = intOf(e.getAsJsonObject(), "charmLevel");
                    }
                }
                if (required < 0) {
                    throw new Backend.Reply(400, "价格不可选");
                }
                if (level(intOf(s.user, "userCharm")) < required) {
                    throw new Backend.Reply(400, "魅力等级达到" + required + "级才可选择该价格");
                }
            }
        }
        for (String key : PLAIN) {
            if (body.has(key)) {
                s.user.addProperty(key, Backend.string(body, key));
            }
        }
        for (String[] price : PRICES) {
            if (body.has(price[0])) {
                s.user.addProperty(price[0], Backend.string(body, price[0]));
            }
        }
        if (body.has("appUsersAlbumsDOList")) {
            s.user.add("appUsersAlbumsDOList", body.get("appUsersAlbumsDOList").deepCopy());
        }
        // The switches and hide flags come as booleans or as "true"/"false".
        String[][] flags = {{"isVoice", "voice"}, {"isVideo", "video"}, {"hideWealth", "hideWealth"},
                {"hideCharm", "hideCharm"}, {"hideGiftWall", "hideGiftWall"}};
        for (String[] flag : flags) {
            if (body.has(flag[0])) {
                s.user.addProperty(flag[1], Boolean.parseBoolean(Backend.string(body, flag[0])));
            }
        }
        return new JsonPrimitive("true");
    }

    private JsonArray prices(String type) {
        for (JsonElement e : data.getAsJsonArray("chatPrices")) {
            if (Backend.string(e.getAsJsonObject(), "types").equals(type)) {
                return e.getAsJsonObject().getAsJsonArray("list");
            }
        }
        throw new IllegalStateException(type);
    }

    /** Value needed for a level (1..100): 100 * (level - 1)^2. */
    private static int threshold(int level) {
        return 100 * (level - 1) * (level - 1);
    }

    static int level(int value) {
        int level = 1;
        while (level < 100 && threshold(level + 1) <= value) {
            level++;
        }
        return level;
    }

    private JsonObject levelRow(String titles, int level) {
        JsonObject title = data.getAsJsonArray(titles).get((level - 1) / 10).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("level", level);
        row.addProperty("titleBoy", Backend.string(title, "titleBoy"));
        row.addProperty("titleGirl", Backend.string(title, "titleGirl"));
        return row;
    }

    /** The user's level and the next one, each with the value it needs. */
    private JsonArray levels(String titles, String valueKey, int value) {
        JsonArray pair = new JsonArray();
        int level = level(value);
        for (int l : new int[]{level, Math.min(level + 1, 100)}) {
            JsonObject row = levelRow(titles, l);
            row.addProperty(valueKey, threshold(l));
            pair.add(row);
        }
        return pair;
    }

    /** All 100 levels in bands of ten, one band per title. */
    private JsonArray levelTable(String titles) {
        JsonArray bands = new JsonArray();
        for (int band = 0; band < 10; band++) {
            JsonArray list = new JsonArray();
            for (int l = band * 10 + 1; l <= band * 10 + 10; l++) {
                list.add(levelRow(titles, l));
            }
            JsonObject row = new JsonObject();
            row.add("list", list);
            bands.add(row);
        }
        return bands;
    }

    private static boolean follows(JsonObject user, String id) {
        return user.has("following") && user.getAsJsonArray("following").contains(new JsonPrimitive(id));
    }

    private JsonElement follow(JsonObject user, String id, boolean on) throws Backend.Reply {
        if (!b.users.containsKey(id) || id.equals(Backend.string(user, "userId"))) {
            throw new Backend.Reply(400, "无法关注该用户");
        }
        if (!user.has("following")) {
            user.add("following", new JsonArray());
        }
        JsonArray following = user.getAsJsonArray("following");
        following.remove(new JsonPrimitive(id));
        if (on) {
            following.add(id);
        }
        return new JsonPrimitive("true");
    }

    /** 0: whom userId follows; 1: who follows userId; 2: both ways (friends). */
    private JsonElement friends(JsonObject body, int kind) {
        String id = Backend.string(body, "userId");
        JsonObject me = b.users.get(id);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            boolean followed = me != null && follows(me, Backend.string(u, "userId"));
            boolean follower = follows(u, id);
            if (kind == 0 ? followed : kind == 1 ? follower : followed && follower) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"userId", "userNick", "userAvatar", "userGender", "userBirthday", "vipLevel"}) {
                    row.add(key, u.get(key));
                }
                rows.add(row);
            }
        }
        return page(rows, body);
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject body) {
        int size = Math.max(intOf(body, "size"), 1);
        int from = (Math.max(intOf(body, "page"), 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    private JsonElement viewers(JsonObject body, Backend.Session s) {
        List<JsonObject> rows = new ArrayList<>();
        for (var e : child(s.user, "viewers").entrySet()) {
            JsonObject visit = e.getValue().getAsJsonObject();
            JsonObject visitor = b.users.get(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("visitorId", e.getKey());
            row.add("visitorNickname", visitor.get("userNick"));
            row.add("visitorAvatar", visitor.get("userAvatar"));
            row.add("visitorVipLevel", visitor.get("vipLevel"));
            row.add("visitorIsReal", visitor.get("real"));
            row.add("visitorIsFace", visitor.get("face"));
            row.add("visitCount", visit.get("visitCount"));
            row.add("visitTime", visit.get("visitTime"));
            rows.add(row);
        }
        rows.sort((x, y) -> Backend.string(y, "visitTime").compareTo(Backend.string(x, "visitTime")));
        return page(rows, body);
    }

    private JsonElement unreadViewers(JsonObject user) {
        int unread = 0;
        for (var e : child(user, "viewers").entrySet()) {
            if (!e.getValue().getAsJsonObject().get("read").getAsBoolean()) {
                unread++;
            }
        }
        return new JsonPrimitive(String.valueOf(unread));
    }

    private JsonElement markViewersRead(JsonObject body, Backend.Session s) {
        for (var e : child(s.user, "viewers").entrySet()) {
            e.getValue().getAsJsonObject().addProperty("read", true);
        }
        return new JsonPrimitive("true");
    }

    /** Days signed in the current 7-day round; a missed day starts a new round. */
    private static int signDays(JsonObject user) {
        String last = Backend.string(user, "lastSign");
        LocalDate today = LocalDate.now();
        if (last.equals(today.toString()) || last.equals(today.minusDays(1).toString())) {
            int days = intOf(user, "signDays");
            // A finished round gives way to a new one on the next day.
            return days == 7 && !last.equals(today.toString()) ? 0 : days;
        }
        return 0;
    }

    /** The 7 slots: {day, reward, signed, today}; today is the slot signed today or to sign today. */
    private JsonElement signList(JsonObject user) {
        int days = signDays(user);
        boolean signedToday = Backend.string(user, "lastSign").equals(LocalDate.now().toString());
        JsonArray list = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonObject row = new JsonObject();
            row.addProperty("day", day);
            row.add("reward", data.getAsJsonArray("signRewards").get(day - 1));
            row.addProperty("signed", day <= days);
            row.addProperty("today", day == (signedToday ? days : days + 1));
            list.add(row);
        }
        return list;
    }

    /** Signs today in: the next slot's reward goes to the coin balance. */
    private JsonElement sign(JsonObject user) throws Backend.Reply {
        if (Backend.string(user, "lastSign").equals(LocalDate.now().toString())) {
            throw new Backend.Reply(400, "今日已签到");
        }
        int days = signDays(user) + 1;
        String reward = data.getAsJsonArray("signRewards").get(days - 1).getAsString();
        user.addProperty("signDays", days);
        user.addProperty("lastSign", LocalDate.now().toString());
        WalletRoutes.reward(b, user, Integer.parseInt(reward), "签到奖励");
        return new JsonPrimitive(reward);
    }

    private JsonElement pickups(JsonObject user) {
        return user.has("pickups") ? user.get("pickups") : new JsonArray();
    }

    /** A new greeting waits for review (status "0"). */
    private JsonElement addPickup(JsonObject body, Backend.Session s) throws Backend.Reply {
        if (Backend.string(body, "pickupLine").isEmpty()) {
            throw new Backend.Reply(400, "文本文案不能为空");
        }
        if (!s.user.has("pickups")) {
            s.user.add("pickups", new JsonArray());
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", UUID.randomUUID().toString());
        for (String key : new String[]{"pickupLine", "voiceUrl", "imageUrl", "length"}) {
            p.addProperty(key, Backend.string(body, key));
        }
        p.addProperty("status", "0");
        s.user.getAsJsonArray("pickups").add(p);
        return new JsonPrimitive("true");
    }

    private JsonElement deletePickups(JsonObject body, Backend.Session s) {
        JsonArray kept = new JsonArray();
        JsonArray ids = body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray();
        for (JsonElement p : pickups(s.user).getAsJsonArray()) {
            if (!ids.contains(p.getAsJsonObject().get("id"))) {
                kept.add(p);
            }
        }
        s.user.add("pickups", kept);
        return new JsonPrimitive("true");
    }

    private JsonElement realName(JsonObject body, Backend.Session s) throws Backend.Reply {
        if (Backend.string(body, "realName").isEmpty() || !Backend.string(body, "idCard").matches("\\d{17}[\\dXx]")) {
            throw new Backend.Reply(400, "身份信息有误");
        }
        s.user.addProperty("real", true);
        return new JsonPrimitive("true");
    }

    private JsonElement realPerson(JsonObject body, Backend.Session s) throws Backend.Reply {
        if (Backend.string(body, "metaInfo").isEmpty()) {
            throw new Backend.Reply(400, "认证信息为空");
        }
        s.user.addProperty("face", true);
        return new JsonPrimitive("true");
    }

    private static JsonObject child(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static int intOf(JsonObject o, String key) {
        String v = Backend.string(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }
}
