/*
 * Fetches user profiles for a list of user ids through the RongCloud core client and hands them to
 * a listener, together with the caller's conversation list. The conversations are not sent
 * anywhere; they are passed back unchanged so the listener can pair profiles with conversations.
 * onError is empty, so on failure the listener gets no call.
 */
package com.caltato.qudao.manage;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserProfile;

import java.util.List;

public class ConversationManager {
    private ConversationListener listener;

    public void setUserInfo(List<String> collect, List<Conversation> conversations) {
        RongCoreClient.getInstance().getUserProfiles(collect, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                // With no listener set, the fetched profiles are dropped.
                if (listener != null) listener.getUserInfoSuccess(userProfiles, conversations);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    public void setListener(ConversationListener listener) {
        this.listener = listener;
    }

    public interface ConversationListener {
        void getUserInfoSuccess(List<UserProfile> userProfiles, List<Conversation> conversations);
    }
}
