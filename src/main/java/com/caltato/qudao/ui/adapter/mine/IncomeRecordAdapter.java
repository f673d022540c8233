/*
 * Shows point change records (PointChangeDetailsListBean.DataBean) as rows. Each row has the
 * remark, a cleaned record time and a signed points amount, plus a detail line for chat or video
 * card records. setList and addList replace or extend the list without notifying the adapter. When
 * a listener is set before binding, a row tap passes the position and the record's user id.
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
import com.caltato.qudao.bean.PointChangeDetailsListBean;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordAdapter extends RecyclerView.Adapter<IncomeRecordAdapter.MyHolder> {
    private Context mContext;
    /**
     * Raw list: every element is cast to PointChangeDetailsListBean.DataBean when bound.
     */
    public List list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    public IncomeRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Stores the given list by reference, or a new empty list for null.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Appends to the current list; null adds nothing.
     */
    public void addList(List list) {
        List list1 = list == null ? new ArrayList<>() : list;
        this.list.addAll(list1);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_record, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final PointChangeDetailsListBean.DataBean bean=(PointChangeDetailsListBean.DataBean) list.get(position);
        holder.name1.setText(bean.getRemark());
        // The second name line is always cleared, so text left by a recycled row never shows.
        holder.name2.setText("");
        holder.time.setText(TimeUtils.removeT(bean.getRecordTime()));

        // An amount containing a minus sign is shown as is, and any other amount gets a plus:
        // "-30" gives "-30积分" and "30" gives "+30积分".
        if(bean.getPointsAmount().contains("-")){
            holder.price.setText(bean.getPointsAmount()+"积分");
        }else{
            holder.price.setText("+"+bean.getPointsAmount()+"积分");
        }
        // Type "0" hides the detail line. Types "1" and "2" show it with the amount after a fixed
        // plus sign, e.g. type "2" with amount "10" gives "视频卡+10积分". Any other type leaves the
        // view as the recycled row had it.
        if(bean.getMsgType().equals("0")){
            holder.detile.setVisibility(View.GONE);
        }else if(bean.getMsgType().equals("1")){
            holder.detile.setVisibility(View.VISIBLE);
            holder.detile.setText("聊天卡+"+bean.getPointsAmount()+"积分");
        }else if(bean.getMsgType().equals("2")){
            holder.detile.setVisibility(View.VISIBLE);
            holder.detile.setText("视频卡+"+bean.getPointsAmount()+"积分");
        }


        // The row tap handler exists only if a listener was set before binding, and it reports the
        // bind-time position.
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
     * Caches the views of item_income_record per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView name1,name2,time,price,detile;
        ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            name1 = (TextView) itemView.findViewById(R.id.name1);
            name2 = (TextView) itemView.findViewById(R.id.name2);
            time = (TextView) itemView.findViewById(R.id.time);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            detile = (TextView) itemView.findViewById(R.id.detile);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position,String userId);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
