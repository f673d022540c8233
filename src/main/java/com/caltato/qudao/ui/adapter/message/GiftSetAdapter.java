/*
 * Shows a fixed row of three slots: the first slots are filled from the list with each gift's name
 * and icon, and the remaining slots show a placeholder label and an add icon. Only placeholder
 * slots respond to taps, passing their index to the listener. setList does not notify, and items
 * past the third are never shown.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftSetAdapter extends RecyclerView.Adapter<GiftSetAdapter.MyHolder> {

    public List list = new ArrayList<>();
    private int page = -1;
    private Context mContext;

    public GiftSetAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_set, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int i) {
        // With a one-gift list, slot 0 shows the gift and slots 1 and 2 show placeholders.
        if (i < list.size()) {
            GiftListBean.GiftBean giftBean = (GiftListBean.GiftBean) list.get(i);
            holder.name.setText(giftBean.getName());
            ImageUtils.setImage(mContext, giftBean.getIcon(), holder.img);
            // Padding is set in both branches because holders are reused; gift icons get 12dp and
            // the add icon 25dp, converted to pixels by BannerUtils.dp2px.
            holder.img.setPadding(BannerUtils.dp2px(12), BannerUtils.dp2px(12), BannerUtils.dp2px(12), BannerUtils.dp2px(12));
        } else {
            holder.name.setText("添加礼物");
            holder.img.setImageResource(R.drawable.ic_add_gift);
            holder.img.setPadding(BannerUtils.dp2px(25), BannerUtils.dp2px(25), BannerUtils.dp2px(25), BannerUtils.dp2px(25));
        }

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only the empty "add" slots react to clicks
                    if (i >= list.size()) {
                        // The check runs at tap time against the current list, so a slot bound as
                        // a placeholder stops firing once a later setList gives it a gift, even
                        // before it is rebound.
                        mOnItemClickListener.onItemClick(view, i);
                    }
                }
            });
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

        private TextView name;
        private ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at three whatever the list size: an empty list gives three placeholders, and a
        // five-gift list shows only the first three.
        return 3;
    }
}
