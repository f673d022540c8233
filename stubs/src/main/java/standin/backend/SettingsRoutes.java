// Stand-in for the app server's settings, invitation and task paths; part of the backend stand-in.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's paths for settings, account, invitation and tasks. What
 * the app writes is kept in the users' profiles: "blockedUsers" (ids and times), "upUserId" and
 * "upTime" of a bound inviter, "invitationIncome" records, "userCoin"; task claims are kept here.
 */
final class SettingsRoutes {
    private final Backend b;
    private final JsonObject tasks = Backend.template("tasks.json");
    private final JsonArray superPush = Backend.template("superpush.json").getAsJsonArray("periods");
    /** Per user id: "type:taskId" of each claimed reward -> the day it was claimed. */
    private final Map<String, Map<String, String>> claims = new HashMap<>();

    private SettingsRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        SettingsRoutes r = new SettingsRoutes(b);
        b.routes.put("/api/users/block", r::block);
        b.routes.put("/api/users/unblock", r::unblock);
        b.routes.put("/api/users/blocked/list", r::blockedList);
        b.routes.put("/api/users/inviteCode/query", r::inviteCodeQuery);
        b.routes.put("/api/users/inviteCode", r::inviteCode);
        b.routes.put("/api/invitation/my-invitations", r::myInvitations);
        b.routes.put("/api/invitation/my-incomeDetails", (body, s) -> page(array(s.user, "invitationIncome"), body));
        b.routes.put("/api/invitation/superPushRevenue", r::superPushRevenue);
        b.routes.put("/api/invitation/superPushRevenueDetails", r::superPushRevenueDetails);
        b.routes.put("/api/tasks/completion/detail", (body, s) -> r.tasks(s.user));
        b.routes.put("/api/tasks/claim-reward", r::claimReward);
    }

    private JsonElement block(JsonObject body, Backend.Session s) throws Backend.Reply {
        String id = other(body).get("userId").getAsString();
        unblock(body, s);
        JsonObject entry = new JsonObject();
        entry.addProperty("blockedUserId", id);
        entry.addProperty("blockTime", now());
        array(s.user, "blockedUsers").add(entry);
        return new JsonPrimitive(true);
    }

    private JsonElement unblock(JsonObject body, Backend.Session s) {
        JsonArray blocked = array(s.user, "blockedUsers");
        for (int i = blocked.size() - 1; i >= 0; i--) {
            if (Backend.string(blocked.get(i).getAsJsonObject(), "blockedUserId").equals(Backend.string(body, "userId"))) {
                blocked.remove(i);
            }
        }
        return new JsonPrimitive(true);
    }

    /** The users I blocked, newest first, with their profiles as they are now. */
    private JsonElement blockedList(JsonObject body, Backend.Session s) {
        JsonArray records = new JsonArray();
        JsonArray blocked = array(s.user, "blockedUsers");
        for (int i = blocked.size() - 1; i >= 0; i--) {
            JsonObject entry = blocked.get(i).getAsJsonObject();
            JsonObject user = b.users.get(Backend.string(entry, "blockedUserId"));
            JsonObject row = new JsonObject();
            row.addProperty("initiatorUserId", Backend.string(s.user, "userId"));
            row.addProperty("blockedUserId", Backend.string(user, "userId"));
            row.addProperty("blockedUserNick", Backend.string(user, "userNick"));
            row.addProperty("blockedUserAvatar", Backend.string(user, "userAvatar"));
            row.addProperty("blockTime", Backend.string(entry, "blockTime"));
            records.add(row);
        }
        JsonObject data = page(records, body);
        int size = Math.max(1, body.get("size").getAsInt());
        data.add("records", data.remove("list"));
        data.add("page", body.get("page"));
        data.add("size", body.get("size"));
        data.addProperty("totalPages", (records.size() + size - 1) / size);
        return data;
    }

    private JsonElement inviteCodeQuery(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject inviter = null;
        for (JsonObject u : b.users.values()) {
            if (Backend.string(u, "userInviteCode").equalsIgnoreCase(Backend.string(body, "inviteCode"))) {
                inviter = u;
            }
        }
        if (inviter == null) {
            throw new Backend.Reply(400, "邀请码不存在");
        }
        if (inviter == s.user) {
            throw new Backend.Reply(400, "不能填写自己的邀请码");
        }
        return inviter;
    }

    private JsonElement inviteCode(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject inviter = inviteCodeQuery(body, s).getAsJsonObject();
        if (!Backend.string(s.user, "upUserId").isEmpty()) {
            throw new Backend.Reply(400, "已绑定邀请人");
        }
        s.user.addProperty("upUserId", Backend.string(inviter, "userId"));
        s.user.addProperty("upTime", now());
        JsonObject income = new JsonObject();
        income.addProperty("downUserId", Backend.string(s.user, "userId"));
        income.addProperty("userNick", Backend.string(s.user, "userNick"));
        income.addProperty("userAvatar", Backend.string(s.user, "userAvatar"));
        income.addProperty("userGender", Backend.string(s.user, "userGender"));
        income.addProperty("remark", "好友填写了你的邀请码");
        income.addProperty("recordTime", now());
        array(inviter, "invitationIncome").add(income);
        return new JsonPrimitive(true);
    }

    /** The users who bound my invite code, newest first. */
    private JsonElement myInvitations(JsonObject body, Backend.Session s) {
        List<JsonObject> invitees = new ArrayList<>();
        for (JsonObject u : b.users.values()) {
            if (Backend.string(u, "upUserId").equals(Backend.string(s.user, "userId"))) {
                invitees.add(u);
            }
        }
        invitees.sort((x, y) -> Backend.string(y, "upTime").compareTo(Backend.string(x, "upTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject u : invitees) {
            JsonObject row = new JsonObject();
            row.addProperty("downUserId", Backend.string(u, "userId"));
            row.addProperty("downUserNick", Backend.string(u, "userNick"));
            row.addProperty("downUserAvatar", Backend.string(u, "userAvatar"));
            row.addProperty("userGender", Backend.string(u, "userGender"));
            row.addProperty("addTime", Backend.string(u, "upTime"));
            row.addProperty("topUp", "0");
            row.addProperty("revenue", "0");
            rows.add(row);
        }
        return page(rows, body);
    }

    /** Settled super-push periods: for promotion users only. */
    private JsonElement superPushRevenue(JsonObject body, Backend.Session s) {
        boolean promotion = s.user.has("promotion") && s.user.get("promotion").getAsBoolean();
        return page(promotion ? superPush : new JsonArray(), body);
    }

    private JsonElement superPushRevenueDetails(JsonObject body, Backend.Session s) throws Backend.Reply {
        for (JsonElement period : superPush) {
            JsonObject p = period.getAsJsonObject();
            if (Backend.string(p, "openTime").equals(Backend.string(body, "openTime"))
                    && Backend.string(p, "closeTime").equals(Backend.string(body, "closeTime"))) {
                return p.get("details");
            }
        }
        throw new Backend.Reply(400, "没有这个结算周期");
    }

    /**
     * Both task lists with each task's status: "2" claimed (daily ones today), "1" done (its
     * "doneWhen" profile key is filled: text, or a list with an entry; for a daily task a date there,
     * the day it was last done, must be today's), else "0".
     */
    private JsonObject tasks(JsonObject user) {
        JsonObject data = tasks.deepCopy();
        Map<String, String> claimed = claims.getOrDefault(Backend.string(user, "userId"), new HashMap<>());
        for (String type : new String[]{"daily", "newbie"}) {
            for (JsonElement t : data.getAsJsonArray(type + "Tasks")) {
                JsonObject task = t.getAsJsonObject();
                String day = claimed.get(type + ":" + Backend.string(task, "taskId"));
                String status = "0";
                if (day != null && (type.equals("newbie") || day.equals(LocalDate.now().toString()))) {
                    status = "2";
                } else if (task.has("doneWhen") && done(user.get(Backend.string(task, "doneWhen")), type.equals("daily"))) {
                    status = "1";
                }
                task.addProperty("status", status);
            }
        }
        return data;
    }

    private static boolean done(JsonElement value, boolean daily) {
        if (value == null || value.isJsonNull() || value.isJsonArray()) {
            return value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0;
        }
        String text = value.getAsString();
        return !text.isEmpty() && !(daily && text.matches("\\d{4}-\\d{2}-\\d{2}") && !text.equals(LocalDate.now().toString()));
    }

    private JsonElement claimReward(JsonObject body, Backend.Session s) throws Backend.Reply {
        String type = Backend.string(body, "taskType");
        JsonArray list = tasks(s.user).getAsJsonArray(type + "Tasks");
        for (JsonElement t : list == null ? new JsonArray() : list) {
            JsonObject task = t.getAsJsonObject();
            if (Backend.string(task, "taskId").equals(Backend.string(body, "taskId"))) {
                if (!Backend.string(task, "status").equals("1")) {
                    throw new Backend.Reply(400, task.get("status").getAsString().equals("2") ? "奖励已领取" : "任务未完成");
                }
                claims.computeIfAbsent(Backend.string(s.user, "userId"), k -> new HashMap<>())
                        .put(type + ":" + Backend.string(task, "taskId"), LocalDate.now().toString());
                WalletRoutes.reward(b, s.user, task.get("rewardNumber").getAsLong(), "任务奖励");
                return new JsonPrimitive(true);
            }
        }
        throw new Backend.Reply(400, "任务不存在");
    }

    private JsonObject other(JsonObject body) throws Backend.Reply {
        JsonObject user = b.users.get(Backend.string(body, "userId"));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    /** One page ("page" from 1, "size") of rows, with the total. */
    private static JsonObject page(JsonArray rows, JsonObject body) {
        int size = body.has("size") ? body.get("size").getAsInt() : rows.size();
        int from = body.has("page") ? (body.get("page").getAsInt() - 1) * size : 0;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < rows.size() && i < from + size; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        return data;
    }

    /** A list kept in a profile, made empty on first use. */
    private static JsonArray array(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
