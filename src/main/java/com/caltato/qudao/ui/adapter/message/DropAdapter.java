/*
 * Shows a row of indicator dots whose count follows the held list, where the dot at index page
 * gets the main rounded background and every other dot the grey one. The list items are only
 * counted, never read. setList swaps the data without notifying, and setPage stores the selected
 * index and rebinds every row, so calling setList and then setPage refreshes both the count and
 * the highlight.
 */
package com.caltato.qudao.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;

import java.util.ArrayList;
import java.util.List;

public class DropAdapter extends RecyclerView.Adapter<DropAdapter.MyHolder> {
    /**
     * Index of the highlighted dot; it starts at 0, so the first dot is selected until setPage
     * changes it. An index outside the list highlights no dot.
     */
    private int page;
    public List list = new ArrayList<>();
    private Context mContext;

    public DropAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List list) {
        // Null becomes an empty list so getItemCount never fails; a non-null list is held as
        // passed.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_drop, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        if (i == page){
            holder.drop.setBackgroundResource(R.drawable.radius_100_main);
        }else {
            holder.drop.setBackgroundResource(R.drawable.radius_100_blackaa);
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


    class MyHolder extends RecyclerView.ViewHolder{
        TextView drop;

        public MyHolder(View itemView) {
            super(itemView);
            drop = itemView.findViewById(R.id.drop);
        }
    }
    private DropAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(DropAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
