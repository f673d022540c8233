// Stand-in for the app server's start-up paths (profile completion, the main screen's loads, error
// log, match pool); part of the backend stand-in.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StartRoutes {
    private static final JsonObject DATA = Backend.template("start.json");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Error reports the app posted, as sent. */
    public final List<String> errorLogs = new CopyOnWriteArrayList<>();
    /** Users in the match pool: user id -> pool type. */
    public final Map<String, Integer> pool = new ConcurrentHashMap<>();
    /** Pool joins and leaves as they came: "USERID join TYPE", "USERID leave". */
    public final List<String> poolLog = new CopyOnWriteArrayList<>();
    /** The app configuration; {@link #publishVersion} puts a release into it. */
    private final JsonObject config = DATA.getAsJsonObject("config").deepCopy();
    private final JsonArray gifts = DATA.getAsJsonArray("gifts").deepCopy();
    private Backend backend;

    static void register(Backend b) {
        StartRoutes r = new StartRoutes();
        r.backend = b;
        b.start = r;
        b.routes.put("/api/users/randomNick", (body, s) -> new Gson().toJsonTree(pick("nickFirst") + pick("nickLast")));
        b.routes.put("/api/users/randomAvatar", (body, s) -> new Gson().toJsonTree(avatar(b)));
        b.routes.put("/api/upload/uploadImages", (body, s) -> {
            if (!body.has("file")) {
                throw new Backend.Reply(400, "请选择图片");
            }
            return body.get("file");
        });
        b.routes.put("/api/users/updateUserInfo", (body, s) -> {
            for (String key : new String[] {"userAvatar", "userNick", "userGender", "userBirthday"}) {
                if (Backend.string(body, key).isEmpty()) {
                    throw new Backend.Reply(400, "资料不完整");
                }
                s.user.addProperty(key, Backend.string(body, key));
            }
            String code = Backend.string(body, "userInviteCode");
            for (JsonObject u : b.users.values()) {
                if (!code.isEmpty() && code.equals(Backend.string(u, "userInviteCode"))) {
                    s.user.addProperty("upUserId", Backend.string(u, "userId"));
                }
            }
            return new Gson().toJsonTree("true");
        });
        b.routes.put("/api/users/getUserCoin", (body, s) -> {
            JsonObject coin = s.user.deepCopy();
            coin.addProperty("rongToken", "rong-" + Backend.string(s.user, "userId"));
            coin.addProperty("userCoin", Backend.string(s.user, "userCoin").isEmpty() ? "0" : Backend.string(s.user, "userCoin"));
            coin.addProperty("points", Backend.string(s.user, "points").isEmpty() ? "0" : Backend.string(s.user, "points"));
            return coin;
        });
        b.routes.put("/api/system/config-gift", (body, s) -> r.gifts(b));
        b.routes.put("/api/system/config-price", (body, s) -> DATA.get("configPrice"));
        b.routes.put("/api/system/levels-privilege", (body, s) -> DATA.get("levels"));
        b.routes.put("/api/system/findConfigInitialization", (body, s) -> r.config);
        b.routes.put("/api/system/log/error", (body, s) -> {
            r.errorLogs.add(Backend.string(body, "errorMessage"));
            return new Gson().toJsonTree("true");
        });
        b.routes.put("/api/matchCall/match/join-pool", (body, s) -> {
            r.pool.put(Backend.string(s.user, "userId"), body.get("poolType").getAsInt());
            r.poolLog.add(Backend.string(s.user, "userId") + " join " + body.get("poolType").getAsInt());
            return new Gson().toJsonTree("true");
        });
        b.routes.put("/api/matchCall/match/leave-pool", (body, s) -> {
            r.pool.remove(Backend.string(s.user, "userId"));
            r.poolLog.add(Backend.string(s.user, "userId") + " leave");
            return new Gson().toJsonTree("true");
        });
    }

    /** Releases a new app version, as the operators would: the next start-up check offers it. */
    public synchronized void publishVersion(int versionNumber, String updateType, String updateContent) {
        JsonObject version = new JsonObject();
        version.addProperty("id", String.valueOf(versionNumber));
        version.addProperty("versionNumber", versionNumber);
        version.addProperty("updateType", updateType);
        version.addProperty("updateContent", updateContent);
        // The package is a small file this stand-in serves, so the download stays on this machine.
        String name = "qudao-" + versionNumber + ".apk";
        backend.files.put(name, ("qudao " + versionNumber + ": update package of the backend stand-in\n").getBytes(StandardCharsets.UTF_8));
        version.addProperty("downloadLink", backend.fileUrl(name));
        config.add("configVersion", version);
    }

    private static String pick(String list) {
        JsonArray words = DATA.getAsJsonArray(list);
        return words.get(RANDOM.nextInt(words.size())).getAsString();
    }

    /** The gift list, each with an icon the app can load. */
    private JsonElement gifts(Backend b) {
        for (JsonElement e : gifts) {
            JsonObject gift = e.getAsJsonObject();
            if (!gift.has("icon")) {
                String name = "gift-" + Backend.string(gift, "id") + ".png";
                b.files.put(name, png(new Color(0xFF5E8A + Backend.string(gift, "id").hashCode() * 0x2F1F)));
                gift.addProperty("icon", b.fileUrl(name));
            }
        }
        return gifts;
    }

    /** A new plain-coloured avatar picture, stored under /files/. */
    static String avatar(Backend b) {
        String name = "avatar-" + RANDOM.nextInt(Integer.MAX_VALUE) + ".png";
        b.files.put(name, png(Color.getHSBColor(RANDOM.nextFloat(), 0.45f, 0.95f)));
        return b.fileUrl(name);
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
