/*
 * Binds a user's posts into rows showing avatar, nickname, text, like count, relative time and
 * like state, plus either a three-column image grid or an inline video. The nickname takes the VIP
 * colour when vipLevel is above 0. The grid uses one nested UserCenterImgAdapter per holder, and
 * the video uses one ExoPlayer per holder, created on first need and prepared again only when the
 * URL changes or the player is not ready. playingPosition chooses which row plays:
 * setPlayingPosition rebinds every row, and the row at that position pauses currentPlayer and
 * starts its own. Every created player is kept in playerHolders so releasePlayers can free them
 * all.
 */
package com.caltato.qudao.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCenterCommentaryAdapter extends RecyclerView.Adapter<UserCenterCommentaryAdapter.MyHolder>{

    private Context mContext;
    /**
     * Elements are read as CommentaryListBean.DataBean, but setList and addList accept raw lists,
     * so callers must only pass that type.
     */
    public List<CommentaryListBean.DataBean> list = new ArrayList();

    public UserCenterCommentaryAdapter(Context context){
        this.mContext=context;
    }
    public void setList(List data){
        // Null becomes an empty list and the list is kept by reference; the adapter is not
        // notified.
        if (data == null)
            data = new ArrayList(); this.list = data;
    }

    /**
     * Appends a page to the current list; null adds nothing, and the caller notifies the adapter
     * after the call.
     */
    public void addList(List data){ if (data == null)
        data = new ArrayList(); list.addAll(data); }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // 注意第二个参数启用布局内部所有的控件layout 根布局属性是mathparent wrapperconent
        //不启用在设置mathparent warpcontent 不同的效果
        View v= LayoutInflater.from(context).inflate(R.layout.item_user_center_commentary,parent,false);
        return new MyHolder(v);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int data);
        void onItemClickLike(View view, int data ,String id);
        /**
         * Image taps pass the whole post and the tapped picture's index within it.
         */
        void onItemClickPic(View view,CommentaryListBean.DataBean bean, int data);
        void onItemClickVideo(View view, String url);
        void onItemClickDelect(View view, String id);
    }

    private OnItemClickListener mOnItemClickListener;
    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        CommentaryListBean.DataBean bean= list.get(position);

        ImageUtils.setImage(mContext,bean.getUserAvatar(),holder.headImg);
        holder.name.setText(bean.getUserNick());
        // The colour is set in both branches because holders are reused and would otherwise keep a
        // previous row's VIP colour.
        if (bean.getVipLevel()>0){
            holder.name.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
        }else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black3));
        }
        holder.content.setText(bean.getContent());
        holder.zanNum.setText(""+bean.getLikeSum());
        holder.time.setText(TimeUtils.getIntervalDay(TimeUtils.removeT(bean.getCreatedAt())));
        if (bean.isLike()){
            holder.zan.setImageResource(R.drawable.ic_like_true);
        }else {
            holder.zan.setImageResource(R.drawable.ic_like_false);
        }

        // Posts with no media show neither the grid nor the video; both are hidden explicitly so
        // a recycled row does not keep the previous post's state.
        if (bean.getAppMomentsMediaDOList().size() > 0) {
            // Only the first media item's type is checked: "1" shows every item of the post in the
            // image grid, and any other value treats the post as a video using the first item's
            // URL.
            if (bean.getAppMomentsMediaDOList().get(0).getMediaType().equals("1")) {
                holder.playerViewll.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // A new GridLayoutManager is built on every image bind, while the nested adapter
                // comes from the holder and is reused.
                holder.gridLayoutManager = new GridLayoutManager(mContext, 3,
                        RecyclerView.VERTICAL, false);
                holder.recyclerView.setLayoutManager(holder.gridLayoutManager);
                holder.recyclerView.setAdapter(holder.userCenterImgAdapter);
                holder.userCenterImgAdapter.setOnItemClickListener(new UserCenterImgAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int data) {
                        if (mOnItemClickListener!=null){
                            // The index reported is the picture's position in the nested grid,
                            // which matches its index in the post's media list because pics is
                            // built in the same order.
                            mOnItemClickListener.onItemClickPic(view,bean,data);
                        }
                    }
                });
                List<String> pics = new ArrayList<>();
                for (int h=0;h<bean.getAppMomentsMediaDOList().size();h++){
                    pics.add(bean.getAppMomentsMediaDOList().get(h).getMediaUrl());
                }
                holder.userCenterImgAdapter.setList(pics);
                holder.userCenterImgAdapter.notifyDataSetChanged();
            } else {
                holder.playerViewll.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);

                // Returning here also skips the row, delete and like click handlers set at the end
                // of this method.
                if (mContext == null) {
                    return;
                }

                // A player is created at most once per holder and recorded in playerHolders at
                // that moment, so each player enters the list once; after releasePlayers clears
                // it, the next video bind creates and records a fresh one.
                if (holder.player == null) {
                    holder.player = new SimpleExoPlayer.Builder(mContext).build();
                    holder.playerView.setPlayer(holder.player);
                    playerHolders.add(holder);
                }

                // Media is reset when the player is not READY or when the holder is bound to a
                // different video than the one it holds.
                String videoUrl = bean.getAppMomentsMediaDOList().get(0).getMediaUrl();
                // Example: a recycled holder that last showed URL A is bound to a post with URL B,
                // so B is loaded; rebinding the same READY URL after notifyDataSetChanged skips
                // setMediaItem and prepare.
                if (holder.player.getPlaybackState() != Player.STATE_READY
                        || videoUrl == null || !videoUrl.equals(holder.mediaUrl)) {
                    holder.mediaUrl = videoUrl;
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(bean.getAppMomentsMediaDOList().get(0).getMediaUrl()));
                    holder.player.setMediaItem(mediaItem);
                    holder.player.setVolume(0.0f);
                    holder.player.prepare();
                    // The tap handler is replaced only together with the media, so it reports the
                    // URL currently loaded in this holder.
                    holder.controller.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener!=null){
                                mOnItemClickListener.onItemClickVideo(view,bean.getAppMomentsMediaDOList().get(0).getMediaUrl());
                            }
                        }
                    });
                }

                // 根据当前位置播放视频
                if (position == playingPosition && !holder.player.isPlaying()) {
                    // 暂停之前正在播放的视频
                    if (currentPlayer != null) {
                        currentPlayer.pause();
                    }
                    // 播放当前位置的视频
                    currentPlayer = holder.player;
                    // When currentPlayer was already this holder's player, the pause above is
                    // followed straight away by play, so the same video keeps running.
                    currentPlayer.play();
                }
            }
        } else {
            holder.playerViewll.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        }
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickDelect(v,bean.getId());
                }
            });

            holder.zan_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like callback receives the post author's user id in its id parameter,
                    // not the post id that the delete callback receives.
                    mOnItemClickListener.onItemClickLike(v,position,bean.getUserId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return  super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
        // 回收视图时，暂停播放
        if (holder.player != null) {
            // The player is paused but kept, so a holder later bound to the same READY URL skips
            // reloading; only releasePlayers frees it.
            holder.player.pause();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{

        ImageView headImg,zan;
        TextView name,content,zanNum,delete,time;
        RecyclerView recyclerView;
        PlayerView playerView;
        LinearLayout controller,zan_ll;
        RelativeLayout playerViewll;
        GridLayoutManager gridLayoutManager;
        /**
         * One nested image adapter per holder, created in the constructor with this adapter's
         * context and reused across binds.
         */
        UserCenterImgAdapter userCenterImgAdapter;
        SimpleExoPlayer player;
        /**
         * URL last loaded into player; compared on bind to decide whether to reload, and reset to
         * null by releasePlayers.
         */
        String mediaUrl;

        public MyHolder(View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.headImg);
            zan = itemView.findViewById(R.id.zan);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            zanNum = itemView.findViewById(R.id.zanNum);
            delete = itemView.findViewById(R.id.delete);
            time = itemView.findViewById(R.id.time);
            playerView = itemView.findViewById(R.id.playerView);
            playerViewll = itemView.findViewById(R.id.playerViewll);
            controller = itemView.findViewById(R.id.controller);
            zan_ll = itemView.findViewById(R.id.zan_ll);
            userCenterImgAdapter = new UserCenterImgAdapter(mContext);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }
    /**
     * The player most recently started by the playingPosition check; it is paused when another row
     * takes over and cleared by releasePlayers.
     */
    private SimpleExoPlayer currentPlayer;
    private final List<MyHolder> playerHolders = new ArrayList<>();
    /**
     * Adapter position whose video should play; it starts at 0, so a video in the first row plays
     * on its first bind.
     */
    private int playingPosition = 0;

    public void setPlayingPosition(int position) {
        // Setting the same position is a no-op; any other value rebinds every row so the row at
        // the new position can pause currentPlayer and start its own video.
        if (playingPosition == position) {
            return;
        }
        playingPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Releases every player created by this adapter's holders.
     */
    public void releasePlayers() {
        for (MyHolder h : playerHolders) {
            if (h.player != null) {
                h.player.release();
                h.player = null;
                h.mediaUrl = null;
            }
        }
        // Because each holder's player was nulled and the list and currentPlayer are cleared, a
        // later bind treats every holder as playerless and builds new players.
        playerHolders.clear();
        currentPlayer = null;
    }
}
