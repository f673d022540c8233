// Stand-in for RongCloud's io.rong.imlib.model.BlockedMessageInfo: a sent message the server blocked.
package io.rong.imlib.model;

/**
 * Only three fields; the SDK's class also names the conversation.
 */
public class BlockedMessageInfo {
    private final MessageBlockType type;
    private final String extra;
    private final String blockMsgUId;

    public BlockedMessageInfo(MessageBlockType type, String extra, String blockMsgUId) {
        this.type = type;
        this.extra = extra;
        this.blockMsgUId = blockMsgUId;
    }

    public MessageBlockType getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public String getBlockMsgUId() {
        return blockMsgUId;
    }
}
