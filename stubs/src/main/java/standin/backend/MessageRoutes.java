// Stand-in for the app server's message paths and the IM server's user directory; part of the
// backend stand-in.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserProfile;

/**
 * The backend stand-in's paths for messages: intimacy, wish lists,
 * backpack, common phrases, online status and the customer-service entry. It also is the IM
 * server's user directory (who an IM token stands for, and profiles) and its file store.
 */
class MessageRoutes {
    /** IM user ids are the app's user ids with this prefix. */
    static final String IM_PREFIX = "user_";
    private static final String RONG_TOKEN_PREFIX = "rong-";

    static void register(Backend b) {
        JsonObject data = Backend.template("message-data.json");
        JsonArray levels = Backend.template("start.json").getAsJsonArray("levels");
        // This server is also the IM server: nothing waits for delivery yet, and sent files are kept as uploads are.
        RongCoreClient.newServer();
        RongCoreClient.fileStore = (name, bytes) -> {
            synchronized (b) {
                String file = UUID.randomUUID() + "-" + name;
                b.files.put(file, bytes);
                return b.fileUrl(file);
            }
        };
        // The IM token the coin reply carries (StartRoutes) names a user of this server.
        RongCoreClient.tokenResolver = token -> {
            if (token == null || !token.startsWith(RONG_TOKEN_PREFIX)) {
                return null;
            }
            String userId = token.substring(RONG_TOKEN_PREFIX.length());
            return b.user(userId) == null ? null : IM_PREFIX + userId;
        };
        // The support and system accounts (user_0, user_1) are no app users: their names are in the
        // data file, each given an avatar once asked for.
        JsonObject accounts = data.getAsJsonObject("accounts");
        Map<String, UserProfile> profiles = new HashMap<>();
        RongCoreClient.profileResolver = imId -> {
            JsonObject user = imId.startsWith(IM_PREFIX) ? b.user(imId.substring(IM_PREFIX.length())) : null;
            if (user == null) {
                return !accounts.has(imId) ? new UserProfile(imId, imId, "") : profiles.computeIfAbsent(imId,
                        id -> new UserProfile(id, Backend.string(accounts, id), StartRoutes.avatar(b)));
            }
            return new UserProfile(imId, Backend.string(user, "userNick"), Backend.string(user, "userAvatar"));
        };

        b.routes.put("/purchase/backpack", (body, s) -> s.user.has("backpack") ? s.user.get("backpack") : new JsonArray());
        b.routes.put("/api/chat/privilege-level", (body, s) -> {
            String peer = Backend.string(other(b, Backend.string(body, "userId")), "userId");
            // Intimacy with each peer is kept under "intimacy" in the profile; gifts raise it (ChatRoutes).
            JsonObject intimacy = s.user.getAsJsonObject("intimacy");
            int score = intimacy == null || !intimacy.has(peer) ? 0 : intimacy.get(peer).getAsInt();
            // The level reached and the next one (the intimacy levels of levels-privilege); voice is
            // open once a reached level grants it.
            int reached = 0;
            boolean voice = false;
            for (int i = 0; i < levels.size(); i++) {
                JsonObject level = levels.get(i).getAsJsonObject();
                if (level.get("privilegeValue").getAsInt() <= score) {
                    reached = i;
                    voice |= Backend.string(level, "permission").contains("语音");
                }
            }
            JsonArray level = new JsonArray();
            level.add(levels.get(reached));
            level.add(levels.get(Math.min(reached + 1, levels.size() - 1)));
            JsonObject privilege = new JsonObject();
            privilege.addProperty("intimacyScore", score);
            privilege.addProperty("relationship", "0");
            privilege.addProperty("voice", voice);
            privilege.add("level", level);
            return privilege;
        });
        b.routes.put("/api/function/searchWishlist", (body, s) -> {
            JsonObject user = other(b, Backend.string(body, "userId"));
            return user.has("wishlist") ? user.get("wishlist") : new JsonArray();
        });
        b.routes.put("/api/chat/common-phrases", (body, s) -> {
            JsonArray phrases = new JsonArray();
            JsonElement mine = data.getAsJsonObject("phrases").get(Backend.string(s.user, "userGender"));
            if (mine != null) {
                for (JsonElement phrase : mine.getAsJsonArray()) {
                    JsonObject row = new JsonObject();
                    row.add("phraseContent", phrase);
                    phrases.add(row);
                }
            }
            return phrases;
        });
        b.routes.put("/api/users/checkOnlineStatus", (body, s) -> {
            JsonArray statuses = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("userId")) {
                JsonObject status = new JsonObject();
                status.addProperty("userId", id.getAsString());
                status.addProperty("online", String.valueOf(b.tokens.containsValue(id.getAsString())));
                status.addProperty("remarks", remark(s.user, id.getAsString()));
                statuses.add(status);
            }
            return statuses;
        });
        // Opening the support chat: the reply names the support account's IM id.
        b.routes.put("/api/system/user/customerService", (body, s) -> new JsonPrimitive(IM_PREFIX + "0"));
    }

    private static JsonObject other(Backend b, String userId) throws Backend.Reply {
        JsonObject user = b.users.get(userId.replace(IM_PREFIX, ""));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    /** The caller's remark for a user, kept under "remarks" in the caller's profile. */
    private static String remark(JsonObject me, String userId) {
        JsonObject remarks = me.getAsJsonObject("remarks");
        return remarks == null ? "" : Backend.string(remarks, userId);
    }
}
