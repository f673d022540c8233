// Stand-in for RongCloud's io.rong.imlib.model.ConversationTagInfo: a tag that a conversation is in.
package io.rong.imlib.model;

public class ConversationTagInfo {
    private final TagInfo tagInfo;

    public ConversationTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }
}
