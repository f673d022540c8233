// Stand-in for RongCloud's io.rong.imlib.model.TagInfo: a conversation tag (group) by id and name.
package io.rong.imlib.model;

public class TagInfo {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
