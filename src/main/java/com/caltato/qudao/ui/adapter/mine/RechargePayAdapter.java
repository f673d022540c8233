/*
 * Lists payment methods with a name and icon, and outlines one selected row, tracked by its index
 * in page and its code in payType. The selection comes either from the first bind of a row whose
 * model is flagged default, or from a click. getPayType gives the caller the selected code. A
 * click redraws only the previously selected row and the newly selected one, then reports the
 * method's code to the listener.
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
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargePayAdapter extends RecyclerView.Adapter<RechargePayAdapter.MyHolder> {

    private Context mContext;
    public List list = new ArrayList<>();
    /**
     * -1 means no row is selected yet, so no row is outlined until a default row binds or a row is
     * clicked.
     */
    private int page = -1;
    /**
     * Stays null until a default row is bound or a row is clicked.
     */
    private String payType;

    public RechargePayAdapter(Context context){
        this.mContext = context;
    }

    public void setList(List list){
        this.list = list == null ? new ArrayList() : list;
    }

    public String getPayType() {
        return payType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recharge_pay, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final PayMethodsListBean.PayMethodsBean model = (PayMethodsListBean.PayMethodsBean) list.get(position);
        holder.name.setText(model.getName());
        ImageUtils.setImage(mContext,model.getIconUrl(), holder.img);
        if(model.isDefault()){
            page = position;
            payType = model.getCode();
            // Clearing the flag makes the default apply only on the first bind. Otherwise later
            // rebinds, such as those after a click, would move the selection back to the default
            // row.
            model.setDefault(false);
        }
        if(page == position){
            holder.select.setBackgroundResource(R.drawable.radius_8_line_orange_colorff75);
        }else {
            holder.select.setBackgroundResource(R.drawable.radius_8_colorf3);
        }

        //监听
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Notifies the old index before page changes and then the new one, so only
                    // those two rows rebind with swapped backgrounds.
                    notifyItemChanged(page);
                    page = position;
                    notifyItemChanged(page);
                    // payType is updated before the listener runs, so calling getPayType inside
                    // the callback already returns the new code.
                    payType = model.getCode();
                    mOnItemClickListener.onItemClick(view, position,model.getCode());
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
        TextView name;
        LinearLayout select;

        public MyHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            select = (LinearLayout) view.findViewById(R.id.select);

        }
    }

    //1.定义接口
    public interface OnItemClickListener {
        void onItemClick(View view,int position,String payType);
    }

    private RechargePayAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(RechargePayAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
