// Stand-in for RongCloud's io.rong.imlib.model.ConversationIdentifier: names a conversation by type,
// target and channel.
package io.rong.imlib.model;

public class ConversationIdentifier {
    private Conversation.ConversationType type;
    private String targetId;
    private String channelId;

    public void setType(Conversation.ConversationType type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
