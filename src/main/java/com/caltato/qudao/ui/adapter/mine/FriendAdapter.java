/*
 * Binds friend rows in a RecyclerView from a raw list whose elements must be
 * FriendListBean.DataBean. Callers replace or extend that list through setList and addList, and
 * neither calls a notify method, so a refresh is up to the caller. Each bind fills the avatar,
 * display name, name colour, gender badge and age. If a listener was set before binding, a row tap
 * reports its position and the user id.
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
import com.caltato.qudao.bean.FriendListBean;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.MyHolder> {
    private Context mContext;
    /**
     * Raw list: onBindViewHolder casts every element to FriendListBean.DataBean, so any other
     * element type throws ClassCastException at bind time.
     */
    public List list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    public FriendAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Keeps the caller's list by reference, with null becoming a new empty list, so later addList
     * calls append into that same list.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Appends to the current list; a null argument is treated as empty, so nothing is added.
     */
    public void addList(List list) {
        List list1 = list == null ? new ArrayList<>() : list;
        this.list.addAll(list1);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final FriendListBean.DataBean bean=(FriendListBean.DataBean) list.get(position);
        ImageUtils.setImage(mContext, bean.getUserAvatar(), holder.img);
        // A non-empty friend remark takes precedence over the user's own nickname.
        if( StringUtils.isEmpty(bean.getFriendRemark())){
            holder.name.setText(bean.getUserNick());
        }else{
            holder.name.setText(bean.getFriendRemark());
        }
        // A VIP level above zero uses vipcolor, and zero or below uses black22. Both branches set
        // a colour, so a recycled row never keeps the previous row's colour.
        if(bean.getVipLevel()>0){
            holder.name.setTextColor(mContext.getResources().getColor(R.color.vipcolor));
        }else{
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black22));
        }
        // Only the exact value "男" selects ic_boy with the color7a8 background, and any other
        // value, including null, falls to the ic_girl branch. Calling equals on the literal keeps
        // a null gender from throwing.
        if("男".equals(bean.getUserGender())){
            holder.gender.setImageResource(R.drawable.ic_boy);
            holder.gender_ll.setBackgroundResource(R.drawable.radius_100_color7a8);
        }else{
            holder.gender.setImageResource(R.drawable.ic_girl);
            holder.gender_ll.setBackgroundResource(R.drawable.radius_100_main);
        }

        // Concatenating with an empty string makes the age a String. setText then shows it as text
        // rather than, for an int, treating it as a resource id.
        holder.year.setText(""+TimeUtils.calculateAge(bean.getUserBirthday()));
        // The tap handler is attached only when a listener already exists, so a listener set later
        // reaches only rows bound after that. The captured position is the one at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position,bean.getUserId());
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

    /**
     * Looks up the item_friend views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        ImageView img,gender;
        TextView name,year;
        LinearLayout gender_ll;

        public MyHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            gender = (ImageView) itemView.findViewById(R.id.gender);
            year = (TextView) itemView.findViewById(R.id.year);
            gender_ll = (LinearLayout) itemView.findViewById(R.id.gender_ll);
        }
    }
    /**
     * Row tap callback that receives the tapped view, the bound position and the friend's user id.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,String userId);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
