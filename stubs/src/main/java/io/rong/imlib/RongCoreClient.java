// Stand-in for RongCloud's io.rong.imlib.RongCoreClient: an in-process IM service that keeps each
// user's messages, unread marks and conversation tags in memory, carries sent messages and expansion
// changes to the other user (at once, or at their next connect) and calls back on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageBlockType;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.TagInfo;
import io.rong.imlib.model.UserProfile;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

public class RongCoreClient {
    /** The user id a token stands for (the backend stand-in issues the tokens); null rejects the token. */
    public static Function<String, String> tokenResolver = token -> token;
    /** A user's profile; null leaves the id out of getUserProfiles. */
    public static Function<String, UserProfile> profileResolver = id -> new UserProfile(id, id, "");
    /** The server's verdict on a sent message: null lets it through, any other value blocks it with that extra. */
    public static Function<Message, String> blockResolver = message -> null;

    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    // Content classes by tag, for rebuilding contents that arrive as bytes.
    static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();

    static {
        for (Class<? extends MessageContent> type : List.of(TextMessage.class, ImageMessage.class, SightMessage.class,
                HQVoiceMessage.class, InformationNotificationMessage.class)) {
            registerType(type);
        }
    }

    /** The IM server's file store: keeps a sent file under a name and gives the address it is served from. */
    public static BiFunction<String, byte[], String> fileStore = (name, bytes) -> null;
    // The IM server: per user, what waits for their next connect (messages, expansion updates).
    private static final Map<String, List<Runnable>> waiting = new HashMap<>();

    /** One user's local store; the SDK keeps one per user, so switching users back finds it again. */
    private static class Store {
        int lastMessageId;
        final List<Message> messages = new ArrayList<>();
        // Per target: received messages sent up to this time are read.
        final Map<String, Long> readTimes = new HashMap<>();
        final Map<String, TagInfo> tags = new LinkedHashMap<>();
        // Per tag id: member target ids and whether each is on top in the tag.
        final Map<String, Map<String, Boolean>> tagMembers = new HashMap<>();
    }

    private String userId;
    private final Map<String, Store> stores = new HashMap<>();
    private Store store = new Store();
    private IRongCoreListener.MessageBlockListener blockListener;
    RongIMClient.MessageExpansionListener expansionListener;

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    /** A new app process: nothing is stored and nobody listens yet (the resolvers stay as set). */
    public static void init(Context ctx, String appKey, InitOption option) {
        // appKey and option are ignored, whereas the SDK binds the client to the app that key
        // names.
        synchronized (INSTANCE) {
            INSTANCE.userId = null;
            INSTANCE.stores.clear();
            INSTANCE.store = new Store();
            INSTANCE.blockListener = null;
            INSTANCE.expansionListener = null;
        }
        receiveListeners.clear();
    }

    /**
     * Logs in the user the token stands for, with that user's store (empty the first time); then
     * what waited for the user on the server is delivered.
     */
    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        String id = tokenResolver.apply(token);
        if (id == null) {
            post(() -> callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        List<Runnable> due;
        synchronized (INSTANCE) {
            INSTANCE.userId = id;
            INSTANCE.store = INSTANCE.stores.computeIfAbsent(id, k -> new Store());
            due = waiting.remove(id);
        }
        post(() -> {
            callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(id);
        });
        if (due != null) {
            due.forEach(Runnable::run);
        }
    }

    /** A new IM server (the backend stand-in starts one): nothing waits for anyone. */
    public static void newServer() {
        synchronized (INSTANCE) {
            waiting.clear();
        }
    }

    /** The server hands something to a user: at once while they are connected, else at their next connect. */
    private static void deliver(String to, Runnable delivery) {
        synchronized (INSTANCE) {
            if (!to.equals(INSTANCE.userId)) {
                waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(delivery);
                return;
            }
        }
        delivery.run();
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * pushContent and pushData are dropped, so no push notification is ever shown; the SDK uses
     * them to notify an addressee who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCoreCallback.ISendMessageCallback callback) {
        send(message, callback, null);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCoreCallback.ISendMediaMessageCallback callback) {
        // Progress is reported once, at 100, just before success, not step by step during the
        // upload as the SDK does.
        send(message, callback, () -> callback.onProgress(message, 100));
    }

    private void send(Message message, IRongCoreCallback.ISendMessageCallback callback, Runnable progress) {
        store(message, Message.MessageDirection.SEND);
        String blocked = blockResolver.apply(message);
        post(() -> {
            callback.onAttached(message);
            if (progress != null) {
                progress.run();
            }
            callback.onSuccess(message);
        });
        // The server's block notice comes after the send has succeeded; a message let through goes
        // on to its addressee.
        if (blocked != null) {
            post(() -> {
                if (blockListener != null) {
                    blockListener.onMessageBlock(new BlockedMessageInfo(MessageBlockType.BLOCK_THIRD_PATY, blocked, message.getUId()));
                }
            });
        } else {
            Message carried = Message.obtain(message.getSenderUserId(), message.getConversationType(),
                    rebuild(message.getObjectName(), message.getContent().encode()));
            carried.setUId(message.getUId());
            carried.setSentTime(message.getSentTime());
            carried.setCanIncludeExpansion(message.isCanIncludeExpansion());
            if (message.getExpansion() != null) {
                carried.setExpansion(new HashMap<>(message.getExpansion()));
            }
            deliver(message.getTargetId(), () -> receive(carried));
        }
    }

    /**
     * Delivers a message from another user: message.getTargetId() is the sender. It is stored as
     * received and handed to every receive listener.
     */
    public void receive(Message message) {
        store(message, Message.MessageDirection.RECEIVE);
        // Left at its defaults, whereas the SDK fills in how many messages are still to come and
        // whether they arrived offline.
        ReceivedProfile profile = new ReceivedProfile();
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceivedMessage(message, profile);
            }
        });
    }

    /** As receive(Message), the content rebuilt from its encoded bytes by the class registered for objectName. */
    public Message receive(String senderUserId, String objectName, byte[] data) {
        Message message = Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, rebuild(objectName, data));
        receive(message);
        return message;
    }

    private static MessageContent rebuild(String objectName, byte[] data) {
        Class<? extends MessageContent> type = types.get(objectName);
        if (type == null) {
            throw new IllegalArgumentException("unregistered message type " + objectName);
        }
        try {
            return type.getConstructor(byte[].class).newInstance(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(objectName, e);
        }
    }

    /** The other user changed a message's expansion: merged in, then the expansion listener hears of it. */
    public void receiveExpansionUpdate(String messageUId, Map<String, String> expansion) {
        Message message = mergeExpansion(messageUId, expansion);
        if (message != null) {
            post(() -> {
                if (expansionListener != null) {
                    expansionListener.onMessageExpansionUpdate(expansion, message);
                }
            });
        }
    }

    /** The target's conversation, or null while it has no messages. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                IRongCoreCallback.ResultCallback<Conversation> callback) {
        // The conversation type is ignored: messages are matched by targetId alone, whereas the
        // SDK keeps each type's conversation apart.
        Conversation conversation;
        synchronized (this) {
            conversation = conversation(targetId);
        }
        post(() -> callback.onSuccess(conversation));
    }

    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        blockListener = listener;
    }

    public void getMessageByUid(String messageUId, IRongCoreCallback.ResultCallback<Message> callback) {
        Message message = find(messageUId);
        if (message == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
        } else {
            post(() -> callback.onSuccess(message));
        }
    }

    public void setMessageSentStatus(Message message, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean stored = false;
        synchronized (this) {
            for (Message m : store.messages) {
                if (m.getMessageId() == message.getMessageId()) {
                    m.setSentStatus(message.getSentStatus());
                    stored = true;
                }
            }
        }
        boolean result = stored;
        post(() -> callback.onSuccess(result));
    }

    public void getUserProfiles(List<String> userIds, IRongCoreCallback.ResultCallback<List<UserProfile>> callback) {
        List<UserProfile> profiles = new ArrayList<>();
        for (String id : userIds) {
            UserProfile profile = profileResolver.apply(id);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        post(() -> callback.onSuccess(profiles));
    }

    /** Removes the target's messages sent up to recordTime, or all of them when recordTime is 0. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, IRongCoreCallback.OperationCallback callback) {
        // cleanRemote and the conversation type are ignored, and only this user's in-memory store
        // is cleared; with cleanRemote the SDK also clears the server's copy.
        synchronized (this) {
            store.messages.removeIf(m -> m.getTargetId().equals(targetId) && (recordTime <= 0 || m.getSentTime() <= recordTime));
        }
        post(callback::onSuccess);
    }

    public void getTags(IRongCoreCallback.ResultCallback<List<TagInfo>> callback) {
        List<TagInfo> list;
        synchronized (this) {
            list = new ArrayList<>(store.tags.values());
        }
        post(() -> callback.onSuccess(list));
    }

    public void addTag(TagInfo tag, IRongCoreCallback.OperationCallback callback) {
        synchronized (this) {
            if (store.tags.containsKey(tag.getTagId())) {
                post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.TAG_ALREADY_EXISTS));
                return;
            }
            store.tags.put(tag.getTagId(), tag);
            store.tagMembers.put(tag.getTagId(), new LinkedHashMap<>());
        }
        post(callback::onSuccess);
    }

    public void addConversationsToTag(String tagId, List<ConversationIdentifier> ids,
                                      IRongCoreCallback.OperationCallback callback) {
        changeTag(tagId, ids, true, callback);
    }

    public void removeConversationsFromTag(String tagId, List<ConversationIdentifier> ids,
                                           IRongCoreCallback.OperationCallback callback) {
        changeTag(tagId, ids, false, callback);
    }

    private synchronized void changeTag(String tagId, List<ConversationIdentifier> ids, boolean add,
                                        IRongCoreCallback.OperationCallback callback) {
        Map<String, Boolean> members = store.tagMembers.get(tagId);
        if (members == null) {
            post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.TAG_NOT_EXIST));
            return;
        }
        for (ConversationIdentifier id : ids) {
            if (add) {
                members.putIfAbsent(id.getTargetId(), false);
            } else {
                members.remove(id.getTargetId());
            }
        }
        post(callback::onSuccess);
    }

    public void getTagsFromConversation(ConversationIdentifier id,
                                        IRongCoreCallback.ResultCallback<List<ConversationTagInfo>> callback) {
        List<ConversationTagInfo> list = new ArrayList<>();
        synchronized (this) {
            for (TagInfo tag : store.tags.values()) {
                if (store.tagMembers.get(tag.getTagId()).containsKey(id.getTargetId())) {
                    list.add(new ConversationTagInfo(tag));
                }
            }
        }
        post(() -> callback.onSuccess(list));
    }

    public synchronized void setConversationToTopInTag(String tagId, ConversationIdentifier id, boolean top,
                                                       IRongCoreCallback.OperationCallback callback) {
        Map<String, Boolean> members = store.tagMembers.get(tagId);
        if (members == null || !members.containsKey(id.getTargetId())) {
            post(() -> callback.onError(members == null ? IRongCoreEnum.CoreErrorCode.TAG_NOT_EXIST
                    : IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
            return;
        }
        members.put(id.getTargetId(), top);
        post(callback::onSuccess);
    }

    public synchronized void getConversationTopStatusInTag(ConversationIdentifier id, String tagId,
                                                           IRongCoreCallback.ResultCallback<Boolean> callback) {
        Map<String, Boolean> members = store.tagMembers.get(tagId);
        boolean top = members != null && Boolean.TRUE.equals(members.get(id.getTargetId()));
        post(() -> callback.onSuccess(top));
    }

    /**
     * The tag's conversations that have messages, latest first; a timestamp above 0 pages on to
     * those whose latest message is older than it.
     */
    public void getConversationsFromTagByPage(String tagId, long timestamp, int count,
                                              IRongCoreCallback.ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            Map<String, Boolean> members = store.tagMembers.get(tagId);
            if (members == null) {
                post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.TAG_NOT_EXIST));
                return;
            }
            for (String targetId : members.keySet()) {
                Conversation conversation = conversation(targetId);
                if (conversation != null && (timestamp <= 0 || conversation.getReceivedTime() < timestamp)) {
                    list.add(conversation);
                }
            }
        }
        list.sort(Comparator.comparingLong(Conversation::getReceivedTime).reversed());
        List<Conversation> page = new ArrayList<>(list.subList(0, Math.min(count, list.size())));
        post(() -> callback.onSuccess(page));
    }

    // ---- shared with RongIMClient ----

    static void registerType(Class<? extends MessageContent> type) {
        types.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Up to count of the target's messages, newest first, older than oldestMessageId when that is above 0. */
    synchronized List<Message> history(String targetId, int oldestMessageId, int count) {
        List<Message> list = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = store.messages.get(i);
            if (m.getTargetId().equals(targetId) && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) {
                list.add(m);
            }
        }
        return list;
    }

    synchronized void markRead(String targetId, long timestamp) {
        store.readTimes.put(targetId, Math.max(timestamp, store.readTimes.getOrDefault(targetId, 0L)));
    }

    /** The server passes an expansion change on to the message's other side. */
    void shareExpansion(Message message, Map<String, String> expansion) {
        Map<String, String> change = new HashMap<>(expansion);
        deliver(message.getTargetId(), () -> receiveExpansionUpdate(message.getUId(), change));
    }

    synchronized Message mergeExpansion(String messageUId, Map<String, String> expansion) {
        Message message = find(messageUId);
        if (message == null || !message.isCanIncludeExpansion()) {
            return null;
        }
        if (message.getExpansion() == null) {
            message.setExpansion(new HashMap<>());
        }
        message.getExpansion().putAll(expansion);
        return message;
    }

    private synchronized Message find(String messageUId) {
        for (Message m : store.messages) {
            if (m.getUId().equals(messageUId)) {
                return m;
            }
        }
        return null;
    }

    private synchronized void store(Message message, Message.MessageDirection direction) {
        boolean send = direction == Message.MessageDirection.SEND;
        message.setMessageDirection(direction);
        message.setSenderUserId(send ? userId : message.getTargetId());
        message.setSentStatus(send ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        // A message carried from another user keeps the uid and time its sender's side gave it.
        if (send || message.getUId() == null) {
            message.setSentTime(System.currentTimeMillis());
            message.setUId(UUID.randomUUID().toString());
        }
        // The upload: a sent media file goes to the server's file store, whose address becomes its
        // URL; a file that can't be read (or no store) leaves the local URI as the URL.
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) {
                media.setMediaUrl(send ? upload(media.getLocalPath()) : media.getLocalPath());
            }
        }
        if ((flag(message) & MessageTag.ISPERSISTED) != 0) {
            message.setMessageId(++store.lastMessageId);
            store.messages.add(message);
        }
    }

    // The target's latest message and unread count, or null while it has no messages.
    private Conversation conversation(String targetId) {
        Message latest = null;
        int unread = 0;
        long readTime = store.readTimes.getOrDefault(targetId, 0L);
        for (Message m : store.messages) {
            if (m.getTargetId().equals(targetId)) {
                latest = m;
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getSentTime() > readTime
                        && (flag(m) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    unread++;
                }
            }
        }
        return latest == null ? null : new Conversation(latest, unread);
    }

    private static int flag(Message message) {
        return message.getContent().getClass().getAnnotation(MessageTag.class).flag();
    }

    private static Uri upload(Uri local) {
        try {
            String url = fileStore.apply(local.getLastPathSegment(), Files.readAllBytes(new File(local.getPath()).toPath()));
            return url == null ? local : Uri.parse(url);
        } catch (IOException e) {
            return local;
        }
    }
}
