// Stand-in for the app server's call paths and its per-minute call billing; part of the backend stand-in.
package standin.backend;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

/**
 * Voice and video calls: the checks before a call is placed or answered, the quick video
 * gift, and the billing. The call server reports each connect and end (RongCallClient.serverCallback);
 * while a call is connected the man in it pays the woman's price at the start of every minute and she
 * earns her share (configPrice girlAudioRatio / girlVideoRatio, in percent) as points; a matched call
 * (source / extra "type" 2) costs the matching price instead. The prices are those config-price answers
 * with. When he can't pay the next minute the call is ended and both get a callEnd push.
 */
class CallRoutes {
    private static final JsonObject START = Backend.template("start.json");
    private static final long MINUTE = 60_000;
    private static final long PUSH_DELAY = 1000;

    /** A connected call: who pays whom, how much a minute, since when and how many minutes are paid. */
    private static class Call {
        JsonObject payer;
        JsonObject earner;
        boolean video;
        long price;
        long since;
        int minutes;
    }

    private final Backend b;
    private final Map<String, Call> calls = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private CallRoutes(Backend b) {
        this.b = b;
    }

    static void register(Backend b) {
        CallRoutes r = new CallRoutes(b);
        RongCallClient.serverCallback = r::status;
        b.routes.put("/api/chat/canWeMakeACall", r::canCall);
        b.routes.put("/api/chat/createACallRoom", r::createRoom);
        b.routes.put("/api/rongcloud/call/callEnded", (body, s) -> {
            r.user(Backend.string(body, "userId"));
            return new JsonPrimitive("true");
        });
        b.routes.put("/api/system/configGiftVideo", (body, s) -> {
            // The quick gift is the first of the gift list.
            JsonObject gift = b.routes.get("/api/system/config-gift").answer(body, s).getAsJsonArray().get(0).getAsJsonObject();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"name", "icon", "price", "animation"}) {
                data.addProperty(key, Backend.string(gift, key));
            }
            return data;
        });
        // Video calls open with the first intimacy level whose privilege names them, as voice calls do.
        Backend.Route privilege = b.routes.get("/api/chat/privilege-level");
        b.routes.put("/api/chat/privilege-level", (body, s) -> {
            JsonObject p = privilege.answer(body, s).getAsJsonObject();
            boolean video = false;
            for (JsonElement level : START.getAsJsonArray("levels")) {
                video |= level.getAsJsonObject().get("privilegeValue").getAsInt() <= p.get("intimacyScore").getAsInt()
                        && Backend.string(level.getAsJsonObject(), "permission").contains("视频");
            }
            p.addProperty("video", video);
            return p;
        });
        // The balance a user reads includes the minutes of their calls begun until now.
        Backend.Route coin = b.routes.get("/api/users/getUserCoin");
        b.routes.put("/api/users/getUserCoin", (body, s) -> {
            r.billAll(Backend.string(s.user, "userId"));
            return coin.answer(body, s);
        });
    }

    /** Whether the caller may call the user: they take this kind of call, and the payer has a minute's price. */
    private JsonElement canCall(JsonObject body, Backend.Session s) throws Backend.Reply {
        JsonObject peer = user(Backend.string(body, "userId"));
        boolean video = Backend.string(body, "actionType").equals("1");
        JsonElement takes = peer.get(video ? "video" : "voice");
        Call c = call(s.user, peer, video, false);
        return new JsonPrimitive(String.valueOf((takes == null || takes.getAsBoolean()) && coins(c.payer) >= c.price));
    }

    /** The callee answers: the caller (userId) or the callee must have a minute's price. */
    private JsonElement createRoom(JsonObject body, Backend.Session s) throws Backend.Reply {
        Call c = call(user(Backend.string(body, "userId")), s.user, Backend.string(body, "callType").equals("1"),
                Backend.string(body, "source").equals("2"));
        if (coins(c.payer) < c.price) {
            throw new Backend.Reply(400, c.payer == s.user ? "余额不足" : "对方余额不足");
        }
        return new JsonPrimitive(Backend.string(body, "roomId"));
    }

    private void status(RongCallSession session, boolean connected) {
        synchronized (b) {
            if (!connected) {
                Call c = calls.remove(session.getCallId());
                if (c != null) {
                    bill(session.getCallId(), c, false);
                    ended(c);
                }
                return;
            }
            JsonObject extra = JsonParser.parseString(session.getExtra()).getAsJsonObject();
            Call c = call(b.user(Backend.string(extra, "mUserId").replace(MessageRoutes.IM_PREFIX, "")),
                    b.user(Backend.string(extra, "fUserId").replace(MessageRoutes.IM_PREFIX, "")),
                    session.getMediaType() == RongCallCommon.CallMediaType.VIDEO, Backend.string(extra, "type").equals("2"));
            c.since = SystemClock.elapsedRealtime();
            calls.put(session.getCallId(), c);
            WalletRoutes.count(b, Backend.string(c.earner, "userId"), c.video ? "videoNumber" : "voiceNumber", 1);
            bill(session.getCallId(), c, true);
        }
    }

    private void billAll(String userId) {
        for (Map.Entry<String, Call> e : new HashMap<>(calls).entrySet()) {
            Call c = e.getValue();
            if (Backend.string(c.payer, "userId").equals(userId) || Backend.string(c.earner, "userId").equals(userId)) {
                bill(e.getKey(), c, true);
            }
        }
    }

    /**
     * Charges every minute begun since the call connected and not yet paid (the stand-in runs in the
     * app's process, so its clock is the device's). A minute the payer can't pay ends a live call.
     */
    private void bill(String callId, Call c, boolean live) {
        long begun = (SystemClock.elapsedRealtime() - c.since) / MINUTE + 1;
        for (; c.minutes < begun; c.minutes++) {
            try {
                WalletRoutes.spend(b, Backend.string(c.payer, "userId"), c.price, c.video ? "视频通话" : "语音通话");
            } catch (Backend.Reply r) {
                if (live) {
                    calls.remove(callId);
                    ended(c);
                    main.post(() -> RongCallClient.getInstance().peerHangUp());
                    // Both apps are told why a moment later.
                    main.postDelayed(() -> {
                        callEnd(c.payer);
                        callEnd(c.earner);
                    }, PUSH_DELAY);
                }
                return;
            }
            if (Backend.string(c.earner, "userGender").equals("女")) {
                BigDecimal ratio = prices().get(c.video ? "girlVideoRatio" : "girlAudioRatio").getAsBigDecimal();
                WalletRoutes.earn(b, Backend.string(c.earner, "userId"), c.video ? "video" : "voice",
                        BigDecimal.valueOf(c.price).multiply(ratio).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString(),
                        c.video ? "视频通话收益" : "语音通话收益");
            }
        }
    }

    /** An ended call's seconds count in the earner's day (today's data). */
    private void ended(Call c) {
        WalletRoutes.count(b, Backend.string(c.earner, "userId"), c.video ? "videoDuration" : "voiceDuration",
                (SystemClock.elapsedRealtime() - c.since) / 1000);
    }

    /** The callEnd push to a user's app. */
    private void callEnd(JsonObject user) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "callEnd");
        b.sockets.push(Backend.string(user, "userId"), frame);
    }

    /**
     * A call between two users: the man pays (the caller when there is none), the other earns at the earner's
     * price, or a matched call at the matching price.
     */
    private Call call(JsonObject caller, JsonObject callee, boolean video, boolean matched) {
        Call c = new Call();
        boolean calleePays = Backend.string(callee, "userGender").equals("男") && !Backend.string(caller, "userGender").equals("男");
        c.payer = calleePays ? callee : caller;
        c.earner = calleePays ? caller : callee;
        c.video = video;
        String key = video ? "videoPrice" : "voicePrice";
        String price = matched ? Backend.string(prices(), video ? "videoMatchingPrice" : "voiceMatchingPrice") : Backend.string(c.earner, key);
        c.price = Long.parseLong(price.isEmpty() ? Backend.string(prices(), video ? "videoDefaultPrice" : "voiceDefaultPrice") : price);
        return c;
    }

    /** The prices config-price answers with now. */
    private JsonObject prices() {
        try {
            return b.routes.get("/api/system/config-price").answer(new JsonObject(), null).getAsJsonObject();
        } catch (Backend.Reply r) {
            throw new IllegalStateException(r);
        }
    }

    private JsonObject user(String id) throws Backend.Reply {
        JsonObject user = b.user(id.replace(MessageRoutes.IM_PREFIX, ""));
        if (user == null) {
            throw new Backend.Reply(400, "用户不存在");
        }
        return user;
    }

    private static long coins(JsonObject user) {
        return user.has("userCoin") ? user.get("userCoin").getAsLong() : 0;
    }
}
