package standin.backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the server's notification socket (the app's SocktUtils, /ws/notification/{userId}):
 * keeps each user's open socket and pushes JSON frames ({type, ...}) to it. The app only listens.
 */
public class NotificationSocket {
    private final Map<String, WebSocket> open = new ConcurrentHashMap<>();

    MockResponse upgrade(String userId) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.put(userId, webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                open.remove(userId, webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open.remove(userId, webSocket);
            }
        });
    }

    /** Whether the user has a socket open now. */
    public boolean isOpen(String userId) {
        return open.containsKey(userId);
    }

    /** Sends a frame to the user's socket; false when the user has none open. */
    boolean push(String userId, JsonObject frame) {
        WebSocket webSocket = open.get(userId);
        return webSocket != null && webSocket.send(frame.toString());
    }

    /** Sends a frame to every open socket. */
    void pushAll(JsonObject frame) {
        for (WebSocket webSocket : open.values()) {
            webSocket.send(frame.toString());
        }
    }
}
