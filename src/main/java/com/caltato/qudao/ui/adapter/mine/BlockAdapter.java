/*
 * Shows the blocked users as rows with an avatar and a nickname, taking its data from setList or
 * addList and its click callbacks from setOnItemClickListener. Tapping a row or its button sends
 * the row position and the blocked user's id to the listener. Neither setList nor addList calls a
 * notify method, so the caller must refresh the RecyclerView after changing the data.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BlockListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.MyHolder> {

    /**
     * Raw list; onBindViewHolder casts every element to BlockListBean.DataBean, so any other
     * element type throws ClassCastException at bind time.
     */
    public List list = new ArrayList();

    private Context mContext;

    public BlockAdapter(Context mContext ){
        this.mContext = mContext;
    }

    /**
     * A null argument becomes a fresh empty list; any other list is kept by reference, so later
     * changes the caller makes to it show up here.
     */
    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }
    /**
     * Appends to whatever list setList last stored; null is treated as empty.
     */
    public void addList(List list){
        List list2 = list == null ? new ArrayList() : list;
        this.list.addAll(list2);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false);

        MyHolder holder = new MyHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final BlockListBean.DataBean bean = (BlockListBean.DataBean)list.get(position);
        ImageUtils.setImage(mContext, bean.getBlockedUserAvatar(), holder.img);
        holder.name.setText(bean.getBlockedUserNick());
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handlers until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position, bean.getBlockedUserId());
                }
            });
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button reports the same position and id as a row tap, through the
                    // separate cancel-block callback.
                    mOnItemClickListener.onItemCancelBlock(v, position, bean.getBlockedUserId());
                }
            });
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;
        TextView time;
        TextView button;

        public MyHolder( View v) {
            super(v);
            img = v.findViewById( R.id.img );
            name = v.findViewById( R.id.name );
            time = v.findViewById( R.id.time );
            button = v.findViewById( R.id.button );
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
        void onItemClick(View v, int position, String id);
        void onItemCancelBlock(View v, int position, String id);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
