/*
 * Draws one indicator image per list element and marks the element at index page as selected; only
 * the list's size is used, never its contents. setPage stores the index and redraws every row,
 * while setList does no refresh of its own.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;

import java.util.ArrayList;
import java.util.List;

public class DropAdapter extends RecyclerView.Adapter<DropAdapter.MyHolder> {

    public List list = new ArrayList();
    /**
     * Defaults to 0, so the first indicator is selected until setPage is called. A value outside 0
     * to size - 1 leaves no indicator selected.
     */
    private int page;

    private Context mContext;

    public DropAdapter(Context mContext ){
        this.mContext = mContext;
    }

    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }
    /**
     * notifyDataSetChanged rebinds all rows, so the previously selected indicator is redrawn as
     * unselected.
     */
    public void setPage(int page){
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop, parent, false);

        MyHolder holder = new MyHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Example: with 5 items and page 2, position 2 gets ic_drop_true and positions 0, 1, 3 and
        // 4 get ic_drop_false.
        if(position == page){
            holder.img.setImageResource(R.drawable.ic_drop_true);
        }else{
            holder.img.setImageResource(R.drawable.ic_drop_false);
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public MyHolder( View v) {
            super(v);
            img = v.findViewById( R.id.img );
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

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
