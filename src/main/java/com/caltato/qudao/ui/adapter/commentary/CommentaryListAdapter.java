/*
 * Renders a feed of user posts: avatar, name, age, gender badge, text, relative time, like state
 * and either a picture grid or a looping video. Each holder owns a nested PictureAdapter and its
 * own muted ExoPlayer. The shared currentPlayer and playingPosition let a play tap, or a bind at
 * playingPosition, pause the previously started player before starting another. setPlayingPosition
 * rebinds a row so its video starts, a "refresh" payload redraws only the like widgets, and
 * releasePlayers frees every player once the feed is finished.
 */
package com.caltato.qudao.ui.adapter.commentary;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentaryListAdapter extends RecyclerView.Adapter<CommentaryListAdapter.MyHolder> {

    /**
     * Entries are CommentaryListBean.DataBean items; both bind methods cast each one.
     */
    public List list = new ArrayList();
    private Context mContext;
    /**
     * When 2, the send-message button is hidden on every row; any other value shows it.
     */
    private int page = 0;
    /**
     * While true, each full bind detaches the row's PlayerView from its player. refreshData sets
     * it, and only setRefresh(false) clears it.
     */
    private boolean refresh = false;
    /**
     * Index of the row whose video should play, or -1 for none. Starting at 0 means the first
     * row's video starts as soon as that row binds.
     */
    private int playingPosition = 0;
    /**
     * The player started last; it is paused before another one starts.
     */
    private SimpleExoPlayer currentPlayer;
    /**
     * Every player created by a holder, kept so releasePlayers can free them all.
     */
    private final List<SimpleExoPlayer> players = new ArrayList<>();

    public CommentaryListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //数据
    public void setList(List list) {
        // Null becomes an empty list; no change is notified here.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list =list;
    }

    //数据
    public void addList(List list) {
        // A null page adds nothing; callers notify the inserted range themselves.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(list);
    }
    public void refreshData() {
        // The flag is set before notifying so that every row rebound by this call sees it.
        refresh = true;
        notifyDataSetChanged();
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setPage(int page) {
        this.page = page;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentary_list, parent, false);
        MyHolder vh = new MyHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        CommentaryListBean.DataBean bean = (CommentaryListBean.DataBean) list.get(position);
        // With no payload, the base class falls through to the full two-argument bind. Otherwise
        // only the first payload is checked.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // A "refresh" payload redraws only the like icon and count, leaving the player and
            // images untouched.
            if ("refresh".equals(payloads.get(0).toString())) {
                if (bean.isLike()) {
                    holder.zan.setImageResource(R.drawable.ic_like_true);
                } else {
                    holder.zan.setImageResource(R.drawable.ic_like_false2);
                }
                holder.zanNum.setText(bean.getLikeSum() + "");
            }
        }
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CommentaryListBean.DataBean bean = (CommentaryListBean.DataBean) list.get(position);
        //头像
        ImageUtils.setImage(mContext, bean.getUserAvatar(), holder.headImg);
        // A friend remark, when present, is shown instead of the nickname.
        if (StringUtils.isEmpty(bean.getFriendRemark())) {
            holder.name.setText(bean.getUserNick());
        } else {
            holder.name.setText(bean.getFriendRemark());
        }

        //VIP
        if (bean.getVipLevel() > 0) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black11));
        }

        //点赞数量
        holder.zanNum.setText(bean.getLikeSum() + "");
        //内容
        holder.content.setText(bean.getContent());
        holder.time.setText(TimeUtils.getIntervalDay(bean.getCreatedAt()));
        //年龄
        if (!StringUtils.isEmpty(bean.getUserBirthday())) {
            holder.year.setText(TimeUtils.calculateAge(bean.getUserBirthday()) + "");
        } else {
            holder.year.setText("");
        }
        //性别
        if (!StringUtils.isEmpty(bean.getUserGender()) && bean.getUserGender().equals("男")) {
            holder.gender.setImageResource(R.drawable.ic_boy);
            holder.gender_ll.setBackgroundResource(R.drawable.radius_100_color7a8);
        } else {
            holder.gender.setImageResource(R.drawable.ic_girl);
            holder.gender_ll.setBackgroundResource(R.drawable.radius_100_main);
        }
        //是否赞过
        if (bean.isLike()) {
            holder.zan.setImageResource(R.drawable.ic_like_true);
        } else {
            holder.zan.setImageResource(R.drawable.ic_like_false2);
        }
        if (page == 2) {
            holder.button.setVisibility(View.GONE);
        } else {
            holder.button.setVisibility(View.VISIBLE);
        }


        //图片或视频
        if (bean.getAppMomentsMediaDOList().size() > 0) {
            if (bean.getAppMomentsMediaDOList().get(0).getMediaType().equals("1")) {
                holder.playerViewll.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // Columns follow the picture count: more than four gives 3 (e.g. 5 pictures, 3
                // columns), two to four gives 2, and one gives 1. PictureAdapter picks its item
                // layout by the same thresholds.
                if (bean.getAppMomentsMediaDOList().size() > 4) {
                    holder.gridLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
                } else if (bean.getAppMomentsMediaDOList().size() > 1) {
                    holder.gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
                } else {
                    holder.gridLayoutManager = new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false);
                }
                holder.recyclerView.setLayoutManager(holder.gridLayoutManager);
                // The holder's picture adapter is reused from post to post. Its list is replaced
                // and fully refreshed on each bind, and its click listener pairs the outer post
                // index with the picture index.
                holder.recyclerView.setAdapter(holder.pictureAdapter);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < bean.getAppMomentsMediaDOList().size(); i++) {
                    list.add(bean.getAppMomentsMediaDOList().get(i).getMediaUrl());
                }
                holder.pictureAdapter.setList(list);
                holder.pictureAdapter.notifyDataSetChanged();
                holder.pictureAdapter.setOnItemClickListener(new PictureAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int picPosition) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClickPic(view, position, picPosition);
                        }
                    }
                });
            } else {
                Log.e("朋友圈视频", bean.getAppMomentsMediaDOList().get(0).getMediaUrl());
                holder.playerViewll.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                // Without a context the bind stops here, so this row's video, like, item and
                // button listeners are not set.
                if (mContext == null) {
                    return;
                }
                // The player is reattached on each bind because onViewRecycled and refresh mode
                // detach it. The media item is replaced and prepared again for the current post.
                holder.playerView.setPlayer(holder.player);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(bean.getAppMomentsMediaDOList().get(0).getMediaUrl()));
                holder.player.setMediaItem(mediaItem);
                holder.player.prepare();

                // The play, pause and video-tap listeners are attached only when the player is not
                // in STATE_READY right after prepare.
                if (holder.player.getPlaybackState() != Player.STATE_READY) {
                    //播放按钮
                    holder.exo_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records this row as the playing one, pauses the last started player
                            // and starts this holder's player.
                            playingPosition = position;
                            if (currentPlayer != null) {
                                currentPlayer.pause();
                            }
                            currentPlayer = holder.player;
                            currentPlayer.play();
                        }
                    });
                    //暂停按钮
                    holder.exo_pause.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears playingPosition so no row autoplays on its next bind, then
                            // pauses the last started player.
                            playingPosition = -1;
                            if (currentPlayer != null) {
                                currentPlayer.pause();
                            }
                        }
                    });
                    holder.controller.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClickVideo(v, position);
                            }
                        }
                    });
                }
                // Autoplay: binding the row at playingPosition starts its player if it is not
                // already playing, pausing the previous one first. After setPlayingPosition(3),
                // the rebind of row 3 takes this branch.
                if (position == playingPosition && !holder.player.isPlaying()) {
                    if (currentPlayer != null) {
                        currentPlayer.pause();
                    }
                    currentPlayer = holder.player;
                    currentPlayer.play();
                }
            }

        } else {
            holder.playerViewll.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        }


        // Runs after the video setup, so in refresh mode it undoes the setPlayer call made just
        // above.
        if (refresh) {
            if (holder.playerView != null) {
                holder.playerView.setPlayer(null);

            }
        }

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, bean.getUserId());
                }
            });
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A like tap while the last started player is paused clears playingPosition,
                    // so no row autoplays on a later full bind; a playing video is left alone. The
                    // tap is then passed to the listener.
                    if (currentPlayer != null) {
                        if (!currentPlayer.isPlaying()) {

                    Log.e("播放","没播放时点击了点赞");

                            playingPosition = -1;
                            if (currentPlayer != null) {
                                currentPlayer.pause();
                            }
                        }
                    }
                    mOnItemClickListener.onItemClickLike(v, position);
                }
            });
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemSendMessage(v, position, bean.getUserId());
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


    @Override
    public void onViewRecycled(MyHolder holder) {
        // Detaching and pausing stop the video of a row that has scrolled away. The player is not
        // released, because the holder reuses it when it is bound again.
        super.onViewRecycled(holder);
        if (holder.playerView != null) {
            holder.playerView.setPlayer(null);
        }
        holder.player.pause();
    }

    /**
     * An inner, non-static class, so the constructor can read mContext and register its player in
     * players.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        ImageView gender;
        ImageView zan;
        ImageView exo_play;
        ImageView exo_pause;
        TextView name;
        TextView year;
        TextView details;
        TextView buttonTv;
        LinearLayout button;
        ImageView icon;
        TextView content;
        PlayerView playerView;
        RelativeLayout playerViewll;
        RecyclerView recyclerView;
        GridLayoutManager gridLayoutManager;
        PictureAdapter pictureAdapter;
        TextView zanNum;
        TextView time;
        LinearLayout gender_ll;
        LinearLayout controller;
        LinearLayout like;
        SimpleExoPlayer player;
        boolean csh;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.headImg);
            gender = itemView.findViewById(R.id.gender);
            zan = itemView.findViewById(R.id.zan);
            exo_play = itemView.findViewById(R.id.exo_play);
            exo_pause = itemView.findViewById(R.id.exo_pause);
            name = itemView.findViewById(R.id.name);
            year = itemView.findViewById(R.id.year);
            details = itemView.findViewById(R.id.details);
            button = itemView.findViewById(R.id.button);
            icon = itemView.findViewById(R.id.icon);
            buttonTv = itemView.findViewById(R.id.buttonTv);
            content = itemView.findViewById(R.id.content);
            playerView = itemView.findViewById(R.id.playerView);
            playerViewll = itemView.findViewById(R.id.playerViewll);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            zanNum = itemView.findViewById(R.id.zanNum);
            time = itemView.findViewById(R.id.time);
            gender_ll = itemView.findViewById(R.id.gender_ll);
            controller = itemView.findViewById(R.id.controller);
            like = itemView.findViewById(R.id.like);
            // Each holder builds its own picture adapter and a muted ExoPlayer that repeats its
            // item, and adds that player to players so releasePlayers can free it.
            pictureAdapter = new PictureAdapter(mContext);
            player = new SimpleExoPlayer.Builder(mContext).build();
            players.add(player);
            player.setVolume(0f);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            playerView.setPlayer(player);
        }
    }


    public void setPlayingPosition(int position) {
        // Setting the same index does nothing. Otherwise only the new row is rebound, and that
        // bind pauses the old player before starting its own; e.g. going from 0 to 3 rebinds row 3
        // only.
        if (this.playingPosition == position) return;
        this.playingPosition = position;
        
        notifyItemChanged(position);

        Log.e("朋友圈视频","----------:"+playingPosition);
    }

    //销毁
    public void releasePlayers() {
        // Releases the player of every holder created so far, the last played one among them.
        for (SimpleExoPlayer player : players) {
            player.release();
        }
        // The holders still refer to the released players afterwards, so rows should not be bound
        // again. currentPlayer is dropped so the adapter keeps no reference to a released player.
        players.clear();
        currentPlayer = null;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String id);

        /**
         * The post index, followed by the index of the tapped picture within that post.
         */
        void onItemClickPic(View view, int position, int postion2);

        /**
         * Fired by a tap on the video's controller area.
         */
        void onItemClickVideo(View view, int position);

        void onItemClickLike(View view, int position);

        void onItemSendMessage(View view, int position, String id);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
