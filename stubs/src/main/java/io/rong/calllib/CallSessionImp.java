// Stand-in for the RongCloud call SDK's internal CallSessionImp, as far as SignalUtils reads it.
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

public class CallSessionImp {

    private String targetId;
    private Conversation.ConversationType conversationType;

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
