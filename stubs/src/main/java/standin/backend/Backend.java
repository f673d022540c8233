package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's own server, which can't be had here: an HTTP server on 127.0.0.1, in the
 * process that runs the app, answering the paths the presenters post to with the JSON shapes their
 * beans parse, and keeping what the app writes so that a later read returns it. {@link #interceptor()}
 * points requests for the app's server host at it. Replies are HTTP 200 with {code,message,data}.
 */
public class Backend extends Dispatcher {
    /** The host the app's HttpUtils posts to. */
    public static final String API_HOST = "api.example";
    /** The host of the app's notification socket (SocktUtils). */
    public static final String SOCKET_HOST = "chat.example";

    interface Route {
        JsonElement answer(JsonObject body, Session s) throws Reply;
    }

    /** A reply with a code other than 200. */
    static class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The caller of one request: its token and, once logged in, its user. */
    static class Session {
        String token;
        JsonObject user;
    }

    private final MockWebServer server = new MockWebServer();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    /** The start-up paths' state: error logs, the match pool, the app configuration. */
    public StartRoutes start;
    /** Uploaded (and generated) files, served back under /files/NAME. */
    final Map<String, byte[]> files = new HashMap<>();
    public final NotificationSocket sockets = new NotificationSocket();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.setDispatcher(backend);
        backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return backend;
    }

    public Backend() {
        openRoutes.put("/api/users/smsCaptcha", this::smsCaptcha);
        openRoutes.put("/api/users/login", this::login);
        routes.put("/api/users/userInfo", (body, s) -> s.user);
        StartRoutes.register(this);
        WalletRoutes.register(this);
        MineRoutes.register(this);
        SettingsRoutes.register(this);
        TreeRoutes.register(this);
        MomentsRoutes.register(this);
        MessageRoutes.register(this);
        ChatRoutes.register(this);
        HomeRoutes.register(this);
        CallRoutes.register(this);
        PushRoutes.register(this);
    }

    /**
     * Adds an area's fields to a path another area already answers with a JSON object (such as the
     * coin reply): both answer, the later one's keys going over the earlier one's.
     */
    void extend(String path, Route later) {
        Route earlier = routes.get(path);
        routes.put(path, earlier == null ? later : (body, s) -> {
            JsonObject merged = earlier.answer(body, s).getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : later.answer(body, s).getAsJsonObject().entrySet()) {
                merged.add(e.getKey(), e.getValue());
            }
            return merged;
        });
    }

    /** Rewrites the app's requests for {@link #API_HOST} and {@link #SOCKET_HOST} to this server. */
    public Interceptor interceptor() {
        return chain -> {
            HttpUrl url = chain.request().url();
            if (!url.host().equals(API_HOST) && !url.host().equals(SOCKET_HOST)) {
                return chain.proceed(chain.request());
            }
            HttpUrl local = url.newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(local).build());
        };
    }

    /** This server's own address for a path (for what is opened outside the app, like a pay page). */
    String payUrl(String path) {
        return server.url(path).toString();
    }

    /** The user id a login token was issued for, or null. */
    public synchronized String userIdOf(String token) {
        return tokens.get(token);
    }

    /** The SMS code last sent to a phone (it is also printed, as the SMS gateway would send it). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/ws/notification/")) {
            return sockets.upgrade(path.substring("/ws/notification/".length()));
        }
        if (path.startsWith("/files/")) {
            byte[] bytes = files.get(path.substring("/files/".length()));
            // A HEAD reply has the length but no body, so the connection can be used again.
            return bytes == null ? new MockResponse().setResponseCode(404)
                    : "HEAD".equals(request.getMethod()) ? new MockResponse().setHeader("Content-Length", bytes.length)
                    : new MockResponse().setBody(new okio.Buffer().write(bytes));
        }
        JsonObject reply = new JsonObject();
        try {
            String type = String.valueOf(request.getHeader("Content-Type"));
            JsonObject body = type.startsWith("multipart/") ? formParts(request, type) : null;
            String text = body == null ? request.getBody().readUtf8() : "";
            if (body == null) {
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            Session s = new Session();
            s.token = request.getHeader("satoken");
            Route route = openRoutes.get(path);
            if (route == null) {
                route = routes.get(path);
                if (route == null) {
                    throw new Reply(404, "no such path: " + path);
                }
                String userId = tokens.get(s.token);
                if (userId == null) {
                    throw new Reply(200003, "登录已失效，请重新登录");
                }
                s.user = users.get(userId);
                if (s.user.has("banned")) {
                    throw new Reply(200005, "账号已被封禁");
                }
            }
            reply.addProperty("code", 200);
            reply.addProperty("message", "success");
            reply.add("data", route.answer(body, s));
        } catch (Reply r) {
            reply.addProperty("code", r.code);
            reply.addProperty("message", r.getMessage());
        }
        reply.addProperty("executeTime", "1");
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(reply.toString());
    }

    /** A multipart form: each file part is stored under /files/ and stands as its URL; other parts as text. */
    private JsonObject formParts(RecordedRequest request, String type) {
        JsonObject body = new JsonObject();
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.replaceAll(".*boundary=", ""))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String name = disposition.replaceAll(".*; name=\"([^\"]*)\".*", "$1");
                if (disposition.contains("filename=")) {
                    String file = UUID.randomUUID() + "-" + disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                    files.put(file, part.body().readByteArray());
                    body.addProperty(name, fileUrl(file));
                } else {
                    body.addProperty(name, part.body().readUtf8());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    /** The address the app loads a stored file from. */
    String fileUrl(String name) {
        return server.url("/files/" + name).toString();
    }

    private JsonElement smsCaptcha(JsonObject body, Session s) throws Reply {
        String phone = string(body, "phone");
        if (phone.length() != 11) {
            throw new Reply(400, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return new Gson().toJsonTree(true);
    }

    private JsonElement login(JsonObject body, Session s) throws Reply {
        String phone = string(body, "phone");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(string(body, "captcha"))) {
            throw new Reply(400, "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (phone.equals(string(u, "userPhone"))) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser(phone);
        }
        return new Gson().toJsonTree(issueToken(string(user, "userId")));
    }

    JsonObject newUser(String phone) {
        JsonObject user = template("user.json");
        user.addProperty("userId", String.valueOf(nextUserId++));
        user.addProperty("userPhone", phone);
        user.addProperty("userInviteCode", "QD" + string(user, "userId"));
        user.addProperty("registerTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        users.put(string(user, "userId"), user);
        return user;
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        WalletRoutes.signedIn(this, userId);
        return token;
    }

    /**
     * A registered user with a finished profile (as after login and profile completion), for a run that starts logged in:
     * returns a token for them. Their id is {@link #userIdOf(String)} of it.
     */
    public synchronized String signedUpUser(String phone, String nick, String gender) {
        JsonObject user = newUser(phone);
        user.addProperty("userNick", nick);
        user.addProperty("userGender", gender);
        user.addProperty("userBirthday", "1998-05-20");
        return issueToken(string(user, "userId"));
    }

    /** The server ends a login session (it expired): requests with its token get 200003. */
    public synchronized void endSession(String token) {
        tokens.remove(token);
    }

    /** The operators ban an account: its requests get 200005. */
    public synchronized void ban(String userId) {
        users.get(userId).addProperty("banned", true);
    }

    /** A user's stored profile, as the app last wrote it. */
    public synchronized JsonObject user(String userId) {
        return users.get(userId);
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of a data file beside this class. */
    static JsonObject template(String name) {
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream(name),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
