/*
 * Shows a list of picture URLs as image cells and reports a tap with the cell position to an
 * optional listener. UserCenterCommentaryAdapter uses it as the nested three-column grid of a
 * post, replacing its list and calling notifyDataSetChanged on each image bind.
 */
package com.caltato.qudao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCenterImgAdapter extends RecyclerView.Adapter<UserCenterImgAdapter.MyHolder>{

    private Context mContext;
    /**
     * Elements must be strings, because onBindViewHolder casts each to String before passing it to
     * ImageUtils.setImage.
     */
    public List list = new ArrayList();

    public UserCenterImgAdapter(Context context){
        this.mContext=context;
    }
    public void setList(List data){
        // Null becomes an empty list; the list is stored by reference and the caller must call
        // notifyDataSetChanged, as UserCenterCommentaryAdapter does after setList.
        if (data == null)
            data = new ArrayList(); this.list = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // 注意第二个参数启用布局内部所有的控件layout 根布局属性是mathparent wrapperconent
        //不启用在设置mathparent warpcontent 不同的效果
        View v= LayoutInflater.from(context).inflate(R.layout.item_pictrue1,parent,false);
        return new MyHolder(v);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int data);
    }

    private OnItemClickListener mOnItemClickListener;
    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        ImageUtils.setImage(mContext, (String) list.get(position),holder.img);
        // The tap reports the cell's position, which the owning row passes on as the picture's
        // index in the post.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return  super.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(MyHolder holder) {
        super.onViewRecycled(holder);
    }

    class MyHolder extends RecyclerView.ViewHolder{

        ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }
}
