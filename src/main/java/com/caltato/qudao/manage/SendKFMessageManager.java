/*
 * Wraps the RongCloud IM and call clients for one private conversation with the userId given at
 * construction. It sends custom text, picture and video contents, loads history, clears unread
 * status, writes an income expansion onto a message, and configures call video encoding. Results
 * reach the caller through SendMessageListener and ClearUnreadListener, set via their setters
 * before the calls they report on. A successful send also installs a block listener that reports
 * blocked messages as failures and marks the stored message FAILED, followed by refreshMessage.
 */
package com.caltato.qudao.manage;

import android.util.Log;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.viewsry.KFPicContent;
import com.caltato.qudao.viewsry.KFTxtContent;
import com.caltato.qudao.viewsry.KFVideoContent;

import io.rong.calllib.RongCallClient;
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
import io.rong.message.SightMessage;

import java.util.HashMap;
import java.util.List;

public class SendKFMessageManager {

    /**
     * Receives history, send results and refresh events; it is set through
     * setHistoryMessageListener.
     */
    private SendMessageListener sendMessageListener;
    private ClearUnreadListener clearUnreadListener;

    /**
     * Target of every send, history query and unread clearing in this class.
     */
    private String userId;
    public interface SendMessageListener {
        void historyMessage(List<Message> messages, int first, int messageSize);

        void sendSuccess(String messageUId);

        void sendFail(boolean ret, String data);

        void refreshMessage();

        void getUserInfo(UserProfile userProfile);
    }


    public interface ClearUnreadListener {
        void refreshMessage();
    }



    public SendKFMessageManager(String userId) {
        this.userId = userId;
        // Registers SightMessage with the IM client on every construction.
        RongIMClient.registerMessageType(SightMessage.class);
    }

    public void sendMessage(String txt) {
        // The public send methods all pass null push content and push data.
        Message message = bindMessage(userId, txt);
        sendMessage(message, null, null);
    }

    public void sendPicMessage(String pic) {
        Message message = bindPicMessage(userId, pic);
        sendMessage(message, null, null);
    }


    public void sendVideoMessage(String pic) {
        // The string is handed to KFVideoContent.obtain unchanged.
        Message message = bindVideoMessage(userId, pic);
        sendMessage(message, null, null);
    }


    public void receiveMessage(int first,int messageSize,int type) {
        // Loads history for the PRIVATE conversation with userId. Failures are only logged, so the
        // listener gets no callback on error.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, userId, first, messageSize, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (sendMessageListener != null) {
                            // The listener receives messages, then type, then first; messageSize
                            // is not forwarded.
                            sendMessageListener.historyMessage(messages,type, first);
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e("请求", "聊天记录请求失败：" + errorCode);
                    }
                }
        );


    }


    private Message bindMessage(String recieverId, String txt) {
        // Each bind method wraps its content in a Message addressed to recieverId in a PRIVATE
        // conversation.
        return Message.obtain(recieverId, Conversation.ConversationType.PRIVATE, KFTxtContent.obtain(txt));
    }

    private Message bindPicMessage(String recieverId, String pic) {
        return Message.obtain(recieverId, Conversation.ConversationType.PRIVATE, KFPicContent.obtain(pic));
    }
    private Message bindVideoMessage(String recieverId, String pic) {
        return Message.obtain(recieverId, Conversation.ConversationType.PRIVATE, KFVideoContent.obtain(pic));
    }

    /**
     * Success, block and send error events reach the listener. Send errors are also logged.
     */
    private void sendMessage(Message message, String pushContent, String pushData) {
        // Shared path for all three public send methods.
        RongCoreClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) {
                    // Reports the fixed string "0", not the sent message's UId.
                    sendMessageListener.sendSuccess("0");
                }
                // Each successful send sets the block listener again on the shared RongCoreClient.
                MessageBlock();
            }

            @Override
            public void onError(Message s, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                Log.e("消息1：", coreErrorCode + "");
                if (sendMessageListener != null) {
                    // false with an empty string marks a plain send failure; true with text is
                    // used for block reasons.
                    sendMessageListener.sendFail(false, "");
                }
            }
        });
    }

    public void MessageBlock() {
        RongCoreClient.getInstance().setMessageBlockListener(new IRongCoreListener.MessageBlockListener() {
            @Override
            public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {
                // Only BLOCK_THIRD_PATY blocks are handled; other types are ignored and leave the
                // message status unchanged.
                if (blockedMessageInfo.getType() == MessageBlockType.BLOCK_THIRD_PATY) {
                    // Both non-empty branches call sendFail(true, extra); the first differs only
                    // in its log for that one literal extra value.
                    if(!StringUtils.isEmpty(blockedMessageInfo.getExtra()) &&blockedMessageInfo.getExtra().equals("余额不足")){
                        Log.e("发送失败",blockedMessageInfo.getExtra());
                        sendMessageListener.sendFail(true, blockedMessageInfo.getExtra());
                    }else if (!StringUtils.isEmpty(blockedMessageInfo.getExtra())) {
                        Log.e("发送失败","有");
                        sendMessageListener.sendFail(true, blockedMessageInfo.getExtra());
                    } else {
                        Log.e("发送失败","无");
                        // An empty extra is reported the same way as an ordinary send error.
                        sendMessageListener.sendFail(false, "");
                    }
                    // Runs after every branch above, so the stored message is marked failed
                    // whatever the extra text was.
                    setMessageStatus(blockedMessageInfo);
                }
            }
        });
    }

    private void setMessageStatus(BlockedMessageInfo blockedMessageInfo) {
        // Fetches the blocked message by UId, sets FAILED and persists it; refreshMessage fires
        // only after the status is saved. Errors at either step produce no callback.
        RongCoreClient.getInstance().getMessageByUid(blockedMessageInfo.getBlockMsgUId(), new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                message.setSentStatus(Message.SentStatus.FAILED);
                RongCoreClient.getInstance().setMessageSentStatus(message, new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (sendMessageListener != null) {
                            sendMessageListener.refreshMessage();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

                    }
                });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });

    }

    public void clearUnRead() {
        // Clears unread status for messages up to the current time, so messages arriving later
        // stay unread.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, userId, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("请求", "清空聊天未读");
                if (clearUnreadListener != null) {
                    clearUnreadListener.refreshMessage();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    public void queryIncome(String messageUId, String income, boolean shua) {
        HashMap<String, String> expansionMap = new HashMap<>();
        expansionMap.put("income", income);
        // Writes one expansion entry, keyed "income", onto the message with messageUId. shua
        // decides whether the listener refreshes on success, and errors are ignored.
        RongIMClient.getInstance().updateMessageExpansion(expansionMap, messageUId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (shua)
                    sendMessageListener.refreshMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    public void setHistoryMessageListener(SendMessageListener historyMessageListener) {
        // The same listener receives every SendMessageListener event, not only history.
        this.sendMessageListener = historyMessageListener;
    }

    public void setClearUnreadListener(ClearUnreadListener clearUnreadListener) {
        this.clearUnreadListener = clearUnreadListener;
    }

    public void registerVideo(){
        // Applies the stream and RTC settings to RongCallClient before setCamera runs.
        setRCRTVideo();
        setCamera();
    }

    private void setRCRTVideo(){
        // 小视频分辨率设置
        RCRTCVideoStreamConfig.Builder videoStreamConfigBuilder = RCRTCVideoStreamConfig.Builder.create();
        // Sets a 1080x1920 resolution at 30 fps, with the rate kept between 500 and 1200 in the
        // SDK's units.
        videoStreamConfigBuilder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_1080_1920);
        videoStreamConfigBuilder.setMinRate(500);
        videoStreamConfigBuilder.setMaxRate(1200);
        videoStreamConfigBuilder.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_30);
        RongCallClient.getInstance().setVideoConfig(videoStreamConfigBuilder);

// 小视频硬编硬解设置
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        // Turns on hardware encoding with high profile, hardware decoding and texture-based
        // encoding.
        builder.enableHardwareEncoder(true);
        builder.enableHardwareEncoderHighProfile(true);
        builder.enableHardwareDecoder(true);
        builder.enableEncoderTexture(true);
        RongCallClient.getInstance().setRTCConfig(builder);
    }
    private void setCamera(){
    }

}
