/*
 * Binds gift entries into a grid that always shows at least five cells, each with name, price,
 * icon, an exclusive badge and a highlight on the selected cell. The selection lives in page:
 * setPage moves it from outside and rebinds all rows, while a tap reports the gift to the listener
 * and then rebinds only the old and new cells. The listener must be set before rows bind, because
 * the click handler is attached inside onBindViewHolder only when one is present.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.MyHolder> {

    public List list = new ArrayList<>();
    /**
     * -1 means no cell is selected, so nothing is highlighted at first.
     */
    private int page = -1;
    private Context mContext;

    public GiftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        // Does not notify; the grid refreshes on the next setPage or other notify call.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Padding cells beyond the list, e.g. positions 3 and 4 of a three-gift list, are hidden
        // but keep their space, and the early return avoids reading past the end of the list.
        if (position >= list.size()) {
            holder.rootView.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
        }
        final GiftListBean.GiftBean bean = (GiftListBean.GiftBean) list.get(position);
        holder.name.setText(bean.getName());
        holder.price.setText(bean.getPrice() + "");
        ImageUtils.setImage(mContext, bean.getIcon(), holder.img);
        if (position == page) {
            holder.rootView.setBackgroundResource(R.drawable.radius_5_white_apha_1a);
        } else {
            // Resource 0 clears the background, which is needed because a reused holder may still
            // carry the highlight from an earlier position.
            holder.rootView.setBackgroundResource(0);
        }
        if (bean.isExclusive()) {
            // The badge is set in both branches for the same reason: reused holders keep the
            // visibility from their last bind.
            holder.qinglv.setVisibility(View.VISIBLE);
        } else {
            holder.qinglv.setVisibility(View.INVISIBLE);
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time. The listener runs first, then
                    // the old cell is redrawn without highlight, then page moves and the new cell
                    // is redrawn: with page 2 and a tap on 4, only rows 2 and 4 rebind and row 4
                    // ends up highlighted.
                    mOnItemClickListener.onItemClick(view, position, bean);
                    notifyItemChanged(page);
                    page = position;
                    notifyItemChanged(page);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // always show at least 5 slots; empty ones are hidden
        if (list.size() < 5) {
            return 5;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootView;
        private TextView qinglv, name, price;
        private ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            qinglv = itemView.findViewById(R.id.qinglv);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, GiftListBean.GiftBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
