/*
 * Shows gold coin change records from a list of CoinDetailsListBean.DataBean. Each row gets the
 * remark, the record time passed through TimeUtils.removeT, and a signed amount followed by a unit
 * name chosen by the record's message type. setList and addList replace or extend the list without
 * notifying. setPage stores a value and rebinds every row through notifyDataSetChanged.
 */
package com.caltato.qudao.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinDetailsListBean;
import com.caltato.qudao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class GoldCoinDetailsAdapter extends RecyclerView.Adapter<GoldCoinDetailsAdapter.MyHolder> {
    private Context mContext;
    /**
     * Raw list: every element is cast to CoinDetailsListBean.DataBean when bound.
     */
    public List list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int page;


    public GoldCoinDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Stores the given list by reference; null becomes a new empty list. No notify call is made.
     */
    public void setList(List list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * Appends the given items to the current list, treating null as an empty list.
     */
    public void addList(List list) {
        List list1 = list == null ? new ArrayList<>() : list;
        this.list.addAll(list1);
    }
    /**
     * Stores the page value and forces a full rebind of all visible rows.
     */
    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();

    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goldcoin_details, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        final CoinDetailsListBean.DataBean bean=(CoinDetailsListBean.DataBean) list.get(position);
        holder.content.setText(bean.getRemark());
        holder.time.setText(TimeUtils.removeT(bean.getRecordTime()));


           // The unit starts as 金币, so a message type other than "0", "1" or "2" is labelled as
           // coins too. getMsgType must not return null, or equals throws.
           String type="金币";
            if(bean.getMsgType().equals("0")){
                type="金币";
            }else if(bean.getMsgType().equals("1")){
                type="聊天卡";
            }else if(bean.getMsgType().equals("2")){
                type="视频卡";
            }
            // An amount that already contains a minus sign is shown unchanged, and any other
            // amount gets a leading plus. For example, "50" with type "1" shows "+50聊天卡", and
            // "-20" with type "0" shows "-20金币".
            if(bean.getGoldAmount().contains("-")){
                holder.coin.setText(bean.getGoldAmount()+type);
            }else{
                holder.coin.setText("+"+bean.getGoldAmount()+type);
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
     * Caches the three text views of item_goldcoin_details per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView content,time,coin;

        public MyHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
            coin = (TextView) itemView.findViewById(R.id.coin);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position,String userId);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
