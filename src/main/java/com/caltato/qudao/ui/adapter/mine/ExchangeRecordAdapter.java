/*
 * Shows withdrawal records, one WithdrawalRecordsListBean.DataBean per row. Each row shows the
 * points spent, a status label chosen from a code, the order number, the creation time and the
 * actual amount credited. A row tap reports the record's user id. setList and addList do not
 * refresh the view, so the caller must notify after changing data.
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
import com.caltato.qudao.bean.WithdrawalRecordsListBean;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.MyHolder> {

    public List list = new ArrayList();

    private Context mContext;

    public ExchangeRecordAdapter(Context mContext ){
        this.mContext = mContext;
    }

    /**
     * A null argument becomes a fresh empty list; any other list is kept by reference.
     */
    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }
    /**
     * Appends to the current list; null is treated as empty.
     */
    public void addList(List list){
        List list2 = list == null ? new ArrayList() : list;
        this.list.addAll(list2);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_record, parent, false);

        MyHolder holder = new MyHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Raw list; every element must be a WithdrawalRecordsListBean.DataBean or the cast throws.
        final WithdrawalRecordsListBean.DataBean bean = (WithdrawalRecordsListBean.DataBean)list.get(position);
        holder.name1.setText("消耗" + bean.getAmount() + "积分");
        // Cleared on every bind so a recycled row never keeps earlier text in name2.
        holder.name2.setText("");
        // Status codes "1" to "6" each map to a label. A null status throws NullPointerException
        // on equals, and any other code leaves the text from the last record bound to this view.
        if(bean.getStatus().equals("1")){
            holder.status.setText("待审核");
        }else if(bean.getStatus().equals("2")){
            holder.status.setText("审核通过");
        }else if(bean.getStatus().equals("3")){
            holder.status.setText("审核拒绝");
        }else if(bean.getStatus().equals("4")){
            holder.status.setText("提现中");
        }else if(bean.getStatus().equals("5")){
            holder.status.setText("提现成功");
        }else if(bean.getStatus().equals("6")){
            // Only the failed-withdrawal status appends the fail reason, in parentheses.
            holder.status.setText("提现失败（" + bean.getFailReason() + "）");
        }
        holder.order.setText("订单号：" + bean.getWithdrawalNo());
        // The creation time is shown after passing through TimeUtils.removeT.
        holder.time.setText(TimeUtils.removeT(bean.getCreateTime()));
        // The actual amount is turned into a Double, formatted by NumberUtils.convertCentsToYuan
        // and shown with a leading plus sign and the yuan suffix.
        holder.price.setText("+" + NumberUtils.convertCentsToYuan(Double.valueOf(bean.getActualAmount())) + "元");
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the record's user id, not its withdrawal number, along with the
                    // position captured at bind time.
                    mOnItemClickListener.onItemClick(v, position, bean.getUserId());
                }
            });
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView name1;
        TextView name2;
        TextView status;
        TextView time;
        ImageView img;
        TextView price;
        TextView order;

        public MyHolder( View v) {
            super(v);
            name1 = v.findViewById( R.id.name1 );
            name2 = v.findViewById( R.id.name2 );
            status = v.findViewById( R.id.status );
            time = v.findViewById( R.id.time );
            img = v.findViewById( R.id.img );
            price = v.findViewById( R.id.price );
            order = v.findViewById( R.id.order );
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
        void onItemClick(View v, int position, String id);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
