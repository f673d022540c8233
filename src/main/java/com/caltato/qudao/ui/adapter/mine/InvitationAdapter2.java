/*
 * Shows invitation income records in a RecyclerView, one item_invitation row per
 * InvitationIncomeListBean.DataBean. The owner fills the shared list through setList or addList.
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder, and the bind step
 * writes the avatar, nickname, date, downstream user ID, remark and a gender icon into the
 * holder's cached views.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.InvitationIncomeListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter2 extends RecyclerView.Adapter<InvitationAdapter2.MyHolder> {
    private Context mContext;
    /**
     * Untyped list. Every element must be an InvitationIncomeListBean.DataBean, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public List list = new ArrayList();

    /**
     * Keeps the given list itself, and null becomes an empty list. Nothing is notified, so the
     * caller must refresh the view.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    /**
     * Appends into whichever list setList stored, so a list handed to setList is itself extended.
     * Null adds nothing.
     */
    public void addList(List list) {
        List arrayList = list == null ? new ArrayList() : list;
        this.list.addAll(arrayList);
    }

    public InvitationAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invitation, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView gender;
        TextView name;
        TextView time;
        TextView userId;
        TextView recharge;
        TextView income;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            gender = itemView.findViewById(R.id.gender);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            userId = itemView.findViewById(R.id.userId);
            recharge = itemView.findViewById(R.id.recharge);
            income = itemView.findViewById(R.id.income);
            // The income view is hidden once per holder and no bind step shows it again, so every
            // row keeps it gone.
            income.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        InvitationIncomeListBean.DataBean dataBean= (InvitationIncomeListBean.DataBean) list.get(position);
        ImageUtils.setImage(mContext,dataBean.getUserAvatar(),holder.img);
        holder.name.setText(dataBean.getUserNick());
        // Keeps the first ten characters of the record time, so a value shaped yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd. A time shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        holder.time.setText("收益时间："+dataBean.getRecordTime().substring(0,10));
        holder.userId.setText("ID："+dataBean.getDownUserId());
        holder.recharge.setText(dataBean.getRemark());
        // Only the exact value 女 picks the girl icon, and null or any other value gives the boy
        // icon. Both branches set an image, so a recycled row never keeps the previous icon.
        if ("女".equals(dataBean.getUserGender())){
            holder.gender.setImageResource(R.drawable.ic_girl2);
        }else {
            holder.gender.setImageResource(R.drawable.ic_boy2);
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

        void onItemCancelBlock(View view, int p, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
