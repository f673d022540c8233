/*
 * Lists a user's pictures in a RecyclerView, loading each entry's image URL into the row's image
 * view with the same flow as the album list but a different row layout. Entries come in through
 * setList and row clicks go out through the registered OnItemClickListener with the bound
 * position.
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

public class UserPicturedAdapter extends RecyclerView.Adapter<UserPicturedAdapter.MyHolder> {

    private Context mContext;
    /**
     * Each element must be a UserInfoBean.AppUsersAlbumsDO; onBindViewHolder casts to that type.
     */
    public List list = new ArrayList();


    public UserPicturedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null becomes an empty list; no change notification is sent here.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList() : list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_pictrue, parent, false);
        return new MyHolder(item);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        UserInfoBean.AppUsersAlbumsDO auado = (UserInfoBean.AppUsersAlbumsDO) list.get(position);
        ImageUtils.setImage(mContext, auado.getImageUrl(), holder.img);
        // Without a listener registered at bind time the row gets no click handler; the click
        // passes the position captured when the row was bound, not the holder's current adapter
        // position.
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
            // The ImageView is looked up once per holder, so binding does not search the view tree
            // again.
            img = view.findViewById(R.id.img);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemClose(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

}
