// Stand-in for RongCloud's io.rong.imlib.RongIMClient: the older client API, served from the same
// in-memory store as RongCoreClient.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode e);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // RongCoreClient.init has already prepared the shared store.
    public static void init(Context ctx, String appKey) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongCoreClient.registerType(type);
    }

    /** Newest first; oldestMessageId -1 starts from the newest message. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        // This stub ignores the conversation type and looks up history by target alone, unlike
        // RongCloud, which identifies a conversation by type and target.
        List<Message> list = RongCoreClient.getInstance().history(targetId, oldestMessageId, count);
        RongCoreClient.post(() -> callback.onSuccess(list));
    }

    /** Received messages of the target sent up to timestamp stop counting as unread. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        // The conversation type is ignored here as well. Only the target and timestamp decide
        // which messages count as read.
        RongCoreClient.getInstance().markRead(targetId, timestamp);
        RongCoreClient.post(callback::onSuccess);
    }

    /** Merges the keys into the message's expansion, and the other side's; the message must allow an expansion. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        Message message = RongCoreClient.getInstance().mergeExpansion(messageUId, expansion);
        if (message == null) {
            RongCoreClient.post(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
        } else {
            RongCoreClient.getInstance().shareExpansion(message, expansion);
            RongCoreClient.post(callback::onSuccess);
        }
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        RongCoreClient.getInstance().expansionListener = listener;
    }
}
