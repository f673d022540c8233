/*
 * Lists membership packages as selectable cards, one of which is highlighted as the current
 * choice. The index in page decides the highlight; it starts at 0, changes through setPage or a
 * row click, and each change triggers notifyDataSetChanged so every visible card rebinds with the
 * right style. A click also reports the package's price and original price to the owner's
 * listener, while each card shows the price and a struck-through original price formatted by
 * NumberUtils.convertCentsToYuan2.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ComboListBean;
import com.caltato.qudao.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员套餐列表适配器
 */

public class VipCenterAdapter extends RecyclerView.Adapter<VipCenterAdapter.MyHolder> {


    private Context mContext;
    public List list = new ArrayList();
    /**
     * Defaults to 0, so the first package shows as selected before any click or setPage call; a
     * value outside the list range highlights no card.
     */
    private int page;    //当前选中的下标


    public VipCenterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    /**
     * Appends to the current list, treating null as nothing to add; like setList it sends no
     * change notification.
     */
    public void addList(List list) {
        list = list == null ? new ArrayList() : list;
        this.list.addAll(list);
    }

    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vip_center, parent, false);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        ComboListBean.ComboBean data = (ComboListBean.ComboBean) list.get(position);
        // Both branches set the background and all three text colors because holders are reused: a
        // card last bound as selected would otherwise keep the highlight after scrolling to an
        // unselected position.
        if (page == position) {
            holder.rootView.setBackgroundResource(R.drawable.radius_8_colorffe_colorfeb);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.coloreec));
            holder.priceL.setTextColor(mContext.getResources().getColor(R.color.coloreec));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.coloreec));
        } else {
            holder.rootView.setBackgroundResource(R.drawable.radius_8_color595);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.colord3));
            holder.priceL.setTextColor(mContext.getResources().getColor(R.color.colord3));
            holder.price.setTextColor(mContext.getResources().getColor(R.color.colord3));
        }
        holder.name.setText(data.getPackageName());
        holder.price.setText(NumberUtils.convertCentsToYuan2(data.getPrice()));
        // For example, an original price that the helper formats as 68.00 gives the text 原价
        // ￥68.00, and the strike-through span covers that whole string from index 0 to its length.
        String content = "原价 ￥"+NumberUtils.convertCentsToYuan2(data.getOriginalPrice());
        SpannableString spanString = new SpannableString(content);
        StrikethroughSpan span = new StrikethroughSpan();
        spanString.setSpan(span, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.price2.setText(spanString);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is stored before the listener runs and the full rebind follows, so
                    // clicking card 1 while card 2 is selected reports position 1 with that
                    // package's price and original price, then redraws card 2 plain and card 1
                    // highlighted.
                    page = position;
                    mOnItemClickListener.onItemClick(v, position, data.getPrice(), data.getOriginalPrice());
                    notifyDataSetChanged();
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
        TextView name,priceL,price, price2;
        LinearLayout rootView;

        public MyHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            priceL = view.findViewById(R.id.priceL);
            price = view.findViewById(R.id.price);
            price2 = view.findViewById(R.id.price2);
            rootView = view.findViewById(R.id.rootView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int price, int price2);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

}
