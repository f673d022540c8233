/*
 * Lists users with avatar, nickname, ID, revenue from text, voice, video and gifts, the total of
 * those four, and an online duration formatted by TimeUtils.formatTime. Rows come from a raw list
 * whose entries must be SuperPushDetailsBean.DataBean. setList replaces that list and addList
 * appends to it, and both log a marker line. Neither method notifies the RecyclerView, so the
 * caller refreshes after changing data.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.SuperPushDetailsBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SuperPushAdapter extends RecyclerView.Adapter<SuperPushAdapter.MyHolder> {

    private Context mContext;
    public List list = new ArrayList<>();

    public SuperPushAdapter(Context context){
        this.mContext = context;
    }

    public void setList(List list){
        Log.e("请求：","setList:-----");
        // Keeps the caller's list by reference. Null becomes an empty list, which gives zero rows.
        this.list = list == null ? new ArrayList() : list;
    }

    public void addList(List list){
        Log.e("请求：","addList:-----");
        List addList = list == null ? new ArrayList() : list;
        // Adds to the list last set, so paged results go into the caller's own list object, which
        // must support addAll.
        this.list.addAll(addList);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_superpush, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final  SuperPushDetailsBean.DataBean model = (SuperPushDetailsBean.DataBean) list.get(position);
        ImageUtils.setImage(mContext,model.getUserAvatar(), holder.img);
        holder.name.setText(model.getUserNick());
        // For example, a user ID of 1024 is shown as "ID:1024".
        holder.userId.setText("ID:"+model.getUserId()+"");
        //计算总收益
        BigDecimal txtDecimal = new BigDecimal(model.getTxtRevenue());
        BigDecimal videoDecimal = new BigDecimal(model.getVideoRevenue());
        BigDecimal voiceDecimal = new BigDecimal(model.getVoiceRevenue());
        BigDecimal giftDecimal = new BigDecimal(model.getGiftRevenue());
        // Chains the four BigDecimal values into one sum and prints it. For example, text 2, video
        // 3, voice 0 and gift 5 give "总收益：10".
        holder.incomeTotal.setText("总收益："+txtDecimal.add(videoDecimal).add(voiceDecimal).add(giftDecimal));

        holder.incomeTxt.setText("文字："+model.getTxtRevenue());
        holder.incomeVoice.setText("语音："+model.getVoiceRevenue());
        holder.incomeVideo.setText("视频："+model.getVideoRevenue());
        holder.incomeGift.setText("礼物："+model.getGiftRevenue());
        // The duration is passed unchanged to TimeUtils.formatTime, which decides how it is
        // displayed.
        holder.time.setText(TimeUtils.formatTime(model.getOnlineDuration()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type, so one layout serves every position.
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;
        TextView userId;
        TextView incomeTotal;
        TextView incomeTxt;
        TextView incomeVoice;
        TextView incomeVideo;
        TextView incomeGift;
        TextView time;

        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            userId = (TextView) view.findViewById(R.id.userId);
            incomeTotal = (TextView) view.findViewById(R.id.incomeTotal);
            incomeTxt = (TextView) view.findViewById(R.id.incomeTxt);
            incomeVoice = (TextView) view.findViewById(R.id.incomeVoice);
            incomeVideo = (TextView) view.findViewById(R.id.incomeVideo);
            incomeGift = (TextView) view.findViewById(R.id.incomeGift);
            time = (TextView) view.findViewById(R.id.time);
        }
    }

    //1.定义接口
    public interface OnItemClickListener {
        /**
         * Callback contract for a row's user: a plain item click and a cancel-block action, each
         * given the row position and a user ID string.
         */
        void onItemClick(View view,int position,String userId);
        void onItemCancelBlock(View view,int position,String userId);
    }

    private SuperPushAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setOnItemClickListener(SuperPushAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
