/*
 * Places private chat conversations into a fixed set of RongCloud conversation tags, creates those
 * tags when they are missing, and reports some results to one optional ConversationListener. Each
 * add path builds a PRIVATE ConversationIdentifier whose target id and channel id are both the
 * user id. It then reads the tags already on that conversation and calls addConversationsToTag
 * only when no attached tag name contains the wanted word. The tag ids are hard-coded and must
 * match the ids the create methods give: "1" 朋友, "2" 亲密, "3" 视频, "10" 情侣 and "11" 树洞. For that
 * reason createTagList needs to have succeeded before the add calls can work. Every SDK call is
 * asynchronous, and the listener field is the only state shared between calls.
 */
package com.caltato.qudao.manage;

import android.util.Log;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no cached tag data, so each add re-reads the conversation's tags from the SDK before it
 * writes.
 */
public class TagManager {
    /**
     * Optional single receiver; every use checks for null, so results are dropped when none is
     * set. It is read when a callback fires, not when the request starts.
     */
    private ConversationListener listener;

    //添加到朋友库
    public void addFriendTag(String mTargetId) {
        // The target id "user_1" is skipped with no SDK call. mTargetId must not be null, since
        // equals is called on it.
        if (mTargetId.equals("user_1")) {
            return;
        }
        // The identifier is built the same way in every entry point, so reads, adds, removals and
        // pinning all address the same conversation key.
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        hasFriendTag(conversationIdentifier);
    }

    //会话不在朋友分组时加入
    private void hasFriendTag(ConversationIdentifier conversationIdentifier) {
        // The add happens only inside this success callback, so if the tag read fails the
        // conversation stays untagged and nothing is logged.
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                // The match is on tag name by substring, not on tag id; see hasConversationTag.
                if (!hasConversationTag(conversationTags, "朋友")) {
                    Log.e("分组", "添加到朋友分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    // "1" is the id createFriendTag gives the tag named 朋友. The name check above
                    // and this id must stay in step, or the check and the write would look at
                    // different tags.
                    RongCoreClient.getInstance().addConversationsToTag("1", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加朋友分组成功");
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加朋友分组失败" + coreErrorCode);

                        }
                    });
                }
            }

            // A read error is ignored here, with no retry and no log.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }

    /**
     * Tagging works as in the one-argument overload; message and send are only passed back to the
     * listener. For "user_1" it returns before any callback, so the listener is not told in that
     * case.
     */
    public void addFriendTag(String mTargetId, Message message, String send) {
        if (mTargetId.equals("user_1")) {
            return;
        }
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        // Mirrors the one-argument hasFriendTag but ends every path in addFriendSuccess.
        hasFriendTag(conversationIdentifier, message, send);
    }

    //添加到朋友库，完成后通知监听者
    private void hasFriendTag(ConversationIdentifier conversationIdentifier, Message message, String send) {
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                // Once the read is attempted, addFriendSuccess fires on all four outcomes: add
                // succeeded, add failed, tag already present, or read failed. The callback
                // therefore means the step is finished, not that it succeeded.
                if (!hasConversationTag(conversationTags, "朋友")) {
                    Log.e("分组", "添加到朋友分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    RongCoreClient.getInstance().addConversationsToTag("1", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加朋友分组成功");
                            if(listener!=null) listener.addFriendSuccess(message, send);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加朋友分组失败" + coreErrorCode);
                            // The add failed, but the listener still gets addFriendSuccess, so a
                            // caller carries on exactly as after a success.
                            if(listener!=null) listener.addFriendSuccess(message, send);
                        }
                    });
                } else {
                    // Already in 朋友: nothing is written and the listener is told at once.
                    if(listener!=null) listener.addFriendSuccess(message, send);
                }
            }

            // If the tags cannot be read, the listener is still told, so a caller waiting on
            // addFriendSuccess is released.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if(listener!=null) listener.addFriendSuccess(message, send);
            }
        });
    }

    //添加到亲密
    public void addIntimateTag(String mTargetId) {

        // Unlike addFriendTag, this path has no "user_1" exclusion, so any target id goes through.
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        hasIntimateTag(conversationIdentifier);
    }

    //会话不在亲密分组时加入
    private void hasIntimateTag(ConversationIdentifier conversationIdentifier) {
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                if (!hasConversationTag(conversationTags, "亲密")) {
                    Log.e("分组", "添加到亲密分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    // "2" is the id createIntimateTag gives the tag named 亲密.
                    RongCoreClient.getInstance().addConversationsToTag("2", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加亲密分组成功");
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加亲密分组失败" + coreErrorCode);

                        }
                    });
                }
            }

            // Read errors are ignored, so the conversation is not tagged 亲密.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }

    //添加到视频
    public void addVideoTag(String mTargetId) {
        // Follows the same read-then-add pattern as addIntimateTag, with no target id excluded.
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        hasVideoTag(conversationIdentifier);
    }

    //会话不在视频分组时加入
    private void hasVideoTag(ConversationIdentifier conversationIdentifier) {
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                if (!hasConversationTag(conversationTags, "视频")) {
                    Log.e("分组", "添加到视频分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    // "3" is the id createVideoTag gives the tag named 视频.
                    RongCoreClient.getInstance().addConversationsToTag("3", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加视频分组成功");
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加视频分组失败" + coreErrorCode);

                        }
                    });
                }
            }

            // Read errors are ignored, so the conversation is not tagged 视频.
            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }


    //添加到情侣，先从树洞分组移除
    public void addJZQLTag(String mTargetId) {
        // A one-element list is needed because removeConversationsFromTag takes a list. The same
        // identifier object is reused for the later add.
        List<ConversationIdentifier> conversationIdentifiers = new ArrayList<>();
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        conversationIdentifiers.add(conversationIdentifier);
        // The conversation is first removed from "11" (树洞), and the add to 情侣 starts only in
        // onSuccess, so this path never leaves it in both. If the removal reports an error,
        // onError does nothing and the conversation is not added to 情侣 either.
        RongCoreClient.getInstance().removeConversationsFromTag("11", conversationIdentifiers, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                hasJZQLTag(conversationIdentifier);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });


    }

    //会话不在情侣分组时加入
    public void hasJZQLTag(ConversationIdentifier conversationIdentifier) {
        // This method is public, and calling it directly skips the removal from 树洞 that addJZQLTag
        // does first.
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                if (!hasConversationTag(conversationTags, "情侣")) {
                    Log.e("分组", "添加到情侣分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    // "10" is the id createJZQLTag gives the tag named 情侣.
                    RongCoreClient.getInstance().addConversationsToTag("10", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加情侣分组成功");
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加情侣分组失败" + coreErrorCode);
                        }
                    });
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }

        });
    }

    //添加到树洞，先从情侣分组移除
    public void addSDTag(String mTargetId) {
        List<ConversationIdentifier> conversationIdentifiers = new ArrayList<>();
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(mTargetId);
        conversationIdentifier.setChannelId(mTargetId);
        conversationIdentifiers.add(conversationIdentifier);
        // This mirrors addJZQLTag: the conversation leaves "10" (情侣) first, and the add to 树洞 runs
        // only after that removal succeeds.
        RongCoreClient.getInstance().removeConversationsFromTag("10", conversationIdentifiers, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                hasSDTag(conversationIdentifier);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });

    }



    //会话不在树洞分组时加入
    public void hasSDTag(ConversationIdentifier conversationIdentifier) {
        // Called directly, this method adds to 树洞 without removing the conversation from 情侣.
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTags) {
                if (!hasConversationTag(conversationTags, "树洞")) {
                    Log.e("分组", "添加到树洞分组");
                    List<ConversationIdentifier> list = new ArrayList<>();
                    list.add(conversationIdentifier);
                    // "11" is the id createSDTag gives the tag named 树洞.
                    RongCoreClient.getInstance().addConversationsToTag("11", list, new IRongCoreCallback.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("分组", "添加树洞分组成功");
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            Log.e("分组", "添加树洞分组失败" + coreErrorCode);
                        }
                    });
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }

        });
    }

    //移除分组
    public void removeTag(String targetId, String tag) {
        // tag is a tag id such as "1" or "10", not a tag name, because it goes straight to
        // removeConversationsFromTag.
        List<ConversationIdentifier> conversationIdentifiers = new ArrayList<>();
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(targetId);
        conversationIdentifier.setChannelId(targetId);
        conversationIdentifiers.add(conversationIdentifier);
        RongCoreClient.getInstance().removeConversationsFromTag(tag, conversationIdentifiers, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("分组", "删除成功");
                // Success is reported through topSuccess, the same callback isGoTop uses, so the
                // listener cannot tell which operation finished. An error is neither logged nor
                // reported.
                if (listener != null) listener.topSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建分组列表
    public void createTagList() {
        // Reads every tag the user has and creates only the missing ones. Each create is a
        // separate asynchronous addTag started in the order shown, with no waiting between them
        // and errors ignored. When all five already exist, a second run makes no writes.
        RongCoreClient.getInstance().getTags(new IRongCoreCallback.ResultCallback<List<TagInfo>>() {
            @Override
            public void onSuccess(List<TagInfo> tagInfoList) {
                // hasTag also matches by substring, so an existing tag whose name only contains
                // 朋友, such as "老朋友", counts as present and 朋友 is not created.
                if (!hasTag(tagInfoList, "朋友")) {
                    createFriendTag();
                }
                if (!hasTag(tagInfoList, "亲密")) {
                    createIntimateTag();
                }
                if (!hasTag(tagInfoList, "视频")) {
                    createVideoTag();
                }
                if (!hasTag(tagInfoList, "情侣")) {
                    createJZQLTag();
                }
                if (!hasTag(tagInfoList, "树洞")) {
                    createSDTag();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    //创建朋友库
    private void createFriendTag() {
        // The id set here is the one the add and remove paths hard-code, so changing it means
        // changing those calls too.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("1");
        tagInfo.setTagName("朋友");
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建亲密
    private void createIntimateTag() {
        // Creates id "2"; the 亲密 add path writes to that id.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("2");
        tagInfo.setTagName("亲密");
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建视频
    private void createVideoTag() {
        // Creates id "3"; the 视频 add path writes to that id.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("3");
        tagInfo.setTagName("视频");
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建情侣
    private void createJZQLTag() {
        // Creates id "10"; the 情侣 add path writes to it, and the 树洞 path removes from it.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("10");
        tagInfo.setTagName("情侣");
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建树洞
    private void createSDTag() {
        // Creates id "11"; the 树洞 add path writes to it, and the 情侣 path removes from it.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("11");
        tagInfo.setTagName("树洞");
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //创建分组信息
    private void createSourceTag(String tag) {
        // Every call asks for id "4", whatever name is passed.
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTagId("4");
        tagInfo.setTagName(tag);
        RongCoreClient.getInstance().addTag(tagInfo, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    //是否置顶
    public void isGoTop(String tagId, String targetId, boolean isTop) {
        // tagId selects the tag in which the conversation is pinned; isTop true pins it and false
        // unpins it. On success the listener gets topSuccess; on error the code only logs.
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(targetId);
        conversationIdentifier.setChannelId(targetId);
        RongCoreClient.getInstance().setConversationToTopInTag(tagId, conversationIdentifier, isTop, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("分组", targetId + "置顶成功");
                if (listener != null) listener.topSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                Log.e("分组", "置顶失败" + coreErrorCode);
            }
        });
    }

    //会话没有任何分组时加入朋友分组
    public void getFriendAllTag(String targetId) {
        // The list built here is not passed to the SDK; only the single identifier is used for the
        // read.
        Log.e("分组", "获取所有分组信息");
        List<ConversationIdentifier> list = new ArrayList<>();
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier();
        conversationIdentifier.setType(Conversation.ConversationType.PRIVATE);
        conversationIdentifier.setTargetId(targetId);
        conversationIdentifier.setChannelId(targetId);
        list.add(conversationIdentifier);
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier
                , new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
                    @Override
                    public void onSuccess(List<ConversationTagInfo> conversationTags) {
                        Log.e("分组", "分组信息：" + conversationTags.size());
                        // A conversation is added only when it has no tags at all. For example,
                        // tags [视频] give size 1 and nothing happens, while [] leads to
                        // addFriendTag. That call re-reads the tags, checks for 朋友 again and still
                        // skips "user_1".
                        if (conversationTags.size() == 0) {
                            Log.e("分组", "添加到朋友分组");
                            addFriendTag(targetId);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        // A read error only logs; the conversation is not tagged.
                        Log.e("分组", "获取分组信息失败" + e);
                    }
                });
    }

    public void getTagList(String tagId, long timeStamp) {
        Log.e("分组", "获取分组信息参数：" + tagId + "----" + timeStamp);
        // Asks for at most 20 conversations in tag tagId, paged by timeStamp. timeStamp is handed
        // back unchanged with the result, so the listener can match a page to its request. Errors
        // are only logged.
        RongCoreClient.getInstance().getConversationsFromTagByPage(tagId, timeStamp, 20, new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Log.e("分组", "获取分组信息:" + conversations.size());
                if (listener != null) listener.addConversationSuccess(conversations, timeStamp);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                Log.e("分组", "获取分组信息报错:" + e);
            }
        });
    }


    /**
     * Returns true at the first tag whose name contains name. An empty list gives false, so a user
     * with no tags gets all five created.
     */
    private boolean hasTag(List<TagInfo> tagInfoList, String name) {
        for (TagInfo tagInfo : tagInfoList) {
            if (tagInfo.getTagName().contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same substring rule on the tags attached to one conversation. For example, tags
     * [亲密, 情侣] checked for "朋友" give false, so the friend add goes ahead.
     */
    public boolean hasConversationTag(List<ConversationTagInfo> tagInfoList, String name) {
        for (ConversationTagInfo tagInfo : tagInfoList) {
            if (tagInfo.getTagInfo().getTagName().contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any earlier listener, since only one is held at a time; passing null stops all
     * notifications.
     */
    public void setListener(ConversationListener listener) {
        this.listener = listener;
    }

    /**
     * addConversationSuccess delivers getTagList pages, addFriendSuccess ends the three-argument
     * addFriendTag, and topSuccess follows both isGoTop and removeTag.
     */
    public interface ConversationListener {
        void addConversationSuccess(List<Conversation> conversations, long timeStamp);

        void addFriendSuccess(Message message, String send);

        void topSuccess();
    }
}
