/*
 * Shows one post's picture URLs in a grid and reports taps by picture index. The item layout is
 * chosen from the list size when a holder is created, using the same thresholds as the feed's
 * column count. Each bind loads the URL through ImageUtils.setImageS and, when a listener is set,
 * attaches a click that passes the row index.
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

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.MyHolder> {

    /**
     * Picture URL strings; each entry is cast to String on bind.
     */
    public List list = new ArrayList();
    private Context mContext;

    public PictureAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //图片列表
    public void setList(List list) {
        // Null becomes an empty list; nothing is notified here, so the caller refreshes the
        // adapter afterwards, as the feed adapter does.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // More than four pictures use item_pictrue1, two to four use item_pictrue2, and one uses
        // item_pictrue3; e.g. 3 pictures get item_pictrue2. A holder keeps the layout it was
        // created with whenever it is rebound.
        if (list.size() > 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrue1, parent, false);
        } else if (list.size() > 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrue2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pictrue3, parent, false);
        }
        MyHolder vh = new MyHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String url = (String) list.get(position);
        //加载网络图片
        ImageUtils.setImageS(mContext, url, holder.img);
        // The click is attached only if a listener was set before binding, and it reports the
        // position captured at bind time.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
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

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    private PictureAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PictureAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
