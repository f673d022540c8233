/*
 * Supplies a RecyclerView with one row per list entry, inflated from item_sign_in, and keeps a
 * holder with each row's image, text and layout views. The list can be replaced or extended.
 * setPage stores an index and redraws all rows.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.MyHolder> {

    private Context mContext;
    public List list = new ArrayList<>();
    private int page;

    public SignInAdapter(Context context){
        this.mContext = context;
    }

    public void setList(List list){
        // Keeps the caller's list itself, and null becomes an empty list. Nothing is notified
        // here, so the caller refreshes afterwards.
        this.list = list == null ? new ArrayList() : list;
    }

    public void addList(List list){
        List listAdd = list == null ? new ArrayList() : list;
        // Appends into the list last given to setList, so that list must accept addAll. An
        // unmodifiable list throws UnsupportedOperationException. The caller must notify
        // afterwards.
        this.list.addAll(listAdd);
    }

    public void setPage(int i){
        page = i;
        // Redraws every visible row once the index has changed.
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_sign_in, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value for every position, so all rows share one view type and any
        // holder can be reused at any position.
        return super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView shiming;
        ImageView zhenren;
        TextView name;
        TextView time;
        TextView num;
        LinearLayout info;
        LinearLayout rootView;

        /**
         * Looks up the child views once per inflated row, so later binds reuse these references.
         */
        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            shiming = (ImageView) view.findViewById(R.id.shiming);
            zhenren = (ImageView) view.findViewById(R.id.zhenren);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            num = (TextView) view.findViewById(R.id.num);
            info = (LinearLayout) view.findViewById(R.id.info);
            rootView = (LinearLayout) view.findViewById(R.id.rootView);
        }
    }

    //1.定义接口
    public interface OnItemClickListener {
        void onItemClick(View view,int position,String userId);
    }

    private SignInAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(SignInAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
