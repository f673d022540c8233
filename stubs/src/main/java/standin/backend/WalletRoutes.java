package standin.backend;

import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The wallet: coin and points balances (kept in the user as userCoin and points), the packages of
 * wallet.json, orders that pay only when the payment gateway confirms them, the coin and points
 * ledgers, points exchanges and withdrawals, the bound Alipay account and a woman's daily earnings
 * with the day's calls, greetings received and time online since the day's first sign-in.
 */
public class WalletRoutes {
    private static final Map<Backend, WalletRoutes> WALLETS = new IdentityHashMap<>();

    /** One user's records, newest first. */
    private static class Wallet {
        final JsonArray coinChanges = new JsonArray();
        final JsonArray pointChanges = new JsonArray();
        final JsonArray withdrawals = new JsonArray();
        JsonObject alipay;
        final Map<String, JsonObject> days = new HashMap<>();
        String signInDay = "";
        long signInAt;
    }

    private final Backend backend;
    private final JsonObject config = Backend.template("wallet.json");
    private final Map<String, Wallet> wallets = new HashMap<>();
    private int nextNo = 1;

    private WalletRoutes(Backend backend) {
        this.backend = backend;
    }

    /** The wallets the backend keeps. */
    private static WalletRoutes of(Backend b) {
        synchronized (WALLETS) {
            return WALLETS.get(b);
        }
    }

    static void register(Backend b) {
        WalletRoutes w = new WalletRoutes(b);
        synchronized (WALLETS) {
            WALLETS.put(b, w);
        }
        b.extend("/api/users/getUserCoin", (body, s) -> w.coin(s.user));
        b.routes.putIfAbsent("/api/users/findUserInfo", (body, s) -> w.userById(body));
        b.routes.put("/api/system/gold-recharge-packages", (body, s) -> w.config.get("goldPackages"));
        b.routes.put("/api/system/member-packages", (body, s) -> w.config.get("memberPackages"));
        b.routes.put("/purchase/payment-methods", (body, s) -> w.config.get("paymentMethods"));
        b.routes.put("/purchase/gold", (body, s) -> w.order(s.user, body, "goldPackages"));
        b.routes.put("/purchase/member", (body, s) -> w.order(s.user, body, "memberPackages"));
        b.routes.put("/purchase/coin-change-details", (body, s) -> page(w.wallet(s.user).coinChanges, body));
        b.routes.put("/purchase/point-change-details", (body, s) -> page(w.wallet(s.user).pointChanges, body));
        b.routes.put("/purchase/withdrawal-records", (body, s) -> page(w.wallet(s.user).withdrawals, body));
        b.routes.put("/api/system/config-points-gold", (body, s) -> w.config.get("pointsGold"));
        b.routes.put("/api/system/config-points-money", (body, s) -> w.config.get("pointsMoney"));
        b.routes.put("/purchase/exchange-points-to-gold", (body, s) -> w.pointsToGold(s.user, body));
        b.routes.put("/purchase/exchange-points-to-money", (body, s) -> w.pointsToMoney(s.user, body));
        b.routes.put("/purchase/bind-alipay-account", (body, s) -> w.bindAlipay(s.user, body));
        b.routes.put("/purchase/find-alipay-account", (body, s) -> {
            JsonObject account = w.wallet(s.user).alipay;
            return account == null ? JsonNull.INSTANCE : account;
        });
        b.routes.put("/purchase/girl-data", (body, s) -> {
            JsonObject day = w.day(s.user, Backend.string(body, "findDate"));
            Wallet wallet = w.wallet(s.user);
            // Today the user is online since the day's first sign-in (the stand-in's sessions don't end).
            if (Backend.string(day, "revenueDate").equals(now("yyyy-MM-dd")) && wallet.signInDay.equals(now("yyyy-MM-dd"))) {
                day.addProperty("onlineDuration", (SystemClock.elapsedRealtime() - wallet.signInAt) / 1000);
            }
            return day;
        });
    }

    /**
     * Credits what a user earned (kind: txt, video, voice, gift or invitation) to their points, their
     * points ledger and the day's earnings.
     */
    public static void earn(Backend b, String userId, String kind, String points, String remark) {
        WalletRoutes w = of(b);
        synchronized (b) {
            JsonObject user = b.user(userId);
            w.addPoints(user, new BigDecimal(points), remark);
            JsonObject day = w.day(user, now("yyyy-MM-dd"));
            day.addProperty(kind + "Revenue", new BigDecimal(Backend.string(day, kind + "Revenue")).add(new BigDecimal(points)));
            day.addProperty("updateTime", now("yyyy-MM-dd'T'HH:mm:ss"));
        }
    }

    /** A login of a user (the device's clock, as CallRoutes'): the day's first starts its online time. */
    static void signedIn(Backend b, String userId) {
        WalletRoutes w = of(b);
        Wallet wallet = w.wallet(b.users.get(userId));
        if (!wallet.signInDay.equals(now("yyyy-MM-dd"))) {
            wallet.signInDay = now("yyyy-MM-dd");
            wallet.signInAt = SystemClock.elapsedRealtime();
        }
    }

    /** Credits coins a user is given (a task's or a sign-in's reward) to their balance and coin ledger. */
    static void reward(Backend b, JsonObject user, long coins, String remark) {
        WalletRoutes w = of(b);
        synchronized (b) {
            w.addCoins(user, coins, remark);
        }
    }

    /** Adds to one of a user's counts of the day (hitOnNumber, videoNumber, voiceDuration in seconds ...). */
    static void count(Backend b, String userId, String count, long amount) {
        WalletRoutes w = of(b);
        synchronized (b) {
            JsonObject day = w.day(b.user(userId), now("yyyy-MM-dd"));
            day.addProperty(count, day.get(count).getAsLong() + amount);
        }
    }

    /**
     * Takes coins from a user for what they buy (a negative amount gives coins back); too few refuse
     * with 100006, which the app answers with its recharge dialog.
     */
    public static void spend(Backend b, String userId, long coins, String remark) throws Backend.Reply {
        WalletRoutes w = of(b);
        synchronized (b) {
            JsonObject user = b.user(userId);
            if (coins(user) < coins) {
                throw new Backend.Reply(100006, "余额不足");
            }
            w.addCoins(user, -coins, remark);
        }
    }

    private Wallet wallet(JsonObject user) {
        return wallets.computeIfAbsent(Backend.string(user, "userId"), id -> new Wallet());
    }

    private JsonObject coin(JsonObject user) {
        JsonObject coin = user.deepCopy();
        coin.addProperty("userCoin", coins(user));
        coin.add("points", points(user));
        return coin;
    }

    private JsonElement userById(JsonObject body) throws Backend.Reply {
        JsonObject user = backend.users.get(Backend.string(body, "userId").replace(MessageRoutes.IM_PREFIX, ""));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    private static long coins(JsonObject user) {
        return user.has("userCoin") ? user.get("userCoin").getAsLong() : 0;
    }

    private static JsonPrimitive points(JsonObject user) {
        return user.has("points") ? user.getAsJsonPrimitive("points") : new JsonPrimitive(BigDecimal.ZERO);
    }

    /**
     * Makes an unpaid order for a package and returns its pay URL. The order is paid only when that
     * URL is confirmed (the payment gateway: the Alipay stand-in on a paid answer, or the user in the
     * browser for WeChat); then the coins or the VIP time are credited.
     */
    private JsonElement order(JsonObject user, JsonObject body, String packages) throws Backend.Reply {
        JsonObject pack = find(packages, Backend.string(body, "packageId"));
        String method = Backend.string(body, "paymentMethod");
        if (!method.equals("1") && !method.equals("2")) {
            throw new Backend.Reply(400, "不支持的支付方式");
        }
        String no = String.format("%s%06d", now("yyyyMMddHHmmss"), nextNo++);
        boolean[] paid = {false};
        backend.openRoutes.put("/pay/" + no, (b, s) -> {
            if (paid[0]) {
                throw new Backend.Reply(400, "订单已支付");
            }
            paid[0] = true;
            if (packages.equals("goldPackages")) {
                boolean vip = user.get("vipLevel").getAsInt() > 0;
                long gold = pack.get("baseGold").getAsLong() + (vip ? pack.get("giftGold").getAsLong() : 0);
                addCoins(user, gold, "充值");
            } else {
                long from = Math.max(System.currentTimeMillis(), expiry(user));
                long to = from + pack.get("days").getAsLong() * 24 * 3600 * 1000;
                user.addProperty("vipLevel", Math.max(1, user.get("vipLevel").getAsInt()));
                user.addProperty("vipExpiry", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(to)));
            }
            return new JsonPrimitive(true);
        });
        JsonObject data = new JsonObject();
        data.addProperty("payUrl", backend.payUrl("/pay/" + no));
        return data;
    }

    private static long expiry(JsonObject user) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(Backend.string(user, "vipExpiry")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private JsonObject find(String list, String id) throws Backend.Reply {
        for (JsonElement e : config.getAsJsonArray(list)) {
            if (Backend.string(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Reply(400, "套餐不存在");
    }

    private JsonElement pointsToGold(JsonObject user, JsonObject body) throws Backend.Reply {
        JsonObject offer = find("pointsGold", Backend.string(body, "configId"));
        spendPoints(user, offer, "兑换金币");
        addCoins(user, offer.get("gold").getAsLong(), "积分兑换");
        return new JsonPrimitive(true);
    }

    private JsonElement pointsToMoney(JsonObject user, JsonObject body) throws Backend.Reply {
        JsonObject offer = find("pointsMoney", Backend.string(body, "configId"));
        Wallet w = wallet(user);
        if (w.alipay == null) {
            throw new Backend.Reply(400, "请先绑定支付宝");
        }
        spendPoints(user, offer, "积分提现");
        JsonObject record = new JsonObject();
        record.addProperty("userId", Backend.string(user, "userId"));
        record.addProperty("withdrawalNo", "W" + now("yyyyMMddHHmmss") + String.format("%06d", nextNo++));
        record.addProperty("amount", offer.get("points").getAsBigDecimal());
        record.addProperty("actualAmount", offer.get("money").getAsString());
        record.addProperty("status", "1");
        record.addProperty("failReason", "");
        record.addProperty("createTime", now("yyyy-MM-dd'T'HH:mm:ss"));
        w.withdrawals.add(record);
        return new JsonPrimitive(true);
    }

    private void spendPoints(JsonObject user, JsonObject offer, String remark) throws Backend.Reply {
        BigDecimal cost = offer.get("points").getAsBigDecimal();
        if (points(user).getAsBigDecimal().compareTo(cost) < 0) {
            throw new Backend.Reply(400, "积分不足");
        }
        addPoints(user, cost.negate(), remark);
    }

    private void addPoints(JsonObject user, BigDecimal amount, String remark) {
        user.addProperty("points", points(user).getAsBigDecimal().add(amount));
        JsonObject row = new JsonObject();
        row.addProperty("userId", Backend.string(user, "userId"));
        row.addProperty("remark", remark);
        row.addProperty("pointsAmount", amount.toPlainString());
        row.addProperty("msgType", "0");
        row.addProperty("recordTime", now("yyyy-MM-dd'T'HH:mm:ss"));
        wallet(user).pointChanges.add(row);
    }

    private void addCoins(JsonObject user, long amount, String remark) {
        user.addProperty("userCoin", coins(user) + amount);
        JsonObject row = new JsonObject();
        row.addProperty("remark", remark);
        row.addProperty("goldAmount", String.valueOf(amount));
        row.addProperty("msgType", "0");
        row.addProperty("recordTime", now("yyyy-MM-dd'T'HH:mm:ss"));
        wallet(user).coinChanges.add(row);
    }

    private JsonElement bindAlipay(JsonObject user, JsonObject body) throws Backend.Reply {
        String name = Backend.string(body, "accountName");
        String account = Backend.string(body, "alipayAccount");
        if (name.isEmpty() || account.isEmpty()) {
            throw new Backend.Reply(400, "姓名和账号不能为空");
        }
        JsonObject alipay = new JsonObject();
        alipay.addProperty("accountName", name);
        alipay.addProperty("accountNumber", account);
        wallet(user).alipay = alipay;
        return new JsonPrimitive(true);
    }

    /** A day's earnings of a user; a day without any reads as zeros. */
    private JsonObject day(JsonObject user, String date) {
        return wallet(user).days.computeIfAbsent(date, d -> {
            JsonObject day = new JsonObject();
            day.addProperty("id", d);
            day.addProperty("userId", Backend.string(user, "userId"));
            day.addProperty("revenueDate", d);
            day.addProperty("updateTime", "");
            for (String kind : new String[]{"txt", "video", "voice", "gift", "invitation"}) {
                day.addProperty(kind + "Revenue", "0");
            }
            for (String count : new String[]{"hitOnNumber", "videoNumber", "voiceNumber", "onlineDuration",
                    "videoDuration", "voiceDuration"}) {
                day.addProperty(count, 0);
            }
            return day;
        });
    }

    /** One page ({page} from 1, {size}) of a ledger, newest first, as {list}. */
    private static JsonObject page(JsonArray rows, JsonObject body) {
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int size = body.has("size") ? body.get("size").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
