/*
 * Lists visitors to the current user, one item_look_mine row per ViewersGroupedListBean.DataBean,
 * with last visit time, visit count and two badges. What a row reveals depends on the logged-in
 * user's VIP level, read from MyApp at every bind. At level 0 the avatar goes through
 * ImageUtils.setImageVague and the row takes no taps. Otherwise the plain avatar is shown, and a
 * tap passes the visitor ID to OnItemClickListener.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ViewersGroupedListBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LookMineAdapter extends RecyclerView.Adapter<LookMineAdapter.MyHolder> {
    private Context mContext;
    /**
     * Untyped list. Elements must be ViewersGroupedListBean.DataBean for the cast in
     * onBindViewHolder.
     */
    public List list = new ArrayList();
    private int page;

    /**
     * Replaces the list without notifying, and null becomes an empty list.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    public void addList(List list) {
        List arrayList = list == null ? new ArrayList() : list;
        this.list.addAll(arrayList);
    }

    /**
     * Unlike setList and addList, this calls notifyDataSetChanged. Every visible row rebinds and
     * reads the current VIP level again.
     */
    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    public LookMineAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_look_mine, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView shiming;
        ImageView zhenren;
        TextView name1;
        TextView name2;
        TextView time;
        TextView num;
        LinearLayout rootView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            shiming = itemView.findViewById(R.id.shiming);
            zhenren = itemView.findViewById(R.id.zhenren);
            name1 = itemView.findViewById(R.id.name1);
            name2 = itemView.findViewById(R.id.name2);
            time = itemView.findViewById(R.id.time);
            num = itemView.findViewById(R.id.num);
            rootView = itemView.findViewById(R.id.rootView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ViewersGroupedListBean.DataBean viewLogListRespVoBean = (ViewersGroupedListBean.DataBean) list.get(position);
        // The raw visit time passes through TimeUtils.removeT and then TimeUtils.getDayTime before
        // the label prefix is added.
        holder.time.setText("最后访问："+TimeUtils.getDayTime(TimeUtils.removeT(viewLogListRespVoBean.getVisitTime())));
        // Each badge is set to either visible or gone on every bind, so a recycled row never shows
        // the previous visitor's badges.
        if (viewLogListRespVoBean.isVisitorIsFace()==true){
            holder.zhenren.setVisibility(View.VISIBLE);
        }else {
            holder.zhenren.setVisibility(View.GONE);
        }
        if (viewLogListRespVoBean.isVisitorIsReal()==true){
            holder.shiming.setVisibility(View.VISIBLE);
        }else {
            holder.shiming.setVisibility(View.GONE);
        }
        // name1 and name2 serve the two cases, and each branch shows one and hides the other. When
        // user info is not loaded, the else branch runs, the same as for a VIP user.
        if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().getVipLevel()==0){
            holder.name1.setVisibility(View.VISIBLE);
            holder.name2.setVisibility(View.GONE);
            ImageUtils.setImageVague(mContext,viewLogListRespVoBean.getVisitorAvatar(),holder.img);
            holder.name1.setText(viewLogListRespVoBean.getVisitorNickname());
            holder.num.setText(viewLogListRespVoBean.getVisitCount()+"次");
            if (viewLogListRespVoBean.getVisitorVipLevel()>0){
                // The nickname colour marks visitors whose VIP level is above 0. Both colours are
                // set explicitly, so a recycled row is repainted.
                holder.name1.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
            }else {
                holder.name1.setTextColor(mContext.getResources().getColor(R.color.black3));
            }
        }else {
            holder.name1.setVisibility(View.GONE);
            holder.name2.setVisibility(View.VISIBLE);
            holder.name2.setText(viewLogListRespVoBean.getVisitorNickname());
            holder.num.setText(viewLogListRespVoBean.getVisitCount()+"次");
            if (viewLogListRespVoBean.getVisitorVipLevel()>0){
                holder.name2.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
            }else {
                holder.name2.setTextColor(mContext.getResources().getColor(R.color.black3));
            }
            ImageUtils.setImage(mContext,viewLogListRespVoBean.getVisitorAvatar(),holder.img);
            // A click handler is attached only in this branch, and only if a listener exists at
            // bind time.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the visitor ID together with the position captured at bind time.
                        mOnItemClickListener.onItemClick(view, position, viewLogListRespVoBean.getVisitorId());
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        super.onViewRecycled(holder);
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int p, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
