package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's moments paths: the feeds, likes and the likes each author is told
 * of, posting with uploaded media, deleting, and the block check before a message. Seeded moments come
 * from moments.json, by TreeRoutes' seeded users; their media are the small files under media/, served
 * back like uploads. A moment is "recent" for three days, then it is history. Follows are MineRoutes' ("following"),
 * blocks SettingsRoutes' ("blockedUsers").
 */
final class MomentsRoutes {
    private static final long RECENT = 3 * 24 * 3600 * 1000L;
    private final Backend b;
    /** Newest first; each keeps its time in millis under "time". */
    private final List<JsonObject> moments = new ArrayList<>();
    private final Map<String, List<String>> likers = new HashMap<>();
    /** By author: who liked which moment, newest first, with readStatus "0" until read. */
    private final Map<String, List<JsonObject>> notes = new HashMap<>();
    private int nextId = 1;

    private MomentsRoutes(Backend b) {
        this.b = b;
        JsonObject data = Backend.template("moments.json");
        for (JsonElement e : data.getAsJsonArray("moments")) {
            JsonObject seed = e.getAsJsonObject();
            JsonArray media = new JsonArray();
            for (JsonElement file : seed.getAsJsonArray("media")) {
                serve(file.getAsString());
                media.add(media(file.getAsString(), Backend.string(seed, "mediaType")));
            }
            add(Backend.string(seed, "userId"), Backend.string(seed, "content"), media,
                    System.currentTimeMillis() - seed.get("hoursAgo").getAsLong() * 3600 * 1000);
        }
    }

    static void register(Backend b) {
        MomentsRoutes m = new MomentsRoutes(b);
        Map<String, Backend.Route> r = b.routes;
        // Stored by Backend like the pictures that StartRoutes answers for.
        r.putIfAbsent("/api/upload/uploadVideos", (body, s) -> body.get("file"));
        r.put("/api/moments/page/recent", (body, s) -> m.page(s, body, x -> x.get("time").getAsLong() > System.currentTimeMillis() - RECENT));
        r.put("/api/moments/page/history", (body, s) -> m.page(s, body, x -> x.get("time").getAsLong() <= System.currentTimeMillis() - RECENT));
        r.put("/api/moments/followed/page", (body, s) -> m.page(s, body, x -> ids(s.user, "following").contains(x.get("userId"))));
        r.put("/api/moments/user/page", (body, s) -> m.page(s, body, x -> Backend.string(x, "userId").equals(Backend.string(body, "userId"))));
        r.put("/api/moments/like", (body, s) -> m.like(s, body, true));
        r.put("/api/moments/unlike", (body, s) -> m.like(s, body, false));
        r.put("/api/moments/sendMoments", m::send);
        r.put("/api/moments/delete", m::delete);
        r.put("/api/moments/likes/my/page", (body, s) -> {
            JsonArray list = new JsonArray();
            page(m.notes(s), body).forEach(list::add);
            return list;
        });
        r.put("/api/moments/likes/unread/count", (body, s) ->
                new JsonPrimitive(String.valueOf(m.notes(s).stream().filter(n -> Backend.string(n, "readStatus").equals("0")).count())));
        r.put("/api/moments/likes/read", (body, s) -> {
            m.notes(s).forEach(n -> n.addProperty("readStatus", "1"));
            return new JsonPrimitive("true");
        });
        r.put("/api/moments/likes/clear", (body, s) -> {
            m.notes(s).clear();
            return new JsonPrimitive("true");
        });
        // "2": the user has blocked the asker; "1": the asker has blocked the user; "0": neither.
        r.putIfAbsent("/api/users/isBlockedByUser", (body, s) -> {
            JsonObject other = b.users.get(Backend.string(body, "userId"));
            if (other == null) {
                throw new Backend.Reply(400, "用户不存在");
            }
            return new JsonPrimitive(HomeRoutes.blocked(other, id(s.user)) ? "2" : HomeRoutes.blocked(s.user, id(other)) ? "1" : "0");
        });
    }

    /** A page of the moments that pass, newest first, as the viewer sees them. */
    private JsonElement page(Backend.Session s, JsonObject body, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject moment : moments) {
            if (filter.test(moment)) {
                found.add(moment);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject moment : page(found, body)) {
            JsonObject row = moment.deepCopy();
            row.remove("time");
            JsonObject author = b.users.get(Backend.string(moment, "userId"));
            for (String key : new String[]{"userNick", "userAvatar", "userGender", "userBirthday", "vipLevel"}) {
                row.add(key, author.get(key));
            }
            row.addProperty("userAvatar", url(Backend.string(row, "userAvatar")));
            for (JsonElement media : row.getAsJsonArray("appMomentsMediaDOList")) {
                media.getAsJsonObject().addProperty("mediaUrl", url(Backend.string(media.getAsJsonObject(), "mediaUrl")));
            }
            JsonElement remarks = s.user.get("friendRemarks");
            row.addProperty("friendRemark", remarks == null ? "" : Backend.string(remarks.getAsJsonObject(), id(author)));
            List<String> who = likers.get(Backend.string(moment, "id"));
            row.addProperty("likeSum", who.size());
            row.addProperty("like", who.contains(id(s.user)));
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", found.size());
        return page;
    }

    private JsonElement like(Backend.Session s, JsonObject body, boolean like) throws Backend.Reply {
        JsonObject moment = moment(body);
        String momentId = Backend.string(moment, "id");
        List<String> who = likers.get(momentId);
        List<JsonObject> authorNotes = notes.computeIfAbsent(Backend.string(moment, "userId"), k -> new ArrayList<>());
        who.remove(id(s.user));
        authorNotes.removeIf(n -> Backend.string(n, "momentId").equals(momentId) && Backend.string(n, "userId").equals(id(s.user)));
        if (like) {
            who.add(id(s.user));
            JsonObject note = new JsonObject();
            for (String key : new String[]{"userId", "userNick", "userAvatar", "vipLevel"}) {
                note.add(key, s.user.get(key));
            }
            note.addProperty("momentId", momentId);
            // The moment's first picture, or nothing for text and video.
            JsonArray media = moment.getAsJsonArray("appMomentsMediaDOList");
            note.addProperty("images", media.size() > 0 && Backend.string(media.get(0).getAsJsonObject(), "mediaType").equals("1")
                    ? url(Backend.string(media.get(0).getAsJsonObject(), "mediaUrl")) : "");
            note.addProperty("createdAt", format(System.currentTimeMillis()));
            note.addProperty("readStatus", "0");
            authorNotes.add(0, note);
            b.sockets.push(Backend.string(moment, "userId"), PushRoutes.frame("like"));
        }
        return new JsonPrimitive("true");
    }

    private JsonElement send(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonArray media = new JsonArray();
        if (body.has("mediaDTOList")) {
            for (JsonElement e : body.getAsJsonArray("mediaDTOList")) {
                media.add(media(Backend.string(e.getAsJsonObject(), "mediaUrl"), Backend.string(e.getAsJsonObject(), "mediaType")));
            }
        }
        if (Backend.string(body, "content").isEmpty() && media.size() == 0) {
            throw new Backend.Reply(400, "内容不能为空");
        }
        s.user.addProperty("lastMoment", LocalDate.now().toString()); // the day's post (task 10)
        return new JsonPrimitive(add(id(s.user), Backend.string(body, "content"), media, System.currentTimeMillis()));
    }

    private JsonElement delete(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject moment = moment(body);
        if (!Backend.string(moment, "userId").equals(id(s.user))) {
            throw new Backend.Reply(400, "只能删除自己的动态");
        }
        moments.remove(moment);
        likers.remove(Backend.string(moment, "id"));
        notes.getOrDefault(id(s.user), new ArrayList<>()).removeIf(n -> Backend.string(n, "momentId").equals(Backend.string(moment, "id")));
        return new JsonPrimitive("true");
    }

    private String add(String userId, String content, JsonArray media, long time) {
        JsonObject moment = new JsonObject();
        moment.addProperty("id", String.valueOf(nextId++));
        moment.addProperty("userId", userId);
        moment.addProperty("content", content);
        moment.addProperty("createdAt", format(time));
        moment.addProperty("time", time);
        moment.add("appMomentsMediaDOList", media);
        moments.add(moment);
        moments.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        likers.put(Backend.string(moment, "id"), new ArrayList<>());
        return Backend.string(moment, "id");
    }

    private JsonObject moment(JsonObject body) throws Backend.Reply {
        for (JsonObject moment : moments) {
            if (Backend.string(moment, "id").equals(Backend.string(body, "momentId"))) {
                return moment;
            }
        }
        throw new Backend.Reply(400, "动态不存在");
    }

    private List<JsonObject> notes(Backend.Session s) {
        return notes.computeIfAbsent(id(s.user), k -> new ArrayList<>());
    }

    /** Stores a data file's media file with the uploads. */
    private void serve(String name) {
        try (InputStream in = MomentsRoutes.class.getResourceAsStream("media/" + name)) {
            b.files.put(name, in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A seeded file's address. The data file names its files, as the server's address is known only
     * once it runs; uploads already carry theirs.
     */
    private String url(String name) {
        return name.isEmpty() || name.contains("://") ? name : b.fileUrl(name);
    }

    private static JsonObject media(String url, String type) {
        JsonObject media = new JsonObject();
        media.addProperty("mediaUrl", url);
        media.addProperty("mediaType", type);
        return media;
    }

    private static <T> List<T> page(List<T> all, JsonObject body) {
        int size = body.get("size").getAsInt();
        int from = Math.min(all.size(), (body.get("page").getAsInt() - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static String id(JsonObject user) {
        return Backend.string(user, "userId");
    }

    private static JsonArray ids(JsonObject user, String key) {
        return user.has(key) ? user.getAsJsonArray(key) : new JsonArray();
    }
}
