/*
 * Renders a chat from a list of Rong IM Message objects in reverse index order, so the last list
 * element appears at adapter position 0. Each bind first resets the recycled row with hideAll. It
 * then shows a time header unless the message is within five minutes of the row above, and places
 * the bubble on the sent or received side. The object name picks one of three layouts: text, image
 * or video. Video thumbnails load asynchronously through setUrlImg, which tags the ImageView with
 * a token so late frames are dropped. Any exception while binding is caught and printed, and the
 * row keeps whatever was set before the failure.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.VideoFrameExtractor;
import com.caltato.qudao.viewsry.KFPicContent;
import com.caltato.qudao.viewsry.KFTxtContent;
import com.caltato.qudao.viewsry.KFVideoContent;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyHolder> {

    /**
     * Adapter position p reads list.get(size - p - 1), so the list is shown back to front.
     */
    public List<Message> list = new ArrayList();

    private Context mContext;

    public CustomerAdapter(Context mContext ){
        this.mContext = mContext;
    }

    /**
     * A null argument becomes a fresh empty list; any other list is kept by reference. Nothing
     * here calls a notify method, so the caller must refresh the view.
     */
    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }
    public void addList(List list){
        List list2 = list == null ? new ArrayList() : list;
        this.list.addAll(list2);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer, parent, false);

        MyHolder holder = new MyHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        try{
            // Example: with 10 messages, position 0 reads index 9 and position 3 reads index 6.
            Message message = list.get( list.size() - position - 1);

            // The previous message is the one shown at position - 1, which is list index size -
            // position, one past the current index. Position 0 has none, so its time header is
            // always shown.
            Message previous = null;
            if(position > 0)
                previous = list.get( list.size() - position );

            // 5 * 60 * 1000 is 300000 ms. Example: previous sent at 1000000 and current at 1250000
            // gives 950000 <= 1000000, so the header is hidden. With current at 1400000 the result
            // is 1100000, so the header is shown with the formatted time.
            if(previous != null && (message.getSentTime() - 5 * 60 * 1000) <= previous.getSentTime()){
                holder.time.setVisibility( View.GONE );
            }else{
                holder.time.setVisibility( View.VISIBLE );
                holder.time.setText( TimeUtils.formatDateAnother( message.getSentTime() ));
            }

            Log.e("请求：", message.getObjectName());

            // The holder may be recycled from another message type, so every content block and
            // warning icon is reset first. Only the block that matches this message is then made
            // visible.
            holder.hideAll();
            // The own-side avatar is set only once user info is loaded; otherwise headImg2 keeps
            // whatever image the recycled view last had.
            if(MyApp.getInstance().isUserInfo()){
                ImageUtils.setImage( mContext, MyApp.userInfoBean.getData().getUserAvatar(), holder.headImg2 );
            }

            // Direction is compared by its string form. The sent side shows cardImg2 and the
            // received side cardImg1, and INVISIBLE keeps the hidden card's layout space.
            if(message.getMessageDirection().toString().equals("SEND")){
                holder.cardImg1.setVisibility( View.INVISIBLE );
                holder.cardImg2.setVisibility( View.VISIBLE );
            }else{
                holder.cardImg1.setVisibility( View.VISIBLE );
                holder.cardImg2.setVisibility( View.INVISIBLE );
            }

            // The object name decides which content class the message is cast to. A name outside
            // these three leaves every content block hidden, but the row still gets its time
            // header and row click.
            if(message.getObjectName().equals("KF:TxtMsg")){
                final KFTxtContent content = (KFTxtContent)message.getContent();
                if(message.getMessageDirection().toString().equals("SEND")){
                    // The warning icon appears only for a failed send; hideAll has already reset
                    // it to INVISIBLE.
                    if(message.getSentStatus().toString().equals("FAILED")) holder.mine_jinggao1.setVisibility( View.VISIBLE );
                    holder.mine.setVisibility( View.VISIBLE );
                    holder.mineMessage.setText( content.getContent() );
                }else{
                    holder.you.setVisibility( View.VISIBLE );
                    holder.youMessage.setText( content.getContent() );
                }
            }else if(message.getObjectName().equals("KF:ImgMsg")){
                final KFPicContent content = (KFPicContent)message.getContent();
                if(message.getMessageDirection().toString().equals("SEND")){
                    if(message.getSentStatus().toString().equals("FAILED")) holder.mine_jinggao2.setVisibility( View.VISIBLE );
                    holder.minePic.setVisibility( View.VISIBLE );
                    ImageUtils.setImage( mContext, content.getContent(), holder.mine_pic );
                }else{
                    holder.youPic.setVisibility( View.VISIBLE );
                    ImageUtils.setImage( mContext, content.getContent(), holder.you_pic );
                }
                // Both image views get the same handler because only one of them is visible for a
                // given direction. Each reports the image URL from the content.
                if (mOnItemClickListener != null) {
                    holder.mine_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickImg(v, position, content.getContent());
                        }
                    });
                    holder.you_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickImg(v, position, content.getContent());
                        }
                    });
                }
            }else if(message.getObjectName().equals("KF:SightMsg")){
                final KFVideoContent content = (KFVideoContent)message.getContent();

                String url = content.getContent();
                if(message.getMessageDirection().toString().equals("SEND")){
                    if(message.getSentStatus().toString().equals("FAILED")) holder.mine_jinggao3.setVisibility( View.VISIBLE );
                    holder.mineVideo.setVisibility( View.VISIBLE );
                    // Starts an asynchronous first-frame extraction from the video URL; the bitmap
                    // arrives later through setUrlImg's callback.
                    setUrlImg(url, holder.mine_video);
                }else{
                    holder.youVideo.setVisibility( View.VISIBLE );
                    setUrlImg(url, holder.you_video);
                }

                // The click is attached to the video containers, not the inner ImageViews, so the
                // whole block is tappable.
                if (mOnItemClickListener != null) {
                    holder.mineVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickVideo(v, position,content.getContent());
                        }
                    });
                    holder.youVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickVideo(v, position,content.getContent());
                        }
                    });
                }
            }

            // A row tap reports only the position, whatever the message type.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
            }



        }catch (Exception e){
            // Catches any failure during binding, such as a content class that does not match the
            // object name. The row then stays partly bound.
            e.printStackTrace();
        }

    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView time;
        LinearLayout you;
        LinearLayout mine;
        TextView tip;
        ImageView headImg1;
        ImageView headImg2;
        CardView cardImg1;
        CardView cardImg2;
        LinearLayout minePic;
        LinearLayout youPic;
        ImageView mine_pic;
        ImageView you_pic;
        LinearLayout mineVideo;
        LinearLayout youVideo;
        ImageView mine_video;
        ImageView you_video;
        TextView mineMessage;
        TextView youMessage;
        ImageView mine_jinggao1;
        ImageView mine_jinggao2;
        ImageView mine_jinggao3;
        LinearLayout chatL;

        public MyHolder( View v) {
            super(v);
            time = v.findViewById( R.id.time );
            you = v.findViewById( R.id.you );
            mine = v.findViewById( R.id.mine );
            tip = v.findViewById( R.id.tip );
            headImg1 = v.findViewById( R.id.headImg1 );
            headImg2 = v.findViewById( R.id.headImg2 );
            cardImg1 = v.findViewById( R.id.cardImg1 );
            cardImg2 = v.findViewById( R.id.cardImg2 );
            minePic = v.findViewById( R.id.minePic );
            youPic = v.findViewById( R.id.youPic );
            mine_pic = v.findViewById( R.id.mine_pic );
            you_pic = v.findViewById( R.id.you_pic );
            mineVideo = v.findViewById( R.id.mineVideo );
            youVideo = v.findViewById( R.id.youVideo );
            mine_video = v.findViewById( R.id.mine_video );
            you_video = v.findViewById( R.id.you_video );
            mineMessage = v.findViewById( R.id.mineMessage );
            youMessage = v.findViewById( R.id.youMessage );
            mine_jinggao1 = v.findViewById( R.id.mine_jinggao1 );
            mine_jinggao2 = v.findViewById( R.id.mine_jinggao2 );
            mine_jinggao3 = v.findViewById( R.id.mine_jinggao3 );
            chatL = v.findViewById( R.id.chatL );
        }
        /**
         * Content blocks become GONE so they take no space, while warning icons become INVISIBLE
         * so they keep theirs. The time header, avatars and cards are left alone because
         * onBindViewHolder sets them on every bind.
         */
        public void hideAll(){
            you.setVisibility( View.GONE );
            mine.setVisibility( View.GONE );
            tip.setVisibility( View.GONE );
            minePic.setVisibility( View.GONE );
            youPic.setVisibility( View.GONE );
            mineVideo.setVisibility( View.GONE );
            youVideo.setVisibility( View.GONE );
            mine_jinggao1.setVisibility( View.INVISIBLE );
            mine_jinggao2.setVisibility( View.INVISIBLE );
            mine_jinggao3.setVisibility( View.INVISIBLE );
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
        super.onViewRecycled(holder);
    }

    /**
     * Each call puts a new token object in the view's tag, and the callback writes the bitmap only
     * while that token is still there. If a recycled ImageView is rebound to another video before
     * an earlier extraction finishes, the earlier frame is discarded. On error the view keeps its
     * current image.
     */
    private void setUrlImg(final String url, final ImageView img2){
        final Object token = new Object();
        img2.setTag(token);
        VideoFrameExtractor.getFirstFrameFromUrl(url, new VideoFrameExtractor.OnFrameExtractedListener() {
            @Override
            public void onFrameExtracted(Bitmap bitmap) {
                // 更新 UI（必须在主线程执行）
                if (img2.getTag() != token) return;
                img2.setImageBitmap(bitmap);
            }

            @Override
            public void onError(String error) {
                // 错误处理
                Log.e("VideoFrame", error);
            }
        });
    }

    /**
     * onItemClick covers any row tap; the image and video callbacks also receive the content URL
     * of the tapped message.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemClickImg(View v, int position, String url);
        void onItemClickVideo(View v, int position, String url);
    }

    /**
     * Read during each bind, so it must be set before rows are bound to take effect.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
