/*
 * Lists users invited by the current user from InvitationListBean.DataBean items. Each row shows
 * the avatar, nickname, invitation date, user id, total top-up formatted by NumberUtils.getMoney2,
 * total revenue in points and a gender icon. setList and addList replace or extend the list and
 * log each call. Neither notifies the adapter.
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
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter1 extends RecyclerView.Adapter<InvitationAdapter1.MyHolder> {
    private Context mContext;
    /**
     * Raw list: every element is cast to InvitationListBean.DataBean when bound.
     */
    public List list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    public InvitationAdapter1(Context mContext) {
        this.mContext = mContext;
    }
    public void setList(List list) {
        Log.e("请求：","setList:-----");
        // Keeps the given list by reference; null becomes a new empty list.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void addList(List list) {
        Log.e("请求：","addList:-----");
        // A null argument appends nothing.
        List list1 = list == null ? new ArrayList<>() : list;
        this.list.addAll(list1);
    }

    @Override//item_invitation
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation, parent, false);
        return new MyHolder(v);
    }
    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final InvitationListBean.DataBean bean=(InvitationListBean.DataBean) list.get(position);
        Log.e("请求：",bean.getDownUserNick()+"-----");
        ImageUtils.setImage(mContext, bean.getDownUserAvatar(), holder.img);
        holder.name.setText(bean.getDownUserNick());
        // Shows only the first ten characters of the add time, the date part of a value such as
        // yyyy-MM-dd HH:mm:ss. The string must be at least ten characters long, or substring
        // throws.
        holder.time.setText("邀请时间："+bean.getAddTime().substring(0,10));
        holder.userId.setText("ID："+bean.getDownUserId());
        // The top-up passes through NumberUtils.getMoney2 before the yuan suffix, while revenue is
        // shown as received with a points suffix.
        holder.recharge.setText("累计充值："+ NumberUtils.getMoney2(bean.getTopUp())+"元");
        holder.income.setText("累计提现："+bean.getRevenue()+"积分");
        // Only the exact value "女" selects ic_girl2, and any other value, including null, shows
        // ic_boy2.
        if("女".equals(bean.getUserGender())){
            holder.gender.setImageResource(R.drawable.ic_girl2);
        }else{
            holder.gender.setImageResource(R.drawable.ic_boy2);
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
     * Caches the two image views and five text views of item_invitation per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ImageView img,gender;
        TextView name,time,userId,recharge,income;

        public MyHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            gender = (ImageView) itemView.findViewById(R.id.gender);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            userId = (TextView) itemView.findViewById(R.id.userId);
            recharge = (TextView) itemView.findViewById(R.id.recharge);
            income = (TextView) itemView.findViewById(R.id.income);
        }
    }
    /**
     * Declares a row tap callback with the user id and a cancel-block callback with a block id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,String userId);
        void onItemCancelBlock(View view, int position,String blockId);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
