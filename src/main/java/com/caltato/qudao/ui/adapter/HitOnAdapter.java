/*
 * Shows a list of users as rows with nickname and avatar, and reports row taps to an optional
 * listener with the row position and that user's id. The owner fills it through setList and should
 * set the listener before rows are bound, because onBindViewHolder attaches the click handler only
 * when one is present.
 */
package com.caltato.qudao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.HitOnListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HitOnAdapter extends RecyclerView.Adapter<HitOnAdapter.MyHolder>{

    private Context mContext;
    /**
     * Raw list; every element must be a HitOnListBean.HitOnBean, since onBindViewHolder casts to
     * that type and would throw ClassCastException otherwise.
     */
    public List list = new ArrayList();

    public HitOnAdapter(Context context){
        this.mContext=context;
    }
    public void setList(List data){
        // A null argument becomes an empty list; the given list is kept by reference and no change
        // is signalled, so the caller calls notifyDataSetChanged afterwards.
        if (data == null)
            data = new ArrayList(); this.list = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // 注意第二个参数启用布局内部所有的控件layout 根布局属性是mathparent wrapperconent
        //不启用在设置mathparent warpcontent 不同的效果
        View v= LayoutInflater.from(context).inflate(R.layout.item_hit_on,parent,false);
        return new MyHolder(v);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String userId);
    }

    private OnItemClickListener mOnItemClickListener;
    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        HitOnListBean.HitOnBean bean= (HitOnListBean.HitOnBean) list.get(position);

        holder.name.setText(bean.getUserNick());
        ImageUtils.setImage(mContext,bean.getUserAvatar(),holder.img);

        // A row bound while no listener is set gets no click handler until it is bound again.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position,bean.getUserId());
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
        TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }
}
