/*
 * Lists greeting entries (PickupListBean.PickupBean) with their text, an optional voice clip and
 * image, a review status and, in edit mode, a delete button. setEdit switches the mode and rebinds
 * all rows, while setList only swaps the list. Tapping a voice block passes its URL to the
 * listener and starts a Handler loop. The loop steps the tapped row's microphone icon through
 * three frames every 300 ms until shopAnim removes the pending message. Image and delete taps
 * report the image URL or the entry id to the same listener.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PickupListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HelloSetAdapter extends RecyclerView.Adapter<HelloSetAdapter.MyHolder> {
    private Context mContext;
    /**
     * Raw list: every element is cast to PickupListBean.PickupBean when bound.
     */
    public List list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean isEdit;//是否是编辑状态


    public HelloSetAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Keeps the given list by reference, with null becoming an empty list. No rebind is triggered
     * here.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }
    /**
     * Rebinds every row so each delete button's visibility follows the new mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }
    public boolean isEdit() {
        return isEdit;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hello_set, parent, false);
        return new MyHolder(v);
    }
    /**
     * Position of the row whose voice block was tapped most recently.
     */
    private int page;

    private int aminPage=0;//0-2
    /**
     * View that the handler animates. It is reassigned on each voice tap, so frames always go to
     * the row tapped last.
     */
    private ImageView microphone;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * adapter. That is the main thread when the adapter is created in UI code.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message of kind 1 advances aminPage 0→1→2→0, showing ic_microphone2,
            // ic_microphone3 and then ic_microphone1. It then posts the next step 300 ms later, so
            // one tap starts an endless cycle of about 900 ms per round.
            if(msg.what==1){
                if(aminPage==0){
                    aminPage=1;
                    microphone.setImageResource(R.drawable.ic_microphone2);
                }else if(aminPage==1){
                    aminPage=2;
                    microphone.setImageResource(R.drawable.ic_microphone3);
                }else if(aminPage==2){
                    aminPage=0;
                    microphone.setImageResource(R.drawable.ic_microphone1);
                }
                handler.sendEmptyMessageDelayed(1,300);
            }
        }
    };
    /**
     * Stops the animation by dropping queued messages of kind 1. The icon keeps its current frame
     * and aminPage is not reset, so the next start continues from that frame.
     */
    public void shopAnim(){
        handler.removeMessages(1);
    }
    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final PickupListBean.PickupBean bean=(PickupListBean.PickupBean) list.get(position);
        holder.content.setText(bean.getPickupLine());
        // The voice block is hidden when no voice URL is set. The duration is written only when
        // the block is shown, with an S suffix: a length of 5 shows "5S".
        if(StringUtils.isEmpty(bean.getVoiceUrl())){
            holder.voice.setVisibility(View.GONE);
        }else{
            holder.voice.setVisibility(View.VISIBLE);
            holder.time.setText(bean.getLength()+"S");
        }
        // The image view is shown and loaded only for a non-empty image URL; otherwise it is
        // hidden.
        if(StringUtils.isEmpty(bean.getImageUrl())){
            holder.img.setVisibility(View.GONE);
        }else{
            holder.img.setVisibility(View.VISIBLE);
            ImageUtils.setImage(mContext, bean.getImageUrl(), holder.img);
        }
        // Status "0" shows the pending label, "1" the approved icon, "2" rejected and "3" deleted.
        // Other values leave both views as the recycled row had them.
        if(bean.getStatus().equals("0")){
            holder.reviewed.setVisibility(View.GONE);
            holder.reviewing.setVisibility(View.VISIBLE);
            holder.reviewing.setText("待审核");
        }else if(bean.getStatus().equals("1")){
            holder.reviewed.setVisibility(View.VISIBLE);
            holder.reviewing.setVisibility(View.GONE);
        }else if(bean.getStatus().equals("2")){
            holder.reviewed.setVisibility(View.GONE);
            holder.reviewing.setVisibility(View.VISIBLE);
            holder.reviewing.setText("已拒绝");
        }else if(bean.getStatus().equals("3")){
            holder.reviewed.setVisibility(View.GONE);
            holder.reviewing.setVisibility(View.VISIBLE);
            holder.reviewing.setText("删除");
        }
        // The delete button is visible only in edit mode. It is set on every bind, so recycled
        // rows follow the current mode.
        if(isEdit){
            holder.delect.setVisibility(View.VISIBLE);
        }else{
            holder.delect.setVisibility(View.GONE);
        }
        // All three handlers are attached only if a listener exists at bind time, and each
        // captures this bind's position and bean.
        if (mOnItemClickListener != null) {
            holder.voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The microphone field must point at this row before the first message is
                    // posted, because handleMessage draws into it. The first frame change comes
                    // 300 ms after the tap.
                    microphone = holder.microphone;
                    handler.sendEmptyMessageDelayed(1,300);
                    page=position;
                    mOnItemClickListener.onItemClickAudio(v, position, bean.getVoiceUrl());
                }
            });
            holder.delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickDelect(v, position,bean.getId());
                }
            });
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickImg(v, position,bean.getImageUrl());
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
        super.onViewRecycled(holder);
    }

    /**
     * Caches the views of item_hello_set per inflated row, including the microphone icon that the
     * handler animates.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView content;
        LinearLayout voice;
        TextView time;
        TextView reviewing;
        ImageView reviewed,delect,microphone;

        public MyHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            content = (TextView) itemView.findViewById(R.id.content);
            voice = (LinearLayout) itemView.findViewById(R.id.voice);
            time = (TextView) itemView.findViewById(R.id.time);
            reviewing = (TextView) itemView.findViewById(R.id.reviewing);
            reviewed = (ImageView) itemView.findViewById(R.id.reviewed);
            delect = (ImageView) itemView.findViewById(R.id.delect);
            microphone = (ImageView) itemView.findViewById(R.id.microphone);
        }
    }
    /**
     * Tap callbacks for the voice block, the delete button and the image. Their string argument is
     * the voice URL, the entry id and the image URL respectively.
     */
    public interface OnItemClickListener {
        void onItemClickAudio(View view, int position,String url);
        void onItemClickDelect(View view, int position,String id);
        void onItemClickImg(View view, int position,String url);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
