package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.UserInfo;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PixelUtils;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.UserProfile;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversation list adapter; items must be Conversation objects. The page string is the tag used
 * to look up the pinned state.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyHolder> {
    public List list = new ArrayList<>();
    /**
     * Online-status lookup keyed by target id with the "user_" prefix removed, e.g. "user_42" is
     * looked up as "42".
     */
    public Map<String, OnlineStatusListBean.OnlineStatusBean> map = new HashMap<>();
    private Context mContext;
    private String page;
    private TagManager tagManager;

    /**
     * Local cache of profile data, persisted under "UserInfoMap" so names and avatars show without
     * a remote call.
     */
    Map<String, UserInfo> userInfos;

    public MessageListAdapter(Context context, String page) {
        this.mContext = context;
        this.page = page;
        tagManager = new TagManager();
        userInfos = SpUtils.getMap(mContext, "UserInfoMap");
        if (userInfos == null) {
            userInfos = new HashMap<>();
        }
    }

    public void setList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list = list;
    }

    public void addList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list.addAll(list);
    }

    public void setMap(Map map) {
        if (map == null) {
            map = new HashMap();
        }
        this.map = map;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new MyHolder(v);
    }

    /**
     * Shared by all rows: it holds the touch-down point of the last touched row and is read by the
     * long-click handler.
     */
    private int startX,startY;
    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final Conversation bean = (Conversation) list.get(position);
        // Pinned state, tag and profile all load asynchronously and write into this holder's
        // views; if the holder is recycled before a callback returns, the result lands on
        // whichever row it now shows.
        setTop(page, bean.getTargetId(), holder.itemView);
        Log.e("消息列表","TargetId:"+bean.getTargetId());

        // && binds tighter than ||, so userInfos is only null-checked for the first test; a cached
        // entry is fetched again when it is missing, has no avatar, or is marked changed.
        if (userInfos!=null&&userInfos.get(bean.getTargetId())==null||StringUtils.isEmpty(userInfos.get(bean.getTargetId()).getHeadImg())||userInfos.get(bean.getTargetId()).isChange()) {
            getUserInfo(bean.getTargetId(), holder.img, holder.name);
        } else {
            ImageUtils.setImage(mContext, userInfos.get(bean.getTargetId()).getHeadImg(), holder.img);
            holder.name.setText(userInfos.get(bean.getTargetId()).getName());
        }
        setConversationTag(holder.source, bean);

        // Chooses the preview text from the latest message's type name; unknown types fall back to
        // "[消息]". A null object name throws.
        if (bean.getObjectName().equals("RC:TxtMsg")) {
            holder.content.setText(((TextMessage) bean.getLatestMessage()).getContent());
        } else if (bean.getObjectName().equals("RC:ImgMsg")) {
            holder.content.setText("[图片]");
        } else if (bean.getObjectName().equals("RC:SightMsg")) {
            holder.content.setText("[视频消息]");
        }else if (bean.getObjectName().equals("RC:HQVCMsg")) {
            holder.content.setText("[语音消息]");
        } else if (bean.getObjectName().equals("GT:GiftMsg")) {
            holder.content.setText("[礼物]");
        } else if (bean.getObjectName().equals("GT:QueMsg")||bean.getObjectName().equals("GT:AnsMsg")) {
            holder.content.setText("[默契问答]");
        }else if (bean.getObjectName().equals("RC:InfoNtf")) {
            holder.content.setText("[系统消息]");
        } else if (bean.getObjectName().equals("GT:InfoMsg")) {
            // A profile-card message shows an empty preview when it is the conversation's latest
            // message itself.
            if (bean.getLatestMessageUId().equals(bean.getMessage().getUId()))
            {
                holder.content.setText("");
            }else {
                holder.content.setText("[资料卡]");
            }

        } else if (bean.getObjectName().equals("GT:JzqlMsg")) {
            holder.content.setText("[假装情侣]");
        } else if (bean.getObjectName().equals("GT:TreeMsg")) {
            holder.content.setText("[树洞消息]");
        } else if (bean.getObjectName().equals("GT:VIP")) {
            holder.content.setText("[会员邀请]");
        } else if (bean.getObjectName().equals("GT:Call")) {
            holder.content.setText("[通话消息]");
        } else if (bean.getObjectName().equals("GT:DAY7")) {
            holder.content.setText("[邀请情侣]");
        }else if (bean.getObjectName().equals("GT:Love")) {
            holder.content.setText("[表白情书]");
        } else {
            holder.content.setText("[消息]");
        }

        // The dot is hidden with INVISIBLE, not GONE, so the row layout keeps the same width.
        if (bean.getUnreadMessageCount() == 0) {
            holder.dot.setVisibility(View.INVISIBLE);
        } else {
            holder.dot.setVisibility(View.VISIBLE);
            holder.dot.setText(bean.getUnreadMessageCount() + "");
        }
        Log.e("请求：",bean.getTargetId().replace("user_", ""));
        Log.e("请求：",map.toString());
        // A remark from the online-status map overrides the name set above, including a name
        // written later by the async profile fetch.
        if (map.get(bean.getTargetId().replace("user_", "")) != null) {
            if (map.get(bean.getTargetId().replace("user_", "")).getOnline().equals("true")) {
                Log.e("请求2：",map.get(bean.getTargetId().replace("user_", "")).getOnline());
                holder.online.setVisibility(View.VISIBLE);
            } else {
                holder.online.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(map.get(bean.getTargetId().replace("user_", "")).getRemarks())) {
                Log.e("请求2：",map.get(bean.getTargetId().replace("user_", "")).getRemarks());
                holder.name.setText(map.get(bean.getTargetId().replace("user_", "")).getRemarks());
            }
        } else {
            holder.online.setVisibility(View.GONE);
        }
        holder.time.setText(TimeUtils.getIntervalDay(bean.getReceivedTime()));


        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until the conversation's profile is cached, because the
                    // listener needs the avatar.
                    if (userInfos!=null&&userInfos.get(bean.getTargetId()) != null)
                        mOnItemClickListener.onItemClick(v, position, bean.getTargetId(), userInfos.get(bean.getTargetId()).getHeadImg());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    mOnItemClickListener.onItemLongClick(v, position, bean.getTargetId(), page,startX,startY);
                    // Returning false lets the event keep propagating after the long-click
                    // callback.
                    return false;
                }
            });
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the touch-down point on every press so the long-click menu can open
                    // there. Returning false leaves click and long-click handling working.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                           startX = (int) event.getRawX();
                           startY = (int) event.getRawY();
                            //按在右半边时向左偏移
                            if (startX > v.getWidth() / 2) {
                                startX = startX - PixelUtils.dip2px(mContext,80);
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Fetches one profile, shows it, and stores it in the cache with the changed flag cleared.
     * Errors are ignored, so the row keeps whatever it showed before.
     */
    private void getUserInfo(String userId, ImageView headImg, TextView name) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        RongCoreClient.getInstance().getUserProfiles(list, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                Log.e("消息列表","userProfiles.size:"+userProfiles.size());
                Log.e("消息列表","userId:"+userId);
                if (userProfiles.size() > 0) {
                    ImageUtils.setImage(mContext, userProfiles.get(0).getPortraitUri(), headImg);
                    name.setText(userProfiles.get(0).getName());


                    // Reloads the stored map before adding to it so entries saved by other writers
                    // are not overwritten by the older in-memory copy.
                    userInfos = SpUtils.getMap(mContext, "UserInfoMap");
                    if (userInfos == null) {
                        userInfos = new HashMap<>();
                    }
                    UserInfo info = new UserInfo();
                    info.setHeadImg(userProfiles.get(0).getPortraitUri());
                    info.setName(userProfiles.get(0).getName());
                    info.setChange(false);
                    userInfos.put(userProfiles.get(0).getUserId(), info);
                    SpUtils.putMap(mContext, "UserInfoMap", userInfos);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Shows a source badge from the conversation's tags; "树洞" is checked before "情侣", so a
     * conversation with both tags shows the first.
     */
    private void setConversationTag(TextView source, Conversation list) {
        List<ConversationIdentifier> identifierList = new ArrayList<>();
        ConversationIdentifier identifier = new ConversationIdentifier();
        identifier.setType(Conversation.ConversationType.PRIVATE);
        identifier.setTargetId(list.getTargetId());
        // The channel id is set to the same value as the target id.
        identifier.setChannelId(list.getTargetId());
        identifierList.add(identifier);
        RongCoreClient.getInstance().getTagsFromConversation(identifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> conversationTagInfoList) {
                if (tagManager.hasConversationTag(conversationTagInfoList, "树洞")) {
                    source.setVisibility(View.VISIBLE);
                    source.setText("树洞");
                } else if (tagManager.hasConversationTag(conversationTagInfoList, "情侣")) {
                    source.setVisibility(View.VISIBLE);
                    source.setText("假装情侣");
                } else {
                    source.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    private void setTop(String page, String targetId, View itemView) {
        ConversationIdentifier identifier = new ConversationIdentifier();
        identifier.setType(Conversation.ConversationType.PRIVATE);
        identifier.setTargetId(targetId);
        identifier.setChannelId(targetId);
        RongCoreClient.getInstance().getConversationTopStatusInTag(identifier, page, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.e("分组", targetId + "置顶状态：" + aBoolean);
                // The conversation with target id "user_1" always gets the pinned background,
                // whatever its top status is.
                if (aBoolean || targetId.equals("user_1")) {
                    itemView.setBackgroundResource(R.color.coloree);
                } else {
                    itemView.setBackgroundResource(R.color.white);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, content, time, dot, source, online;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            dot = itemView.findViewById(R.id.dot);
            source = itemView.findViewById(R.id.source);
            online = itemView.findViewById(R.id.online);
        }
    }


    //点击事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, String targetId, String headImg);

        void onItemLongClick(View v, int position, String targetId, String page,int startX,int startY);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
