package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;

/**
 * The notification socket's pushes, sent where the server's own events happen: a like on a
 * moment to its author, a given gift to every open socket (gift wall) and the new intimacy to both
 * sides, a paid coin or VIP order to its buyer, a joined 7-day couple to the inviter.
 */
class PushRoutes {
    private final Backend b;
    // Gifts given since start, newest first, ahead of the seeded gift wall.
    private JsonArray given = new JsonArray();

    private PushRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        PushRoutes p = new PushRoutes(b);
        Backend.Route wall = b.routes.get("/api/home/giftWall");
        b.routes.put("/api/home/giftWall", (body, s) -> {
            JsonArray list = p.given.deepCopy();
            list.addAll(wall.answer(body, s).getAsJsonArray());
            return list;
        });
        Function<Message, String> earlier = RongCoreClient.blockResolver;
        RongCoreClient.blockResolver = m -> {
            String blocked = earlier.apply(m);
            if (blocked == null && "GT:GiftMsg".equals(m.getObjectName())) {
                p.gift(m.getSenderUserId().replace(MessageRoutes.IM_PREFIX, ""), m.getTargetId().replace(MessageRoutes.IM_PREFIX, ""),
                        JsonParser.parseString(new String(m.getContent().encode(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
            return blocked;
        };
        for (String path : new String[]{"/purchase/gold", "/purchase/member"}) {
            Backend.Route order = b.routes.get(path);
            String type = path.endsWith("gold") ? "coinRecharge" : "vipRecharge";
            b.routes.put(path, (body, s) -> {
                JsonObject answer = order.answer(body, s).getAsJsonObject();
                String pay = Backend.string(answer, "payUrl").replaceAll("^.*(/pay/[^?]*).*$", "$1");
                Backend.Route paying = b.openRoutes.get(pay);
                String buyer = Backend.string(s.user, "userId");
                b.openRoutes.put(pay, (body2, s2) -> {
                    JsonElement paid = paying.answer(body2, s2);
                    b.sockets.push(buyer, frame(type));
                    return paid;
                });
                return answer;
            });
        }
        Backend.Route couple = b.routes.get("/api/function/virtualCouple");
        b.routes.put("/api/function/virtualCouple", (body, s) -> {
            JsonElement answer = couple.answer(body, s);
            b.sockets.push(Backend.string(body, "userId").replace(MessageRoutes.IM_PREFIX, ""), frame("virtualCouple"));
            return answer;
        });
    }

    static JsonObject frame(String type) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        return frame;
    }

    /** A paid gift: onto the wall and to every open socket, and each side's new intimacy with the other. */
    private void gift(String from, String to, JsonObject gift) {
        JsonObject record = new JsonObject();
        record.add("giverNick", b.users.get(from).get("userNick"));
        record.add("giverAvatar", b.users.get(from).get("userAvatar"));
        record.add("acceptNick", b.users.get(to).get("userNick"));
        record.add("acceptAvatar", b.users.get(to).get("userAvatar"));
        record.add("giftName", gift.get("name"));
        record.add("giftIcon", gift.get("icon"));
        record.add("giftPrice", gift.get("price"));
        record.addProperty("timestamp", System.currentTimeMillis());
        JsonArray list = new JsonArray();
        list.add(record);
        list.addAll(given);
        given = list;
        JsonObject wall = frame("giftWall");
        wall.add("giftRecord", record);
        b.sockets.pushAll(wall);
        for (String[] pair : new String[][]{{from, to}, {to, from}}) {
            Backend.Session s = new Backend.Session();
            s.user = b.users.get(pair[0]);
            JsonObject body = new JsonObject();
            body.addProperty("userId", pair[1]);
            try {
                JsonObject level = b.routes.get("/api/chat/privilege-level").answer(body, s).getAsJsonObject();
                JsonObject intimacy = frame("intimacy");
                intimacy.addProperty("userId", pair[1]);
                intimacy.addProperty("data", level.get("intimacyScore").getAsString());
                intimacy.add("voice", level.get("voice"));
                intimacy.addProperty("video", level.has("video") && level.get("video").getAsBoolean());
                b.sockets.push(pair[0], intimacy);
            } catch (Backend.Reply e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
