/*
 * Shows a user's album images in a RecyclerView, one image view per row loaded from each entry's
 * image URL. The owner supplies entries through setList and an optional click callback through
 * setOnItemClickListener; binding reads both, so a click reports the row's position back to the
 * owner.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumAdapter extends RecyclerView.Adapter<UserAlbumAdapter.MyHolder> {

    private Context mContext;
    /**
     * Raw list; each element must be a UserInfoBean.AppUsersAlbumsDO, since binding casts to it
     * and any other type throws ClassCastException.
     */
    public List list = new ArrayList();


    public UserAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Swaps in the new list, replacing null with an empty one so getItemCount never fails; it does
     * not notify, so callers must refresh the adapter themselves.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_album, parent, false);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        UserInfoBean.AppUsersAlbumsDO auado = (UserInfoBean.AppUsersAlbumsDO) list.get(position);
        ImageUtils.setImage(mContext, auado.getImageUrl(), holder.img);
        // The handler is attached only if a listener exists at bind time, so rows bound before
        // setOnItemClickListener stay unclickable until rebound; the reported position is the one
        // captured at bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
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
        ImageView img;


        public MyHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

}
