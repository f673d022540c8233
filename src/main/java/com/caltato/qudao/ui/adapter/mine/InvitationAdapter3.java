/*
 * Lists revenue income periods from RevenueIncomeListBean.DataBean items. Each item_invitation2
 * row shows the reward amount, the open-to-close time span and a button. A tap on the button hands
 * the row's position and its whole bean to OnItemClickListener, so the listener must be set before
 * rows bind for the button to react.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.RevenueIncomeListBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter3 extends RecyclerView.Adapter<InvitationAdapter3.MyHolder> {
    private Context mContext;
    /**
     * Untyped list. Elements must be RevenueIncomeListBean.DataBean for the cast in
     * onBindViewHolder to succeed.
     */
    public List list = new ArrayList();

    /**
     * Replaces the list reference without notifying, and null becomes an empty list. addList
     * appends into this same list.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    public void addList(List list) {
        List arrayList = list == null ? new ArrayList() : list;
        this.list.addAll(arrayList);
    }

    public InvitationAdapter3(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invitation2, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView button;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            button = itemView.findViewById(R.id.button);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        RevenueIncomeListBean.DataBean dataBean= (RevenueIncomeListBean.DataBean) list.get(position);
        holder.name.setText("超推奖励："+dataBean.getInHand());
        // Joins the open and close times with a hyphen exactly as they arrive, with no formatting.
        // A null time prints as "null".
        holder.time.setText("时间："+dataBean.getOpenTime()+"-"+dataBean.getCloseTime());
        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no handler until they are rebound.
        if (mOnItemClickListener != null) {
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position and bean captured when the row was last bound, not the
                    // holder's current adapter position.
                    mOnItemClickListener.onItemClick(view, position, dataBean);
                }
            });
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
        void onItemClick(View view, int p, RevenueIncomeListBean.DataBean dataBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
