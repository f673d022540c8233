/*
 * Lists recommended users as rows with avatar, nickname and age, where the age comes from
 * TimeUtils.calculateAge on the birthday with "岁" appended. Only the row's button view reports
 * clicks, passing the position and user id to a listener that should be set before binding. Data
 * arrives through setList as UserInfoListBean.UserInfo elements.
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
import com.caltato.qudao.bean.UserInfoListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendGirlAdapter extends RecyclerView.Adapter<RecommendGirlAdapter.MyHolder>{

    private Context mContext;
    /**
     * Each element must be a UserInfoListBean.UserInfo, because onBindViewHolder casts it without
     * a check.
     */
    public List list = new ArrayList();

    public RecommendGirlAdapter(Context context){
        this.mContext=context;
    }
    public void setList(List data){
        // Null becomes an empty list; the list is stored by reference without notifying, so
        // callers refresh the view themselves.
        if (data == null)
            data = new ArrayList(); this.list = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // 注意第二个参数启用布局内部所有的控件layout 根布局属性是mathparent wrapperconent
        //不启用在设置mathparent warpcontent 不同的效果
        View v= LayoutInflater.from(context).inflate(R.layout.item_recommend_girl,parent,false);
        return new MyHolder(v);
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String userId);
    }

    private OnItemClickListener mOnItemClickListener;
    @Override
    public void onBindViewHolder(MyHolder holder, int position)
    {
        UserInfoListBean.UserInfo bean= (UserInfoListBean.UserInfo) list.get(position);

        holder.name.setText(bean.getUserNick());
        ImageUtils.setImage(mContext,bean.getUserAvatar(),holder.img);

        // For example, if calculateAge returns 23 the row shows "23岁".
        String s = TimeUtils.calculateAge(bean.getUserBirthday())+"岁";
        holder.details.setText(s);

        if (mOnItemClickListener!=null){
            // The listener goes on holder.button rather than the whole row, so taps elsewhere in
            // the row do nothing, and rows bound before a listener is set get none.
            holder.button.setOnClickListener(new View.OnClickListener() {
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

        ImageView img,button;
        TextView name,details;


        public MyHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            button = itemView.findViewById(R.id.button);
            details = itemView.findViewById(R.id.details);

        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener=onItemClickListener;
    }
}
