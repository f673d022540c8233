/*
 * Shows BackpackListBean.DataBean entries in item_gift2 rows as a title and a quantity count.
 * setList swaps the backing list without notifying, and each holder caches the two text views it
 * fills.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Backpack tab of the gift shop: each item's title and how many are left (e.g. "视频卡" x2).
 */
public class BackpackAdapter extends RecyclerView.Adapter<BackpackAdapter.MyHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setList is first called.
     */
    private List<BackpackListBean.DataBean> list = new ArrayList<>();

    public BackpackAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list becomes empty; the caller calls notifyDataSetChanged.
     */
    public void setList(List<BackpackListBean.DataBean> data) {
        if (data == null)
            data = new ArrayList<>();
        // Keeps the caller's list reference, so later changes to that list appear after the next
        // notify.
        this.list = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift2, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BackpackListBean.DataBean bean = list.get(position);
        holder.name.setText(bean.getTitle());
        // The quantity is prefixed with x, so a quantity of 2 shows as "x2".
        holder.num.setText("x" + bean.getQuantity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView name, num;

        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
        }
    }
}
