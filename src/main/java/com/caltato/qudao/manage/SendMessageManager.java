/*
 * Wraps the RongCloud messaging and calling clients for private one-to-one chats: each public send
 * method builds a Message with a bind helper, then passes it to one of two private senders,
 * sendMessage for plain and custom content and sendMediaMessage for uploaded files. Send results,
 * history pages, user profiles and refresh requests go back through one SendMessageListener, while
 * unread clearing reports to a separate ClearUnreadListener. A successful send also installs the
 * client's block listener, which marks a blocked message as failed and asks for a refresh. Profile
 * sending first clears the conversation, and values stored by setSendTree can follow that profile
 * message.
 */
package com.caltato.qudao.manage;

import android.net.Uri;
import android.util.Log;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.BuyImgContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.Day7Content;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.InfoContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.LoveContent;
import com.caltato.qudao.viewsry.QueContent;
import com.caltato.qudao.viewsry.TreeContent;
import com.caltato.qudao.viewsry.VIPContent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.StartCameraCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageBlockType;
import io.rong.imlib.model.UserProfile;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/*
 *消息发送管理
 */
public class SendMessageManager {
    /**
     * The single receiver for send results, history pages, profiles and refresh requests; each
     * setHistoryMessageListener call replaces it.
     */
    private SendMessageListener sendMessageListener;
    /**
     * Notified only after clearUnRead succeeds.
     */
    private ClearUnreadListener clearUnreadListener;
    /**
     * Set to true by setSendTree and never set back to false in this class, so from then on each
     * successful clearHistory also sends the stored content and img as a tree message.
     */
    private boolean sendTree;
    /**
     * Text and image string for that follow-up tree message; both start empty until setSendTree
     * fills them.
     */
    private String content = "", img = "";
    public SendMessageManager() {
        // Registers SightMessage with the client on each construction, before bindVideoMessage can
        // build any video content.
        RongIMClient.registerMessageType(SightMessage.class);//注册视频消息类型
    }

    /**
     * 发送消息
     */
    public void sendMessage(String id, String conTxt) {
        // Text goes through the general sender with friend set to true, which the listener's
        // sendSuccess receives as its isBuy flag.
        Message message = bindMessage(id, conTxt);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送图片消息
     */
    public void sendPicMessage(String id, Uri uri) {
        // Images go through sendMediaMessage, which uploads the file behind the Uri; its success
        // always reports true and its errors are only logged.
        Message message = bindPicMessage(id, uri);
        sendMediaMessage(message, null, null);
    }

    /**
     * 发送购买消息
     */
    public void sendBuyImgMessage(String id, String uri, String coinNo) {
        // Paid images and paid videos produce the same BuyImgContent payload with the same buy and
        // read keys.
        Message message = bindBuyImgMessage(id, uri, coinNo);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送点击浏览消息
     */
    public void sendImgMessage(String id,  String txt,String img) {
        // Builds a TreeContent from the text and image string; unlike the text and media builders,
        // this one sets no expansion.
        Message message = bindImgMessage(id,txt, img);
        sendMessage(message, null, null, true);
    }


    /**
     * 发送视频消息
     */
    public void sendVideoMessage(String id, Uri uri) {
        int mDuration = 0;
        // The sight message is built with a duration of 0, then uploaded through the media sender
        // like images and voice.
        Message message = bindVideoMessage(id, uri, mDuration);
        sendMediaMessage(message, null, null);
    }

    /**
     * 发送购买视频消息
     */
    public void sendBuyVideoMessage(String id, String uri, String coinNo) {
        Message message = bindBuyVideoMessage(id, uri, coinNo);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送语音消息
     */
    public void sendAudioMessage(String id, Uri uri, int duration) {
        // The caller's duration is stored in the HQ voice content as given.
        Message message = bindAudioMessage(id, uri, duration);
        sendMediaMessage(message, null, null);
    }

    /**
     * 发送礼物消息
     */
    public void sendGiftMessage(String id, GiftListBean.GiftBean beanData) {
        Message message = bindGiftMessage(id, beanData);
        sendMessage(message, null, null, true);
    }

    /**
     * Both gift overloads wrap the bean in GiftContent with look and read keys at 0; only the bean
     * type differs.
     */
    public void sendGiftMessage(String id, GiftBean beanData) {
        Message message = bindGiftMessage(id, beanData);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送引导问题
     */
    public void sendQueMessage(String id, String toSend, FitBean.DataBean data) {
        // The question message carries a single question key in its expansion, starting at 0.
        Message message = bindQueMessage(id, toSend, data);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送引导答案
     */
    public void sendAnsMessage(String id,  String contentTxt, String toSend) {
        Message message = bindAnsMessage(id, contentTxt, toSend);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送解决方案 建议朋友
     */
    public void sendJzqlMessage(String id, String title, String contentTxt) {
        Message message = bindJzqlMessage(id, title, contentTxt);
        // Passes friend as false, so sendSuccess sees isBuy false; only this method and
        // sendVipMessage do so among the text sends.
        sendMessage(message, null, null, false);
    }

    /**
     * 发送超级VIP
     */
    public void sendVipMessage(String id) {
        Message message = bindVipMessage(id);
        sendMessage(message, null, null, false);
    }

    /**
     * 发送个人资料
     */
    public void  sendInfoMessage(String id) {

        // Sends nothing directly: clearHistory wipes the conversation, and only its success
        // callback sends the profile, plus the tree message once setSendTree has been called.
        Log.e("请求222", "个人资料1");
        clearHistory(id);

    }

    /**
     * 发送7天体验卡必发
     */
    public void sendDay7Message(String id) {
        Message message = bindDay7Message(id);
        sendMessage(message, null, null, true);
    }

    /**
     * 发送赤裸裸的爱
     */
    public void sendLoveMessage(String id, String contentTxt, String con) {
        Message message = bindLoveMessage(id, contentTxt, con);
        sendMessage(message, null, null, true);
    }

    /**
     * 取消邀请
     */
    public void sendCallMessage(String id, String con) {
        // Posts a CallContent chat message with friend true; no call is started or ended through
        // RongCallClient here.
        Message message = bindCallMessage(id, con);
        sendMessage(message, null, null, true);
    }

    /**
     * 视频聊天
     */
    public void sendVideoCall(String user_id, String modeStatus) {
        // Calls go ahead only when the app holds user info; otherwise a toast is shown and nothing
        // is sent.
        if (MyApp.getInstance().isUserInfo()) {
            try {
                // Video and hardware codec settings are applied again before every video call, the
                // same work registerVideo does.
                setRCRTVideo();
                setCamera();
                List<String> userIdList = new ArrayList<>();
                userIdList.add(user_id);
                // Builds the extra string sent with the call: mUserId is the local id with a user_
                // prefix, fUserId is the callee and type is the caller's mode.
                JSONObject jx = new JSONObject();
                jx.put("mUserId", "user_" + MyApp.userInfoBean.getData().getUserId());
                jx.put("fUserId", user_id);
                jx.put("type", modeStatus);
                Log.e("JSON数据", jx.toString());
                // isRand starts true and becomes false only when the signed-in user's gender
                // string is 女; any other value, such as a male user, starts the call with true.
                boolean isRand = true;
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
                        isRand = false;
                    } else {
                        isRand = true;
                    }
                } else {
                    isRand = true;
                }
                // Starts a private video call to the one user in userIdList; the camera callback's
                // results are ignored.
                RongCallClient.getInstance().startCall(1, isRand, Conversation.ConversationType.PRIVATE, user_id, userIdList, null, RongCallCommon.CallMediaType.VIDEO, jx.toString(),new StartCameraCallback() {
                    @Override
                    public void onDone(boolean isFrontCamera){}
                    @Override
                    public void onError(int errorCode){}
                });
            } catch (Exception e) {
                // Any failure while building the JSON or starting the call is printed and
                // swallowed, so the caller gets no signal.
                e.printStackTrace();
            }
        }else {
            ToastUtil.showMessage("用户数据异常");
        }

    }

    /**
     * 语音聊天
     */
    public void sendVoiceCall(String user_id, String modeStatus) {
        if (MyApp.getInstance().isUserInfo()) {
            try {
                List<String> userIdList = new ArrayList<>();
                userIdList.add(user_id);
                JSONObject jx = new JSONObject();
                jx.put("mUserId", "user_" + MyApp.userInfoBean.getData().getUserId());
                jx.put("fUserId", user_id);
                jx.put("type", modeStatus);
                Log.e("JSON数据", jx.toString());
                // Voice calls use the shorter startCall overload, without the random flag or
                // camera callback, and skip the video configuration.
                RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, user_id, userIdList, null, RongCallCommon.CallMediaType.AUDIO, jx.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtil.showMessage("用户数据异常");
        }

    }

    /**
     * 获取历史消息记录
     */
    public void receiveMessage(int oldestMessageId, int count, int type, String userId) {
                // Fetches up to count messages older than oldestMessageId for this private chat;
                // the listener gets the page together with the caller's type and anchor id, while
                // failures are only logged.
                RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, userId, oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (sendMessageListener != null) {
                            sendMessageListener.historyMessage(messages, type, oldestMessageId);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Log.e("请求", "聊天记录请求失败：" + e);
                    }
                });

    }

    /**
     * 绑定文字消息
     */
    private Message bindMessage(String id, String conTxt) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, TextMessage.obtain(conTxt));
        // Expansion is enabled at creation and income and read are seeded at 0, which gives
        // queryIncome an income key to overwrite later through updateMessageExpansion.
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("income", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定图片消息
     */
    private Message bindPicMessage(String id, Uri uri) {
        // The second argument of false means the original full-size image is not requested.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, ImageMessage.obtain(uri, false));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("income", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定购买消息
     */
    private Message bindBuyImgMessage(String id, String uri, String coinNo) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, BuyImgContent.obtain(uri, coinNo));
        // Paid content uses a buy key instead of income; both keys start at 0.
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("buy", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定点击浏览消息
     */
    private Message bindImgMessage(String id, String txt,String img) {
        Log.e("请求222", "树洞资料上传1");
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, TreeContent.obtain(txt,img));
        Log.e("请求222", "树洞资料上传2");
        return message;
    }


    /**
     * 绑定视频消息
     */
    private Message bindVideoMessage(String id, Uri uri, int mDuration) {
        // Same income and read seeding as text, so text, image, video and voice all share one
        // expansion shape.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, SightMessage.obtain(uri, mDuration));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("income", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定购买视频消息
     */
    private Message bindBuyVideoMessage(String id, String uri, String coinNo) {
        // Identical to bindBuyImgMessage, including the BuyImgContent payload and expansion keys.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, BuyImgContent.obtain(uri, coinNo));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("buy", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定语音消息
     */
    private Message bindAudioMessage(String id, Uri uri, int duration) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, HQVoiceMessage.obtain(uri, duration));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("income", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定礼物消息
     */
    private Message bindGiftMessage(String id, GiftListBean.GiftBean beanData) {
        // Gifts track a look key instead of income.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, GiftContent.obtain(beanData));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("look", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    private Message bindGiftMessage(String id, GiftBean beanData) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, GiftContent.obtain(beanData));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("look", "0");
        expansion.put("read", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定引导消息
     */
    private Message bindQueMessage(String id, String toSend, FitBean.DataBean data) {
        // QueContent.obtain takes the bean first and the text second, the reverse of this method's
        // parameter order.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, QueContent.obtain(data, toSend));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("question", "0");
        message.setExpansion(expansion);
        return message;
    }

    /**
     * 绑定引导答案
     */
    private Message bindAnsMessage(String id,  String contentTxt, String toSend) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, AnsContent.obtain(contentTxt, toSend));
        return message;
    }

    /**
     * 绑定解决方案 建议朋友
     */
    private Message bindJzqlMessage(String id, String title, String contentTxt) {
        // Solution, VIP, day-7, love, call and answer messages are all built without any
        // expansion.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, JzqlContent.obtain(title, contentTxt));
        return message;
    }

    /**
     * 绑定超级VIP
     */
    private Message bindVipMessage(String id) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, VIPContent.obtain());
        return message;
    }

    /**
     * 绑定个人信息
     */
    private Message bindInfoMessage(String id) {
        Log.e("请求222", "个人资料2");

        // Called only from clearHistory's success path, after the conversation has been wiped.
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, InfoContent.obtain(""));
        Log.e("请求222", "个人资料3");
        return message;
    }

    /**
     * 绑定7天体验卡必发
     */
    private Message bindDay7Message(String id) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, Day7Content.obtain());
        return message;
    }

    /**
     * 绑定赤裸裸的爱
     */
    private Message bindLoveMessage(String id, String contentTxt, String con) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, LoveContent.obtain(contentTxt, con, ""));
        return message;
    }

    /**
     * 绑定取消邀请
     */
    private Message bindCallMessage(String id, String con) {
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, CallContent.obtain(con, ""));
        return message;
    }

    /**
     * 发送消息
     */
    private void sendMessage(Message message, String pushContent, String pushData, boolean friend) {
        // Both push fields are passed through as given; every public caller in this class passes
        // null for both.
        RongCoreClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) {
                    // The caller's friend flag is reported as isBuy, and the first argument is
                    // always the string 0.
                    sendMessageListener.sendSuccess("0", friend);
                }
                // Within this class the block listener is installed only after a successful text
                // or media send, and is installed again after each later one.
                MessageBlock();
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {

                Log.e("消息1：", e + "");
                // The over-frequency error code reaches the listener without a null check, so a
                // manager with no listener set will throw here; any other send error reaches it
                // with no text.
                if (e.toString().equals("MSG_SEND_OVERFREQUENCY")) {
                    sendMessageListener.sendFail(false, "消息发送频率过高");
                } else if (sendMessageListener != null) {
                    sendMessageListener.sendFail(false, "");
                }
            }

        });

    }

    /**
     * 发送媒体消息
     */
    private void sendMediaMessage(Message message, String pushContent, String pushData) {
        // Used for image, video and voice; of its callbacks, only success reaches the listener.
        RongCoreClient.getInstance().sendMediaMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e("图片发送进入缓存", "33333333333");
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("图片发送成功", "1111111");
                if (sendMessageListener != null) {
                    // Media success always reports true as the isBuy flag.
                    sendMessageListener.sendSuccess("0", true);
                }
                MessageBlock();
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                // Media failures are only logged, so the listener hears nothing, unlike with text
                // sends.
                Log.e("图片发送失败", "222222" + e);
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });
    }


    /**
     * 消息拦截监听
     */
    public void MessageBlock() {
        // Each call passes a fresh listener bound to this manager to setMessageBlockListener.
        RongCoreClient.getInstance().setMessageBlockListener(new IRongCoreListener.MessageBlockListener() {
            @Override
            public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {
                Log.e("发送失败", "发送失败");
                // Only third-party blocks are acted on; other block types produce just the log
                // line.
                if (blockedMessageInfo.getType() == MessageBlockType.BLOCK_THIRD_PATY) {
                    // Both the insufficient-balance extra and any other non-empty extra are
                    // reported as a block carrying the extra text, while an empty extra becomes a
                    // non-block failure with no text; for example, extra 余额不足 yields
                    // sendFail(true, 余额不足).
                    if (!StringUtils.isEmpty(blockedMessageInfo.getExtra()) && blockedMessageInfo.getExtra().equals("余额不足")) {
                        Log.e("发送失败", blockedMessageInfo.getExtra());

                        sendMessageListener.sendFail(true, blockedMessageInfo.getExtra());//余额不足
                    } else if (!StringUtils.isEmpty(blockedMessageInfo.getExtra())) {
                        Log.e("发送失败", "有");
                        sendMessageListener.sendFail(true, blockedMessageInfo.getExtra());
                    } else {
                        Log.e("发送失败", "无");
                        sendMessageListener.sendFail(false, "");
                    }
                    // After the listener is notified, the blocked message is looked up by uid and
                    // marked as failed.
                    setMessageStatus(blockedMessageInfo);
                }
            }
        });

    }

    /**
     * 根据uid获取消息对象并标记为发送失败
     */
    private void setMessageStatus(BlockedMessageInfo blockedMessageInfo) {
        // Looks up the stored message by the blocked uid; failures in the lookup or the status
        // update are dropped silently.
        RongCoreClient.getInstance().getMessageByUid(blockedMessageInfo.getBlockMsgUId(), new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                // The status is set on the object first and then stored with setMessageSentStatus;
                // the listener refreshes only when storing succeeds.
                message.setSentStatus(Message.SentStatus.FAILED);
                RongCoreClient.getInstance().setMessageSentStatus(message, new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (sendMessageListener != null)
                            sendMessageListener.refreshMessage();
                    }


                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {}
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {}
        });
    }

    /**
     * 获取用户资料
     */
    public void getUserInfo(String id) {
        List<String> list = new ArrayList<>();
        list.add(id);
        // Requests the profile for one id; only the first returned profile is passed on, and an
        // empty list or an error produces no callback.
        RongCoreClient.getInstance().getUserProfiles(list, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                if (sendMessageListener != null&&userProfiles.size()>0)
                    sendMessageListener.getUserInfo(userProfiles.get(0));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {}
        });
    }

    /**
     * 清空未读消息
     */
    public void clearUnRead(String id) {
        // Passing the current time marks every message up to now as read in this private chat.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, id, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("请求", "清空聊天已读");
                if (clearUnreadListener != null)
                    clearUnreadListener.refreshMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {}
        });
    }

    /**
     * 清空历史消息后发送个人资料
     */
    public void clearHistory(String id) {
        RongCoreClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, id, 0, true, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                // The profile message is sent only from this callback, so it follows the clean; if
                // cleaning fails, nothing is sent.
                sendMessage(bindInfoMessage(id), null, null, true);
                // The tree message is started right after the profile send starts, not after it
                // completes, because sendMessage returns before its callback runs.
                if (sendTree)
                    sendImgMessage(id, content, img);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });

    }

    /**
     * 更新消息扩展字段 income
     */
    public void queryIncome(String id, String i, boolean isShua) {
        HashMap<String, String> expansion = new HashMap<>();
        // Only the income key changes, on the message whose uid is id; for example,
        // queryIncome(uid, "1", true) sets income to 1 and then asks the listener to refresh.
        expansion.put("income", i);
        RongIMClient.getInstance().updateMessageExpansion(expansion, id, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // A refresh is requested only when isShua is true; errors are ignored.
                if (isShua)
                    sendMessageListener.refreshMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //聊天视频初始化注册
    public void registerVideo() {
        // Applies the same video settings as sendVideoCall, so they can be in place before any
        // call starts.
        setRCRTVideo();
        setCamera();
    }

    //视频聊天初始化参数
    private void setRCRTVideo() {
        //视频流配置参数
        RCRTCVideoStreamConfig.Builder tinyBuilder = RCRTCVideoStreamConfig.Builder.create();
        //设置分辨率
        tinyBuilder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_1080_1920);
        // The bitrate is bounded between 500 and 1200, alongside 30 fps at the 1080x1920
        // resolution set above.
        tinyBuilder.setMinRate(500);
        tinyBuilder.setMaxRate(1200);
        tinyBuilder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_30);

        // Stream settings go to the call client first, then the codec configuration below.
        RongCallClient.getInstance().setVideoConfig(tinyBuilder);

        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        //开启硬件编码
        builder.enableHardwareEncoder(true);
        builder.enableHardwareEncoderHighProfile(true);
        //开启硬件解码
        builder.enableHardwareDecoder(true);
        builder.enableEncoderTexture(true);
        // The hardware encode, high-profile, decode and encoder-texture flags take effect only
        // through this setRTCConfig call.
        RongCallClient.getInstance().setRTCConfig(builder);
    }

    //相机初始化
    private void setCamera() {

    }

    /**
     * 设置消息监听
     */
    public void setHistoryMessageListener(SendMessageListener sendMessageListener) {
        // Replaces any previously set listener.
        this.sendMessageListener = sendMessageListener;
    }

    /**
     * Makes each later successful clearHistory follow the profile message with a tree message
     * built from these values.
     */
    public void setSendTree(String content, String img) {
        sendTree = true;
        this.content = content;
        this.img = img;
    }

    /**
     * Only clearUnRead uses this listener.
     */
    public void setClearUnreadListener(ClearUnreadListener clearUnreadListener) {
        this.clearUnreadListener = clearUnreadListener;
    }

    /**
     * sendFail's isBlock is true only for third-party blocks with non-empty extra text, and
     * refreshMessage follows a sent-status or expansion change.
     */
    public interface SendMessageListener {
        /**
         * Receives the caller's type in i and the anchor message id in type, by position.
         */
        void historyMessage(List<Message> messages, int i, int type);

        /**
         * op is always 0 from this class; isBuy carries the send's friend flag.
         */
        void sendSuccess(String op, boolean isBuy);

        void sendFail(boolean isBlock, String blockName);

        void refreshMessage();

        /**
         * Receives the first profile that getUserProfiles returns.
         */
        void getUserInfo(UserProfile userProfiles);
    }

    /**
     * Kept separate from SendMessageListener; only clearUnRead calls it.
     */
    public interface ClearUnreadListener {
        void refreshMessage();

    }


}
