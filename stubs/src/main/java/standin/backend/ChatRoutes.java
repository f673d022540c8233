// Stand-in for the app server's chat extras (gifts, wish lists, paid photos, the Q&A game, love letters,
// intimacy, the 7-day couple, the VIP invite) and the IM server's gift charging hook; part of the backend stand-in.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.DeflaterOutputStream;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;
import okhttp3.HttpUrl;

/**
 * Gifts (config-gift, each given an animation file) cost their price in coins when the IM server lets
 * the gift message through (too few coins block it with "余额不足"), as a man's text to a woman costs
 * her text price (chargeText); the receiving woman earns
 * giftRatio percent of it and the pair's intimacy (kept per peer under "intimacy" in each profile,
 * read by MessageRoutes) rises by the price, doubled for a 7-day couple. A woman's wish list
 * ("wishlist" in her profile) can be set once a day. A paid photo or video costs manPhotos coins once per
 * man and message, and earns its sender womanPhotos points. A love letter costs a man lovePrice
 * coins; it can be read once answered, and goes back (coins refunded) after loveMin minutes
 * without an answer. A 7-day couple costs virtualCouplePrices / 10 coins and counts its days. A VIP
 * bought on a woman's invitation earns her a share once paid.
 */
class ChatRoutes {
    private final Backend b;
    private final JsonObject data = Backend.template("chat.json");
    private final JsonObject price = Backend.template("start.json").getAsJsonObject("configPrice");
    private final Map<String, JsonObject> letters = new HashMap<>();
    // Per pair of user ids (lower first): the couple's first day.
    private final Map<String, LocalDate> couples = new HashMap<>();
    // "manId messageId" of each unlocked paid message.
    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, JsonElement> lastQuestion = new HashMap<>();
    private final Random random = new Random();
    private Backend.Route gifts;

    private ChatRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        ChatRoutes r = new ChatRoutes(b);
        Backend.Route served = b.routes.get("/api/system/config-gift");
        r.gifts = (body, s) -> r.animated(served.answer(body, s).getAsJsonArray());
        b.routes.put("/api/system/config-gift", r.gifts);
        Function<Message, String> earlier = RongCoreClient.blockResolver;
        RongCoreClient.blockResolver = m -> "GT:GiftMsg".equals(m.getObjectName()) ? r.giveGift(m)
                : "RC:TxtMsg".equals(m.getObjectName()) ? r.chargeText(m) : earlier.apply(m);

        b.extend("/api/chat/privilege-level", (body, s) -> {
            JsonObject couple = new JsonObject();
            couple.addProperty("relationship", r.relationship(id(s.user), Backend.string(body, "userId")));
            return couple;
        });
        b.routes.put("/api/function/addWishlist", r::addWishlist);
        b.routes.put("/api/chat/tacit-test/random", (body, s) -> r.question(id(s.user)));
        b.routes.put("/api/function/paidPhotos", r::paidPhotos);
        b.routes.put("/api/system/loveLetterList", (body, s) -> {
            JsonObject letter = new JsonObject();
            letter.add("loveLetter", r.pick(r.data.getAsJsonArray("letters")));
            return letter;
        });
        b.routes.put("/api/function/sendALoveLetter", r::sendLetter);
        b.routes.put("/api/function/replyALoveLetter", r::replyLetter);
        b.routes.put("/api/function/findALoveLetter", r::findLetter);
        b.routes.put("/api/function/virtualCouple", r::virtualCouple);
        Backend.Route member = b.routes.get("/purchase/member");
        b.routes.put("/purchase/member", (body, s) -> r.inviteCommission(member.answer(body, s).getAsJsonObject(), body));
    }

    private static String id(JsonObject user) {
        return Backend.string(user, "userId");
    }

    private JsonObject user(String userId) throws Backend.Reply {
        JsonObject user = b.users.get(userId.replace(MessageRoutes.IM_PREFIX, ""));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    private boolean woman(String userId) {
        return "女".equals(Backend.string(b.users.get(userId), "userGender"));
    }

    private JsonElement pick(JsonArray list) {
        return list.get(random.nextInt(list.size()));
    }

    /** The served gifts, each given an animation: a placeholder .svga file (a zlib stream holding a solid PNG). */
    private JsonArray animated(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject gift = e.getAsJsonObject();
            if (!gift.has("animation")) {
                String name = "gift-" + Backend.string(gift, "id") + ".svga";
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
                    zip.write(StartRoutes.png(new Color(0xFFC93C + Backend.string(gift, "id").hashCode() * 0x1F3F)));
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
                b.files.put(name, out.toByteArray());
                gift.addProperty("animation", b.fileUrl(name));
            }
        }
        return list;
    }

    private JsonObject gift(String key, String value) throws Backend.Reply {
        for (JsonElement e : gifts.answer(null, null).getAsJsonArray()) {
            if (Backend.string(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Reply(400, "礼物不存在");
    }

    /** The IM server's check of a gift message: null lets it through once paid, else the reason it is blocked. */
    private String giveGift(Message message) {
        synchronized (b) {
            String from = message.getSenderUserId().replace(MessageRoutes.IM_PREFIX, "");
            String to = message.getTargetId().replace(MessageRoutes.IM_PREFIX, "");
            try {
                String name = Backend.string(JsonParser.parseString(new String(message.getContent().encode(),
                        StandardCharsets.UTF_8)).getAsJsonObject(), "name");
                long cost = gift("name", name).get("price").getAsLong();
                WalletRoutes.spend(b, from, cost, "赠送" + name);
                if (woman(to)) {
                    WalletRoutes.earn(b, to, "gift", String.valueOf(cost * data.get("giftRatio").getAsInt() / 100.0), "收到" + name);
                }
                raise(from, to, (int) cost * (relationship(from, to).matches("[1-9][0-9]*") ? 2 : 1));
                return null;
            } catch (Backend.Reply e) {
                return e.getMessage();
            }
        }
    }

    /**
     * The IM server's check of a text: a man's text to a woman costs her text price (msgPrice, else
     * msgDefaultPrice) and earns her giftRatio percent of it; null once paid or free, else the reason.
     */
    private String chargeText(Message message) {
        synchronized (b) {
            String from = message.getSenderUserId().replace(MessageRoutes.IM_PREFIX, "");
            JsonObject her = b.users.get(message.getTargetId().replace(MessageRoutes.IM_PREFIX, ""));
            if (her == null || woman(from) || !"女".equals(Backend.string(her, "userGender"))) {
                return null;
            }
            long cost = Long.parseLong(her.has("msgPrice") ? Backend.string(her, "msgPrice") : price.get("msgDefaultPrice").getAsString());
            try {
                WalletRoutes.spend(b, from, cost, "文字消息");
            } catch (Backend.Reply e) {
                return e.getMessage();
            }
            if (cost > 0) {
                WalletRoutes.earn(b, id(her), "txt", String.valueOf(cost * data.get("giftRatio").getAsInt() / 100.0), "收到文字消息");
            }
            return null;
        }
    }

    private void raise(String from, String to, int by) {
        for (String[] pair : new String[][] {{from, to}, {to, from}}) {
            JsonObject user = b.users.get(pair[0]);
            if (!user.has("intimacy")) {
                user.add("intimacy", new JsonObject());
            }
            JsonObject intimacy = user.getAsJsonObject("intimacy");
            intimacy.addProperty(pair[1], (intimacy.has(pair[1]) ? intimacy.get(pair[1]).getAsInt() : 0) + by);
        }
    }

    private static String pair(String a, String c) {
        return a.compareTo(c) < 0 ? a + " " + c : c + " " + a;
    }

    /** "0" without a couple, the day reached ("1" on the first day), or "-1" once the couple's days are over. */
    private String relationship(String me, String peer) {
        LocalDate first = couples.get(pair(me, peer));
        if (first == null) {
            return "0";
        }
        long day = ChronoUnit.DAYS.between(first, LocalDate.now()) + 1;
        return day > price.get("coupleDay").getAsLong() ? "-1" : String.valueOf(day);
    }

    private JsonElement virtualCouple(JsonObject body, Backend.Session s) throws Backend.Reply {
        String peer = id(user(Backend.string(body, "userId")));
        if (relationship(id(s.user), peer).matches("[1-9][0-9]*")) {
            throw new Backend.Reply(400, "你们已是虚拟情侣");
        }
        long cost = (long) (price.get("virtualCouplePrices").getAsDouble() / 10);
        WalletRoutes.spend(b, id(s.user), cost, price.get("coupleDay").getAsString() + "日虚拟情侣");
        couples.put(pair(id(s.user), peer), LocalDate.now());
        if (woman(peer)) {
            WalletRoutes.earn(b, peer, "invitation", String.valueOf(cost * price.get("coupleProportion").getAsInt() / 100.0), "虚拟情侣邀请");
        }
        return new JsonPrimitive("true");
    }

    private JsonElement addWishlist(JsonObject body, Backend.Session s) throws Backend.Reply {
        String today = LocalDate.now().toString();
        if (today.equals(Backend.string(s.user, "wishlistDay"))) {
            throw new Backend.Reply(400, "每日仅可提交一次");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("ids")) {
            list.add(gift("id", id.getAsString()));
        }
        s.user.add("wishlist", list);
        s.user.addProperty("wishlistDay", today);
        return new JsonPrimitive("true");
    }

    /** A question of the bank, never the one this user had last. */
    private JsonElement question(String me) {
        JsonElement question;
        do {
            question = pick(data.getAsJsonArray("questions"));
        } while (question.equals(lastQuestion.get(me)));
        lastQuestion.put(me, question);
        return question;
    }

    private JsonElement paidPhotos(JsonObject body, Backend.Session s) throws Backend.Reply {
        String man = id(s.user);
        String woman = id(user(Backend.string(body, "womanId")));
        String key = man + " " + Backend.string(body, "messageId");
        if (!unlocked.contains(key)) {
            WalletRoutes.spend(b, man, price.get("manPhotos").getAsLong(), "查看私密照片");
            WalletRoutes.earn(b, woman, "txt", price.get("womanPhotos").getAsString(), "私密照片被查看");
            unlocked.add(key);
        }
        return new JsonPrimitive("true");
    }

    private void payLetter(String writer) throws Backend.Reply {
        if (!woman(writer)) {
            WalletRoutes.spend(b, writer, price.get("lovePrice").getAsLong(), "情书");
        }
    }

    private JsonElement sendLetter(JsonObject body, Backend.Session s) throws Backend.Reply {
        String recipient = id(user(Backend.string(body, "recipientId")));
        payLetter(id(s.user));
        JsonObject letter = new JsonObject();
        letter.addProperty("id", String.valueOf(letters.size() + 1));
        letter.addProperty("sender", id(s.user));
        letter.addProperty("recipient", recipient);
        letter.addProperty("phone", Backend.string(body, "senderPhone"));
        letter.addProperty("txt", Backend.string(body, "senderTxt"));
        letter.addProperty("status", "0");
        letter.addProperty("time", System.currentTimeMillis());
        letters.put(Backend.string(letter, "id"), letter);
        JsonObject sent = new JsonObject();
        sent.add("id", letter.get("id"));
        sent.add("senderTxt", letter.get("txt"));
        return sent;
    }

    /** The letter, sent back to its (refunded) writer once loveMin minutes pass without an answer. */
    private JsonObject letter(String id) throws Backend.Reply {
        JsonObject letter = letters.get(id);
        if (letter == null) {
            throw new Backend.Reply(400, "情书不存在");
        }
        long wait = price.get("loveMin").getAsLong() * 60 * 1000;
        if ("0".equals(Backend.string(letter, "status")) && System.currentTimeMillis() - letter.get("time").getAsLong() > wait) {
            letter.addProperty("status", "2");
            if (!woman(Backend.string(letter, "sender"))) {
                WalletRoutes.spend(b, Backend.string(letter, "sender"), -price.get("lovePrice").getAsLong(), "情书退回");
            }
        }
        return letter;
    }

    private JsonElement replyLetter(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject letter = letter(Backend.string(body, "id"));
        if (!id(s.user).equals(Backend.string(letter, "recipient"))) {
            throw new Backend.Reply(400, "只能回复写给你的情书");
        }
        if (!"0".equals(Backend.string(letter, "status"))) {
            throw new Backend.Reply(400, "2".equals(Backend.string(letter, "status")) ? "情书已过时" : "已回复过这封情书");
        }
        payLetter(id(s.user));
        letter.addProperty("replyPhone", Backend.string(body, "recipientPhone"));
        letter.addProperty("replyTxt", Backend.string(body, "recipientTxt"));
        letter.addProperty("status", "1");
        if (woman(id(s.user))) {
            WalletRoutes.earn(b, id(s.user), "gift", String.valueOf(price.get("lovePrice").getAsLong()
                    * price.get("loveProportion").getAsInt() / 100.0), "回复情书");
        }
        return new JsonPrimitive("true");
    }

    /**
     * A letter as written by queryId: the letter itself from its sender, or the answer from its
     * recipient. Its words show to their writer, and to the reader once the letter is answered.
     */
    private JsonElement findLetter(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject letter = letter(Backend.string(body, "id"));
        boolean answer = Backend.string(body, "queryId").equals(Backend.string(letter, "recipient"));
        JsonObject writer = user(Backend.string(letter, answer ? "recipient" : "sender"));
        JsonObject reader = user(Backend.string(letter, answer ? "sender" : "recipient"));
        String status = answer ? "1" : Backend.string(letter, "status");
        boolean open = writer == s.user || "1".equals(status);
        JsonObject found = new JsonObject();
        found.add("id", letter.get("id"));
        found.addProperty("sendName", Backend.string(writer, "userNick"));
        found.addProperty("sendAvatar", Backend.string(writer, "userAvatar"));
        found.addProperty("recipientName", Backend.string(reader, "userNick"));
        found.addProperty("recipientAvatar", Backend.string(reader, "userAvatar"));
        found.addProperty("loveStatus", status);
        found.addProperty("phone", open ? Backend.string(letter, answer ? "replyPhone" : "phone") : "");
        found.addProperty("txt", open ? Backend.string(letter, answer ? "replyTxt" : "txt") : "");
        return found;
    }

    /** A VIP bought on a woman's invitation earns her downRechargeCommission percent of it once paid. */
    private JsonObject inviteCommission(JsonObject order, JsonObject body) {
        String inviter = Backend.string(body, "inviter");
        if (b.users.containsKey(inviter)) {
            long cents = 0;
            for (JsonElement pack : Backend.template("wallet.json").getAsJsonArray("memberPackages")) {
                if (Backend.string(pack.getAsJsonObject(), "id").equals(Backend.string(body, "packageId"))) {
                    cents = pack.getAsJsonObject().get("price").getAsLong();
                }
            }
            String points = String.valueOf(cents / 10 * price.get("downRechargeCommission").getAsInt() / 100.0);
            String path = HttpUrl.get(Backend.string(order, "payUrl")).encodedPath();
            Backend.Route pay = b.openRoutes.get(path);
            b.openRoutes.put(path, (paid, s) -> {
                JsonElement result = pay.answer(paid, s);
                WalletRoutes.earn(b, inviter, "invitation", points, "邀请开通会员");
                return result;
            });
        }
        return order;
    }
}
