/*
 * Lists exchange options, one PointsBean.DataBean per row. Each row shows either a gold or a money
 * reward and, on its button, the points cost. A row tap hands the bound bean to the listener, and
 * setList does not refresh the view itself.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.PointsBean;
import com.caltato.qudao.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeListAdapter extends RecyclerView.Adapter<ExchangeListAdapter.MyHolder> {

    public List list = new ArrayList();
    private int page;

    private Context mContext;

    public ExchangeListAdapter(Context mContext ){
        this.mContext = mContext;
    }

    /**
     * A null argument becomes a fresh empty list; any other list is kept by reference, and the
     * caller must trigger the refresh.
     */
    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_list, parent, false);

        MyHolder holder = new MyHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Raw list; any element that is not a PointsBean.DataBean throws ClassCastException here.
        final PointsBean.DataBean bean = (PointsBean.DataBean)list.get(position);
        // A money value of 0 marks a gold offer. Example: money 0 and gold 100 give the gold text
        // with 100. Otherwise the money is formatted by NumberUtils.convertCentsToYuan2 and shown
        // in yuan.
        if(bean.getMoney() == 0){
            holder.name.setText("兑换" + bean.getGold() + "金币");
        }else{
            holder.name.setText("兑换" + NumberUtils.convertCentsToYuan2(bean.getMoney()) + "元");
        }
        // Points are formatted by NumberUtils.retain3 before the points suffix is added.
        holder.button.setText(NumberUtils.retain3(bean.getPoints()) + "积分");
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean captured at bind time is passed whole, so the listener gets every
                    // field without looking it up by position.
                    mOnItemClickListener.onItemClick(v, position, bean);
                }
            });
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView button;

        public MyHolder( View v) {
            super(v);
            name = v.findViewById( R.id.name );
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
        void onItemClick(View v, int position, PointsBean.DataBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
