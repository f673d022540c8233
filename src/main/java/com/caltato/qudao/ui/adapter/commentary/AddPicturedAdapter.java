/*
 * Shows the pictures picked for a new post as a grid of up to nine thumbnails, with a trailing
 * camera tile for adding more while fewer than nine are held. setList replaces the list,
 * onBindViewHolder draws each row from it, and taps on a tile or its close icon go to the listener
 * from setOnItemClickListener together with the row index.
 */
package com.caltato.qudao.ui.adapter.commentary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPicturedAdapter extends RecyclerView.Adapter<AddPicturedAdapter.MyHolder> {

    /**
     * Holds picture URL strings; each entry is cast to String when bound, so other element types
     * fail only at bind time.
     */
    public List list = new ArrayList();
    private Context mContext;

    public AddPicturedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //图片列表
    public void setList(List list) {
        // Null becomes an empty list, which still shows the camera tile; nothing is notified here,
        // so callers refresh the adapter afterwards.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pictrue, parent, false);
        MyHolder vh = new MyHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The index one past the last picture is the camera tile. With three pictures, positions 0
        // to 2 load images, and position 3 shows the camera with its close icon hidden.
        if (list.size() < 9 && list.size() == position) {
            holder.img.setImageResource(R.drawable.ic_camera);
            holder.close.setVisibility(View.GONE);
        } else {
            String url = (String) list.get(position);
            //加载图片
            ImageUtils.setImage(mContext, url, holder.img);
            holder.close.setVisibility(View.VISIBLE);
        }
        // Listeners are attached only if one was set before the row was bound, and they report the
        // position captured at bind time rather than the current one.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClose(v, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Nine pictures fill the grid, so no camera tile is added; below nine the count is one
        // more, e.g. 4 pictures give 5 rows.
        if (list.size() == 9) {
            return list.size();
        }
        return list.size() + 1;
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
        ImageView close;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            close = itemView.findViewById(R.id.close);
        }
    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClose(View view, int position);
    }

    private AddPicturedAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AddPicturedAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
