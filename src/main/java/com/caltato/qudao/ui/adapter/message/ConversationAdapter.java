/*
 * Binds a chat history of Rong IM messages into one RecyclerView row layout, choosing and filling
 * a single bubble variant per row from the message's object name and direction. onBindViewHolder
 * reads each message from the shared list in reverse index order and hides every variant through
 * MyHolder.hideAll. It then shows and fills only the variant that matches, adding read receipts,
 * income labels and failed-send marks where they apply. Some bubbles write flags back to the
 * message expansion through updataMessage, so binding can change message state as well as the
 * view. A Handler loop rebinds one voice row every 500 ms to animate it, and taps are forwarded to
 * a single OnItemClickListener.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.adapter.mine.UserPicturedAdapter;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.VideoFrameExtractor;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.BuyImgContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.LoveContent;
import com.caltato.qudao.viewsry.QueContent;
import com.caltato.qudao.viewsry.TreeContent;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row uses the same item_conversation layout, and onBindViewHolder alone decides which child
 * views show. A new message kind therefore needs a new branch there and a matching reset in
 * MyHolder.hideAll.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyHolder> {


    /**
     * The context is kept for loading images, reading colors and building the nested adapters in
     * MyHolder; it is not taken from the parent view.
     */
    public ConversationAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Stores the caller's list object itself, not a copy, so later changes the caller makes to
     * that list show up here. A null argument becomes a fresh empty list. No notify call is made,
     * so the caller must refresh the view afterwards.
     */
    public void setList(List histories) {
        this.list = histories == null ? new ArrayList<>() : histories;
    }

    /**
     * Appends into whatever list setList stored, so that list must accept addAll. A null argument
     * appends nothing. As with setList, nothing is redrawn until the caller notifies the adapter.
     */
    public void addList(List histories) {

        histories = histories == null ? new ArrayList<>() : histories;
        this.list.addAll(histories);
    }


    /**
     * The profile shown in the GT:InfoMsg card. Unlike setList, this triggers a full rebind at
     * once.
     */
    public void setData(UserInfoBean userInfoBean) {
        this.userInfoBean2 = userInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Avatar URL of the other party, drawn into headImg1 on every row. Rows already on screen pick
     * it up only on their next bind, because no notify call is made here.
     */
    public void setHeadImg(String headUrl)
    {
        this.headUrl = headUrl;
    }

    /**
     * Starts the 500 ms loop that rebinds the row at position. removeMessages runs first so at
     * most one tick is pending, which means a call for another row switches the animation instead
     * of running two loops. pageImg is not reset, so the first frame continues from where the last
     * animation stopped.
     */
    public void startAudioAnim(int position) {
        animPosition = position;
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * Stops the loop and asks for one last rebind of the animated row. That rebind runs later,
     * after animPosition has become -1, so the row takes the else branch and shows the still
     * audio3 frame.
     */
    public void stopAudioAnim() {
        handler.removeMessages(1);
        pageImg=0;
        notifyItemChanged(animPosition);
        animPosition = -1;
    }

    /**
     * Messages in stored order. onBindViewHolder reads the list back to front, so the last element
     * is row 0. The field is public, so other code can swap or edit it without the adapter
     * knowing.
     */
    public List<io.rong.imlib.model.Message> list = new ArrayList();
    private Context mContext;
    private UserInfoBean userInfoBean2;
    private String headUrl;


    /**
     * Adapter position of the voice row being animated, or -1 when none. It is compared against
     * position in the RC:HQVCMsg branch.
     */
    private int animPosition = -1;
    /**
     * Frame counter shared by the whole adapter, cycling 0, 1, 2. Each bind of the animated row
     * reads it, advances it and picks the matching frame, so any extra rebind of that row, such as
     * one caused by scrolling, also moves the animation on one step.
     */
    private int pageImg = 0;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the adapter. Message what 1 is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick rebinds the row and schedules the next tick 500 ms later, so the loop
            // keeps going until stopAudioAnim removes the pending message. Three ticks show
            // audio1, audio2 and audio3, which makes a full cycle every 1.5 seconds.
            if (msg.what == 1) {
                notifyItemChanged(animPosition);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One inflated row holds every bubble variant. attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Any exception thrown during binding is printed and swallowed. The row then keeps
        // whatever visibility and text were set before the throw, mixed with leftovers from the
        // message it showed before.
        try {

        // The mapping runs in reverse: with five messages, position 0 reads index 4 and position 4
        // reads index 0.
        io.rong.imlib.model.Message bean = list.get(list.size()-position-1);
        // previous is the message shown just above this one, which is the next index in the list. It
        // stays null for position 0, so the first row always shows its time.
        io.rong.imlib.model.Message previous = null;
        if (position>0)
        {
            // Index size minus position stays in range for every position above zero, because
            // position is at most size minus 1.
            previous = list.get(list.size()-position);
        }


        // A time header appears only when more than five minutes (300000 ms) have passed since the
        // row above. For example, with the previous message sent at 1000000 and this one at
        // 1250000, 1250000 - 300000 = 950000, which is at most 1000000, so the time is hidden. At
        // 1400000 the result is 1100000, which is larger, so the time shows.
        if (previous!=null && bean.getSentTime()-300000<=previous.getSentTime())
        {
            holder.time.setVisibility(View.GONE);
        }else
        {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText( TimeUtils.formatDateAnother(bean.getSentTime()));
        }

        Log.e("请求：",bean.getObjectName());
        // GT:InfoMsg rows show the profile card in userInfoL instead of a chat bubble. Every other
        // kind shows chatL and hides the card.
        if (bean.getObjectName().equals("GT:InfoMsg"))
        {
            // With no profile, or a profile with no album pictures, the row collapses completely:
            // its bubbles are hidden too before the early return skips all later binding.
            if (userInfoBean2==null || userInfoBean2.getData().getAppUsersAlbumsDOList()==null || userInfoBean2.getData().getAppUsersAlbumsDOList().size() ==0)
            {
                holder.userInfoL.setVisibility(View.GONE);
                holder.chatL.setVisibility(View.GONE);
                holder.hideAll();
                return;
            }else
            {
                holder.userInfoL.setVisibility(View.VISIBLE);
                holder.chatL.setVisibility(View.GONE);

                if (userInfoBean2!=null)
                {
                    ImageUtils.setImage(mContext,userInfoBean2.getData().getUserAvatar(),holder.headImg);
                    // Any gender value other than 男 gets the girl icon, including null, because
                    // equals is called on the literal.
                    if ("男".equals(userInfoBean2.getData().getUserGender()))
                    {
                        holder.gender.setImageResource(R.drawable.ic_boy);
                    }else
                    {
                        holder.gender.setImageResource(R.drawable.ic_girl);

                    }

                    holder.nickName.setText(userInfoBean2.getData().getUserNick());
                    // A VIP level above zero colors the nickname with vipcolor; zero or below uses
                    // black11.
                    if (userInfoBean2.getData().getVipLevel()>0)
                    {
                        holder.nickName.setTextColor(mContext.getResources().getColor(R.color.vipcolor));

                    }else
                    {
                        holder.nickName.setTextColor(mContext.getResources().getColor(R.color.black11));

                    }
                    // The empty-string prefix turns the age into text, so setText receives a
                    // CharSequence and does not treat the number as a resource id.
                    holder.yearLabel.setText(""+TimeUtils.calculateAge(userInfoBean2.getData().getUserBirthday()));
                    if (!StringUtils.isEmpty(userInfoBean2.getData().getUserSignature()))
                    {
                        holder.signature.setVisibility(View.VISIBLE);
                        holder.signature.setText(userInfoBean2.getData().getUserSignature());
                    }else
                    {
                        holder.signature.setVisibility(View.GONE);
                    }

                    // initAdapterPic builds a new album adapter on every bind. The listener set
                    // below must therefore come after this call, or it would be attached to an
                    // adapter that has been discarded.
                    holder.initAdapterPic(userInfoBean2.getData().getAppUsersAlbumsDOList());

                }

                // Without a listener, neither the card nor its pictures react to taps. Both open
                // the profile through onItemClickUserCenter, and the picture index is not passed
                // on.
                if (mOnItemClickListener!=null)
                {
                    holder.userInfoL.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClickUserCenter(view);
                        }
                    });

                    holder.userPicturedAdapter.setOnItemClickListener(new UserPicturedAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            mOnItemClickListener.onItemClickUserCenter(view);

                        }

                        @Override
                        public void onItemClose(View view, int position) {

                        }
                    });
                }
            }
        }else
        {
            holder.userInfoL.setVisibility(View.GONE);
            holder.chatL.setVisibility(View.VISIBLE);

        }

        // Runs for every row that gets this far, so whatever bubble a recycled holder showed
        // before is hidden before the branches below turn one back on.
        holder.hideAll();
        // Expansion values are read as strings under the keys read, income, look, question and
        // buy. A missing key makes get return null.
        Map map =  bean.getExpansion();

        // Read receipts apply only to sent bubbles that are not questions, notifications, calls or
        // GT:JzqlMsg. Among those, tree messages are also left out, and the label needs a loaded
        // current user with a VIP level above zero.
        if (bean.getMessageDirection().toString().equals("SEND") && !bean.getObjectName().equals("GT:QueMsg") && !bean.getObjectName().equals("RC:InfoNtf") && !bean.getObjectName().equals("GT:Call") && !bean.getObjectName().equals("GT:JzqlMsg"))
        {
            if (!bean.getObjectName().equals("GT:TreeMsg") && MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().getVipLevel()>0)
            {
                holder.readL.setVisibility(View.VISIBLE);
                // There are three outcomes: no expansion hides the label, a missing or 0 read
                // value shows 未读, and any other value shows 已读.
                if (map==null || map.get("read")==null || ((String)map.get("read")).equals("0"))
                {
                    if (map== null)
                    {
                        holder.read.setVisibility(View.GONE);
                    }else
                    {
                        holder.read.setText("未读");
                        holder.read.setVisibility(View.VISIBLE);
                    }

                }else
                {
                    holder.read.setText("已读");
                    holder.read.setVisibility(View.VISIBLE);
                }

            }else
            {
                holder.readL.setVisibility(View.GONE);

            }
        }else if (bean.getMessageDirection().toString().equals("RECEIVE") && !bean.getObjectName().equals("GT:QueMsg") && !bean.getObjectName().equals("RC:InfoNtf") && !bean.getObjectName().equals("GT:Call") && !bean.getObjectName().equals("GT:JzqlMsg") && !bean.getObjectName().equals("GT:TreeMsg"))
        {
            // On the receiving side, a read value of exactly 0 is pushed as read through
            // updataMessage. A missing expansion or key sends nothing.
            if (MyApp.getInstance().isUserInfo())
            {
                if (map!=null && map.get("read")!=null  && ((String)map.get("read")).equals("0"))
                {
                    updataMessage(bean.getUId(),"read");
                }
            }
            holder.readL.setVisibility(View.GONE);

        }else
        {
            holder.readL.setVisibility(View.GONE);

        }



        // headImg1 gets the other party's avatar from setHeadImg and headImg2 the current user's.
        // Both are set on every row, even when their card is hidden just below. An empty headUrl
        // leaves the image the recycled view already had.
        if (!StringUtils.isEmpty(headUrl))
        {
            ImageUtils.setImage(mContext,headUrl,holder.headImg1);
        }
        if (MyApp.getInstance().isUserInfo())
        {
            ImageUtils.setImage(mContext, MyApp.userInfoBean.getData().getUserAvatar(),holder.headImg2);
        }

        // INVISIBLE keeps the absent avatar's space in the layout. Tree, GT:JzqlMsg and
        // notification rows later set both cards to GONE.
        if (bean.getMessageDirection().toString().equals("SEND")) {
            holder.cardImg1.setVisibility(View.INVISIBLE);
            holder.cardImg2.setVisibility(View.VISIBLE);
        } else {
            holder.cardImg1.setVisibility(View.VISIBLE);
            holder.cardImg2.setVisibility(View.INVISIBLE);
        }


        if (bean.getObjectName().equals("RC:TxtMsg")) {

            // On text bubbles, the sent side marks FAILED sends with mine_jinggao1, which hideAll
            // had reset to INVISIBLE. The received side may also show an income label.
            TextMessage content = (TextMessage) bean.getContent();
            if (bean.getMessageDirection().toString().equals("SEND")) {
                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao1.setVisibility(View.VISIBLE);
                }
                holder.mine.setVisibility(View.VISIBLE);
                holder.mineMessage.setText(content.getContent());

            } else {
                holder.you.setVisibility(View.VISIBLE);
                holder.youMessage.setText(content.getContent());
                // Received messages show an income label when the income value is neither 0 nor
                // 0.0; for example, 12.5 shows +12.5积分. A map without an income key makes equals
                // throw, which ends the bind in the outer catch.
                if (map!=null && !((String)map.get("income")).equals("0") && !((String)map.get("income")).equals("0.0"))
                {
                    holder.incomeL.setVisibility(View.VISIBLE);
                    holder.income.setText("+"+((String)map.get("income"))+"积分");
                }else
                {
                    holder.incomeL.setVisibility(View.GONE);
                }
            }

        } else if (bean.getObjectName().equals("RC:ImgMsg")) {
            // Image messages cast the content to MediaMessageContent and use its media URL both
            // for display and for the tap callback.
            MediaMessageContent content = (MediaMessageContent) bean.getContent();

            Log.e("请求1234：",content.getMediaUrl().toString());
            if (bean.getMessageDirection().toString().equals("SEND")) {

                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao2.setVisibility(View.VISIBLE);
                }

                holder.minePic.setVisibility(View.VISIBLE);
                ImageUtils.setImage2(mContext, content.getMediaUrl().toString(), holder.mine_pic);

            } else {
                holder.youPic.setVisibility(View.VISIBLE);
                ImageUtils.setImage2(mContext, content.getMediaUrl().toString(), holder.you_pic);
                if (map!=null && !((String)map.get("income")).equals("0") && !((String)map.get("income")).equals("0.0"))
                {
                    holder.incomeL.setVisibility(View.VISIBLE);
                    holder.income.setText("+"+((String)map.get("income"))+"积分");
                }else
                {
                    holder.incomeL.setVisibility(View.GONE);
                }
            }
            // Both picture views get a listener whatever the direction; the one inside a GONE
            // container never receives taps. position is the bind-time value captured by the
            // closure.
            if (mOnItemClickListener != null) {
                holder.mine_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickImg(view,position,((MediaMessageContent) bean.getContent()).getMediaUrl().toString());
                    }
                });
                holder.you_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickImg(view,position,((MediaMessageContent) bean.getContent()).getMediaUrl().toString());
                    }
                });
            }

        }else if (bean.getObjectName().equals("GT:TreeMsg"))
        {
            Log.e("消息","树洞消息");
            // Tree rows hide both avatars and use the tree layout. The image card appears only
            // when the content carries a non-empty image URL.
            holder.cardImg1.setVisibility(View.GONE);
            holder.cardImg2.setVisibility(View.GONE);
            TreeContent content = (TreeContent) bean.getContent();
            holder.tree.setVisibility(View.VISIBLE);
            holder.tree_content.setText(content.getContent());
            if (!StringUtils.isEmpty(content.getImg()))
            {
                holder.cardImg.setVisibility(View.VISIBLE);

                ImageUtils.setImage2(mContext, content.getImg(), holder.tree_img);
                if (mOnItemClickListener != null) {
                    holder.cardImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClickImg(view,position,content.getImg());
                        }
                    });
                }
            }else
            {
                holder.cardImg.setVisibility(View.GONE);

            }
            if (bean.getMessageDirection().toString().equals("SEND")) {
                holder.tree_title.setText("收到对方的悄悄话");
            } else {
                holder.tree_title.setText("我发出的悄悄话");
            }

        } else if (bean.getObjectName().equals("RC:SightMsg")) {

            // Video bubbles show the first frame pulled from the media URL by setUrlImg rather
            // than a stored thumbnail.
            String url= ((MediaMessageContent) bean.getContent()).getMediaUrl().toString();
            if (bean.getMessageDirection().toString().equals("SEND")) {

                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao3.setVisibility(View.VISIBLE);
                }

                holder.mineVideo.setVisibility(View.VISIBLE);
                setUrlImg(url,holder.mine_video);

            } else {
                holder.youVideo.setVisibility(View.VISIBLE);
                setUrlImg(url,holder.you_video);
                if (map!=null && !((String)map.get("income")).equals("0") && !((String)map.get("income")).equals("0.0"))
                {
                    holder.incomeL.setVisibility(View.VISIBLE);
                    holder.income.setText("+"+((String)map.get("income"))+"积分");
                }else
                {
                    holder.incomeL.setVisibility(View.GONE);
                }
            }
            if (mOnItemClickListener != null) {
                // Taps land on the whole video container, not the frame image, and pass the same
                // URL that was used to pull the frame.
                holder.mineVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickVideo(view,position,((MediaMessageContent) bean.getContent()).getMediaUrl().toString());
                    }
                });
                holder.youVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickVideo(view,position,((MediaMessageContent) bean.getContent()).getMediaUrl().toString());
                    }
                });
            }
        } else if (bean.getObjectName().equals("RC:HQVCMsg")) {
            if (bean.getMessageDirection().toString().equals("SEND")) {
                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao4.setVisibility(View.VISIBLE);
                }

                // Only the row at animPosition animates. Each bind advances pageImg, showing
                // audio1, audio2 and then audio3 before wrapping; every other voice row shows the
                // still audio3 frame.
                if (animPosition == position) {
                    if (pageImg == 0) {
                        pageImg = 1;
                        holder.mineVoiceImg.setImageResource(R.drawable.ic_msg_left_audio1);
                    } else if (pageImg == 1) {
                        pageImg = 2;
                        holder.mineVoiceImg.setImageResource(R.drawable.ic_msg_left_audio2);
                    } else if (pageImg == 2) {
                        pageImg = 0;
                        holder.mineVoiceImg.setImageResource(R.drawable.ic_msg_left_audio3);
                    }
                } else {
                    holder.mineVoiceImg.setImageResource(R.drawable.ic_msg_left_audio3);
                }
                holder.mineVoice.setVisibility(View.VISIBLE);
                // The duration gets a trailing apostrophe, so 7 becomes 7'.
                holder.mineVoiceTime.setText((((HQVoiceMessage) bean.getContent()).getDuration()) + "'");
            } else {
                if (animPosition == position) {
                    if (pageImg == 0) {
                        pageImg = 1;
                        holder.youVoiceImg.setImageResource(R.drawable.ic_msg_left_audio1);
                    } else if (pageImg == 1) {
                        pageImg = 2;
                        holder.youVoiceImg.setImageResource(R.drawable.ic_msg_left_audio2);
                    } else if (pageImg == 2) {
                        pageImg = 0;
                        holder.youVoiceImg.setImageResource(R.drawable.ic_msg_left_audio3);
                    }
                } else {
                    holder.youVoiceImg.setImageResource(R.drawable.ic_msg_left_audio3);
                }
                holder.youVoice.setVisibility(View.VISIBLE);
                holder.youVoiceTime.setText((((HQVoiceMessage) bean.getContent()).getDuration()) + "'");
                if (map!=null && !((String)map.get("income")).equals("0") && !((String)map.get("income")).equals("0.0"))
                {
                    holder.incomeL.setVisibility(View.VISIBLE);
                    holder.income.setText("+"+((String)map.get("income"))+"积分");
                }else
                {
                    holder.incomeL.setVisibility(View.GONE);
                }
            }
            if (mOnItemClickListener != null) {
                // Voice taps pass the HQVoiceMessage file URL, not a media URL, to
                // onItemClickVoice, together with the bind-time position.
                holder.mineVoiceL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("语音地址：",((HQVoiceMessage) bean.getContent()).getFileUrl().toString());
                        mOnItemClickListener.onItemClickVoice(view,position,((HQVoiceMessage) bean.getContent()).getFileUrl().toString());
                    }
                });
                holder.youVoiceL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("语音地址：",((HQVoiceMessage) bean.getContent()).getFileUrl().toString());
                        mOnItemClickListener.onItemClickVoice(view,position,((HQVoiceMessage) bean.getContent()).getFileUrl().toString());
                    }
                });
            }
        } else if (bean.getObjectName().equals("GT:GiftMsg")) {
            // Gift bubbles show the gift name and icon, and a failed send lights mine_jinggao5 on
            // the sent side.
            GiftContent content = (GiftContent) bean.getContent();
            if (bean.getMessageDirection().toString().equals("SEND")) {

                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao5.setVisibility(View.VISIBLE);
                }

                holder.mineGift.setVisibility(View.VISIBLE);
                holder.mineGiftName.setText(content.getName());
                ImageUtils.setImage(mContext, content.getIcon(), holder.mineGiftIcon);
            } else {
                holder.youGift.setVisibility(View.VISIBLE);
                holder.youGiftName.setText(content.getName());
                ImageUtils.setImage(mContext, content.getIcon(), holder.youGiftIcon);

                // An unseen received gift (look 0) fires onItemClickLookGift during binding, not
                // on a tap. It then sets look to 1 through updataMessage and in the local map, so
                // the next bind does not fire it again. With no listener nothing is marked, and
                // the gift stays unseen until a later bind that has one.
                if (map!=null && ((String)map.get("look")).equals("0"))
                {
                    if (mOnItemClickListener!=null)
                    {
                        mOnItemClickListener.onItemClickLookGift(content.getShow());
                        updataMessage(bean.getUId(),"look");
                        map.put("look","1");
                    }
                }
            }

        } else if (bean.getObjectName().equals("GT:QueMsg")) {
            // Question rows have four layouts, chosen by direction and the question flag in the
            // expansion: sent and answered, sent and open, received and answered, received and
            // open. A missing expansion counts as open. Only the last layout builds the answer
            // choice list.
            QueContent content = (QueContent) bean.getContent();
            holder.question.setVisibility(View.VISIBLE);
            holder.questionTv.setText(content.getQuestion());
            if (bean.getMessageDirection().toString().equals("SEND") && map!=null && ((String)map.get("question")).equals("1")) {
                holder.problem.setVisibility(View.GONE);
                holder.questionYou.setVisibility(View.GONE);
                holder.questionMine.setVisibility(View.VISIBLE);
                holder.questionTvAns.setText(content.getName());
                holder.questionTip.setText("我发起了默契问答");
                holder.questionTitle.setText("邀TA解锁问答");
                holder.questionTa.setVisibility(View.GONE);
            }else if (bean.getMessageDirection().toString().equals("SEND"))
            {
                holder.problem.setVisibility(View.GONE);
                holder.questionYou.setVisibility(View.VISIBLE);
                holder.questionMine.setVisibility(View.GONE);
                holder.questionTvAns.setText(content.getName());
                holder.questionTip.setText("我发起了默契问答");
                holder.questionTitle.setText("邀TA解锁问答");
                holder.questionTa.setVisibility(View.GONE);
            }else if (map!=null && ((String)map.get("question")).equals("1"))
            {
                holder.problem.setVisibility(View.GONE);
                holder.questionYou.setVisibility(View.GONE);
                holder.questionMine.setVisibility(View.VISIBLE);
                holder.questionTvAns.setText(content.getName());
                holder.questionTip.setText("对方发起了默契问答");
                holder.questionTitle.setText("邀你解锁问答");
                holder.questionTa.setVisibility(View.VISIBLE);
            } else {
                // Answers are normalised before splitting on commas: full-width commas become
                // ASCII commas and newlines are removed. For example, A，B，C followed by a newline
                // becomes A,B,C and then three choices.
                String ans = content.getAnswers().replace("，",",").replace("\n","");
                holder.initAdapter(content.getQuestion(),ans);
                holder.problem.setVisibility(View.VISIBLE);
                holder.questionYou.setVisibility(View.VISIBLE);
                holder.questionMine.setVisibility(View.GONE);
                holder.questionTip.setText("对方发起了默契问答");
                holder.questionTitle.setText("邀你解锁问答");
                holder.questionTa.setVisibility(View.VISIBLE);
                if (mOnItemClickListener!=null)
                {
                    // Inside this callback, position is the index of the chosen answer, not the
                    // row. A choice sets question to 1 through updataMessage and in the local map,
                    // so the next bind draws the answered layout.
                    holder.conversationItemAdapter.setOnItemClickListener(new ConversationItemAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, String name) {
                            updataMessage(bean.getUId(),"question");
                            mOnItemClickListener.onItemClickFit(view,position,name,content.getQuestion());
                            if (map!=null)
                            {
                                map.put("question","1");
                            }

                        }
                    });
                }
            }

        } else if (bean.getObjectName().equals("GT:AnsMsg")) {
            // Answer rows show the chosen answer and its question, and both title views get the
            // same direction-based label.
            AnsContent content = (AnsContent) bean.getContent();
            holder.answer.setVisibility(View.VISIBLE);
            holder.answerTv.setText(content.getName());
            holder.answerQue.setText(content.getQuestion());
            if (bean.getMessageDirection().toString().equals("SEND")) {
                holder.answerTitle.setText("我的回答：");
                holder.answerTitle2.setText("我的回答：");
            } else {
                holder.answerTitle.setText("TA的回答：");
                holder.answerTitle2.setText("TA的回答：");
            }
            if (mOnItemClickListener != null) {
                // questionAgain taps pass only the row position to onItemClickAgain.
                holder.questionAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickAgain(view,position);
                    }
                });
            }
        } else if (bean.getObjectName().equals("GT:JzqlMsg")) {
            // GT:JzqlMsg rows hide both avatars and fill in the content and target name.
            JzqlContent content = (JzqlContent) bean.getContent();
            holder.cardImg1.setVisibility(View.GONE);
            holder.cardImg2.setVisibility(View.GONE);
            holder.jiazhuangqinglv.setVisibility(View.VISIBLE);
            holder.jzqlContent.setText(content.getContent());
            holder.jzqlTarget.setText(content.getName());
            // Tapping jiazhuangqinglvQue toggles jiazhuangqinglvAns. This listener needs no host
            // listener, as it only changes views in the holder. hideAll does not reset
            // jiazhuangqinglvAns, so the toggle state stays with the holder until a tap on the
            // whole row hides it.
            holder.jiazhuangqinglvQue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.jiazhuangqinglvAns.getVisibility()==View.VISIBLE)
                    {
                        holder.jiazhuangqinglvAns.setVisibility(View.GONE);
                    }else
                    {
                        holder.jiazhuangqinglvAns.setVisibility(View.VISIBLE);

                    }
                }
            });
        } else if (bean.getObjectName().equals("RC:InfoNtf")) {
            holder.cardImg1.setVisibility(View.GONE);
            holder.cardImg2.setVisibility(View.GONE);
            holder.tip.setVisibility(View.VISIBLE);
            InformationNotificationMessage content = (InformationNotificationMessage) bean.getContent();
            holder.tip.setText(content.getMessage());

        } else if (bean.getObjectName().equals("RC:VCHangup")) {
            // hangup signals are not shown
        }else if (bean.getObjectName().equals("GT:Call"))
        {
            // Call records show an icon for the media type and a text for the reason code. A
            // mediaType of 0 gets the voice icon and anything else the video icon.
            CallContent content = (CallContent) bean.getContent();
            Log.e("视频消息",content.getContent());
            if (bean.getMessageDirection().toString().equals("SEND"))
            {
                holder.mineCall.setVisibility(View.VISIBLE);
                if (content.bean.getMediaType().equals("0"))
                {
                    holder.mineCallImg.setRotation(135F);
                    holder.mineCallImg.setImageResource(R.drawable.ic_voice_call);
                }else
                {
                    holder.mineCallImg.setRotation(180F);
                    holder.mineCallImg.setImageResource(R.drawable.ic_video_call);
                    Log.e("请求数据1：",""+holder.youCallImg.getRotation());
                }
                // Reason codes map to texts: 1 is cancelled, 2 is rejected, 3 is call ended with
                // its duration, 4 is the other side busy and 5 is balance too low. Any other code
                // sets no text, so the view keeps the text from the row's previous message.
                if (content.bean.getReason().equals("1"))
                {
                    holder.mineCallTv.setText("已取消");
                }else if (content.bean.getReason().equals("2"))
                {
                    holder.mineCallTv.setText("已拒绝");
                }else if (content.bean.getReason().equals("3"))
                {
                    holder.mineCallTv.setText("通话结束 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                }else if (content.bean.getReason().equals("4"))
                {
                    holder.mineCallTv.setText("对方忙线中");
                }else if(content.bean.getReason().equals("5"))
                {
                    // The wording for reason 5 depends on the current user's gender: 男 sees that
                    // their own balance ran out, anyone else sees that the other side's did. A
                    // duration of 0 drops the duration suffix, and nothing is set when no user
                    // info is loaded.
                    if (MyApp.getInstance().isUserInfo())
                    {
                        if (MyApp.userInfoBean.getData().getUserGender().equals("男"))
                        {
                            if (content.bean.getDurationTime()==0)
                            {
                                holder.mineCallTv.setText("余额不足");
                            }else
                            {
                                holder.mineCallTv.setText("余额不足 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                            }

                        }else
                        {
                            if (content.bean.getDurationTime()==0)
                            {
                                holder.mineCallTv.setText("对方余额不足");
                            }else
                            {
                                holder.mineCallTv.setText("对方余额不足 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                            }
                        }
                    }
                }

            }else
            {
                holder.youCall.setVisibility(View.VISIBLE);
                if (content.bean.getMediaType().equals("0"))
                {
                    holder.youCallImg.setRotation(135F);
                    holder.youCallImg.setImageResource(R.drawable.ic_voice_call);
                }else
                {
                    holder.youCallImg.setRotation(0F);
                    holder.youCallImg.setImageResource(R.drawable.ic_video_call);
                    Log.e("请求数据2：",""+holder.youCallImg.getRotation());
                }
                if (content.bean.getReason().equals("1"))
                {
                    holder.youCallTv.setText("已取消");
                }else if (content.bean.getReason().equals("2"))
                {
                    holder.youCallTv.setText("已拒绝");
                }else if (content.bean.getReason().equals("3"))
                {
                    holder.youCallTv.setText("通话结束 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                }else if (content.bean.getReason().equals("4"))
                {
                    holder.youCallTv.setText("对方忙线中");
                }else if(content.bean.getReason().equals("5"))
                {
                    if (MyApp.getInstance().isUserInfo())
                    {
                        if (MyApp.userInfoBean.getData().getUserGender().equals("男"))
                        {
                            if (content.bean.getDurationTime()==0)
                            {
                                holder.youCallTv.setText("余额不足");
                            }else
                            {
                                holder.youCallTv.setText("余额不足 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                            }

                        }else
                        {
                            if (content.bean.getDurationTime()==0)
                            {
                                holder.youCallTv.setText("对方余额不足");
                            }else
                            {
                                holder.youCallTv.setText("对方余额不足 "+TimeUtils.getSecond(content.bean.getDurationTime()));
                            }
                        }

                    }
                }

            }
            if (mOnItemClickListener!=null)
            {
                // Both call containers pass the record's media type to onItemClickCall, whichever
                // direction is shown.
                holder.mineCallL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mOnItemClickListener.onItemClickCall(view,content.bean.getMediaType());
                    }
                });
                holder.youCallL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mOnItemClickListener.onItemClickCall(view,content.bean.getMediaType());
                    }
                });
            }
            Log.e("视频信息：","挂断信令");
        }else if (bean.getObjectName().equals("GT:VIP"))
        {
            // The sent VIP bubble passes an empty user id to onItemClickGoVIP, and the received
            // one passes the sender's id.
            if (bean.getMessageDirection().toString().equals("SEND"))
            {
                if (bean.getSentStatus().toString().equals("FAILED")) {
                    holder.mine_jinggao6.setVisibility(View.VISIBLE);
                }
                holder.mineVipClick.setVisibility(View.VISIBLE);

                holder.mineVipClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickGoVIP(view,"");

                    }
                });
            }else
            {
                holder.youVipClick.setVisibility(View.VISIBLE);

                holder.youVipClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClickGoVIP(view,bean.getSenderUserId());

                    }
                });
            }
        }else if (bean.getObjectName().equals("GT:DAY7"))
        {
            // Only the received GT:DAY7 bubble wires day7Open; the sent bubble is display only.
            if (bean.getMessageDirection().toString().equals("SEND"))
            {
                holder.mineDay7Click.setVisibility(View.VISIBLE);

            }else
            {
                holder.youDay7Click.setVisibility(View.VISIBLE);

                if (mOnItemClickListener!=null)
                {
                    holder.day7Open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClickDay7(view);

                        }
                    });
                }
            }
        }

        else if(bean.getObjectName().equals("GT:BImhMsg"))
        {
            // Purchase bubbles carry a URL in img and a kind flag in name: 0 means a picture, and
            // anything else means a video, which also shows the play overlay.
            BuyImgContent content = (BuyImgContent) bean.getContent();
            if (bean.getMessageDirection().toString().equals("SEND")) {
                holder.mineBuyPic.setVisibility(View.VISIBLE);
                if (content.getName().equals("0"))
                {
                    holder.mine_buy_play.setVisibility(View.GONE);
                }else
                {
                    holder.mine_buy_play.setVisibility(View.VISIBLE);
                }
                // A buy value of 0 loads the picture through setImageVague. Any other value, or no
                // expansion at all, loads it through setImage2.
                if (map!=null && ((String)map.get("buy")).equals("0"))
                {
                    ImageUtils.setImageVague(mContext, content.getImg(), holder.mine_buy_pic);
                }else
                {
                    ImageUtils.setImage2(mContext, content.getImg(), holder.mine_buy_pic);
                }

                if (mOnItemClickListener != null) {
                    // The sender's own bubble always reports open as false.
                    holder.mine_buy_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (content.getName().equals("0"))
                            {
                                mOnItemClickListener.onItemClickBuyImg(view,content.getImg(),bean,false);

                            }else
                            {
                                mOnItemClickListener.onItemClickBuyVideo(view,content.getImg(),bean,false);

                            }

                        }
                    });

                }
            } else {
                holder.youBuyPic.setVisibility(View.VISIBLE);
                if (content.getName().equals("0"))
                {
                    holder.you_buy_play.setVisibility(View.GONE);
                }else
                {
                    holder.you_buy_play.setVisibility(View.VISIBLE);
                }
                if (map!=null && ((String)map.get("buy")).equals("0"))
                {
                    ImageUtils.setImageVague(mContext, content.getImg(), holder.you_buy_pic);
                }else
                {
                    ImageUtils.setImage2(mContext, content.getImg(), holder.you_buy_pic);

                }

                if (mOnItemClickListener != null) {
                    holder.you_buy_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // isBuy is false only when buy is 1. So buy 1 gives false, buy 0 gives
                            // true, and a missing expansion also gives true.
                            boolean isBuy = true;
                            if (map!=null && ((String)map.get("buy")).equals("1"))
                            {
                                isBuy = false;

                            }else
                            {
                                isBuy = true;
                            }

                            if (content.getName().equals("0"))
                            {
                                mOnItemClickListener.onItemClickBuyImg(view,content.getImg(),bean,isBuy);

                            }else
                            {
                                mOnItemClickListener.onItemClickBuyVideo(view,content.getImg(),bean,isBuy);

                            }

                        }
                    });
                }
            }
        }else if (bean.getObjectName().equals("GT:Love"))
        {
            // Love rows pick between sending and replying wording by whether sendId is empty. The
            // strings hold their own line breaks, which fix how the bubble text wraps.
            LoveContent content = (LoveContent) bean.getContent();

            if (bean.getMessageDirection().toString().equals("SEND"))
            {
                holder.mineLoveClick.setVisibility(View.VISIBLE);
                holder.mineLoveLook.setText("点击查看>");
                if (StringUtils.isEmpty(content.getSendId()))
                {
                    holder.mineLoveContent.setText("你给对方送出了表\n白情书，向Ta表达\n满满的爱意");
                }else
                {
                    holder.mineLoveContent.setText("你回复对方送出了\n表白情书，向Ta表\n达满满的爱意");

                }

                if (mOnItemClickListener != null) {
                    holder.mineLoveClickL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The user id handed to the listener drops a user_ prefix, so user_42
                            // becomes 42. The last argument is 1 for the sender's bubble and 0 for
                            // a received one.
                            mOnItemClickListener.onItemClickLove(view,content.getId(),bean.getSenderUserId().replace("user_",""),1);
                        }
                    });
                }
            }else
            {
                holder.youLoveClick.setVisibility(View.VISIBLE);
                holder.youLoveLook.setText("点击查收>");
                if (StringUtils.isEmpty(content.getSendId()))
                {
                    holder.youLoveContent.setText("对方给你送出了表\n白情书，向你表达\n满满的爱意");
                }else
                {
                    holder.youLoveContent.setText("对方回复了你的表\n白情书，向你表达\n满满的爱意");

                }

                if (mOnItemClickListener != null) {
                    holder.youLoveClickL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClickLove(view,content.getId(),bean.getSenderUserId().replace("user_",""),0);
                        }
                    });
                }
            }
        }
        else {
            // Unknown object names fall back to a text bubble asking the user to update, placed on
            // the side that matches the direction. RC:VCHangup is the exception and shows no
            // bubble at all.
            if (bean.getMessageDirection().toString().equals("SEND")) {
                holder.mine.setVisibility(View.VISIBLE);
                holder.mineMessage.setText("版本过低，请更新版本。");
            } else {
                holder.you.setVisibility(View.VISIBLE);
                holder.youMessage.setText("版本过低，请更新版本。");
            }

        }


        // Row-wide listeners are set on every bind whatever the message kind. A tap on the row
        // also collapses jiazhuangqinglvAns.
        if (mOnItemClickListener != null) {
            //设置item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position);
                    holder.jiazhuangqinglvAns.setVisibility(View.GONE);
                }
            });
            holder.headImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickUserCenter(view);

                }
            });

            // Income label taps go to onItemClickIncome. The label itself is visible only on
            // received messages that carry income.
            holder.incomeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickIncome(view);

                }
            });

            // cardImg2 holds the current user's avatar and opens onItemClickMyUserCenter, while
            // headImg1 opens the other party's profile.
            holder.cardImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClickMyUserCenter(view);

                }
            });

        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Counts every stored message, including RC:VCHangup records, whose rows show no bubble.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Always returns the base value, so every row shares one holder type and a recycled holder may
     * come from any message kind. This is why binding starts by hiding everything.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * No per-holder cleanup happens here, so listeners and loaded images stay on the holder until
     * its next bind.
     */
    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Holds every child of item_conversation, so a bind can switch variants without repeating the
     * view lookups. The nested adapters are rebuilt by initAdapter and initAdapterPic rather than
     * here.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Names starting with mine belong to the bubbles shown for SEND messages, and names
         * starting with you to those shown for RECEIVE.
         */
        TextView time, mineGiftName, youGiftName, questionTitle, questionTa, questionTv, questionTvAns, questionYou, questionTip, problemQue, answerTitle, answerTitle2, answerTv,
                answerQue, questionAgain, income, read, tree_title, tree_content,day7Open,
                youLoveContent,youLoveLook,mineLoveContent,mineLoveLook,mineMessage,youMessage,nickName,yearLabel,signature,jzqlContent,jzqlTarget;

        LinearLayout you, mine, mineGift, youGift, question, problem, answer, minePic, youPic, mineVideo, youVideo, mineVoice, youVoice, mineVoiceL, youVoiceL, questionMine, incomeL, readL, youDay7Click,mineDay7Click,
        mineLoveClick,youLoveClick,mineLoveClickL,youLoveClickL,mineBuyPic,youBuyPic,userInfoL;
        TextView tip;
        ImageView img, headImg1, headImg2, gender,mine_pic, you_pic,mine_video, you_video, mineGiftIcon, youGiftIcon,tree_img,mine_buy_play,you_buy_play,mine_buy_pic,you_buy_pic,headImg,mine_jinggao1,mine_jinggao2,mine_jinggao3,mine_jinggao4,mine_jinggao5,mine_jinggao6,mine_jinggao7;
        ImageView jiazhuangqinglvQue,jiazhuangqinglvAns;
        ImageView mineVoiceImg, youVoiceImg;

        TextView mineVoiceTime, youVoiceTime,mineCallTv,youCallTv;
        RecyclerView recyclerView,recyclerViewPic;
        /**
         * Replaced on every bind of an open received question, so a listener must be set after
         * initAdapter.
         */
        ConversationItemAdapter conversationItemAdapter;
        LinearLayoutManager linearLayoutManager;
        UserPicturedAdapter userPicturedAdapter;
        /**
         * cardImg1 wraps the other party's avatar, cardImg2 the current user's, and cardImg the
         * optional tree image.
         */
        CardView cardImg1,cardImg2,cardImg;
        RelativeLayout tree,jiazhuangqinglv;
        LinearLayout mineCall;
        LinearLayout mineCallL;
        ImageView mineCallImg,youCallImg;

        LinearLayout youCall;
        LinearLayout youCallL;
        LinearLayout mineVipClick,youVipClick;

        LinearLayout chatL;

        /**
         * Each child is looked up once. An id missing from the layout leaves its field null, and
         * the first bind that touches that field throws into the catch in onBindViewHolder.
         */
        public MyHolder(View itemView) {
            super(itemView);

            time = (TextView) itemView.findViewById(R.id.time);
            you = (LinearLayout) itemView.findViewById(R.id.you);
            mine = (LinearLayout) itemView.findViewById(R.id.mine);
            tip = (TextView) itemView.findViewById(R.id.tip);
            mineGift = (LinearLayout) itemView.findViewById(R.id.mineGift);
            youGift = (LinearLayout) itemView.findViewById(R.id.youGift);

            question = (LinearLayout) itemView.findViewById(R.id.question);
            problem = (LinearLayout) itemView.findViewById(R.id.problem);
            answer = (LinearLayout) itemView.findViewById(R.id.answer);
            headImg1 = (ImageView) itemView.findViewById(R.id.headImg1);
            headImg2 = (ImageView) itemView.findViewById(R.id.headImg2);

            cardImg1 = (CardView) itemView.findViewById(R.id.cardImg1);
            cardImg2 = (CardView) itemView.findViewById(R.id.cardImg2);
            minePic = (LinearLayout) itemView.findViewById(R.id.minePic);
            youPic = (LinearLayout) itemView.findViewById(R.id.youPic);
            mine_pic = (ImageView) itemView.findViewById(R.id.mine_pic);
            you_pic = (ImageView) itemView.findViewById(R.id.you_pic);

            mineVideo = (LinearLayout) itemView.findViewById(R.id.mineVideo);
            youVideo = (LinearLayout) itemView.findViewById(R.id.youVideo);
            mine_video = (ImageView) itemView.findViewById(R.id.mine_video);
            you_video = (ImageView) itemView.findViewById(R.id.you_video);

            mineVoiceImg = (ImageView) itemView.findViewById(R.id.mineVoiceImg);
            mineVoiceTime = (TextView) itemView.findViewById(R.id.mineVoiceTime);
            youVoiceImg = (ImageView) itemView.findViewById(R.id.youVoiceImg);
            youVoiceTime = (TextView) itemView.findViewById(R.id.youVoiceTime);

            mineVoice = (LinearLayout) itemView.findViewById(R.id.mineVoice);
            mineVoiceL = (LinearLayout) itemView.findViewById(R.id.mineVoiceL);
            youVoice = (LinearLayout) itemView.findViewById(R.id.youVoice);
            youVoiceL = (LinearLayout) itemView.findViewById(R.id.youVoiceL);

            mineGiftIcon = (ImageView) itemView.findViewById(R.id.mineGiftIcon);
            youGiftIcon = (ImageView) itemView.findViewById(R.id.youGiftIcon);
            mineGiftName = (TextView) itemView.findViewById(R.id.mineGiftName);
            youGiftName = (TextView) itemView.findViewById(R.id.youGiftName);

            questionTitle = (TextView) itemView.findViewById(R.id.questionTitle);
            questionTa = (TextView) itemView.findViewById(R.id.questionTa);
            questionTv = (TextView) itemView.findViewById(R.id.questionTv);

            questionMine = (LinearLayout) itemView.findViewById(R.id.questionMine);
            questionTvAns = (TextView) itemView.findViewById(R.id.questionTvAns);
            questionYou = (TextView) itemView.findViewById(R.id.questionYou);
            questionTip = (TextView) itemView.findViewById(R.id.questionTip);

            problemQue = (TextView) itemView.findViewById(R.id.problemQue);
            answerTitle = (TextView) itemView.findViewById(R.id.answerTitle);
            answerTitle2 = (TextView) itemView.findViewById(R.id.answerTitle2);
            answerTv = (TextView) itemView.findViewById(R.id.answerTv);
            answerQue = (TextView) itemView.findViewById(R.id.answerQue);
            questionAgain = (TextView) itemView.findViewById(R.id.questionAgain);
            income = (TextView) itemView.findViewById(R.id.income);
            incomeL = (LinearLayout) itemView.findViewById(R.id.incomeL);
            read = (TextView) itemView.findViewById(R.id.read);
            readL = (LinearLayout) itemView.findViewById(R.id.readL);

            tree_title = (TextView) itemView.findViewById(R.id.tree_title);
            tree_content = (TextView) itemView.findViewById(R.id.tree_content);
            tree_img = (ImageView)itemView.findViewById(R.id.tree_img);

            tree = (RelativeLayout)itemView.findViewById(R.id.tree);
            cardImg = (CardView) itemView.findViewById(R.id.cardImg);

            youDay7Click = (LinearLayout) itemView.findViewById(R.id.youDay7Click);
            mineDay7Click = (LinearLayout) itemView.findViewById(R.id.mineDay7Click);
            day7Open = (TextView)itemView.findViewById(R.id.day7Open);

            youLoveContent = (TextView)itemView.findViewById(R.id.youLoveContent);
            youLoveLook = (TextView)itemView.findViewById(R.id.youLoveLook);

            mineLoveContent = (TextView)itemView.findViewById(R.id.mineLoveContent);
            mineLoveLook = (TextView)itemView.findViewById(R.id.mineLoveLook);

            mineLoveClick = (LinearLayout) itemView.findViewById(R.id.mineLoveClick);
            youLoveClick = (LinearLayout) itemView.findViewById(R.id.youLoveClick);

            mineLoveClickL = (LinearLayout) itemView.findViewById(R.id.mineLoveClickL);
            youLoveClickL = (LinearLayout) itemView.findViewById(R.id.youLoveClickL);

            mine_buy_pic = (ImageView) itemView.findViewById(R.id.mine_buy_pic);
            you_buy_pic = (ImageView) itemView.findViewById(R.id.you_buy_pic);
            mine_buy_play = (ImageView)itemView.findViewById(R.id.mine_buy_play);
            you_buy_play = (ImageView)itemView.findViewById(R.id.you_buy_play);

            mineBuyPic = (LinearLayout) itemView.findViewById(R.id.mineBuyPic);
            youBuyPic = (LinearLayout) itemView.findViewById(R.id.youBuyPic);

            mineMessage=(TextView)itemView.findViewById(R.id.mineMessage);
            youMessage=(TextView)itemView.findViewById(R.id.youMessage);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recyclerView);

            mine_jinggao1=(ImageView)itemView.findViewById(R.id.mine_jinggao1);
            mine_jinggao2=(ImageView)itemView.findViewById(R.id.mine_jinggao2);
            mine_jinggao3=(ImageView)itemView.findViewById(R.id.mine_jinggao3);
            mine_jinggao4=(ImageView)itemView.findViewById(R.id.mine_jinggao4);
            mine_jinggao5=(ImageView)itemView.findViewById(R.id.mine_jinggao5);
            mine_jinggao6=(ImageView)itemView.findViewById(R.id.mine_jinggao6);
            mine_jinggao7=(ImageView)itemView.findViewById(R.id.mine_jinggao7);

            userInfoL = (LinearLayout)itemView.findViewById(R.id.userInfoL);
            chatL = (LinearLayout)itemView.findViewById(R.id.chatL);
            headImg = (ImageView) itemView.findViewById(R.id.headImg);
            gender = (ImageView)itemView.findViewById(R.id.gender);
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            yearLabel = (TextView) itemView.findViewById(R.id.yearLabel);
            signature = (TextView) itemView.findViewById(R.id.signature);
            recyclerViewPic = (RecyclerView)itemView.findViewById(R.id.recyclerViewPic);

            jiazhuangqinglv = (RelativeLayout)itemView.findViewById(R.id.jiazhuangqinglv);
            jiazhuangqinglvQue = (ImageView)itemView.findViewById(R.id.jiazhuangqinglvQue);
            jiazhuangqinglvAns = (ImageView)itemView.findViewById(R.id.jiazhuangqinglvAns);

            jzqlContent = (TextView) itemView.findViewById(R.id.jzqlContent);
            jzqlTarget = (TextView) itemView.findViewById(R.id.jzqlTarget);

            mineCall = (LinearLayout) itemView.findViewById(R.id.mineCall);
            mineCallL = (LinearLayout) itemView.findViewById(R.id.mineCallL);
            mineCallTv   = (TextView) itemView.findViewById(R.id.mineCallTv);
            mineCallImg = (ImageView) itemView.findViewById(R.id.mineCallImg);

            youCall = (LinearLayout) itemView.findViewById(R.id.youCall);
            youCallL = (LinearLayout) itemView.findViewById(R.id.youCallL);
            youCallTv  = (TextView) itemView.findViewById(R.id.youCallTv);
            youCallImg = (ImageView) itemView.findViewById(R.id.youCallImg);

            youVipClick = (LinearLayout) itemView.findViewById(R.id.youVipClick);
            mineVipClick = (LinearLayout) itemView.findViewById(R.id.mineVipClick);

        }


        /**
         * Builds a fresh horizontal album list on each call, dropping the previous adapter and any
         * listener on it.
         */
        public void initAdapterPic(List<UserInfoBean.AppUsersAlbumsDO> albums)
        {
            userPicturedAdapter = new UserPicturedAdapter(mContext);
            linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewPic.setLayoutManager(linearLayoutManager);
            recyclerViewPic.setAdapter(userPicturedAdapter);

            userPicturedAdapter.setList(albums);
            userPicturedAdapter.notifyDataSetChanged();

        }

        /**
         * Sets the question text into problemQue and splits the answers on ASCII commas into a
         * fixed-size list from Arrays.asList. An empty answers string gives one empty choice.
         */
        public void initAdapter(String question, String answers) {
            conversationItemAdapter = new ConversationItemAdapter(mContext);
            linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);// 布局管理器。
            recyclerView.setAdapter(conversationItemAdapter);// 设置Adapter。
            problemQue.setText(question);
            List data = Arrays.asList(answers.split(","));
            conversationItemAdapter.setList(data);
            conversationItemAdapter.notifyDataSetChanged();

        }


        /**
         * Resets the variant containers to GONE and the failure icons to INVISIBLE. Time, avatars,
         * cardImg1, cardImg2, userInfoL and chatL are left for onBindViewHolder to set on each
         * bind.
         */
        public void hideAll() {
            you.setVisibility(View.GONE);
            mine.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
            mineGift.setVisibility(View.GONE);
            youGift.setVisibility(View.GONE);
            minePic.setVisibility(View.GONE);
            youPic.setVisibility(View.GONE);
            mineVoice.setVisibility(View.GONE);
            youVoice.setVisibility(View.GONE);
            mineVideo.setVisibility(View.GONE);
            youVideo.setVisibility(View.GONE);
            question.setVisibility(View.GONE);
            problem.setVisibility(View.GONE);
            answer.setVisibility(View.GONE);
            incomeL.setVisibility(View.GONE);
            jiazhuangqinglv.setVisibility(View.GONE);
            mineCall.setVisibility(View.GONE);
            youCall.setVisibility(View.GONE);
            tree.setVisibility(View.GONE);
            readL.setVisibility(View.GONE);
            youVipClick.setVisibility(View.GONE);
            mineVipClick.setVisibility(View.GONE);
            youVipClick.setVisibility(View.GONE);
            youDay7Click.setVisibility(View.GONE);
            mineDay7Click.setVisibility(View.GONE);
            mineLoveClick.setVisibility(View.GONE);
            youLoveClick.setVisibility(View.GONE);
            mineBuyPic.setVisibility(View.GONE);
            youBuyPic.setVisibility(View.GONE);

            // INVISIBLE keeps the space these icons take, so showing one for a FAILED send does
            // not shift the bubble.
            mine_jinggao1.setVisibility(View.INVISIBLE);
            mine_jinggao2.setVisibility(View.INVISIBLE);
            mine_jinggao3.setVisibility(View.INVISIBLE);
            mine_jinggao4.setVisibility(View.INVISIBLE);
            mine_jinggao5.setVisibility(View.INVISIBLE);
            mine_jinggao6.setVisibility(View.INVISIBLE);
            mine_jinggao7.setVisibility(View.INVISIBLE);


        }
    }

    /**
     * Tags the view with a new token before loading. If the holder is rebound to another video
     * before the frame arrives, the tag no longer matches and the late bitmap is dropped. The view
     * is not cleared first, so it shows its old frame until the new one lands. An error is only
     * logged.
     */
    private void setUrlImg(String url, ImageView img) {
        final Object token = new Object();
        img.setTag(token);
        VideoFrameExtractor.getFirstFrameFromUrl(url, new VideoFrameExtractor.OnFrameExtractedListener() {
            @Override
            public void onFrameExtracted(Bitmap bitmap) {
                if (img.getTag() != token) return;
                img.setImageBitmap(bitmap);
            }

            @Override
            public void onError(String errorMessage) {
                Log.e("VideoFrame", errorMessage);
            }
        });
    }

    /**
     * Writes type = 1 into the expansion of the message with this UID through RongIMClient. Both
     * callbacks are empty, so a failed update goes unnoticed and is not retried.
     */
    private void updataMessage(String id,String type)
    {
        HashMap<String, String> map = new HashMap<>();

        // For example, type read sends the map {read=1}. The receiving check then no longer sees
        // 0, and the sender's receipt label shows 已读.
        map.put(type,"1");
        RongIMClient.getInstance().updateMessageExpansion(map, id, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }
        );
    }

    // 声明自定义的接口
    public interface OnItemClickListener {
        /**
         * Callbacks implemented by the host. The adapter calls them from taps, and calls
         * onItemClickLookGift straight from binding. onItemClick gets the bind-time position,
         * which runs in reverse of the list index.
         */
        void onItemClick(View view, int position);
        void onItemClickFit(View view, int position,String content,String question);
        void onItemClickAgain(View view, int position);
        void onItemClickVoice(View view, int position,String url);
        void onItemClickVideo(View view, int position,String url);
        void onItemClickImg(View view, int position,String url);
        void onItemClickLookGift(String url);
        void onItemClickIncome(View view);
        void onItemClickCall(View view,String type);
        void onItemClickDay7(View view);
        void onItemClickUserCenter(View view);
        void onItemClickMyUserCenter(View view);
        void onItemClickGoVIP(View view,String userId);
        /**
         * open is always false from the sender's bubble. On a received bubble it is false only
         * when the expansion's buy value is 1.
         */
        void onItemClickBuyImg(View view, String url,io.rong.imlib.model.Message msg,boolean open);
        void onItemClickBuyVideo(View view, String url,io.rong.imlib.model.Message msg,boolean open);
        void onItemClickLove(View view, String id,String userId,int type);
    }

    /**
     * While this is null, onBindViewHolder skips the wiring that sits behind its null checks. The
     * VIP bubbles and the GT:JzqlMsg toggle are wired either way.
     */
    private OnItemClickListener mOnItemClickListener;

    // 定义方法并传给绑定数据的onBindViewHolder
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Setting the listener triggers no rebind, so rows bound earlier stay without listeners
        // until they are rebound.
        this.mOnItemClickListener = onItemClickListener;
    }
}
