/*
 * Shows like notifications, one row per LikesListBean.DataBean. The caller fills the shared list
 * through setList or addList, and RecyclerView inflates each row in onCreateViewHolder and fills
 * it in onBindViewHolder. Each row's name colour depends on the liker's VIP level and its
 * highlight on the read status. A click hands the liker's user id to the listener set through
 * setOnItemClickListener.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.LikesListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.MyHolder> {
    /**
     * Holds raw elements that onBindViewHolder casts to LikesListBean.DataBean, so an element of
     * any other type throws a ClassCastException when its row binds.
     */
    public List list = new ArrayList<>();
    private Context mContext;

    public MessageDetailsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference rather than copying it. A null argument becomes an empty
     * list, so getItemCount returns 0 instead of failing. The caller must notify the adapter after
     * the change.
     */
    public void setList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list = list;
    }

    /**
     * Appends to whatever list is currently held, and a null argument appends nothing.
     */
    public void addList(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        this.list.addAll(list);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        LikesListBean.DataBean bean = (LikesListBean.DataBean) list.get(position);

        ImageUtils.setImage(mContext, bean.getUserAvatar(), holder.img);
        ImageUtils.setImage(mContext, bean.getImages(), holder.detailImg);
        holder.name.setText(bean.getUserNick());
        // The action text is fixed, so every row shows the same wording whatever the bean holds.
        holder.content.setText("赞了你的动态");
        holder.time.setText(TimeUtils.getIntervalDay(bean.getCreatedAt()));

        // Any VIP level above 0 gets the VIP colour, and 0 or below gets the plain colour. Both
        // branches set a colour, so a recycled row never keeps the previous item's colour.
        if (bean.getVipLevel() > 0) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black11));
        }
        // A status of "0" gets the highlighted background and a visible dot, and any other value
        // clears both. Setting both cases keeps a recycled unread row from carrying its highlight
        // into a read item.
        if (bean.getReadStatus().equals("0")) {
            holder.rootView.setBackgroundResource(R.color.coloree);
            holder.redDrop.setVisibility(View.VISIBLE);
        } else {
            holder.rootView.setBackgroundResource(R.color.transparent);
            holder.redDrop.setVisibility(View.INVISIBLE);
        }
        // The listener is read at bind time, so it reaches only rows bound after
        // setOnItemClickListener has been called.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, bean.getUserId());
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
     * Looks up the row's child views once per inflated layout, so later binds reuse them without
     * calling findViewById again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        ImageView img;
        TextView name, content, time;
        ImageView detailImg;
        TextView redDrop;

        public MyHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            detailImg = itemView.findViewById(R.id.detailImg);
            redDrop = itemView.findViewById(R.id.redDrop);

        }
    }


    //点击事件
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the clicked view, the row position captured at bind time and the user id taken from
     * that row's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, String userId);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
