// Stand-in for RongCloud's io.rong.imlib.model.Conversation: a chat with one target, seen through
// its latest message and its unread count.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE
    }

    private final Message message;
    private final int unreadMessageCount;

    public Conversation(Message latest, int unreadMessageCount) {
        this.message = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    // The type name of the latest message.
    public String getObjectName() {
        return message.getObjectName();
    }

    public MessageContent getLatestMessage() {
        return message.getContent();
    }

    public String getLatestMessageUId() {
        return message.getUId();
    }

    public Message getMessage() {
        return message;
    }

    public long getReceivedTime() {
        return message.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
