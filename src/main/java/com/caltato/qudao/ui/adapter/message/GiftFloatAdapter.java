/*
 * Binds gift entries for a floating panel the same way GiftAdapter does, with name, price, icon
 * and a rounded highlight on the selected cell, but with no exclusive badge and with the item
 * count equal to the list size, so no padding cells appear. The selection lives in page: setPage
 * moves it and rebinds all rows, while a tap reports the gift and then rebinds just the previously
 * and newly selected cells. The click handler is attached during binding only if a listener is
 * already set.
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

public class GiftFloatAdapter extends RecyclerView.Adapter<GiftFloatAdapter.MyHolder> {

    public List list = new ArrayList<>();
    /**
     * -1 means nothing is selected, so no cell starts highlighted.
     */
    private int page = -1;
    private Context mContext;

    public GiftFloatAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        // Does not notify; the list shows the new data only after setPage or another notify call.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_float, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Guards list.get against a position outside the current list; such a cell is hidden
        // rather than bound.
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
            holder.rootView.setBackgroundResource(R.drawable.radius_5_colora28);
        } else {
            // Resource 0 clears a highlight that a reused holder may still carry.
            holder.rootView.setBackgroundResource(0);
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the tapped gift before the highlight moves; e.g. with page
                    // 0 and a tap on 3, row 0 loses the highlight and row 3 gains it, and no other
                    // row rebinds.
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

    class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootView;
        private TextView name, price;
        private ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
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
