/*
 * Sends call signalling messages through an IHandler and turns the asynchronous result into report
 * entries and a SignalCallback call. sendSignalMessage is the entry point. Its messageType string,
 * one of the MESSAGE_TYPE constants, is mapped by tag to a report tag on success, and by
 * getSendMessageErrorDes to a log and report text on failure. The room id and the media id are
 * read from the RongCallManager singleton when each result arrives, not when the send starts.
 */
package io.rong.calllib;

import android.os.RemoteException;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IHandler;
import io.rong.imlib.ISendMessageCallback;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

public class SignalUtils {

    public static final String TAG_2 = "SignalUtils";

    public static final String MESSAGE_TYPE_INVITE = "invite";
    public static final String MESSAGE_TYPE_CHANGE_MEDIA_TYPE = "ChangeMediaType";
    public static final String MESSAGE_TYPE_RINGING = "ringing";
    public static final String MESSAGE_TYPE_HANGUP = "hangup";
    public static final String MESSAGE_TYPE_ACCEPT = "accept";
    public static final String MESSAGE_TYPE_MODIFY_MEMBER = "modifyMember";
    public static final String MESSAGE_TYPE_HANGUP_WHEN_IN_CALL = "HangupWhenInCall";

    public static void sendSignalMessage(final IHandler libStub,
                                            final Message message,
                                            final String pushContent,
                                            final String pushData,
                                            final SendMessageOption option,
                                            final String messageType,
                                            final CallSessionImp callSessionImp,
                                            final RongCallManager.SignalCallback callback) {
        // If libStub is null or the remote call throws RemoteException, the method only logs and
        // never invokes callback, so a caller waiting on it gets neither success nor error.
        try {
            if (libStub == null) {
                RLog.i(TAG_2, "sendSignalMessage->libStub == null");
                return;
            }
            libStub.sendMessageOption(message, pushContent, pushData, option, new ISendMessageCallback.Stub() {
                @Override
                public void onAttached(Message message) {
                    RLog.i(TAG_2, messageType + "->onAttached->libStub.sendMessageOptio");
                }

                @Override
                public void onSuccess(Message message) {

                    // The key string lists the reported values in order: code 0 for success, then
                    // the current room id as callId.
                    ReportUtil.libRes(tag(messageType), "code|callId", 0, RongCallManager.getInstance().getRoomId());
                    if (callback != null) {
                        String mediaId = RongCallManager.getInstance().getMediaId(message);
                        callback.onSuccess(message.getSenderUserId(), mediaId);
                    }
                }

                @Override
                public void onError(Message message, int errorCode) {
                    RLog.i(TAG_2, getSendMessageErrorDes(messageType) + "->libStub.sendMessageOption errorCode=" + errorCode);
                    // The error report needs the session's target and conversation type, so it is
                    // skipped when callSessionImp is null; the log line and the callback still
                    // run.
                    if (callSessionImp != null) {
                        ReportUtil.appError(tag(messageType), 3, "code|targetId|conversationType|callId|desc", new Object[]{errorCode, callSessionImp.getTargetId(),
                                callSessionImp.getConversationType(), RongCallManager.getInstance().getRoomId(), getSendMessageErrorDes(messageType)});
                    }
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                }
            });
        } catch (RemoteException e) {
            RLog.e(TAG_2, messageType + " sendMessage exception" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Maps a message type to its report tag. messageType must not be null, because a String switch
     * on null throws NullPointerException. Types without a case, such as ChangeMediaType, fall
     * back to START_CALL, the same tag used for invite.
     */
    private static ReportUtil.TAG tag(String type) {
        switch (type) {
            case MESSAGE_TYPE_HANGUP_WHEN_IN_CALL:
                return ReportUtil.TAG.HANGUP_CALL_IN_CALL;
            case MESSAGE_TYPE_INVITE:
                return ReportUtil.TAG.START_CALL;
            case MESSAGE_TYPE_MODIFY_MEMBER:
                return ReportUtil.TAG.MODIFY_MEMBER;
            case MESSAGE_TYPE_HANGUP:
                return ReportUtil.TAG.HANGUP_CALL;
            case MESSAGE_TYPE_ACCEPT:
                return ReportUtil.TAG.ACCEPT_CALL;
            case MESSAGE_TYPE_RINGING:
                return ReportUtil.TAG.CALL_RINGING;
            default:
                return ReportUtil.TAG.START_CALL;
        }
    }

    /**
     * Builds the log and report description; any type without a case, for example a custom string,
     * gets the generic "send message error".
     */
    private static String getSendMessageErrorDes(String type) {
        switch (type) {
            case MESSAGE_TYPE_INVITE:
                return "send invite message error";
            case MESSAGE_TYPE_CHANGE_MEDIA_TYPE:
                return "send changeMediaType message error";
            case MESSAGE_TYPE_RINGING:
                return "send ringing message error";
            case MESSAGE_TYPE_HANGUP:
                return "send hangup message error";
            case MESSAGE_TYPE_ACCEPT:
                return "send accept message error";
            case MESSAGE_TYPE_MODIFY_MEMBER:
                return "send modifyMember message error";
            case MESSAGE_TYPE_HANGUP_WHEN_IN_CALL:
                return "send hangup when in call message error";
            default:
                return "send message error";
        }
    }

}
